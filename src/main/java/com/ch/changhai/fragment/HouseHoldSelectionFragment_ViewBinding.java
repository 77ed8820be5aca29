/*
 * Binds a HouseHoldSelectionFragment's SmartRefreshLayout and RecyclerView to views in its
 * inflated layout, and clears both fields on unbind.
 */
package com.ch.changhai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HouseHoldSelectionFragment_ViewBinding implements Unbinder {
  private HouseHoldSelectionFragment target;

  @UiThread
  public HouseHoldSelectionFragment_ViewBinding(HouseHoldSelectionFragment target, View source) {
    this.target = target;

    // Both look-ups are required: an absent id or a view of another class throws
    // IllegalStateException, so the fragment never sees a null field after binding.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseHoldSelectionFragment target = this.target;
    // A repeated unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.recyclerView = null;
  }
}
