/*
 * Wires a TiaoZaoDetails instance to the views under a root view. It assigns each annotated field,
 * and it sends clicks on tv_call, regis_back and iv_list to the activity's onViewClicked.
 * findRequiredView and its typed variants fail with an exception naming the field if an id is
 * absent or of the wrong type. The three clickable views are also kept here so unbind can detach
 * their listeners and then clear every field. unbind may be called once only.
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
import com.youth.banner.Banner;

public class TiaoZaoDetails_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as already released.
   */
  private TiaoZaoDetails target;

  /**
   * The tv_call view, kept only so unbind can remove its click listener.
   */
  private View view2131298090;

  /**
   * The regis_back view, kept for listener removal in unbind.
   */
  private View view2131297606;

  /**
   * The iv_list view, kept for listener removal in unbind.
   */
  private View view2131296893;

  @UiThread
  public TiaoZaoDetails_ViewBinding(TiaoZaoDetails target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TiaoZaoDetails_ViewBinding(final TiaoZaoDetails target, View source) {
    this.target = target;

    View view;
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", Banner.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvNewPrice = Utils.findRequiredViewAsType(source, R.id.tv_new_price, "field 'tvNewPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // The description string appears in the error message when the id is missing, naming both the
    // field and the click method.
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onViewClicked'");
    target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
    view2131298090 = view;
    // The debouncing listener ignores repeat clicks that arrive before the first one has been
    // handled, then forwards the clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regis_back, "field 'regisBack' and method 'onViewClicked'");
    target.regisBack = Utils.castView(view, R.id.regis_back, "field 'regisBack'", ImageView.class);
    view2131297606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_list, "field 'ivList' and method 'onViewClicked'");
    target.ivList = Utils.castView(view, R.id.iv_list, "field 'ivList'", ImageView.class);
    view2131296893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TiaoZaoDetails target = this.target;
    // A second unbind throws here instead of failing on the already-cleared view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerHome = null;
    target.tvContent = null;
    target.tvNewPrice = null;
    target.tvOldPrice = null;
    target.tvName = null;
    target.tvMobile = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.tvCall = null;
    target.regisBack = null;
    target.ivList = null;
    target.tvUserName = null;

    // Listeners are removed before dropping the view references, so the views no longer call back
    // into the activity.
    view2131298090.setOnClickListener(null);
    view2131298090 = null;
    view2131297606.setOnClickListener(null);
    view2131297606 = null;
    view2131296893.setOnClickListener(null);
    view2131296893 = null;
  }
}
