/*
 * Attaches smart_refresh and lv_guide to the TableOnlinFragment fields, and unbind clears both
 * exactly once.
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

public class TableOnlinFragment_ViewBinding implements Unbinder {
  private TableOnlinFragment target;

  @UiThread
  public TableOnlinFragment_ViewBinding(TableOnlinFragment target, View source) {
    this.target = target;

    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.lvGuide = Utils.findRequiredViewAsType(source, R.id.lv_guide, "field 'lvGuide'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TableOnlinFragment target = this.target;
    // Calling unbind a second time throws, because target was already set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.lvGuide = null;
  }
}
