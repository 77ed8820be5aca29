/*
 * Assigns HiddenDangerManagerActivity's TabLayout and ViewPager fields from the views with ids
 * tabs and pager, then clears both in unbind.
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

public class HiddenDangerManagerActivity_ViewBinding implements Unbinder {
  private HiddenDangerManagerActivity target;

  @UiThread
  public HiddenDangerManagerActivity_ViewBinding(HiddenDangerManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HiddenDangerManagerActivity_ViewBinding(HiddenDangerManagerActivity target, View source) {
    // Kept so unbind knows which activity's fields to clear.
    this.target = target;

    // A missing id, or a view that is not a TabLayout, makes this throw with the field named in
    // the message.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HiddenDangerManagerActivity target = this.target;
    // Fails on a second call, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.pager = null;
  }
}
