/*
 * Binds eight views of TyjrHomeFragment by id and sends clicks on regis_back to its onViewClicked
 * method. The one clicked view is kept in a field so unbind can remove its listener. unbind nulls
 * every bound field and may run only once; a second call throws IllegalStateException.
 */
package com.ch.changhai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class TyjrHomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private TyjrHomeFragment target;

  private View view2131297606;

  @UiThread
  public TyjrHomeFragment_ViewBinding(final TyjrHomeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is missing from the layout or the view has
    // another type.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.bannerTop = Utils.findRequiredViewAsType(source, R.id.banner_top, "field 'bannerTop'", Banner.class);
    target.menuViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_menu, "field 'menuViewPager'", ViewPager.class);
    target.llCircleIndicator = Utils.findRequiredViewAsType(source, R.id.ll_circle_indicator, "field 'llCircleIndicator'", LinearLayout.class);
    target.bannerMiddle = Utils.findRequiredViewAsType(source, R.id.banner_middle, "field 'bannerMiddle'", Banner.class);
    target.rvSelection = Utils.findRequiredViewAsType(source, R.id.rv_selection, "field 'rvSelection'", RecyclerView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_selection, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.regis_back, "method 'onViewClicked'");
    view2131297606 = view;
    // Repeated rapid clicks are filtered by the debouncing listener before onViewClicked is
    // called.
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
    TyjrHomeFragment target = this.target;
    // Stops a second unbind before it touches fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment must not use these views after unbind, since each is set to null here.
    target.smartRefresh = null;
    target.bannerTop = null;
    target.menuViewPager = null;
    target.llCircleIndicator = null;
    target.bannerMiddle = null;
    target.rvSelection = null;
    target.tabs = null;
    target.viewPager = null;

    // Removes the listener so the back view no longer holds a reference to the fragment.
    view2131297606.setOnClickListener(null);
    view2131297606 = null;
  }
}
