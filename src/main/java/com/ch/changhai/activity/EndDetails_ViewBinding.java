/*
 * Connects EndDetails to its layout. The constructors look up each bound view by id under a source
 * view, the window's decor view by default, and assign it to the matching field. They also wire
 * tv_call's click to onViewClicked. unbind reverses this by clearing those fields and the click
 * listener, and it may run only once per binding.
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

public class EndDetails_ViewBinding implements Unbinder {
  private EndDetails target;

  /**
   * Kept so unbind can still remove the click listener after the target's tvCall field is nulled.
   */
  private View tvCallView;

  @UiThread
  public EndDetails_ViewBinding(EndDetails target) {
    // Uses the activity's decor view as the search root, so the layout must already be set on the
    // window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EndDetails_ViewBinding(final EndDetails target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or of another type; the quoted text names
    // the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvFabu = Utils.findRequiredViewAsType(source, R.id.tv_fabu, "field 'tvFabu'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDianhua = Utils.findRequiredViewAsType(source, R.id.tv_dianhua, "field 'tvDianhua'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_address_title, "field 'tvAddressTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onViewClicked'");
    target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
    tvCallView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, then forwards the view to
    // onViewClicked, whose switch on the id calls showCallDialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDispatchTitle = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_title, "field 'tvDispatchTitle'", TextView.class);
    target.tvDispatchName = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_name, "field 'tvDispatchName'", TextView.class);
    target.tvDispatchDianhua = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_dianhua, "field 'tvDispatchDianhua'", TextView.class);
    target.tvDispatchMobile = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_mobile, "field 'tvDispatchMobile'", TextView.class);
    target.relDispatch = Utils.findRequiredViewAsType(source, R.id.rel_dispatch, "field 'relDispatch'", RelativeLayout.class);
    target.tvSuggest = Utils.findRequiredViewAsType(source, R.id.tv_suggest, "field 'tvSuggest'", TextView.class);
    target.llSuggest = Utils.findRequiredViewAsType(source, R.id.ll_suggest, "field 'llSuggest'", LinearLayout.class);
    target.tvHelpTitle = Utils.findRequiredViewAsType(source, R.id.tv_help_title, "field 'tvHelpTitle'", TextView.class);
    target.tvHelpContent = Utils.findRequiredViewAsType(source, R.id.tv_help_content, "field 'tvHelpContent'", TextView.class);
    target.gridviewNeighbor = Utils.findRequiredViewAsType(source, R.id.gridview_neighbor, "field 'gridviewNeighbor'", MyGridView.class);
    target.tvChuLiTime = Utils.findRequiredViewAsType(source, R.id.tv_chuli_time, "field 'tvChuLiTime'", TextView.class);
    target.tvBanJieTime = Utils.findRequiredViewAsType(source, R.id.tv_banjie_time, "field 'tvBanJieTime'", TextView.class);
    target.tvSSJDB = Utils.findRequiredViewAsType(source, R.id.tv_ssjdb, "field 'tvSSJDB'", TextView.class);
    target.tvJDZType = Utils.findRequiredViewAsType(source, R.id.tv_jdz_type, "field 'tvJDZType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EndDetails target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views after unbind.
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
    target.tvSuggest = null;
    target.llSuggest = null;
    target.tvHelpTitle = null;
    target.tvHelpContent = null;
    target.gridviewNeighbor = null;
    target.tvChuLiTime = null;
    target.tvBanJieTime = null;
    target.tvSSJDB = null;
    target.tvJDZType = null;

    // The listener captured target, so detaching it stops the view from calling back into the
    // activity.
    tvCallView.setOnClickListener(null);
    tvCallView = null;
  }
}
