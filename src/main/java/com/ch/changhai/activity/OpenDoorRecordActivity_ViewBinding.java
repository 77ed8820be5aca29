/*
 * Assigns OpenDoorRecordActivity's record text, list and refresh layout from the given root by id,
 * throwing if a view is missing or has another type. unbind nulls them and may run only once.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OpenDoorRecordActivity_ViewBinding implements Unbinder {
  private OpenDoorRecordActivity target;

  @UiThread
  public OpenDoorRecordActivity_ViewBinding(OpenDoorRecordActivity target) {
    // The decor view serves as the root, so binding must follow setting the content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenDoorRecordActivity_ViewBinding(OpenDoorRecordActivity target, View source) {
    this.target = target;

    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
    target.lvRecord = Utils.findRequiredViewAsType(source, R.id.lv_record, "field 'lvRecord'", ListView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenDoorRecordActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecord = null;
    target.lvRecord = null;
    target.smartRefresh = null;
  }
}
