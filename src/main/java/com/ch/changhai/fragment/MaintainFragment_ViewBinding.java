/*
 * Stores a MaintainFragment's lvWeixiu list and refresh layout from the inflated view into its
 * fields, and nulls them again when unbound.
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

public class MaintainFragment_ViewBinding implements Unbinder {
  private MaintainFragment target;

  @UiThread
  public MaintainFragment_ViewBinding(MaintainFragment target, View source) {
    this.target = target;

    // Missing or mistyped views throw IllegalStateException naming lvWeixiu or smartRefresh.
    target.lvWeixiu = Utils.findRequiredViewAsType(source, R.id.lv_weixiu, "field 'lvWeixiu'", ListView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintainFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvWeixiu = null;
    target.smartRefresh = null;
  }
}
