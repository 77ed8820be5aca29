/*
 * Puts DiaochaActivity's investigation list and its refresh layout into the activity's fields by
 * id, and clears them on unbind. A missing view or a view of the wrong class makes the lookup
 * throw with the quoted field description.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DiaochaActivity_ViewBinding implements Unbinder {
  private DiaochaActivity target;

  @UiThread
  public DiaochaActivity_ViewBinding(DiaochaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiaochaActivity_ViewBinding(DiaochaActivity target, View source) {
    this.target = target;

    target.lvInvestigation = Utils.findRequiredViewAsType(source, R.id.lv_investigation, "field 'lvInvestigation'", ListView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiaochaActivity target = this.target;
    // The first unbind nulls target, so any later call lands in this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvInvestigation = null;
    target.smartRefresh = null;
  }
}
