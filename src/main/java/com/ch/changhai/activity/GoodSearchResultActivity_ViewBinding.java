/*
 * Binds the search-result screen's views and click handlers by id, and clears them again on
 * unbind. The constructor looks up each required view in the given root, assigns it to the
 * activity's fields, and routes clicks on the cart icon and back button to onViewClicked through
 * debouncing listeners; unbind nulls those fields, detaches the listeners and throws if called
 * twice.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodSearchResultActivity_ViewBinding implements Unbinder {
  private GoodSearchResultActivity target;

  private View ivShopCartView;
  private View regisBackView;

  @UiThread
  public GoodSearchResultActivity_ViewBinding(GoodSearchResultActivity target) {
    // The window's decor view is the search root, so every id must exist in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodSearchResultActivity_ViewBinding(final GoodSearchResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.rvGood = Utils.findRequiredViewAsType(source, R.id.rv_good, "field 'rvGood'", RecyclerView.class);
    // The cart icon is both a field and a click source, so it is looked up once and kept in
    // ivShopCartView for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_shop_cart, "field 'ivShopCart' and method 'onViewClicked'");
    target.ivShopCart = Utils.castView(view, R.id.iv_shop_cart, "field 'ivShopCart'", ImageView.class);
    ivShopCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    // The back button has a click handler but no field, so this class alone holds it.
    view = Utils.findRequiredView(source, R.id.regis_back, "method 'onViewClicked'");
    regisBackView = view;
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
    GoodSearchResultActivity target = this.target;
    // target is nulled first, so a second unbind throws instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.smartRefresh = null;
    target.rvGood = null;
    target.ivShopCart = null;
    target.ivNoData = null;

    ivShopCartView.setOnClickListener(null);
    ivShopCartView = null;
    regisBackView.setOnClickListener(null);
    regisBackView = null;
  }
}
