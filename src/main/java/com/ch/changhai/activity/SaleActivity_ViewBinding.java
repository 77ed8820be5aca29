/*
 * Connects SaleActivity's lvMessage list and its SmartRefreshLayout to the layout views lv_message
 * and smart_refresh, and disconnects them in unbind.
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

public class SaleActivity_ViewBinding implements Unbinder {
  private SaleActivity target;

  @UiThread
  public SaleActivity_ViewBinding(SaleActivity target) {
    // Uses the decor view as root, so the content view must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleActivity_ViewBinding(final SaleActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws IllegalStateException.
    target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", ListView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a repeated unbind into IllegalStateException.
    this.target = null;

    target.lvMessage = null;
    target.smartRefresh = null;

  }
}
