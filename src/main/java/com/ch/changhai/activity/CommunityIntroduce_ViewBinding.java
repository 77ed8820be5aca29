/*
 * Connects CommunityIntroduce's annotated view fields to the views in a layout and clears them
 * again. The one-argument constructor uses the activity's window decor view as the search root,
 * and the two-argument one looks up each id under source, checks its type and assigns the field,
 * throwing if a view is absent or of the wrong type. unbind nulls every field and the stored
 * target, so a second call throws IllegalStateException.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class CommunityIntroduce_ViewBinding implements Unbinder {
  private CommunityIntroduce target;

  @UiThread
  public CommunityIntroduce_ViewBinding(CommunityIntroduce target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityIntroduce_ViewBinding(CommunityIntroduce target, View source) {
    this.target = target;

    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", Banner.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", ListView.class);
    target.scrollViewShowMessages = Utils.findRequiredViewAsType(source, R.id.scrollView_showMessages, "field 'scrollViewShowMessages'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityIntroduce target = this.target;
    // The target is cleared first, so a repeated unbind fails fast instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerHome = null;
    target.ivImage = null;
    target.smartRefresh = null;
    target.tvMessage = null;
    target.lvMessage = null;
    target.scrollViewShowMessages = null;
  }
}
