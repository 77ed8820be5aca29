/*
 * Wires ManageDetails's annotated fields to views found in a source view, and routes clicks on
 * tv_call to onViewClicked; unbind then undoes all of it. The single-argument constructor uses the
 * activity window's decor view as that source. Every lookup is a required one, so a layout missing
 * any of these ids fails during binding rather than later. unbind clears the target reference
 * first, so a second call throws instead of clearing twice.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.ch.changhai.view.MyGridView;
import com.youth.banner.Banner;

public class ManageDetails_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterward marks the binding as cleared.
   */
  private ManageDetails target;

  /**
   * Kept separately so unbind can still detach the click listener after target.tvCall has been
   * nulled.
   */
  private View tvCallView;

  @UiThread
  public ManageDetails_ViewBinding(ManageDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageDetails_ViewBinding(final ManageDetails target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvFabu = Utils.findRequiredViewAsType(source, R.id.tv_fabu, "field 'tvFabu'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDianhua = Utils.findRequiredViewAsType(source, R.id.tv_dianhua, "field 'tvDianhua'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_address_title, "field 'tvAddressTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // Looked up as a plain View first so the same instance can be cast into the field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onViewClicked'");
    target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
    tvCallView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap leads to a single
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDispatchTitle = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_title, "field 'tvDispatchTitle'", TextView.class);
    target.tvDispatchName = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_name, "field 'tvDispatchName'", TextView.class);
    target.tvDispatchDianhua = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_dianhua, "field 'tvDispatchDianhua'", TextView.class);
    target.tvDispatchMobile = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_mobile, "field 'tvDispatchMobile'", TextView.class);
    target.relDispatch = Utils.findRequiredViewAsType(source, R.id.rel_dispatch, "field 'relDispatch'", RelativeLayout.class);
    target.tvHelpTitle = Utils.findRequiredViewAsType(source, R.id.tv_help_title, "field 'tvHelpTitle'", TextView.class);
    target.tvHelpContent = Utils.findRequiredViewAsType(source, R.id.tv_help_content, "field 'tvHelpContent'", TextView.class);
    target.tvSuggest = Utils.findRequiredViewAsType(source, R.id.tv_suggest, "field 'tvSuggest'", TextView.class);
    target.gridviewNeighbor = Utils.findRequiredViewAsType(source, R.id.gridview_neighbor, "field 'gridviewNeighbor'", MyGridView.class);
    target.llSuggest = Utils.findRequiredViewAsType(source, R.id.ll_suggest, "field 'llSuggest'", LinearLayout.class);
    target.tvChuLiTime = Utils.findRequiredViewAsType(source, R.id.tv_chuli_time, "field 'tvChuLiTime'", TextView.class);
    target.tvSSJDB = Utils.findRequiredViewAsType(source, R.id.tv_ssjdb, "field 'tvSSJDB'", TextView.class);
    target.tvJDZType = Utils.findRequiredViewAsType(source, R.id.tv_jdz_type, "field 'tvJDZType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageDetails target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.tvTitle = null;
    target.tvDate = null;
    target.tvFabu = null;
    target.tvName = null;
    target.tvDianhua = null;
    target.tvMobile = null;
    target.tvAddressTitle = null;
    target.tvAddress = null;
    target.tvCall = null;
    target.banner = null;
    target.tvContent = null;
    target.tvDispatchTitle = null;
    target.tvDispatchName = null;
    target.tvDispatchDianhua = null;
    target.tvDispatchMobile = null;
    target.relDispatch = null;
    target.tvHelpTitle = null;
    target.tvHelpContent = null;
    target.tvSuggest = null;
    target.gridviewNeighbor = null;
    target.llSuggest = null;
    target.tvChuLiTime = null;
    target.tvSSJDB = null;
    target.tvJDZType = null;

    // Removing the listener drops the view's path back to the target activity through the
    // anonymous click handler.
    tvCallView.setOnClickListener(null);
    tvCallView = null;
  }
}
