/*
 * Binds HujiActivity's lvHuji list and smartRefresh layout from the views lv_huji and
 * smart_refresh, and clears both references on unbind.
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

public class HujiActivity_ViewBinding implements Unbinder {
  private HujiActivity target;

  @UiThread
  public HujiActivity_ViewBinding(HujiActivity target) {
    // Searches from the decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HujiActivity_ViewBinding(HujiActivity target, View source) {
    // Remembered so unbind can reach this activity's fields later.
    this.target = target;

    target.lvHuji = Utils.findRequiredViewAsType(source, R.id.lv_huji, "field 'lvHuji'", ListView.class);
    // Throws if smart_refresh is missing or is not a SmartRefreshLayout.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HujiActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvHuji = null;
    target.smartRefresh = null;
  }
}
