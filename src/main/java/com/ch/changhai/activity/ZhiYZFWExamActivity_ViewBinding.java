/*
 * Binds the four views of the volunteer review list screen to fields of ZhiYZFWExamActivity, and
 * clears them again. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches any root it is given. Each lookup fails at once if the id is missing
 * or the view has another type.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.ch.changhai.view.MyListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZhiYZFWExamActivity_ViewBinding implements Unbinder {
  private ZhiYZFWExamActivity target;

  @UiThread
  public ZhiYZFWExamActivity_ViewBinding(ZhiYZFWExamActivity target) {
    // The decor view is the root of the whole window, so every view in the activity's content
    // layout can be reached from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhiYZFWExamActivity_ViewBinding(ZhiYZFWExamActivity target, View source) {
    this.target = target;

    target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", MyListView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.scrollViewShowMessages = Utils.findRequiredViewAsType(source, R.id.scrollView_showMessages, "field 'scrollViewShowMessages'", NestedScrollView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhiYZFWExamActivity target = this.target;
    // A second unbind throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMessage = null;
    target.smartRefresh = null;
    target.scrollViewShowMessages = null;
    target.ivNoData = null;
  }
}
