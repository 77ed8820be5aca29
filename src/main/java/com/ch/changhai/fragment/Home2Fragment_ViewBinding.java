/*
 * Carries out ButterKnife binding for Home2Fragment. The constructor finds each annotated view in
 * the inflated layout, stores it in the fragment's field and sends clicks on the two sign views to
 * onViewClicked. unbind later clears those fields and listeners. It must run after the layout is
 * inflated, as in onCreateView.
 */
package com.ch.changhai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.ch.changhai.view.NoScrollGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class Home2Fragment_ViewBinding implements Unbinder {
  private Home2Fragment target;

  /**
   * The sign and sign-list views are kept here so unbind can detach their listeners.
   */
  private View view2131298458;

  private View view2131298461;

  @UiThread
  public Home2Fragment_ViewBinding(final Home2Fragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type, naming the field in the message.
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", Banner.class);
    target.smartRefreshHome = Utils.findRequiredViewAsType(source, R.id.smart_refresh_home, "field 'smartRefreshHome'", SmartRefreshLayout.class);
    target.tvHousing = Utils.findRequiredViewAsType(source, R.id.tv_housing, "field 'tvHousing'", TextView.class);
    target.functionGrid = Utils.findRequiredViewAsType(source, R.id.function_grid, "field 'functionGrid'", NoScrollGridView.class);
    target.scrollViewShowMessages = Utils.findRequiredViewAsType(source, R.id.scrollView_showMessages, "field 'scrollViewShowMessages'", ScrollView.class);
    target.ivHomeHuiBig = Utils.findRequiredViewAsType(source, R.id.iv_happy_tip_big, "field 'ivHomeHuiBig'", ImageView.class);
    target.rvWantSee = Utils.findRequiredViewAsType(source, R.id.rv_want_see, "field 'rvWantSee'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign, "method 'onViewClicked'");
    view2131298458 = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable step runs, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_list, "method 'onViewClicked'");
    view2131298461 = view;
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
    Home2Fragment target = this.target;
    // The nulled target acts as a guard, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerHome = null;
    target.smartRefreshHome = null;
    target.tvHousing = null;
    target.functionGrid = null;
    target.scrollViewShowMessages = null;
    target.ivHomeHuiBig = null;
    target.rvWantSee = null;

    // Detaching the listeners stops the views from holding references to the fragment.
    view2131298458.setOnClickListener(null);
    view2131298458 = null;
    view2131298461.setOnClickListener(null);
    view2131298461 = null;
  }
}
