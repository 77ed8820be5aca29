/*
 * Binds a Home3Fragment to its home screen layout: sixteen target fields are looked up from
 * source, and ten views get a debounced click listener that passes the clicked view to
 * target.onViewClicked, so one handler serves them all. The constructor keeps each clickable view
 * in a private field so unbind can later remove its listener. Unbind may run only once; it nulls
 * the sixteen fields and then detaches all ten listeners. Three clickable views (rl_wl, rl_yq,
 * iv_sign) also fill target fields, and tv_housing fills a field in one look-up and gets its
 * listener in a later one.
 */
package com.ch.changhai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import com.ch.changhai.dropdownmenu.DropDownMenu;
import com.ch.changhai.view.NoScrollGridView;
import com.ch.changhai.R;

public class Home3Fragment_ViewBinding implements Unbinder {
  private Home3Fragment target;

  /**
   * Each view* field keeps one clickable view so unbind can call setOnClickListener(null) on it;
   * target's fields cannot serve, because most of these views have no target field and the fields
   * are nulled first anyway.
   */
  private View viewLlFwz;

  private View viewLlChargeHub;

  private View viewRlHappyTip;

  private View viewTvNewsMore;

  private View viewTvNewsChange;

  private View viewRlTuangou;

  private View viewIvSign;

  private View viewRlYq;

  private View viewRlWl;

  private View viewTvHousing;

  @UiThread
  public Home3Fragment_ViewBinding(final Home3Fragment target, View source) {
    this.target = target;

    // Scratch variable reused for every view that needs both a field and a listener, or a listener
    // alone.
    View view;
    // tv_housing is fetched again further down to attach its click listener; this first look-up
    // only fills the field.
    target.tvHousing = Utils.findRequiredViewAsType(source, R.id.tv_housing, "field 'tvHousing'", TextView.class);
    target.tvHappyTipTilte = Utils.findRequiredViewAsType(source, R.id.tv_happy_tip_title, "field 'tvHappyTipTilte'", TextView.class);
    target.tvHappyContent = Utils.findRequiredViewAsType(source, R.id.tv_happy_content, "field 'tvHappyContent'", TextView.class);
    target.ivWl = Utils.findRequiredViewAsType(source, R.id.iv_wl, "field 'ivWl'", ImageView.class);
    target.ivYQ = Utils.findRequiredViewAsType(source, R.id.iv_yq, "field 'ivYQ'", ImageView.class);
    // findRequiredView fetches without a type check so the same View can be cast into the field
    // and also get a listener; castView throws IllegalStateException if rl_wl is not a
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_wl, "field 'rlWl' and method 'onViewClicked'");
    target.rlWl = Utils.castView(view, R.id.rl_wl, "field 'rlWl'", RelativeLayout.class);
    viewRlWl = view;
    // DebouncingOnClickListener drops clicks on any debounced view until the main thread runs the
    // re-enable it posts after a click, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yq, "field 'rlYQ' and method 'onViewClicked'");
    target.rlYQ = Utils.castView(view, R.id.rl_yq, "field 'rlYQ'", RelativeLayout.class);
    viewRlYq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sign, "field 'ivSign' and method 'onViewClicked'");
    target.ivSign = Utils.castView(view, R.id.iv_sign, "field 'ivSign'", ImageView.class);
    viewIvSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.drop_down_menu, "field 'dropDownMenu'", DropDownMenu.class);
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", Banner.class);
    target.lvNews = Utils.findRequiredViewAsType(source, R.id.lv_news, "field 'lvNews'", ListView.class);
    target.scrollViewShowMessages = Utils.findRequiredViewAsType(source, R.id.scrollView_showMessages, "field 'scrollViewShowMessages'", ScrollView.class);
    // The field imageView is bound to iv_message, not to a view with id imageView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'imageView'", ImageView.class);
    target.smartRefreshHome = Utils.findRequiredViewAsType(source, R.id.smart_refresh_home, "field 'smartRefreshHome'", SmartRefreshLayout.class);
    target.functionGrid = Utils.findRequiredViewAsType(source, R.id.function_grid, "field 'functionGrid'", NoScrollGridView.class);
    target.lvYouHui = Utils.findRequiredViewAsType(source, R.id.lv_yh, "field 'lvYouHui'", ListView.class);
    // From here on the views only get listeners; no target field holds them, so viewLlFwz and the
    // fields after it are the only references unbind can use.
    view = Utils.findRequiredView(source, R.id.ll_fwz, "method 'onViewClicked'");
    viewLlFwz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_charge_hub, "method 'onViewClicked'");
    viewLlChargeHub = view;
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
    view = Utils.findRequiredView(source, R.id.tv_news_more, "method 'onViewClicked'");
    viewTvNewsMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_news_change, "method 'onViewClicked'");
    viewTvNewsChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tuangou, "method 'onViewClicked'");
    viewRlTuangou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Second look-up of tv_housing, already stored in target.tvHousing; this one only keeps it for
    // unbind and attaches the listener.
    view = Utils.findRequiredView(source, R.id.tv_housing, "method 'onViewClicked'");
    viewTvHousing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the sixteen target fields, then removes each listener so the views no longer reach
   * target through the anonymous listeners that capture it.
   */
  @Override
  @CallSuper
  public void unbind() {
    Home3Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHousing = null;
    target.tvHappyTipTilte = null;
    target.tvHappyContent = null;
    target.ivWl = null;
    target.ivYQ = null;
    target.rlWl = null;
    target.rlYQ = null;
    target.ivSign = null;
    target.dropDownMenu = null;
    target.bannerHome = null;
    target.lvNews = null;
    target.scrollViewShowMessages = null;
    target.imageView = null;
    target.smartRefreshHome = null;
    target.functionGrid = null;
    target.lvYouHui = null;

    // Every view* field set in the constructor is cleared here; a new clickable view needs a
    // matching pair of lines, or its listener stays attached after unbind.
    viewLlFwz.setOnClickListener(null);
    viewLlFwz = null;
    viewLlChargeHub.setOnClickListener(null);
    viewLlChargeHub = null;
    viewRlHappyTip.setOnClickListener(null);
    viewRlHappyTip = null;
    viewTvNewsMore.setOnClickListener(null);
    viewTvNewsMore = null;
    viewTvNewsChange.setOnClickListener(null);
    viewTvNewsChange = null;
    viewRlTuangou.setOnClickListener(null);
    viewRlTuangou = null;
    viewIvSign.setOnClickListener(null);
    viewIvSign = null;
    viewRlYq.setOnClickListener(null);
    viewRlYq = null;
    viewRlWl.setOnClickListener(null);
    viewRlWl = null;
    viewTvHousing.setOnClickListener(null);
    viewTvHousing = null;
  }
}
