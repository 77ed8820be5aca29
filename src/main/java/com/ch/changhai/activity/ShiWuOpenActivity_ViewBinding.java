/*
 * Assigns ShiWuOpenActivity's five annotated view fields from the views with the matching ids,
 * searching the activity's decor view when only the activity is given. Unlike the password
 * screen's binding, it attaches no listeners, so unbind only nulls the fields and marks the
 * binding as cleared.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class ShiWuOpenActivity_ViewBinding implements Unbinder {
  private ShiWuOpenActivity target;

  @UiThread
  public ShiWuOpenActivity_ViewBinding(ShiWuOpenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShiWuOpenActivity_ViewBinding(ShiWuOpenActivity target, View source) {
    // Held only so unbind can clear the fields; it is null afterwards.
    this.target = target;

    // Each lookup throws, naming the quoted field, when the view is missing or has another type,
    // so the layout must contain all five ids.
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", Banner.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", ListView.class);
    target.scrollViewShowMessages = Utils.findRequiredViewAsType(source, R.id.scrollView_showMessages, "field 'scrollViewShowMessages'", ScrollView.class);
    target.footerLayout = Utils.findRequiredViewAsType(source, R.id.footer_layout, "field 'footerLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShiWuOpenActivity target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerHome = null;
    target.smartRefresh = null;
    target.lvMessage = null;
    target.scrollViewShowMessages = null;
    target.footerLayout = null;
  }
}
