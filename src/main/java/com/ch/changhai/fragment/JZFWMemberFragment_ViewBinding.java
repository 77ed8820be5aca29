/*
 * Connects the fragment's view fields to the views of its inflated layout and clears them again.
 * The constructor looks up each field by its resource id and expected type, and unbind sets the
 * same fields to null so the fragment drops its view references when its view is destroyed.
 */
package com.ch.changhai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.ch.changhai.view.MaterialSpinner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JZFWMemberFragment_ViewBinding implements Unbinder {
  private JZFWMemberFragment target;

  @UiThread
  public JZFWMemberFragment_ViewBinding(JZFWMemberFragment target, View source) {
    this.target = target;

    target.spinnerArea = Utils.findRequiredViewAsType(source, R.id.spinner_area, "field 'spinnerArea'", MaterialSpinner.class);
    target.spinnerDis = Utils.findRequiredViewAsType(source, R.id.spinner_distance, "field 'spinnerDis'", MaterialSpinner.class);
    target.spinnerBuss = Utils.findRequiredViewAsType(source, R.id.spinner_bussiness_scope, "field 'spinnerBuss'", MaterialSpinner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JZFWMemberFragment target = this.target;
    // A second unbind throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerArea = null;
    target.spinnerDis = null;
    target.spinnerBuss = null;
    target.recyclerView = null;
    target.smartRefresh = null;
    target.etSearch = null;
    target.ivNoData = null;
  }
}
