/*
 * Connects HappyTipFragment to its layout: the constructor looks up the banner, list, refresh
 * layout and scroll view by id and stores them in the fragment's fields, and unbind sets those
 * fields back to null. HappyTipFragment.OnResponse treats a null bannerHome as the sign that this
 * unbind has run and drops the response.
 */
package com.ch.changhai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.ch.changhai.view.MyListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HappyTipFragment_ViewBinding implements Unbinder {
  private HappyTipFragment target;

  @UiThread
  public HappyTipFragment_ViewBinding(HappyTipFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException when the id is missing from source or
    // the view is not of the given class, so a mismatched layout fails at bind time.
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", Banner.class);
    target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", MyListView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.scrollViewShowMessages = Utils.findRequiredViewAsType(source, R.id.scrollView_showMessages, "field 'scrollViewShowMessages'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HappyTipFragment target = this.target;
    // A second call throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerHome = null;
    target.lvMessage = null;
    target.smartRefresh = null;
    target.scrollViewShowMessages = null;
  }
}
