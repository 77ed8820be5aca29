/*
 * Wires NeighborhoodFragment's five display views and four tab layouts from an inflated view, and
 * undoes that on unbind. Each tab layout is looked up once and stored both in the fragment field
 * and in a private field here. It is then given a click listener that forwards to onViewClicked.
 * unbind clears the fragment fields and then uses the private copies to detach the listeners.
 */
package com.ch.changhai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;

public class NeighborhoodFragment_ViewBinding implements Unbinder {
  private NeighborhoodFragment target;

  /**
   * Private copies of the clickable views survive the nulling of the fragment fields, so unbind
   * can still remove their listeners.
   */
  private View llDynamicView;

  private View llActivityView;

  private View llWgyView;

  private View llTzscView;

  @UiThread
  public NeighborhoodFragment_ViewBinding(final NeighborhoodFragment target, View source) {
    this.target = target;

    View view;
    target.tvDynamic = Utils.findRequiredViewAsType(source, R.id.tv_dynamic, "field 'tvDynamic'", TextView.class);
    target.tvActivity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'tvActivity'", TextView.class);
    target.tvWgy = Utils.findRequiredViewAsType(source, R.id.tv_wgy, "field 'tvWgy'", TextView.class);
    target.tvTzsc = Utils.findRequiredViewAsType(source, R.id.tv_tzsc, "field 'tvTzsc'", TextView.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    // findRequiredView fails if the id is absent, and castView then checks the type separately, so
    // one lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.ll_dynamic, "field 'llDynamic' and method 'onViewClicked'");
    target.llDynamic = Utils.castView(view, R.id.ll_dynamic, "field 'llDynamic'", LinearLayout.class);
    llDynamicView = view;
    // DebouncingOnClickListener drops further clicks until a re-enable posted to the main thread
    // runs, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity, "field 'llActivity' and method 'onViewClicked'");
    target.llActivity = Utils.castView(view, R.id.ll_activity, "field 'llActivity'", LinearLayout.class);
    llActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wgy, "field 'llWgy' and method 'onViewClicked'");
    target.llWgy = Utils.castView(view, R.id.ll_wgy, "field 'llWgy'", LinearLayout.class);
    llWgyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tzsc, "field 'llTzsc' and method 'onViewClicked'");
    target.llTzsc = Utils.castView(view, R.id.ll_tzsc, "field 'llTzsc'", LinearLayout.class);
    llTzscView = view;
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
    NeighborhoodFragment target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDynamic = null;
    target.tvActivity = null;
    target.tvWgy = null;
    target.tvTzsc = null;
    target.pager = null;
    target.llDynamic = null;
    target.llActivity = null;
    target.llWgy = null;
    target.llTzsc = null;

    // Removing the listener drops the anonymous class, which holds the fragment, from a view that
    // may outlive it.
    llDynamicView.setOnClickListener(null);
    llDynamicView = null;
    llActivityView.setOnClickListener(null);
    llActivityView = null;
    llWgyView.setOnClickListener(null);
    llWgyView = null;
    llTzscView.setOnClickListener(null);
    llTzscView = null;
  }
}
