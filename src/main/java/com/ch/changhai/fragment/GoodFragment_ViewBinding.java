/*
 * Binds a GoodFragment's list view and SmartRefreshLayout from its inflated layout and releases
 * them on unbind.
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

public class GoodFragment_ViewBinding implements Unbinder {
  private GoodFragment target;

  @UiThread
  public GoodFragment_ViewBinding(final GoodFragment target, View source) {
    this.target = target;

    // Fails fast with IllegalStateException if lv_good is absent or is not a ListView, instead of
    // the fragment meeting a null later.
    target.lvGood = Utils.findRequiredViewAsType(source, R.id.lv_good, "field 'lvGood'", ListView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodFragment target = this.target;
    // Calling unbind twice throws here, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvGood = null;
    target.smartRefresh = null;

  }
}
