/*
 * Connects the fragment's list field and refresh-layout field to views found under the given root,
 * and clears both again in unbind. Each lookup is required, so a missing id or a view of the wrong
 * type fails at bind time.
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

public class ResidentFragment_ViewBinding implements Unbinder {
  private ResidentFragment target;

  @UiThread
  public ResidentFragment_ViewBinding(ResidentFragment target, View source) {
    this.target = target;

    target.lvActivity = Utils.findRequiredViewAsType(source, R.id.lv_activity, "field 'lvActivity'", ListView.class);
    target.srlActivity = Utils.findRequiredViewAsType(source, R.id.srl_activity, "field 'srlActivity'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResidentFragment target = this.target;
    // target is set to null on the first call, so a second unbind throws here and does not touch
    // the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvActivity = null;
    target.srlActivity = null;
  }
}
