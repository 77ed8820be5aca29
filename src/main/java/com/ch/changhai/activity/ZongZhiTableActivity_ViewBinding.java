/*
 * Looks up a ZongZhiTableActivity's table list and refresh layout in a view tree, assigns them to
 * its fields, and clears them on unbind.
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

public class ZongZhiTableActivity_ViewBinding implements Unbinder {
  private ZongZhiTableActivity target;

  @UiThread
  public ZongZhiTableActivity_ViewBinding(ZongZhiTableActivity target) {
    // Finds views anywhere in the window, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZongZhiTableActivity_ViewBinding(ZongZhiTableActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws IllegalStateException naming the quoted
    // field.
    target.lvTable = Utils.findRequiredViewAsType(source, R.id.lv_table, "field 'lvTable'", ListView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZongZhiTableActivity target = this.target;
    // Calling unbind a second time throws. After the first call, lvTable and smartRefresh are
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvTable = null;
    target.smartRefresh = null;
  }
}
