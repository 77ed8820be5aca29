/*
 * Binds six views of ChargePointExchargeActivity into its fields and wires the pay button to
 * OnViewClicked, then undoes both on unbind. The one-argument constructor searches the window's
 * decor view. The pay view is kept so that unbind can remove its listener.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChargePointExchargeActivity_ViewBinding implements Unbinder {
  private ChargePointExchargeActivity target;

  /**
   * Kept only so that unbind can detach the pay button's click listener.
   */
  private View tvPayView;

  @UiThread
  public ChargePointExchargeActivity_ViewBinding(ChargePointExchargeActivity target) {
    // The decor view is used as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargePointExchargeActivity_ViewBinding(final ChargePointExchargeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing or has the wrong type, so the layout must
    // contain all six views.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    target.tvMyPoint = Utils.findRequiredViewAsType(source, R.id.tv_my_point, "field 'tvMyPoint'", TextView.class);
    target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", ListView.class);
    target.tvTotalPoint = Utils.findRequiredViewAsType(source, R.id.tv_total_point, "field 'tvTotalPoint'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'OnViewClicked'");
    tvPayView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on
    // pay normally posts only one exchange.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargePointExchargeActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.llData = null;
    target.tvMyPoint = null;
    target.lvMessage = null;
    target.tvTotalPoint = null;
    target.llNoData = null;

    // The listener holds the activity, so it is removed before the view reference is dropped.
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
