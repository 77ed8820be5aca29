/*
 * Looks up the list view and refresh layout of a BianminFragment inside its inflated view and
 * stores them in the fragment's fields, then nulls those fields again on unbind.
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

public class BianminFragment_ViewBinding implements Unbinder {
  private BianminFragment target;

  @UiThread
  public BianminFragment_ViewBinding(BianminFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field when the id is missing from source or the view
    // has another type.
    target.lvBianmin = Utils.findRequiredViewAsType(source, R.id.lv_bianmin, "field 'lvBianmin'", ListView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BianminFragment target = this.target;
    // A second call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvBianmin = null;
    target.smartRefresh = null;
  }
}
