/*
 * Binds the dynamic-row container of a TyAddJnpxActivity and routes clicks on the submit view to
 * onViewClicked. unbind clears that field and removes the listener, and may run only once.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;

public class TyAddJnpxActivity_ViewBinding implements Unbinder {
  private TyAddJnpxActivity target;

  /**
   * Keeps the submit view so unbind can detach its listener.
   */
  private View view2131298482;

  @UiThread
  public TyAddJnpxActivity_ViewBinding(TyAddJnpxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TyAddJnpxActivity_ViewBinding(final TyAddJnpxActivity target, View source) {
    this.target = target;

    View view;
    target.llDynamic = Utils.findRequiredViewAsType(source, R.id.ll_dynamic, "field 'llDynamic'", LinearLayout.class);
    // Only the click handler needs this view, so no field receives it.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view2131298482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TyAddJnpxActivity target = this.target;
    // The target is cleared first, so a repeat call throws here instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llDynamic = null;

    view2131298482.setOnClickListener(null);
    view2131298482 = null;
  }
}
