/*
 * Binds a HouseHoldLocalFragment's layout to its view fields and its click handler, then undoes
 * that binding. The constructor looks up seven required views by id in the source view, casts each
 * one to its field's type and stores it on the target. It then finds six more views and gives each
 * a DebouncingOnClickListener that passes the tapped view to target.onViewClicked. The six
 * clickable views are also kept in this object's own fields so that unbind can later detach their
 * listeners, and unbind works only once per instance.
 */
package com.ch.changhai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HouseHoldLocalFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind tells that the
   * bindings were already cleared.
   */
  private HouseHoldLocalFragment target;

  /**
   * This field and the five below it hold the clickable views, kept only so unbind can remove
   * their listeners.
   */
  private View view2131297606;

  private View view2131297115;

  private View view2131297067;

  private View view2131297159;

  private View view2131297221;

  private View view2131296963;

  /**
   * Must run on the main thread. Every id must exist in source with a compatible type; otherwise
   * the required-view lookup throws, and the remaining fields and listeners stay unset.
   */
  @UiThread
  public HouseHoldLocalFragment_ViewBinding(final HouseHoldLocalFragment target, View source) {
    this.target = target;

    View view;
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.menuViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_menu, "field 'menuViewPager'", ViewPager.class);
    target.llCircleIndicator = Utils.findRequiredViewAsType(source, R.id.circleIndicator, "field 'llCircleIndicator'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_selection, "field 'viewPager'", ViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.regis_back, "method 'onViewClicked'");
    view2131297606 = view;
    // The anonymous listener captures target, so the view keeps the fragment reachable until
    // unbind clears it. The tapped view is forwarded so onViewClicked can switch on its id, and
    // debouncing drops a repeat click that arrives before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_household_industry, "method 'onViewClicked'");
    view2131297115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_credit_card, "method 'onViewClicked'");
    view2131297067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_news, "method 'onViewClicked'");
    view2131297159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_train, "method 'onViewClicked'");
    view2131297221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yy, "method 'onViewClicked'");
    view2131296963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Overrides must call this method. A second call throws, because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    HouseHoldLocalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.menuViewPager = null;
    target.llCircleIndicator = null;
    target.banner = null;
    target.tabs = null;
    target.viewPager = null;
    target.appBarLayout = null;

    // Removing each listener drops the fragment reference that the listener captured and the view
    // held.
    view2131297606.setOnClickListener(null);
    view2131297606 = null;
    view2131297115.setOnClickListener(null);
    view2131297115 = null;
    view2131297067.setOnClickListener(null);
    view2131297067 = null;
    view2131297159.setOnClickListener(null);
    view2131297159 = null;
    view2131297221.setOnClickListener(null);
    view2131297221 = null;
    view2131296963.setOnClickListener(null);
    view2131296963 = null;
  }
}
