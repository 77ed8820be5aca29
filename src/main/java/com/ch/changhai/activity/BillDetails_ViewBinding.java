/*
 * Fills BillDetails's annotated view fields from its layout and sends taps on the pay view to
 * onViewClicked; unbind undoes both. The one-argument constructor searches the activity window's
 * decor view. Each lookup throws, naming the field, when the id is missing or the view has the
 * wrong type.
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

public class BillDetails_ViewBinding implements Unbinder {
  private BillDetails target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View tvPayView;

  @UiThread
  public BillDetails_ViewBinding(BillDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillDetails_ViewBinding(final BillDetails target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.lv_message = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lv_message'", ListView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tvprice = Utils.findRequiredViewAsType(source, R.id.price, "field 'tvprice'", TextView.class);
    target.tx = Utils.findRequiredViewAsType(source, R.id.tx, "field 'tx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    // The debouncing listener drops taps that come too close together, so a double tap does not
    // start PayActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillDetails target = this.target;
    // A second unbind throws instead of doing nothing, because the target reference is already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.lv_message = null;
    target.ll = null;
    target.tvprice = null;
    target.tx = null;
    target.tvPay = null;
    target.smartRefresh = null;

    // The listener is removed from the stored view, because the target's tvPay field was nulled
    // just above.
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
