/*
 * Binds MinZhengTableActivity's refresh layout and table list view by id and clears both fields
 * again in unbind. Binding fails at once, with the field named, if either view is missing or of
 * the wrong class.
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

public class MinZhengTableActivity_ViewBinding implements Unbinder {
  private MinZhengTableActivity target;

  @UiThread
  public MinZhengTableActivity_ViewBinding(MinZhengTableActivity target) {
    // Delegates with the decor view as root, so both ids are looked up in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MinZhengTableActivity_ViewBinding(MinZhengTableActivity target, View source) {
    this.target = target;

    // The lv_table view must be a ListView and smart_refresh a SmartRefreshLayout, or the cast
    // check fails.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.lvTable = Utils.findRequiredViewAsType(source, R.id.lv_table, "field 'lvTable'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MinZhengTableActivity target = this.target;
    // Target is nulled first, so unbinding twice throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.lvTable = null;
  }
}
