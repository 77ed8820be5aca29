/*
 * Connects HouseHoldCreditCardActivity to its layout. The constructor finds the spinner, refresh
 * layout and list by id and stores them in the activity's fields. It also attaches debounced click
 * listeners on the back and question-mark views, and both forward to onViewClicked. unbind
 * reverses this by clearing those fields and listeners, and it throws if called a second time.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.ch.changhai.view.MaterialSpinner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HouseHoldCreditCardActivity_ViewBinding implements Unbinder {
  private HouseHoldCreditCardActivity target;

  private View view2131297606;

  private View view2131297489;

  @UiThread
  public HouseHoldCreditCardActivity_ViewBinding(HouseHoldCreditCardActivity target) {
    // With no view given, the activity window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseHoldCreditCardActivity_ViewBinding(final HouseHoldCreditCardActivity target,
      View source) {
    this.target = target;

    View view;
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", MaterialSpinner.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", ListView.class);
    view = Utils.findRequiredView(source, R.id.regis_back, "method 'onViewClicked'");
    // The found view is kept in a field so unbind can remove its listener later.
    view2131297606 = view;
    // The debouncing listener passes rapid repeated taps through only once, so a double tap does
    // not finish the screen or start the introduction twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_mark, "method 'onViewClicked'");
    view2131297489 = view;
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
    HouseHoldCreditCardActivity target = this.target;
    // target is nulled on the first call, so a second call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
    target.smartRefresh = null;
    target.lvMessage = null;

    view2131297606.setOnClickListener(null);
    view2131297606 = null;
    view2131297489.setOnClickListener(null);
    view2131297489 = null;
  }
}
