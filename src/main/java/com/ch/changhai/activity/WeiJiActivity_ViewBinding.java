/*
 * Looks up a WeiJiActivity's list view and refresh layout in a view tree and stores them in its
 * fields. unbind clears them.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WeiJiActivity_ViewBinding implements Unbinder {
  private WeiJiActivity target;

  @UiThread
  public WeiJiActivity_ViewBinding(WeiJiActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeiJiActivity_ViewBinding(WeiJiActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the quoted field if the id is absent or the view has the
    // wrong type.
    target.lvWeiji = Utils.findRequiredViewAsType(source, R.id.lv_weiji, "field 'lvWeiji'", ListView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeiJiActivity target = this.target;
    // A second unbind throws. After the first, both fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvWeiji = null;
    target.smartRefresh = null;
  }
}
