/*
 * Connects the six view fields of TyMyApplyJnpxDetails to the views with matching ids, and clears
 * them on unbind. The one-argument constructor searches the activity's decor view. Each lookup
 * requires the view to exist with the expected type, and the quoted field name identifies it when
 * it is missing.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ch.changhai.R;

public class TyMyApplyJnpxDetails_ViewBinding implements Unbinder {
  private TyMyApplyJnpxDetails target;

  @UiThread
  public TyMyApplyJnpxDetails_ViewBinding(TyMyApplyJnpxDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TyMyApplyJnpxDetails_ViewBinding(TyMyApplyJnpxDetails target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvApplyDate = Utils.findRequiredViewAsType(source, R.id.tv_apply_date, "field 'tvApplyDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.llDynamic = Utils.findRequiredViewAsType(source, R.id.ll_dynamic, "field 'llDynamic'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TyMyApplyJnpxDetails target = this.target;
    // target is set to null before the fields are cleared, so a second unbind throws instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDate = null;
    target.tvApplyDate = null;
    target.tvContent = null;
    target.tvSubmit = null;
    target.llDynamic = null;
  }
}
