/*
 * Connects a ChargeHubNoInputActivity to its layout: it fills the hub-number EditText field and
 * sends taps on the commit view to the activity's onViewClicked. The unbind method reverses both
 * steps, and it can run only once.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;

public class ChargeHubNoInputActivity_ViewBinding implements Unbinder {
  private ChargeHubNoInputActivity target;

  private View view2131298115;

  @UiThread
  public ChargeHubNoInputActivity_ViewBinding(ChargeHubNoInputActivity target) {
    // With no source view given, the search starts at the window's decor view, so it covers the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeHubNoInputActivity_ViewBinding(final ChargeHubNoInputActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws at once if the id is absent or the view is not an EditText, so
    // a layout mismatch fails at bind time rather than later.
    target.etChargeHubNo = Utils.findRequiredViewAsType(source, R.id.et_charge_hub_no, "field 'etChargeHubNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    // The view is kept so that unbind can detach its listener.
    view2131298115 = view;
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
    ChargeHubNoInputActivity target = this.target;
    // A second unbind call reaches this check and throws, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etChargeHubNo = null;

    // Clearing the listener drops the anonymous class, which holds the activity, so the view no
    // longer keeps it alive.
    view2131298115.setOnClickListener(null);
    view2131298115 = null;
  }
}
