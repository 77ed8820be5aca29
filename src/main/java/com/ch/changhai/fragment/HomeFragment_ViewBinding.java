/*
 * Binds a HomeFragment to its layout: twenty-six target fields are filled from source, and nine
 * views get a debounced click listener that hands the clicked view to target.onViewClicked. Four
 * of the clickable views (tv_housing, ll_danjian, ll_community, tv_more) also populate target
 * fields, while the other five are kept only in this object's own fields. Unbind may run once; it
 * nulls all twenty-six fields and removes all nine listeners through those kept references.
 */
package com.ch.changhai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import com.ch.changhai.view.MyGridView;
import com.ch.changhai.view.MyListView;
import com.ch.changhai.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Private copies of the nine clickable views; unbind needs them because five have no target
   * field and target's fields are already nulled by the time listeners are removed.
   */
  private View viewTvHousing;

  private View viewLlDanjian;

  private View viewTvMore;

  private View viewLlCommunity;

  private View viewTvCommunityMore;

  private View viewTvCircleMore;

  private View viewRlHui;

  private View viewRlHappyTip;

  private View viewTvHappyTipMore;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each view that gets a listener, whether or not it also goes into a target field.
    View view;
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", Banner.class);
    target.scrollViewShowMessages = Utils.findRequiredViewAsType(source, R.id.scrollView_showMessages, "field 'scrollViewShowMessages'", ScrollView.class);
    target.smartRefreshHome = Utils.findRequiredViewAsType(source, R.id.smart_refresh_home, "field 'smartRefreshHome'", SmartRefreshLayout.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    // Fetched untyped first so the one View can both be cast into tvHousing and receive the
    // listener; castView throws IllegalStateException if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_housing, "field 'tvHousing' and method 'onViewClicked'");
    target.tvHousing = Utils.castView(view, R.id.tv_housing, "field 'tvHousing'", TextView.class);
    viewTvHousing = view;
    // Debounced: after one click, clicks on any debounced view are dropped until the main thread
    // runs the posted re-enable, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Requires a MyGridView under function_grid; any other view class there fails the type check
    // with IllegalStateException.
    target.functionGrid = Utils.findRequiredViewAsType(source, R.id.function_grid, "field 'functionGrid'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.ll_danjian, "field 'llDanjian' and method 'onViewClicked'");
    // The view under ll_danjian must be a RelativeLayout or a subclass, or castView throws.
    target.llDanjian = Utils.castView(view, R.id.ll_danjian, "field 'llDanjian'", RelativeLayout.class);
    viewLlDanjian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDangjianTitle = Utils.findRequiredViewAsType(source, R.id.tv_dangjian_title, "field 'tvDangjianTitle'", TextView.class);
    target.tvDangjianDate = Utils.findRequiredViewAsType(source, R.id.tv_dangjian_date, "field 'tvDangjianDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_community, "field 'llCommunity' and method 'onViewClicked'");
    target.llCommunity = Utils.castView(view, R.id.ll_community, "field 'llCommunity'", RelativeLayout.class);
    viewLlCommunity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommunityTitle = Utils.findRequiredViewAsType(source, R.id.tv_community_title, "field 'tvCommunityTitle'", TextView.class);
    target.ivHeadImage = Utils.findRequiredViewAsType(source, R.id.iv_head_image, "field 'ivHeadImage'", ImageView.class);
    target.tvCommunityForm = Utils.findRequiredViewAsType(source, R.id.tv_community_form, "field 'tvCommunityForm'", TextView.class);
    target.tvCommunityDate = Utils.findRequiredViewAsType(source, R.id.tv_community_date, "field 'tvCommunityDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    viewTvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Requires a MyListView under lv_cicle, not just any ListView.
    target.lvCicle = Utils.findRequiredViewAsType(source, R.id.lv_cicle, "field 'lvCicle'", MyListView.class);
    target.tvForm = Utils.findRequiredViewAsType(source, R.id.tv_form, "field 'tvForm'", TextView.class);
    // target.imageView is the view with id imageView; it gets no click listener.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.ivHui = Utils.findRequiredViewAsType(source, R.id.iv_hui, "field 'ivHui'", ImageView.class);
    target.tvHuiTitle = Utils.findRequiredViewAsType(source, R.id.tv_hui_title, "field 'tvHuiTitle'", TextView.class);
    target.tvHuiContent = Utils.findRequiredViewAsType(source, R.id.tv_hui_content, "field 'tvHuiContent'", TextView.class);
    target.tvHuiDate = Utils.findRequiredViewAsType(source, R.id.tv_hui_date, "field 'tvHuiDate'", TextView.class);
    target.tvHappyTipTitle = Utils.findRequiredViewAsType(source, R.id.tv_happy_tip_title, "field 'tvHappyTipTitle'", TextView.class);
    target.tvHappyTipOrigin = Utils.findRequiredViewAsType(source, R.id.tv_happy_tip_origin, "field 'tvHappyTipOrigin'", TextView.class);
    target.tvHappyTipDate = Utils.findRequiredViewAsType(source, R.id.tv_happy_tip_date, "field 'tvHappyTipDate'", TextView.class);
    target.ivHappyTip = Utils.findRequiredViewAsType(source, R.id.iv_happy_tip, "field 'ivHappyTip'", ImageView.class);
    // The remaining five clickable views have no target field; viewTvCommunityMore and the fields
    // after it are the only references kept to them.
    view = Utils.findRequiredView(source, R.id.tv_community_more, "method 'onViewClicked'");
    viewTvCommunityMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_circle_more, "method 'onViewClicked'");
    viewTvCircleMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hui, "method 'onViewClicked'");
    viewRlHui = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_happy_tip, "method 'onViewClicked'");
    viewRlHappyTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_happy_tip_more, "method 'onViewClicked'");
    viewTvHappyTipMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws if already unbound; otherwise drops target, nulls its twenty-six fields and then
   * detaches the nine listeners, so the views stop holding anonymous listeners that capture
   * target.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerHome = null;
    target.scrollViewShowMessages = null;
    target.smartRefreshHome = null;
    target.tvNotice = null;
    target.tvHousing = null;
    target.functionGrid = null;
    target.llDanjian = null;
    target.tvDangjianTitle = null;
    target.tvDangjianDate = null;
    target.llCommunity = null;
    target.tvCommunityTitle = null;
    target.ivHeadImage = null;
    target.tvCommunityForm = null;
    target.tvCommunityDate = null;
    target.tvMore = null;
    target.lvCicle = null;
    target.tvForm = null;
    target.imageView = null;
    target.ivHui = null;
    target.tvHuiTitle = null;
    target.tvHuiContent = null;
    target.tvHuiDate = null;
    target.tvHappyTipTitle = null;
    target.tvHappyTipOrigin = null;
    target.tvHappyTipDate = null;
    target.ivHappyTip = null;

    // Each listener set in the constructor is removed here; a new clickable view needs both a
    // setOnClickListener(null) line and a field reset, or unbind leaves its listener in place.
    viewTvHousing.setOnClickListener(null);
    viewTvHousing = null;
    viewLlDanjian.setOnClickListener(null);
    viewLlDanjian = null;
    viewTvMore.setOnClickListener(null);
    viewTvMore = null;
    viewLlCommunity.setOnClickListener(null);
    viewLlCommunity = null;
    viewTvCommunityMore.setOnClickListener(null);
    viewTvCommunityMore = null;
    viewTvCircleMore.setOnClickListener(null);
    viewTvCircleMore = null;
    viewRlHui.setOnClickListener(null);
    viewRlHui = null;
    viewRlHappyTip.setOnClickListener(null);
    viewRlHappyTip = null;
    viewTvHappyTipMore.setOnClickListener(null);
    viewTvHappyTipMore = null;
  }
}
