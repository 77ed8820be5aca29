/*
 * Binds five required views of ShopDescriptionActivity's layout to its fields by id and type, and
 * nulls them again in unbind. If a view is missing or of the wrong type, construction fails, and
 * the description string names the field in the failure message.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.youth.banner.Banner;

public class ShopDescriptionActivity_ViewBinding implements Unbinder {
  private ShopDescriptionActivity target;

  @UiThread
  public ShopDescriptionActivity_ViewBinding(ShopDescriptionActivity target) {
    // With no explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDescriptionActivity_ViewBinding(ShopDescriptionActivity target, View source) {
    this.target = target;

    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", Banner.class);
    target.tvShopManager = Utils.findRequiredViewAsType(source, R.id.tv_shop_manager, "field 'tvShopManager'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvBussinessHours = Utils.findRequiredViewAsType(source, R.id.tv_business_hours, "field 'tvBussinessHours'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDescriptionActivity target = this.target;
    // Clearing target first makes unbind one-shot; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerHome = null;
    target.tvShopManager = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvBussinessHours = null;
  }
}
