/*
 * Links HJSCOrderActivity's three @BindView fields to views for ButterKnife. Each constructor
 * looks the views up by id, either in the window's decor view or in a given view. unbind sets the
 * fields back to null and clears its target first, so a second call throws.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HJSCOrderActivity_ViewBinding implements Unbinder {
  private HJSCOrderActivity target;

  @UiThread
  public HJSCOrderActivity_ViewBinding(HJSCOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HJSCOrderActivity_ViewBinding(HJSCOrderActivity target, View source) {
    this.target = target;

    // This call fails if the id is missing or the view has a different type, and the error message
    // names the field.
    target.lvOrder = Utils.findRequiredViewAsType(source, R.id.lv_order, "field 'lvOrder'", ListView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llNoOrder = Utils.findRequiredViewAsType(source, R.id.ll_no_order, "field 'llNoOrder'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HJSCOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvOrder = null;
    target.smartRefresh = null;
    target.llNoOrder = null;
  }
}
