/*
 * Binds three views of ChargeHubStateActivity into its fields and wires the back button to
 * onViewClicked, then undoes both on unbind. The one-argument constructor searches the window's
 * decor view. The view that received the listener is kept, so unbind can remove the listener
 * again.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.ch.changhai.view.MyListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChargeHubStateActivity_ViewBinding implements Unbinder {
  private ChargeHubStateActivity target;

  /**
   * Kept only so that unbind can detach the click listener it set.
   */
  private View regisBackView;

  @UiThread
  public ChargeHubStateActivity_ViewBinding(ChargeHubStateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeHubStateActivity_ViewBinding(final ChargeHubStateActivity target, View source) {
    this.target = target;

    View view;
    // The list is bound as the custom MyListView type, so the layout must use that class for
    // lv_message or binding throws.
    target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", MyListView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.scrollViewShowMessages = Utils.findRequiredViewAsType(source, R.id.scrollView_showMessages, "field 'scrollViewShowMessages'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.regis_back, "method 'onViewClicked'");
    regisBackView = view;
    // DebouncingOnClickListener drops clicks that arrive too quickly after one another, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeHubStateActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMessage = null;
    target.smartRefresh = null;
    target.scrollViewShowMessages = null;

    // The listener holds the activity, so it is removed before the reference to the view is
    // dropped.
    regisBackView.setOnClickListener(null);
    regisBackView = null;
  }
}
