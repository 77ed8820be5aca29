/*
 * Wires a GetjobPolicyFragment's smartRefresh and lvGetjob fields to the matching views in its
 * layout, and sets them back to null when unbound.
 */
package com.ch.changhai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GetjobPolicyFragment_ViewBinding implements Unbinder {
  private GetjobPolicyFragment target;

  @UiThread
  public GetjobPolicyFragment_ViewBinding(final GetjobPolicyFragment target, View source) {
    this.target = target;

    // The quoted field name only feeds the IllegalStateException message thrown when the view is
    // missing or of the wrong class.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.lvGetjob = Utils.findRequiredViewAsType(source, R.id.lv_getjob, "field 'lvGetjob'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetjobPolicyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference here blocks a second unbind.
    this.target = null;

    target.smartRefresh = null;
    target.lvGetjob = null;
  }
}
