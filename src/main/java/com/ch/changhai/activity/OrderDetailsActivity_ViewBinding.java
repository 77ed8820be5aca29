/*
 * Connects OrderDetailsActivity to its layout. The constructor looks up every annotated view by id
 * and stores it in the matching activity field. It also gives the two coupon rows and the bottom
 * button click listeners that forward to onViewClicked. unbind reverses this, nulling each field
 * and detaching the three listeners; it can run once per binding, and a second call throws.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private OrderDetailsActivity target;

  /**
   * Views that received click listeners, kept only so unbind can detach them.
   */
  private View diyongquanLayoutView;
  private View daijinquanLayoutView;
  private View distributionIvView;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is absent or the view
    // has another type, instead of leaving the field null.
    target.linNotAddress = Utils.findRequiredViewAsType(source, R.id.lin_not_address, "field 'linNotAddress'", LinearLayout.class);
    target.tubiao = Utils.findRequiredViewAsType(source, R.id.tubiao, "field 'tubiao'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvAddressGender = Utils.findRequiredViewAsType(source, R.id.tv_address_gender, "field 'tvAddressGender'", TextView.class);
    target.tvAddressPnone = Utils.findRequiredViewAsType(source, R.id.tv_address_pnone, "field 'tvAddressPnone'", TextView.class);
    target.relIsAddress = Utils.findRequiredViewAsType(source, R.id.rel_is_address, "field 'relIsAddress'", RelativeLayout.class);
    target.linAddress = Utils.findRequiredViewAsType(source, R.id.lin_address, "field 'linAddress'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.dateLayout = Utils.findRequiredViewAsType(source, R.id.date_layout, "field 'dateLayout'", RelativeLayout.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.payLayout = Utils.findRequiredViewAsType(source, R.id.pay_layout, "field 'payLayout'", RelativeLayout.class);
    // Clickable views are found first and cast separately, so the same reference can be stored for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.diyongquan_layout, "field 'diyongquanLayout' and method 'onViewClicked'");
    target.diyongquanLayout = Utils.castView(view, R.id.diyongquan_layout, "field 'diyongquanLayout'", RelativeLayout.class);
    diyongquanLayoutView = view;
    // The debouncing listener ignores a tap that comes before the main thread has handled the
    // previous one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.daijinquan_layout, "field 'daijinquanLayout' and method 'onViewClicked'");
    target.daijinquanLayout = Utils.castView(view, R.id.daijinquan_layout, "field 'daijinquanLayout'", RelativeLayout.class);
    daijinquanLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.listOrder = Utils.findRequiredViewAsType(source, R.id.list_order, "field 'listOrder'", ListView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.svSale = Utils.findRequiredViewAsType(source, R.id.sv_sale, "field 'svSale'", ScrollView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.distributionPrice = Utils.findRequiredViewAsType(source, R.id.distribution_price, "field 'distributionPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.distribution_iv, "field 'distributionIv' and method 'onViewClicked'");
    target.distributionIv = Utils.castView(view, R.id.distribution_iv, "field 'distributionIv'", TextView.class);
    distributionIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomelayout = Utils.findRequiredViewAsType(source, R.id.bottomelayout, "field 'bottomelayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // A null target means bindings were already cleared by an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be collected together with the layout.
    target.linNotAddress = null;
    target.tubiao = null;
    target.tvAddress = null;
    target.tvAddressName = null;
    target.tvAddressGender = null;
    target.tvAddressPnone = null;
    target.relIsAddress = null;
    target.linAddress = null;
    target.tvDate = null;
    target.dateLayout = null;
    target.textView2 = null;
    target.payLayout = null;
    target.diyongquanLayout = null;
    target.daijinquanLayout = null;
    target.shopName = null;
    target.listOrder = null;
    target.remark = null;
    target.svSale = null;
    target.tvPrice = null;
    target.distributionPrice = null;
    target.distributionIv = null;
    target.bottomelayout = null;

    // Removing the listeners breaks the link from the views back to this binding and its target.
    diyongquanLayoutView.setOnClickListener(null);
    diyongquanLayoutView = null;
    daijinquanLayoutView.setOnClickListener(null);
    daijinquanLayoutView = null;
    distributionIvView.setOnClickListener(null);
    distributionIvView = null;
  }
}
