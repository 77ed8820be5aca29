/*
 * Binds the views of a ShopActivity's layout to its fields and routes clicks on four views to the
 * activity's single onViewClicked, then undoes all of it in unbind. The constructor looks up each
 * required view under the given root, casting it when a typed field is being filled, and keeps the
 * four clickable views so unbind can later detach their listeners. unbind works only once: it
 * clears target first, so a second call throws.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopActivity_ViewBinding implements Unbinder {
  private ShopActivity target;

  /**
   * The four clickable views are kept here only so unbind can remove their listeners; three of
   * them have no field on the activity.
   */
  private View ivShopCartView;
  private View regisBackView;
  private View ivShopView;
  private View rlSearchView;

  @UiThread
  public ShopActivity_ViewBinding(ShopActivity target) {
    // With no explicit root, the activity window's decor view is searched, which covers the whole
    // content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopActivity_ViewBinding(final ShopActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Fetched as a plain View first so the same view can both fill ivShopCart and receive a
    // listener; the description string names the field and method in the failure message if the id
    // is absent.
    view = Utils.findRequiredView(source, R.id.iv_shop_cart, "field 'ivShopCart' and method 'onViewClicked'");
    target.ivShopCart = Utils.castView(view, R.id.iv_shop_cart, "field 'ivShopCart'", ImageView.class);
    ivShopCartView = view;
    // doClick receives the clicked view, so onViewClicked can tell the four sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.bigCategoryTab = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'bigCategoryTab'", TabLayout.class);
    target.lvSamllCategory = Utils.findRequiredViewAsType(source, R.id.lv_small_classify, "field 'lvSamllCategory'", ListView.class);
    target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", ListView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    // regis_back, iv_shop and rl_search are bound only for clicks, so the activity gets no field
    // for them.
    view = Utils.findRequiredView(source, R.id.regis_back, "method 'onViewClicked'");
    regisBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop, "method 'onViewClicked'");
    ivShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onViewClicked'");
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopActivity target = this.target;
    // Nulling target before anything else makes unbind one-shot: a repeat call sees null and
    // throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivShopCart = null;
    target.bigCategoryTab = null;
    target.lvSamllCategory = null;
    target.lvMessage = null;
    target.smartRefresh = null;

    // Each listener is cleared before its reference is dropped, so the view stops holding the
    // anonymous listener that captures the activity.
    ivShopCartView.setOnClickListener(null);
    ivShopCartView = null;
    regisBackView.setOnClickListener(null);
    regisBackView = null;
    ivShopView.setOnClickListener(null);
    ivShopView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
  }
}
