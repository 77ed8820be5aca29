/*
 * Connects eight clickable views on the charge hub screen to the activity's single onViewClicked
 * handler, and later disconnects them. The two-argument constructor looks up each view by id,
 * stores it in a private field and gives it a debouncing listener that passes the clicked view on,
 * so the activity tells taps apart by view id. unbind may run only once: it clears the target,
 * then removes every listener it set.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;

public class ChargeHubActivity_ViewBinding implements Unbinder {
  private ChargeHubActivity target;

  @UiThread
  public ChargeHubActivity_ViewBinding(ChargeHubActivity target) {
    // Uses the activity's window decor view as the lookup root, so the content view must already
    // be set or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeHubActivity_ViewBinding(final ChargeHubActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout; the description string names
    // the bound method in that error.
    view = Utils.findRequiredView(source, R.id.ll_charge_scan, "method 'onViewClicked'");
    llChargeScan = view;
    // The debouncing listener keeps a rapid second tap from triggering another onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_charge_no, "method 'onViewClicked'");
    llChargeNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recharge_online, "method 'onViewClicked'");
    llRechargeOnline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_charge_state, "method 'onViewClicked'");
    llChargeState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_charge_record, "method 'onViewClicked'");
    llChargeRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_balance, "method 'onViewClicked'");
    llBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nearby_hub, "method 'onViewClicked'");
    llNearbyHub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_point_excharge, "method 'onViewClicked'");
    llPointExcharge = view;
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
    // A second call fails loudly here instead of reaching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Each listener is removed before its field is cleared, because the anonymous listeners hold
    // the target captured in the constructor and would keep the activity reachable from the views.
    llChargeScan.setOnClickListener(null);
    llChargeScan = null;
    llChargeNo.setOnClickListener(null);
    llChargeNo = null;
    llRechargeOnline.setOnClickListener(null);
    llRechargeOnline = null;
    llChargeState.setOnClickListener(null);
    llChargeState = null;
    llChargeRecord.setOnClickListener(null);
    llChargeRecord = null;
    llBalance.setOnClickListener(null);
    llBalance = null;
    llNearbyHub.setOnClickListener(null);
    llNearbyHub = null;
    llPointExcharge.setOnClickListener(null);
    llPointExcharge = null;
  }

  /**
   * These fields exist only so unbind can reach the views again; the activity never sees them.
   */
  private View llChargeScan;
  private View llChargeNo;
  private View llRechargeOnline;
  private View llChargeState;
  private View llChargeRecord;
  private View llBalance;
  private View llNearbyHub;
  private View llPointExcharge;
}
