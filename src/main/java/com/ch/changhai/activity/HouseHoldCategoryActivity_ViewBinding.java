/*
 * Connects the seven annotated view fields of HouseHoldCategoryActivity and its two click targets
 * to views found under a root view, and unbind undoes both. The one-argument constructor uses the
 * window's decor view as that root. Both clicks go through DebouncingOnClickListener to
 * onViewClicked, which branches on the view id.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.ch.changhai.view.MaterialSpinner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HouseHoldCategoryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it doubles as the already-unbound flag.
   */
  private HouseHoldCategoryActivity target;

  /**
   * Holds the regis_back view so unbind can detach its click listener.
   */
  private View view2131297606;

  /**
   * Holds the iv_yy view for the same reason.
   */
  private View view2131296963;

  @UiThread
  public HouseHoldCategoryActivity_ViewBinding(HouseHoldCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseHoldCategoryActivity_ViewBinding(final HouseHoldCategoryActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has a different type; the quoted string names the
    // field in that error.
    target.spinnerArea = Utils.findRequiredViewAsType(source, R.id.spinner_area, "field 'spinnerArea'", MaterialSpinner.class);
    target.spinnerDis = Utils.findRequiredViewAsType(source, R.id.spinner_distance, "field 'spinnerDis'", MaterialSpinner.class);
    target.spinnerBuss = Utils.findRequiredViewAsType(source, R.id.spinner_bussiness_scope, "field 'spinnerBuss'", MaterialSpinner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.regis_back, "method 'onViewClicked'");
    view2131297606 = view;
    // Debouncing ignores a second tap that arrives before the first click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yy, "method 'onViewClicked'");
    view2131296963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseHoldCategoryActivity target = this.target;
    // A second call to unbind fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerArea = null;
    target.spinnerDis = null;
    target.spinnerBuss = null;
    target.recyclerView = null;
    target.smartRefresh = null;
    target.etSearch = null;
    target.ivNoData = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    view2131297606.setOnClickListener(null);
    view2131297606 = null;
    view2131296963.setOnClickListener(null);
    view2131296963 = null;
  }
}
