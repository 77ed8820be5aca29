/*
 * Assigns CanLianTableActivity's table list and refresh layout from the view tree, and nulls them
 * on unbind. Both lookups are required: a missing view or a wrong widget class throws, with the
 * field named in the quoted description.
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

public class CanLianTableActivity_ViewBinding implements Unbinder {
  private CanLianTableActivity target;

  @UiThread
  public CanLianTableActivity_ViewBinding(CanLianTableActivity target) {
    // The one-argument form binds against the decor view, so it only works once setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CanLianTableActivity_ViewBinding(CanLianTableActivity target, View source) {
    this.target = target;

    target.lvTable = Utils.findRequiredViewAsType(source, R.id.lv_table, "field 'lvTable'", ListView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CanLianTableActivity target = this.target;
    // A cleared target means unbind already ran; repeating it throws rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvTable = null;
    target.smartRefresh = null;
  }
}
