/*
 * Connects HouseholdIndustryActivity's tabs and pager fields and its back view. The constructor
 * finds tabs and pager by id under the source and puts a debouncing click listener on regis_back
 * that calls onViewClicked. That view is not stored on the target, only here, so unbind can clear
 * its listener; unbind throws if called twice.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;

public class HouseholdIndustryActivity_ViewBinding implements Unbinder {
  private HouseholdIndustryActivity target;

  private View view2131297606;

  @UiThread
  public HouseholdIndustryActivity_ViewBinding(HouseholdIndustryActivity target) {
    // Searches from the activity's decor view, so the ids must be in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseholdIndustryActivity_ViewBinding(final HouseholdIndustryActivity target, View source) {
    this.target = target;

    View view;
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    // The description names only the method because this view has no field on the target.
    view = Utils.findRequiredView(source, R.id.regis_back, "method 'onViewClicked'");
    view2131297606 = view;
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
    HouseholdIndustryActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.pager = null;

    view2131297606.setOnClickListener(null);
    view2131297606 = null;
  }
}
