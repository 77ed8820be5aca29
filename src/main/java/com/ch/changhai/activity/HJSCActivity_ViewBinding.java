/*
 * Connects HJSCActivity to its layout by assigning ten view fields from a root view and sending
 * clicks on four tab views to its onViewClicked method. Each tab's view is kept so that unbind can
 * later detach its listener and clear every field. Binding happens only in the constructor, and
 * unbind can succeed only once.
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

public class HJSCActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value here marks the bindings as already
   * released.
   */
  private HJSCActivity target;

  private View view2131297105;

  private View view2131297099;

  private View view2131297203;

  private View view2131297143;

  @UiThread
  public HJSCActivity_ViewBinding(HJSCActivity target) {
    // The default root is the window's decor view, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HJSCActivity_ViewBinding(final HJSCActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails straight away if its id is missing or is not of the expected type, and the
    // quoted text names the field in that error.
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.ivGoodClassify = Utils.findRequiredViewAsType(source, R.id.iv_good_classify, "field 'ivGoodClassify'", ImageView.class);
    target.tvGoodClassify = Utils.findRequiredViewAsType(source, R.id.tv_good_classify, "field 'tvGoodClassify'", TextView.class);
    target.ivShopCart = Utils.findRequiredViewAsType(source, R.id.iv_shop_cart, "field 'ivShopCart'", ImageView.class);
    target.tvShopCart = Utils.findRequiredViewAsType(source, R.id.tv_shop_cart, "field 'tvShopCart'", TextView.class);
    target.ivMe = Utils.findRequiredViewAsType(source, R.id.iv_me, "field 'ivMe'", ImageView.class);
    target.tvMe = Utils.findRequiredViewAsType(source, R.id.tv_me, "field 'tvMe'", TextView.class);
    target.tvLogStart = Utils.findRequiredViewAsType(source, R.id.log_start, "field 'tvLogStart'", TextView.class);
    target.tvLog = Utils.findRequiredViewAsType(source, R.id.log, "field 'tvLog'", TextView.class);
    // All four tabs call the same onViewClicked, which has to tell them apart by the clicked
    // view's id.
    view = Utils.findRequiredView(source, R.id.ll_home, "method 'onViewClicked'");
    view2131297105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_good_classify, "method 'onViewClicked'");
    view2131297099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_cart, "method 'onViewClicked'");
    view2131297203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me, "method 'onViewClicked'");
    view2131297143 = view;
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
    HJSCActivity target = this.target;
    // target is cleared before the fields, so a repeated call fails at this check instead of
    // dereferencing views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHome = null;
    target.tvHome = null;
    target.ivGoodClassify = null;
    target.tvGoodClassify = null;
    target.ivShopCart = null;
    target.tvShopCart = null;
    target.ivMe = null;
    target.tvMe = null;
    target.tvLogStart = null;
    target.tvLog = null;

    // Detaching each listener releases the captured activity reference held by that view.
    view2131297105.setOnClickListener(null);
    view2131297105 = null;
    view2131297099.setOnClickListener(null);
    view2131297099 = null;
    view2131297203.setOnClickListener(null);
    view2131297203 = null;
    view2131297143.setOnClickListener(null);
    view2131297143 = null;
  }
}
