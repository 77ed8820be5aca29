/*
 * Wires the five service rows of CommunityServiceActivity to its onViewClicked method and detaches
 * them again. The constructor finds each required view by id under source, which defaults to the
 * activity's decor view. It installs a debouncing click listener that forwards the clicked view,
 * and keeps each view in a field so unbind can reach it. unbind clears the target and removes
 * every listener, and calling it twice throws IllegalStateException.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;

public class CommunityServiceActivity_ViewBinding implements Unbinder {
  private CommunityServiceActivity target;

  /**
   * Each of these fields holds one bound row so unbind can remove its listener; the constructor
   * assigns them in the same order as the ids it looks up.
   */
  private View view2131297029;

  private View view2131297191;

  private View view2131297190;

  private View view2131297041;

  private View view2131297064;

  @UiThread
  public CommunityServiceActivity_ViewBinding(CommunityServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityServiceActivity_ViewBinding(final CommunityServiceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_advertise, "method 'onViewClicked'");
    view2131297029 = view;
    // DebouncingOnClickListener ignores repeat taps that land before the previous one has been
    // handled, so a quick double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_repair, "method 'onViewClicked'");
    view2131297191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rental, "method 'onViewClicked'");
    view2131297190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bill, "method 'onViewClicked'");
    view2131297041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_complain, "method 'onViewClicked'");
    view2131297064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Guards against a second unbind, which would otherwise call setOnClickListener on views
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131297029.setOnClickListener(null);
    view2131297029 = null;
    view2131297191.setOnClickListener(null);
    view2131297191 = null;
    view2131297190.setOnClickListener(null);
    view2131297190 = null;
    view2131297041.setOnClickListener(null);
    view2131297041 = null;
    view2131297064.setOnClickListener(null);
    view2131297064 = null;
  }
}
