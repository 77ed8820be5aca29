/*
 * Binds RequestActivity's list, refresh layout, back view and add view to its fields. It routes
 * clicks on the back and add views into onViewClicked. It keeps references to those two clicked
 * views so unbind can detach their listeners and null the fields.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RequestActivity_ViewBinding implements Unbinder {
  private RequestActivity target;

  /**
   * Keeps the regis_back view after binding so unbind can remove its click listener.
   */
  private View view2131297606;

  /**
   * Keeps the tv_add view for the same reason.
   */
  private View view2131298053;

  @UiThread
  public RequestActivity_ViewBinding(RequestActivity target) {
    // Searching from the decor view requires the content view to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RequestActivity_ViewBinding(final RequestActivity target, View source) {
    this.target = target;

    View view;
    target.lvRequest = Utils.findRequiredViewAsType(source, R.id.lv_request, "field 'lvRequest'", ListView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    // A single lookup serves both the field and the click listener; the message text names both,
    // for the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.regis_back, "field 'regisBack' and method 'onViewClicked'");
    // castView throws if the view found is not an ImageView.
    target.regisBack = Utils.castView(view, R.id.regis_back, "field 'regisBack'", ImageView.class);
    view2131297606 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    view2131298053 = view;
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
    RequestActivity target = this.target;
    // A second unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvRequest = null;
    target.smartRefresh = null;
    target.regisBack = null;
    target.tvAdd = null;

    // Listeners are removed before the references are dropped; otherwise the views would keep
    // calling into a cleared target.
    view2131297606.setOnClickListener(null);
    view2131297606 = null;
    view2131298053.setOnClickListener(null);
    view2131298053 = null;
  }
}
