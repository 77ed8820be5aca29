/*
 * Looks up the six text views of TyQywhDetails by id, in the activity window or a given root, and
 * assigns them to its fields; unbind sets them back to null. No click listeners are bound here, so
 * the back action is handled by the activity's own toolbar button.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ch.changhai.R;

public class TyQywhDetails_ViewBinding implements Unbinder {
  private TyQywhDetails target;

  @UiThread
  public TyQywhDetails_ViewBinding(TyQywhDetails target) {
    // Searches the decor view, so it must run after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TyQywhDetails_ViewBinding(TyQywhDetails target, View source) {
    this.target = target;

    // Throws if an id is missing from the layout or the view found is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TyQywhDetails target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvApplyTime = null;
    target.tvContent = null;
    target.tvResult = null;
  }
}
