/*
 * Looks up MyMailBoxActivity's four bound views by id, assigns them to its fields, and clears them
 * on unbind. No click listeners are wired here. The one-argument constructor uses the window's
 * decor view as the search root. unbind nulls every field and throws if it is called a second
 * time.
 */
package com.ch.changhai.activity;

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

public class MyMailBoxActivity_ViewBinding implements Unbinder {
  private MyMailBoxActivity target;

  @UiThread
  public MyMailBoxActivity_ViewBinding(MyMailBoxActivity target) {
    // Uses the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMailBoxActivity_ViewBinding(MyMailBoxActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the stated class.
    target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", MyListView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.scrollViewShowMessages = Utils.findRequiredViewAsType(source, R.id.scrollView_showMessages, "field 'scrollViewShowMessages'", ScrollView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMailBoxActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMessage = null;
    target.smartRefresh = null;
    target.scrollViewShowMessages = null;
    target.banner = null;
  }
}
