/*
 * Connects a ChargeHubRechargeActivity to its layout by filling its amount EditText and amount
 * GridView. It also sends taps on the commit, recharge-settings and back views to the one
 * onViewClicked method, which tells them apart by view id. Each clickable view is kept in a field
 * so that unbind can detach its listener. The unbind method then clears the two bound fields and
 * can run only once.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;

public class ChargeHubRechargeActivity_ViewBinding implements Unbinder {
  private ChargeHubRechargeActivity target;

  private View view2131298115;

  private View view2131298407;

  private View view2131297606;

  @UiThread
  public ChargeHubRechargeActivity_ViewBinding(ChargeHubRechargeActivity target) {
    // With no source view given, the search starts at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeHubRechargeActivity_ViewBinding(final ChargeHubRechargeActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws at bind time if its id is missing or has the wrong type.
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.gdChargeValue = Utils.findRequiredViewAsType(source, R.id.gd_charge_value, "field 'gdChargeValue'", GridView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    view2131298115 = view;
    // Each clickable view gets its own debouncing listener, and all three call the same
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge_set, "method 'onViewClicked'");
    view2131298407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    ChargeHubRechargeActivity target = this.target;
    // A second unbind call throws here, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMoney = null;
    target.gdChargeValue = null;

    // Each listener holds the activity, so detaching all three releases it from the views.
    view2131298115.setOnClickListener(null);
    view2131298115 = null;
    view2131298407.setOnClickListener(null);
    view2131298407 = null;
    view2131297606.setOnClickListener(null);
    view2131297606 = null;
  }
}
