/*
 * Finds the list, the refresh layout, the scroll view and the no-data image in
 * PostResumeRecordActivity's layout and stores them in the activity's fields, searching from the
 * decor view unless a source view is given. unbind sets those four fields back to null and throws
 * if the bindings were already cleared.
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

public class PostResumeRecordActivity_ViewBinding implements Unbinder {
  private PostResumeRecordActivity target;

  @UiThread
  public PostResumeRecordActivity_ViewBinding(PostResumeRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostResumeRecordActivity_ViewBinding(PostResumeRecordActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if its id is missing or the view has another type, rather than
    // leaving the field null.
    target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", MyListView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.scrollViewShowMessages = Utils.findRequiredViewAsType(source, R.id.scrollView_showMessages, "field 'scrollViewShowMessages'", NestedScrollView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostResumeRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMessage = null;
    target.smartRefresh = null;
    target.scrollViewShowMessages = null;
    target.ivNoData = null;
  }
}
