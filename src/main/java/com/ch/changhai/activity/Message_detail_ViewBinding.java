/*
 * Looks up Message_detail's five views by id inside a given root and assigns them to its fields;
 * unbind nulls them again.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ch.changhai.R;

public class Message_detail_ViewBinding implements Unbinder {
  private Message_detail target;

  @UiThread
  public Message_detail_ViewBinding(Message_detail target) {
    // Uses the window decor view as the root, so the activity's layout must be in place before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Message_detail_ViewBinding(Message_detail target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAuther = Utils.findRequiredViewAsType(source, R.id.tv_auther, "field 'tvAuther'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.svShowMessage = Utils.findRequiredViewAsType(source, R.id.sv_showMessage, "field 'svShowMessage'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Message_detail target = this.target;
    // target doubles as the bound marker: the first unbind nulls it, and a second call throws
    // here. No listeners were attached, so unbind only has to clear the five fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAuther = null;
    target.tvDate = null;
    target.tvContent = null;
    target.svShowMessage = null;
  }
}
