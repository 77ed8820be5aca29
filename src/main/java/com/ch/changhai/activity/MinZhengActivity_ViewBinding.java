/*
 * Binds MinZhengActivity's refresh layout and list view by id and sets both fields back to null on
 * unbind. Either view being absent, or of another type, fails the binding at once with the field's
 * name in the message.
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

public class MinZhengActivity_ViewBinding implements Unbinder {
  private MinZhengActivity target;

  @UiThread
  public MinZhengActivity_ViewBinding(MinZhengActivity target) {
    // Looks up both views under the window's decor view, so the content must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MinZhengActivity_ViewBinding(MinZhengActivity target, View source) {
    this.target = target;

    // Required lookups: a layout without smart_refresh or lv_minzheng fails here, not later.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.lvMinzheng = Utils.findRequiredViewAsType(source, R.id.lv_minzheng, "field 'lvMinzheng'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MinZhengActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.lvMinzheng = null;
  }
}
