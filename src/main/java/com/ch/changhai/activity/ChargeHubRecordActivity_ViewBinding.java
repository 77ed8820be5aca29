/*
 * Binds three views of ChargeHubRecordActivity from a root view into the activity's fields, and
 * clears those fields again on unbind. The one-argument constructor uses the window's decor view
 * as the root, so it needs the content view to be set first. A binding can be unbound only once:
 * the second call finds target null and throws.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChargeHubRecordActivity_ViewBinding implements Unbinder {
  private ChargeHubRecordActivity target;

  @UiThread
  public ChargeHubRecordActivity_ViewBinding(ChargeHubRecordActivity target) {
    // The decor view holds the whole window hierarchy, so every id below is searched under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeHubRecordActivity_ViewBinding(ChargeHubRecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, so a
    // layout without any of these three views fails at bind time.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", ListView.class);
    target.scrollViewShowMessages = Utils.findRequiredViewAsType(source, R.id.scrollView_showMessages, "field 'scrollViewShowMessages'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeHubRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a repeated unbind fails fast instead of
    // running again.
    this.target = null;

    target.smartRefresh = null;
    target.lvMessage = null;
    target.scrollViewShowMessages = null;
  }
}
