// Stand-in for SmartRefreshLayout 1.x: the view shown below the content when it is pulled up.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshFooter {
    View getView();

    SpinnerStyle getSpinnerStyle();

    /** Pulled by percent of its height (1 = far enough to load more). */
    void onMoving(float percent);

    /** Loading started (true) or finished (false). */
    void onLoading(boolean loading);
}
