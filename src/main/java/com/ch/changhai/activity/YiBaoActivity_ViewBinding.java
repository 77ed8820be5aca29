/*
 * Looks up a YiBaoActivity's list view and refresh layout in a view tree, stores them in its
 * fields, and clears them on unbind.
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

public class YiBaoActivity_ViewBinding implements Unbinder {
  private YiBaoActivity target;

  @UiThread
  public YiBaoActivity_ViewBinding(YiBaoActivity target) {
    // Searches the entire window, so this must run after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YiBaoActivity_ViewBinding(YiBaoActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming 'lvYibao' if R.id.lv_yibao is absent or not a ListView.
    target.lvYibao = Utils.findRequiredViewAsType(source, R.id.lv_yibao, "field 'lvYibao'", ListView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YiBaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws. After the first, both fields are null.
    this.target = null;

    target.lvYibao = null;
    target.smartRefresh = null;
  }
}
