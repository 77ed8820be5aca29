/*
 * Wires the five menu entries of the community governance screen to the activity's onViewClicked
 * through debouncing click listeners. It keeps each entry view so unbind can detach the listeners
 * later. It assigns nothing into the activity's fields; the activity is only the click target.
 * Construction runs on the UI thread, and unbind may be called once.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;

public class SafeCommunityActivity_ViewBinding implements Unbinder {
  private SafeCommunityActivity target;

  private View view2131297201;

  private View view2131297037;

  private View view2131297145;

  private View view2131297147;

  private View view2131297079;

  @UiThread
  public SafeCommunityActivity_ViewBinding(SafeCommunityActivity target) {
    // Uses the decor view as the search root, so the activity's layout has to be inflated first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafeCommunityActivity_ViewBinding(final SafeCommunityActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no such view, and the message names onViewClicked so the failing
    // binding can be traced.
    view = Utils.findRequiredView(source, R.id.ll_minzhu_yishi, "method 'onViewClicked'");
    view2131297147 = view;
    // The debouncing listener drops any click, on this or another debounced view, that comes
    // before the main thread re-enables clicking after the previous one. A fast double tap
    // therefore opens the target screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_baojin, "method 'onViewClicked'");
    view2131297037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_minshi_mediate, "method 'onViewClicked'");
    view2131297145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_diaocha, "method 'onViewClicked'");
    view2131297079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shiwu_open, "method 'onViewClicked'");
    view2131297201 = view;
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
    // A second call throws. Removing the listeners afterwards stops the views from calling back
    // into an activity that is gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131297147.setOnClickListener(null);
    view2131297147 = null;
    view2131297037.setOnClickListener(null);
    view2131297037 = null;
    view2131297145.setOnClickListener(null);
    view2131297145 = null;
    view2131297079.setOnClickListener(null);
    view2131297079 = null;
    view2131297201.setOnClickListener(null);
    view2131297201 = null;
  }
}
