/*
 * Binds a SendJobActivity to its layout: the constructor finds the list view and the refresh
 * layout under the given root view and stores them in the activity's fields, and unbind clears
 * them. The one-argument form uses the window's decor view as that root.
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

public class SendJobActivity_ViewBinding implements Unbinder {
  private SendJobActivity target;

  @UiThread
  public SendJobActivity_ViewBinding(SendJobActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendJobActivity_ViewBinding(final SendJobActivity target, View source) {
    this.target = target;

    target.lvSendJob = Utils.findRequiredViewAsType(source, R.id.lv_send_job, "field 'lvSendJob'", ListView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendJobActivity target = this.target;
    // target is nulled right after this check, so a second unbind call fails here rather than
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvSendJob = null;
    target.smartRefresh = null;
  }
}
