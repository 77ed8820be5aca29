/*
 * Connects TyjrActivity's annotated view fields and its click handler to the inflated layout, and
 * undoes that link on unbind. The constructor looks up each view id under the source view, casts
 * it to the field's type and stores it in the activity. The five clickable views also get a
 * debouncing listener that forwards to onViewClicked, and they are kept in this object's fields so
 * unbind can detach them.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;

public class TyjrActivity_ViewBinding implements Unbinder {
  private TyjrActivity target;

  /**
   * Click views are held here because ll_home and ll_me have no field in the activity, and unbind
   * needs every clickable view to remove its listener.
   */
  private View llFwblClickView;

  private View tvFwblClickView;

  private View viewFwblClickView;

  private View llHomeClickView;

  private View llMeClickView;

  @UiThread
  public TyjrActivity_ViewBinding(TyjrActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TyjrActivity_ViewBinding(final TyjrActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException naming the field when the id is absent or the
    // view has another type, so a layout mismatch fails at bind time rather than later as a null
    // field.
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_fwbl, "field 'tvFwbl' and method 'onViewClicked'");
    target.tvFwbl = Utils.castView(view, R.id.tv_fwbl, "field 'tvFwbl'", TextView.class);
    tvFwblClickView = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so a
    // double tap does not run selectFragment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fwbl, "field 'llFwbl' and method 'onViewClicked'");
    target.llFwbl = Utils.castView(view, R.id.ll_fwbl, "field 'llFwbl'", LinearLayout.class);
    llFwblClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_fwbl, "field 'viewFwbl' and method 'onViewClicked'");
    // No cast is needed, since viewFwbl is declared as a plain View.
    target.viewFwbl = view;
    viewFwblClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivMe = Utils.findRequiredViewAsType(source, R.id.iv_me, "field 'ivMe'", ImageView.class);
    target.tvMe = Utils.findRequiredViewAsType(source, R.id.tv_me, "field 'tvMe'", TextView.class);
    // ll_home and ll_me are bound only for their clicks; the activity keeps no field for either of
    // them.
    view = Utils.findRequiredView(source, R.id.ll_home, "method 'onViewClicked'");
    llHomeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me, "method 'onViewClicked'");
    llMeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TyjrActivity target = this.target;
    // A second unbind on the same instance throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHome = null;
    target.tvHome = null;
    target.tvFwbl = null;
    target.llFwbl = null;
    target.viewFwbl = null;
    target.ivMe = null;
    target.tvMe = null;

    // Removing each listener drops the anonymous class that holds the captured activity.
    llFwblClickView.setOnClickListener(null);
    llFwblClickView = null;
    tvFwblClickView.setOnClickListener(null);
    tvFwblClickView = null;
    viewFwblClickView.setOnClickListener(null);
    viewFwblClickView = null;
    llHomeClickView.setOnClickListener(null);
    llHomeClickView = null;
    llMeClickView.setOnClickListener(null);
    llMeClickView = null;
  }
}
