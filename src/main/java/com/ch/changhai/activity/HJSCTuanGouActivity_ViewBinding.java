/*
 * Connects HJSCTuanGouActivity's title, list, refresh layout and cart icon fields to the views
 * with matching ids under a root view, failing if a required view is missing. It routes clicks on
 * the cart icon and back button to onViewClicked through debouncing listeners. unbind nulls the
 * fields, removes both listeners, and throws if called a second time.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HJSCTuanGouActivity_ViewBinding implements Unbinder {
  private HJSCTuanGouActivity target;

  private View view2131296936;

  private View view2131297606;

  @UiThread
  public HJSCTuanGouActivity_ViewBinding(HJSCTuanGouActivity target) {
    // With no root given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HJSCTuanGouActivity_ViewBinding(final HJSCTuanGouActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", ListView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    // The cart icon view serves as both the ivShopCart field and a click target, and it is kept so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_shop_cart, "field 'ivShopCart' and method 'onViewClicked'");
    target.ivShopCart = Utils.castView(view, R.id.iv_shop_cart, "field 'ivShopCart'", ImageView.class);
    view2131296936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regis_back, "method 'onViewClicked'");
    view2131297606 = view;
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
    HJSCTuanGouActivity target = this.target;
    // Bindings can be cleared only once; a second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.lvMessage = null;
    target.smartRefresh = null;
    target.ivShopCart = null;

    // Removing the listeners drops the views' references to the activity that the listeners hold.
    view2131296936.setOnClickListener(null);
    view2131296936 = null;
    view2131297606.setOnClickListener(null);
    view2131297606 = null;
  }
}
