/*
 * Binds ZhiPaiDetails' sixteen view fields. The constructor looks up each id under source, checks
 * its type and stores it on the activity, and it gives tv_call a click listener that forwards to
 * onViewClicked. unbind throws if it was already called; otherwise it clears all sixteen fields
 * and detaches that listener.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.youth.banner.Banner;

public class ZhiPaiDetails_ViewBinding implements Unbinder {
  private ZhiPaiDetails target;

  /**
   * The call button is kept here so unbind can remove its listener after the activity field has
   * been nulled.
   */
  private View callClickView;

  @UiThread
  public ZhiPaiDetails_ViewBinding(ZhiPaiDetails target) {
    // Defaults the lookup root to the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhiPaiDetails_ViewBinding(final ZhiPaiDetails target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a wrong view type throws, naming the quoted field,
    // so the layout must define all sixteen ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvFabu = Utils.findRequiredViewAsType(source, R.id.tv_fabu, "field 'tvFabu'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDianhua = Utils.findRequiredViewAsType(source, R.id.tv_dianhua, "field 'tvDianhua'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_address_title, "field 'tvAddressTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // tv_call backs both a field and a click method, so it is found once, then cast and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onViewClicked'");
    target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
    callClickView = view;
    // The debouncing listener drops a click that arrives while a previous click is still being
    // handled.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhiPaiDetails target = this.target;
    // Throws on a second unbind, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listener keeps a later tap from calling into the unbound activity.
    callClickView.setOnClickListener(null);
    callClickView = null;
  }
}
