/*
 * Wires only the go-to-order view: no field is set on the target, just a debouncing listener that
 * calls onViewClicked, with the view kept here so unbind can remove it. unbind throws if called a
 * second time.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;

public class HouseholdYYResultActivity_ViewBinding implements Unbinder {
  private HouseholdYYResultActivity target;

  private View view2131298235;

  @UiThread
  public HouseholdYYResultActivity_ViewBinding(HouseholdYYResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseholdYYResultActivity_ViewBinding(final HouseholdYYResultActivity target, View source) {
    this.target = target;

    View view;
    // The description names only the method since this view has no field.
    view = Utils.findRequiredView(source, R.id.tv_go_to_order, "method 'onViewClicked'");
    view2131298235 = view;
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
    HouseholdYYResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a repeated unbind into an exception rather than a second
    // cleanup.
    this.target = null;

    view2131298235.setOnClickListener(null);
    view2131298235 = null;
  }
}
