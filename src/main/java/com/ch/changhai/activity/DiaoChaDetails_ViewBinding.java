/*
 * Connects DiaoChaDetails' annotated view fields to views looked up by id under a root view, and
 * forwards taps on the commit button to onViewClicked. unbind reverses all of it once.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;

public class DiaoChaDetails_ViewBinding implements Unbinder {
  private DiaoChaDetails target;

  private View view2131298115;

  @UiThread
  public DiaoChaDetails_ViewBinding(DiaoChaDetails target) {
    // The activity's window decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiaoChaDetails_ViewBinding(final DiaoChaDetails target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is absent, and the error text names the field.
    target.llyTest = Utils.findRequiredViewAsType(source, R.id.lly_test, "field 'llyTest'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view2131298115 = view;
    // The debouncing listener drops rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiaoChaDetails target = this.target;
    // A second unbind call fails because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llyTest = null;
    target.tvCommit = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvDate = null;

    // Detaching the listener drops the button's link back to the activity.
    view2131298115.setOnClickListener(null);
    view2131298115 = null;
  }
}
