/*
 * Looks up the four views the evaluation list screen needs and stores them in its fields, and
 * unbind nulls them again. The one-argument form searches the window decor view, so the layout
 * must already be set. No click listeners are attached, so unbind only has fields to clear.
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

public class JZFWMyEvaluationActivity_ViewBinding implements Unbinder {
  private JZFWMyEvaluationActivity target;

  @UiThread
  public JZFWMyEvaluationActivity_ViewBinding(JZFWMyEvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JZFWMyEvaluationActivity_ViewBinding(JZFWMyEvaluationActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is of another class. The quoted text names the field
    // in the error.
    target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", MyListView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.scrollViewShowMessages = Utils.findRequiredViewAsType(source, R.id.scrollView_showMessages, "field 'scrollViewShowMessages'", NestedScrollView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JZFWMyEvaluationActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMessage = null;
    target.smartRefresh = null;
    target.scrollViewShowMessages = null;
    target.ivNoData = null;
  }
}
