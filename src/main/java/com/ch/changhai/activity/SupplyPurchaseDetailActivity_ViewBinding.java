/*
 * Connects SupplyPurchaseDetailActivity's view fields to views in its layout and routes clicks on
 * tv_call to onViewClicked. The two-argument constructor does every lookup and fails if a required
 * id is missing or has the wrong type. The one-argument form searches the activity's window decor
 * view. unbind nulls every field and detaches the click listener, and it can run only once per
 * binding.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.ch.changhai.view.MyGridView;
import com.youth.banner.Banner;

public class SupplyPurchaseDetailActivity_ViewBinding implements Unbinder {
  private SupplyPurchaseDetailActivity target;

  /**
   * Kept so unbind can still detach the listener after the target's tvCall field has been cleared.
   */
  private View tvCallView;

  @UiThread
  public SupplyPurchaseDetailActivity_ViewBinding(SupplyPurchaseDetailActivity target) {
    // The decor view is the root of the whole window, so every id in the content layout is
    // reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplyPurchaseDetailActivity_ViewBinding(final SupplyPurchaseDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.regis_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    // tv_call is fetched as a plain View first because it serves both the tvCall field and the
    // click binding.
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onViewClicked'");
    target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
    tvCallView = view;
    // DebouncingOnClickListener guards against rapid repeat taps before forwarding each click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.gdParams = Utils.findRequiredViewAsType(source, R.id.gd_params, "field 'gdParams'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplyPurchaseDetailActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvEdit = null;
    target.banner = null;
    target.tvContent = null;
    target.tvType = null;
    target.tvPrice = null;
    target.tvContact = null;
    target.tvCall = null;
    target.tvAddress = null;
    target.tvDate = null;
    target.gdParams = null;

    // Removing the listener drops its reference to the activity along with the view.
    tvCallView.setOnClickListener(null);
    tvCallView = null;
  }
}
