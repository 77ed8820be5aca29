// Stand-in for SmartRefreshLayout 1.x: the view shown above the content when it is pulled down.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshHeader {
    View getView();

    SpinnerStyle getSpinnerStyle();

    /** Pulled by percent of its height (1 = far enough to refresh). */
    void onMoving(float percent);

    /** Refresh started (true) or finished (false). */
    void onRefreshing(boolean refreshing);
}
