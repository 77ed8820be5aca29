/*
 * Looks up R.id.lv_message and R.id.smart_refresh in the given view and stores them in
 * ArrangeFragment's lvMessage and smartRefresh. A missing or wrongly typed view makes the
 * constructor throw with the field's name.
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

public class ArrangeFragment_ViewBinding implements Unbinder {
  private ArrangeFragment target;

  @UiThread
  public ArrangeFragment_ViewBinding(ArrangeFragment target, View source) {
    this.target = target;

    target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", ListView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArrangeFragment target = this.target;
    // A second unbind throws, because the first call already set target to null before clearing
    // the two fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMessage = null;
    target.smartRefresh = null;
  }
}
