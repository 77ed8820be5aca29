/*
 * Routes clicks on the cart icon and the add-to-cart button to HJSCDetailActivity.onViewClicked,
 * and keeps each view so unbind can remove its listener.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ch.changhai.R;

public class HJSCDetailActivity_ViewBinding implements Unbinder {
  private HJSCDetailActivity target;

  /**
   * Held only so unbind can detach the listener; the activity has no field for this view.
   */
  private View viewIvShopCart;

  private View viewAddCar;

  @UiThread
  public HJSCDetailActivity_ViewBinding(HJSCDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HJSCDetailActivity_ViewBinding(final HJSCDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_shop_cart, "method 'onViewClicked'");
    viewIvShopCart = view;
    // ButterKnife's debouncing listener ignores further clicks until the next frame after one
    // fires, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_car, "method 'onViewClicked'");
    viewAddCar = view;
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
    HJSCDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners drops the reference each view holds to the activity through the
    // anonymous listener.
    viewIvShopCart.setOnClickListener(null);
    viewIvShopCart = null;
    viewAddCar.setOnClickListener(null);
    viewAddCar = null;
  }
}
