/*
 * Connects a HouseLeaseFragment's refresh layout and lease list fields to its layout's views and
 * resets them to null on unbind.
 */
package com.ch.changhai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HouseLeaseFragment_ViewBinding implements Unbinder {
  private HouseLeaseFragment target;

  @UiThread
  public HouseLeaseFragment_ViewBinding(HouseLeaseFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException, naming the field in the message, if smart_refresh is missing
    // or is not a SmartRefreshLayout.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.lvHouselease = Utils.findRequiredViewAsType(source, R.id.lv_houselease, "field 'lvHouselease'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseLeaseFragment target = this.target;
    // Only one unbind is allowed per binding; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.lvHouselease = null;
  }
}
