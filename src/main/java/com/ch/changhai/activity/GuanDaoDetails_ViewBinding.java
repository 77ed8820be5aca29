/*
 * Binds the service-detail screen's banner and text views by id and wires the call button to
 * onViewClicked through a debouncing click listener. unbind nulls each bound field and removes
 * that listener, throwing if the bindings were already cleared.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.youth.banner.Banner;

public class GuanDaoDetails_ViewBinding implements Unbinder {
  private GuanDaoDetails target;

  private View tvCallView;

  @UiThread
  public GuanDaoDetails_ViewBinding(GuanDaoDetails target) {
    // The window's decor view is the search root, so every bound id must exist in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuanDaoDetails_ViewBinding(final GuanDaoDetails target, View source) {
    this.target = target;

    View view;
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", Banner.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // The call view is both a field and a click source, so it is kept in tvCallView to detach its
    // listener on unbind.
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onViewClicked'");
    target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
    tvCallView = view;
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
    GuanDaoDetails target = this.target;
    // Clearing target first makes a second unbind fail at once rather than reach views already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerHome = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvCompany = null;
    target.tvMobile = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.tvCall = null;

    // Removing the listener drops the reference its anonymous class holds to the activity.
    tvCallView.setOnClickListener(null);
    tvCallView = null;
  }
}
