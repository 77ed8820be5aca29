/*
 * Connects HouseHoldActivity's six tab icon and label fields to views found under a root view, and
 * sends clicks on the three tab containers to its onViewClicked. The three clicked views are kept
 * in fields so that unbind can detach their listeners later. unbind then nulls the activity's
 * fields and is allowed only once per binding.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;

public class HouseHoldActivity_ViewBinding implements Unbinder {
  private HouseHoldActivity target;

  /**
   * Each of these three fields holds one clicked tab container, kept only so unbind can remove its
   * listener.
   */
  private View view2131297139;

  private View view2131297144;

  private View view2131297143;

  @UiThread
  public HouseHoldActivity_ViewBinding(HouseHoldActivity target) {
    // With only the activity given, the window's decor view is used as the root to search for
    // views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseHoldActivity_ViewBinding(final HouseHoldActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is not in the layout or the view has another type, so
    // the layout must contain all six views.
    target.ivLocal = Utils.findRequiredViewAsType(source, R.id.iv_local, "field 'ivLocal'", ImageView.class);
    target.tvLocal = Utils.findRequiredViewAsType(source, R.id.tv_local, "field 'tvLocal'", TextView.class);
    target.ivMember = Utils.findRequiredViewAsType(source, R.id.iv_member, "field 'ivMember'", ImageView.class);
    target.tvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tvMember'", TextView.class);
    target.ivMe = Utils.findRequiredViewAsType(source, R.id.iv_me, "field 'ivMe'", ImageView.class);
    target.tvMe = Utils.findRequiredViewAsType(source, R.id.tv_me, "field 'tvMe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_local, "method 'onViewClicked'");
    view2131297139 = view;
    // The debouncing listener ignores rapid repeated taps, so a double tap does not run
    // selectFragment twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_member, "method 'onViewClicked'");
    view2131297144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me, "method 'onViewClicked'");
    view2131297143 = view;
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
    HouseHoldActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the views are touched, so any later call sees null and fails at the
    // check above.
    this.target = null;

    target.ivLocal = null;
    target.tvLocal = null;
    target.ivMember = null;
    target.tvMember = null;
    target.ivMe = null;
    target.tvMe = null;

    view2131297139.setOnClickListener(null);
    view2131297139 = null;
    view2131297144.setOnClickListener(null);
    view2131297144 = null;
    view2131297143.setOnClickListener(null);
    view2131297143 = null;
  }
}
