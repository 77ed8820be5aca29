/*
 * Connects MyZWTableDetailActivity's llyTest field to the lly_test view and clears it again on
 * unbind. The one-argument constructor searches the window's decor view, so the layout must
 * already be set when it runs.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ch.changhai.R;

public class MyZWTableDetailActivity_ViewBinding implements Unbinder {
  private MyZWTableDetailActivity target;

  @UiThread
  public MyZWTableDetailActivity_ViewBinding(MyZWTableDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyZWTableDetailActivity_ViewBinding(MyZWTableDetailActivity target, View source) {
    this.target = target;

    // Fails at bind time if lly_test is missing or is not a LinearLayout.
    target.llyTest = Utils.findRequiredViewAsType(source, R.id.lly_test, "field 'llyTest'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyZWTableDetailActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llyTest = null;
  }
}
