/*
 * Connects the views of HJSCDetailTopFragment to its fields and its go-shop click handler, and
 * later undoes that. The constructor looks up each view in the source view by id and assigns it to
 * the matching target field. It also wraps the go-shop view's click in a debouncing listener that
 * calls onViewClicked. unbind may run only once; it nulls each field and removes the listener so
 * the fragment no longer holds old views.
 */
package com.ch.changhai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.ch.changhai.verticalSlide.VerticalScrollView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.youth.banner.Banner;

public class HJSCDetailTopFragment_ViewBinding implements Unbinder {
  private HJSCDetailTopFragment target;

  /**
   * Kept so unbind can remove the click listener from this view.
   */
  private View tvGoshopView;

  @UiThread
  public HJSCDetailTopFragment_ViewBinding(final HJSCDetailTopFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvProdPtn = Utils.findRequiredViewAsType(source, R.id.tv_prodptn, "field 'tvProdPtn'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginalPrice'", TextView.class);
    target.tvSaledNum = Utils.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'tvSaledNum'", TextView.class);
    target.tvResidue = Utils.findRequiredViewAsType(source, R.id.tv_residue, "field 'tvResidue'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", VerticalScrollView.class);
    target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", SimpleDraweeView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopDesc = Utils.findRequiredViewAsType(source, R.id.tv_shop_desc, "field 'tvShopDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_goshop, "method 'onViewClicked'");
    tvGoshopView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so one burst of clicks starts
    // ShopActivity once.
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
    HJSCDetailTopFragment target = this.target;
    // A second unbind call fails here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so this object no longer keeps
    // the fragment alive.
    this.target = null;

    target.banner = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvProdPtn = null;
    target.tvOriginalPrice = null;
    target.tvSaledNum = null;
    target.tvResidue = null;
    target.scrollView = null;
    target.ivShop = null;
    target.tvShopName = null;
    target.tvShopDesc = null;

    // Removing the listener stops a later click from reaching a fragment whose view has been
    // destroyed.
    tvGoshopView.setOnClickListener(null);
    tvGoshopView = null;
  }
}
