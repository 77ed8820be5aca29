/*
 * Looks up CanLianActivity's list view and its SmartRefreshLayout by id and stores them in the
 * activity's fields; unbind clears both again. A missing id, or a view of another class, makes the
 * lookup throw, naming the field from the quoted description.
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

public class CanLianActivity_ViewBinding implements Unbinder {
  private CanLianActivity target;

  @UiThread
  public CanLianActivity_ViewBinding(CanLianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CanLianActivity_ViewBinding(CanLianActivity target, View source) {
    this.target = target;

    target.lvCanlian = Utils.findRequiredViewAsType(source, R.id.lv_canlian, "field 'lvCanlian'", ListView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CanLianActivity target = this.target;
    // Because this.target is nulled just below, this check turns any second unbind into an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvCanlian = null;
    target.smartRefresh = null;
  }
}
