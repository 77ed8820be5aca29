/*
 * Wires ZhengwuActivity's four rows. For each id, the constructor finds the view, casts it into
 * the activity's LinearLayout field, keeps its own reference and attaches a click listener that
 * forwards to onViewClicked. unbind reverses this: it clears the activity fields, detaches each
 * listener and drops the kept views. It runs only once, and a second call throws.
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

public class ZhengwuActivity_ViewBinding implements Unbinder {
  private ZhengwuActivity target;

  /**
   * Kept apart from the activity fields so unbind can still detach the listeners after those
   * fields are nulled.
   */
  private View introduceClickView;
  private View policyClickView;
  private View guideClickView;
  private View callClickView;

  @UiThread
  public ZhengwuActivity_ViewBinding(ZhengwuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhengwuActivity_ViewBinding(final ZhengwuActivity target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method, since this one view serves both bindings.
    view = Utils.findRequiredView(source, R.id.ll_introduce, "field 'llIntroduce' and method 'onViewClicked'");
    // castView throws if the view with this id is not a LinearLayout.
    target.llIntroduce = Utils.castView(view, R.id.ll_introduce, "field 'llIntroduce'", LinearLayout.class);
    introduceClickView = view;
    // Butter Knife's debouncing listener ignores further clicks until the one in progress has been
    // handled, so a quick double tap does not fire twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_policy, "field 'llPolicy' and method 'onViewClicked'");
    target.llPolicy = Utils.castView(view, R.id.ll_policy, "field 'llPolicy'", LinearLayout.class);
    policyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_guide, "field 'llGuide' and method 'onViewClicked'");
    target.llGuide = Utils.castView(view, R.id.ll_guide, "field 'llGuide'", LinearLayout.class);
    guideClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_call, "field 'llCall' and method 'onViewClicked'");
    target.llCall = Utils.castView(view, R.id.ll_call, "field 'llCall'", LinearLayout.class);
    callClickView = view;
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
    ZhengwuActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llIntroduce = null;
    target.llPolicy = null;
    target.llGuide = null;
    target.llCall = null;

    // Detaching the listener stops a later tap from reaching the unbound activity.
    introduceClickView.setOnClickListener(null);
    introduceClickView = null;
    policyClickView.setOnClickListener(null);
    policyClickView = null;
    guideClickView.setOnClickListener(null);
    guideClickView = null;
    callClickView.setOnClickListener(null);
    callClickView = null;
  }
}
