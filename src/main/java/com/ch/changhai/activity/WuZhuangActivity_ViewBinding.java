/*
 * Looks up a WuZhuangActivity's list view and refresh layout in a view tree, puts them into its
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

public class WuZhuangActivity_ViewBinding implements Unbinder {
  private WuZhuangActivity target;

  @UiThread
  public WuZhuangActivity_ViewBinding(WuZhuangActivity target) {
    // Looks through the whole window, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WuZhuangActivity_ViewBinding(WuZhuangActivity target, View source) {
    this.target = target;

    // Fails with an IllegalStateException naming 'lvWuzhuang' if R.id.lv_wuzhuang is missing or is
    // not a ListView.
    target.lvWuzhuang = Utils.findRequiredViewAsType(source, R.id.lv_wuzhuang, "field 'lvWuzhuang'", ListView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WuZhuangActivity target = this.target;
    // unbind may run only once. The activity's two fields are null after it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvWuzhuang = null;
    target.smartRefresh = null;
  }
}
