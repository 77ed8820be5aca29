/*
 * Binds the tabs and pager fields of JZFWMyTrainActivity to views found by id and clears them
 * again in unbind. findRequiredViewAsType fails with a message naming the field if a view is
 * missing or of the wrong type.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ch.changhai.R;

public class JZFWMyTrainActivity_ViewBinding implements Unbinder {
  private JZFWMyTrainActivity target;

  @UiThread
  public JZFWMyTrainActivity_ViewBinding(JZFWMyTrainActivity target) {
    // Searches the whole window's decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JZFWMyTrainActivity_ViewBinding(JZFWMyTrainActivity target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JZFWMyTrainActivity target = this.target;
    // Nulling target first makes a second unbind throw here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.pager = null;
  }
}
