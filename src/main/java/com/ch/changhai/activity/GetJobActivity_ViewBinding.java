/*
 * Wires GetJobActivity's list view and its pull-to-refresh wrapper to the layout views lv_jiuye
 * and smart_refresh, and nulls both fields on unbind so the activity no longer holds them.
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

public class GetJobActivity_ViewBinding implements Unbinder {
  private GetJobActivity target;

  @UiThread
  public GetJobActivity_ViewBinding(GetJobActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetJobActivity_ViewBinding(final GetJobActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the source tree or the view has another type,
    // and names the field in the message.
    target.lvJiuye = Utils.findRequiredViewAsType(source, R.id.lv_jiuye, "field 'lvJiuye'", ListView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetJobActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.lvJiuye = null;
    target.smartRefresh = null;
  }
}
