/*
 * Binds the fragment's annotated view fields and click handler to views found in the inflated
 * layout, and undoes that binding on request. The constructor looks up each view by id and fails
 * through Utils if a required one is missing. It keeps every clickable view in a field so unbind
 * can detach its listener, and forwards all six clicks to the fragment's onViewClicked. unbind
 * nulls the fragment's view fields and these stored views, and may run only once.
 */
package com.ch.changhai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class HouseHoldLocalFragment2_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the fragment's fields can be cleared then.
   */
  private HouseHoldLocalFragment2 target;

  /**
   * Clickable views are kept only so unbind can remove their listeners; each of these fields holds
   * the view for one id in the click list.
   */
  private View view2131297606;

  private View view2131297115;

  private View view2131297067;

  private View view2131297159;

  private View view2131297221;

  private View view2131296963;

  @UiThread
  public HouseHoldLocalFragment2_ViewBinding(final HouseHoldLocalFragment2 target, View source) {
    this.target = target;

    View view;
    // Each lookup casts to the field's type and names the field in its failure message. The
    // fragment's fields are assigned directly from this class, so they cannot be private.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.menuViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_menu, "field 'menuViewPager'", ViewPager.class);
    target.llCircleIndicator = Utils.findRequiredViewAsType(source, R.id.circleIndicator, "field 'llCircleIndicator'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rvSelection = Utils.findRequiredViewAsType(source, R.id.rv_selection, "field 'rvSelection'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.regis_back, "method 'onViewClicked'");
    view2131297606 = view;
    // The click is passed on to the fragment, and onViewClicked switches on the view's id to
    // choose the action.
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

  @Override
  @CallSuper
  public void unbind() {
    HouseHoldLocalFragment2 target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what the fragment's OnResponse guard detects through menuViewPager.
    target.smartRefresh = null;
    target.menuViewPager = null;
    target.llCircleIndicator = null;
    target.banner = null;
    target.rvSelection = null;

    // Each listener is removed before its stored view is dropped, so the views no longer reach
    // back into the fragment.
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
