/*
 * Looks up a ZongZhiActivity's list view and refresh layout in a view tree and stores them in its
 * fields. unbind clears them again.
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

public class ZongZhiActivity_ViewBinding implements Unbinder {
  private ZongZhiActivity target;

  @UiThread
  public ZongZhiActivity_ViewBinding(ZongZhiActivity target) {
    // Searches from the decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZongZhiActivity_ViewBinding(ZongZhiActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming 'lvZongzhi' if R.id.lv_zongzhi is absent or holds a view
    // that is not a ListView.
    target.lvZongzhi = Utils.findRequiredViewAsType(source, R.id.lv_zongzhi, "field 'lvZongzhi'", ListView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZongZhiActivity target = this.target;
    // unbind is one-shot. A second call throws, and both fields are null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvZongzhi = null;
    target.smartRefresh = null;
  }
}
