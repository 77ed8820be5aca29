/*
 * Wires the detail screen's annotated fields to their views and unwires them again. The
 * constructor looks up each required id in the source view, casts it, assigns it into the target,
 * and attaches a debounced click listener to tv_call that forwards to onViewClicked. unbind
 * reverses this by nulling every field and detaching that listener, and it refuses to run a second
 * time.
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
import com.ch.changhai.view.ObservableScrollView;
import com.youth.banner.Banner;

/**
 * Holds the target and the clickable view between binding and unbind.
 */
public class HiddenDangerDetails_ViewBinding implements Unbinder {
  private HiddenDangerDetails target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View view2131298090;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set when
   * this runs.
   */
  @UiThread
  public HiddenDangerDetails_ViewBinding(HiddenDangerDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired lookup throws if its id is missing or has the wrong type, so a layout change
   * fails here instead of leaving a null field.
   */
  @UiThread
  public HiddenDangerDetails_ViewBinding(final HiddenDangerDetails target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvFabu = Utils.findRequiredViewAsType(source, R.id.tv_fabu, "field 'tvFabu'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDianhua = Utils.findRequiredViewAsType(source, R.id.tv_dianhua, "field 'tvDianhua'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    // tv_call is looked up as a plain view first, because it needs both the typed field and a
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onViewClicked'");
    target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
    view2131298090 = view;
    // The debouncing listener drops rapid repeat taps before forwarding to onViewClicked, so one
    // burst of taps opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_address_title, "field 'tvAddressTitle'", TextView.class);
    target.tvDispatchName = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_name, "field 'tvDispatchName'", TextView.class);
    target.tvDispatchMobile = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_mobile, "field 'tvDispatchMobile'", TextView.class);
    target.relDispatch = Utils.findRequiredViewAsType(source, R.id.rel_dispatch, "field 'relDispatch'", RelativeLayout.class);
    target.tvDispatchTitle = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_title, "field 'tvDispatchTitle'", TextView.class);
    target.tvDispatchDianhua = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_dianhua, "field 'tvDispatchDianhua'", TextView.class);
    target.llSuggest = Utils.findRequiredViewAsType(source, R.id.ll_suggest, "field 'llSuggest'", LinearLayout.class);
    target.tvSuggest = Utils.findRequiredViewAsType(source, R.id.tv_suggest, "field 'tvSuggest'", TextView.class);
    target.tvHelpContent = Utils.findRequiredViewAsType(source, R.id.tv_help_content, "field 'tvHelpContent'", TextView.class);
    target.tvHelpTitle = Utils.findRequiredViewAsType(source, R.id.tv_help_title, "field 'tvHelpTitle'", TextView.class);
    target.gridviewNeighbor = Utils.findRequiredViewAsType(source, R.id.gridview_neighbor, "field 'gridviewNeighbor'", MyGridView.class);
    target.scrollViewShowMessages = Utils.findRequiredViewAsType(source, R.id.scrollView_showMessages, "field 'scrollViewShowMessages'", ObservableScrollView.class);
    target.tvChuLiTime = Utils.findRequiredViewAsType(source, R.id.tv_chuli_time, "field 'tvChuLiTime'", TextView.class);
    target.tvBanJieTime = Utils.findRequiredViewAsType(source, R.id.tv_banjie_time, "field 'tvBanJieTime'", TextView.class);
    target.tvSSJDB = Utils.findRequiredViewAsType(source, R.id.tv_ssjdb, "field 'tvSSJDB'", TextView.class);
    target.tvJDZType = Utils.findRequiredViewAsType(source, R.id.tv_jdz_type, "field 'tvJDZType'", TextView.class);
  }

  /**
   * Called when the screen tears down; it must be called only once per binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    HiddenDangerDetails target = this.target;
    // target is set to null below, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDate = null;
    target.tvFabu = null;
    target.tvName = null;
    target.tvDianhua = null;
    target.tvMobile = null;
    target.tvCall = null;
    target.banner = null;
    target.tvContent = null;
    target.tvAddress = null;
    target.tvAddressTitle = null;
    target.tvDispatchName = null;
    target.tvDispatchMobile = null;
    target.relDispatch = null;
    target.tvDispatchTitle = null;
    target.tvDispatchDianhua = null;
    target.llSuggest = null;
    target.tvSuggest = null;
    target.tvHelpContent = null;
    target.tvHelpTitle = null;
    target.gridviewNeighbor = null;
    target.scrollViewShowMessages = null;
    target.tvChuLiTime = null;
    target.tvBanJieTime = null;
    target.tvSSJDB = null;
    target.tvJDZType = null;

    // Detaches the click listener so the view no longer holds the activity through it.
    view2131298090.setOnClickListener(null);
    view2131298090 = null;
  }
}
