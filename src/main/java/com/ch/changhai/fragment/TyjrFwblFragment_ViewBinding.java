/*
 * Connects TyjrFwblFragment to its inflated layout. The constructor finds the banner and seven
 * clickable views by id and points every click at target.onViewClicked, which dispatches on the
 * view id. Each clicked view is kept in a field so unbind can detach its listener. unbind works
 * once; a second call throws IllegalStateException.
 */
package com.ch.changhai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.youth.banner.Banner;

public class TyjrFwblFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses it to detect a repeated call.
   */
  private TyjrFwblFragment target;

  /**
   * Each view field keeps one clicked view so its listener can be removed in unbind.
   */
  private View view2131297606;

  private View view2131297131;

  private View view2131297039;

  private View view2131297180;

  private View view2131297208;

  private View view2131297132;

  private View view2131297267;

  @UiThread
  public TyjrFwblFragment_ViewBinding(final TyjrFwblFragment target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the layout lacks R.id.banner or it is not a Banner.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.regis_back, "method 'onViewClicked'");
    view2131297606 = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jyfw, "method 'onViewClicked'");
    view2131297131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bfjk, "method 'onViewClicked'");
    view2131297039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qywh, "method 'onViewClicked'");
    view2131297180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Community entry, whose handler checks verification before opening.
    view = Utils.findRequiredView(source, R.id.ll_sqjy, "method 'onViewClicked'");
    view2131297208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jypx, "method 'onViewClicked'");
    view2131297132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zyfw, "method 'onViewClicked'");
    view2131297267 = view;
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
    TyjrFwblFragment target = this.target;
    // Guards against a second unbind, because the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a reentrant call hits the guard above.
    this.target = null;

    target.banner = null;

    // Detaching the listeners drops the references to the fragment held by the anonymous click
    // handlers.
    view2131297606.setOnClickListener(null);
    view2131297606 = null;
    view2131297131.setOnClickListener(null);
    view2131297131 = null;
    view2131297039.setOnClickListener(null);
    view2131297039 = null;
    view2131297180.setOnClickListener(null);
    view2131297180 = null;
    view2131297208.setOnClickListener(null);
    view2131297208 = null;
    view2131297132.setOnClickListener(null);
    view2131297132 = null;
    view2131297267.setOnClickListener(null);
    view2131297267 = null;
  }
}
