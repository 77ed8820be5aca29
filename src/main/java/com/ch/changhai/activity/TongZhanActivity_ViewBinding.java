/*
 * Looks up a TongZhanActivity's list view and refresh layout in a view tree, puts them into its
 * fields, and clears them again on unbind.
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

public class TongZhanActivity_ViewBinding implements Unbinder {
  private TongZhanActivity target;

  @UiThread
  public TongZhanActivity_ViewBinding(TongZhanActivity target) {
    // Searches the window's decor view, so the layout has to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TongZhanActivity_ViewBinding(final TongZhanActivity target, View source) {
    this.target = target;

    // A missing R.id.lv_yibao or a non-ListView there throws IllegalStateException naming
    // 'lvYibao'.
    target.lvYibao = Utils.findRequiredViewAsType(source, R.id.lv_yibao, "field 'lvYibao'", ListView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TongZhanActivity target = this.target;
    // unbind works once. A repeat throws, and the activity's fields are null afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvYibao = null;
    target.smartRefresh = null;
  }
}
