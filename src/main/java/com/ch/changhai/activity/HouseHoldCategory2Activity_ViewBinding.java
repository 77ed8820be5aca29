/*
 * Finds HouseHoldCategory2Activity's refresh layout, grid and empty-state image under a root view
 * and assigns them to its fields. unbind nulls those fields again. No listeners are attached here,
 * so unbinding only clears fields.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HouseHoldCategory2Activity_ViewBinding implements Unbinder {
  private HouseHoldCategory2Activity target;

  @UiThread
  public HouseHoldCategory2Activity_ViewBinding(HouseHoldCategory2Activity target) {
    // With only the activity given, the window's decor view is used as the root to search for
    // views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseHoldCategory2Activity_ViewBinding(HouseHoldCategory2Activity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the layout or the view has a different
    // type.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseHoldCategory2Activity target = this.target;
    // A second call to unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.recyclerView = null;
    target.ivNoData = null;
  }
}
