/*
 * Binds the list, refresh layout, scroll view and no-data image of the guide list screen by id
 * into the activity's fields, and sets them back to null on unbind. The one-argument constructor
 * uses the window's decor view as the root, so it must run after the content view is set. Each
 * lookup throws if its id is absent or has an unexpected view type.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.ch.changhai.view.MyListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZhiYZFWGuideActivity_ViewBinding implements Unbinder {
  private ZhiYZFWGuideActivity target;

  @UiThread
  public ZhiYZFWGuideActivity_ViewBinding(ZhiYZFWGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhiYZFWGuideActivity_ViewBinding(ZhiYZFWGuideActivity target, View source) {
    this.target = target;

    target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", MyListView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.scrollViewShowMessages = Utils.findRequiredViewAsType(source, R.id.scrollView_showMessages, "field 'scrollViewShowMessages'", NestedScrollView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhiYZFWGuideActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMessage = null;
    target.smartRefresh = null;
    target.scrollViewShowMessages = null;
    target.ivNoData = null;
  }
}
