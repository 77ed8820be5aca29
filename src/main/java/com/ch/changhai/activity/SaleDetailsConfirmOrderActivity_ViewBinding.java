/*
 * Binds views from a SaleDetailsConfirmOrderActivity layout to that activity's fields and sends
 * clicks on nine views to its single onViewClicked method, using ButterKnife's Utils lookups and
 * DebouncingOnClickListener. The one-argument constructor passes the window's decor view to the
 * two-argument one, which does all the lookups. Each clickable view is also held in a private
 * field of this binding so that unbind can detach its listener. After unbind, the activity's bound
 * fields are null and a second unbind throws.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;

public class SaleDetailsConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private SaleDetailsConfirmOrderActivity target;

  /**
   * Holds the lin_not_address view so unbind can remove its listener; each view field below does
   * the same for one clickable view.
   */
  private View view2131296998;

  private View view2131297646;

  private View view2131297606;

  private View view2131296535;

  private View view2131296476;

  private View view2131296479;

  private View view2131296997;

  private View view2131296533;

  private View view2131297791;

  @UiThread
  public SaleDetailsConfirmOrderActivity_ViewBinding(SaleDetailsConfirmOrderActivity target) {
    // Searching from the decor view covers the whole window, so the activity's content must
    // already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleDetailsConfirmOrderActivity_ViewBinding(final SaleDetailsConfirmOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception thrown when the id is missing or the
    // view has another type.
    target.list_order = Utils.findRequiredViewAsType(source, R.id.list_order, "field 'list_order'", ListView.class);
    // This view is both a field and a click source, so it is found once as a plain View and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.lin_not_address, "field 'lin_not_address' and method 'onViewClicked'");
    target.lin_not_address = Utils.castView(view, R.id.lin_not_address, "field 'lin_not_address'", LinearLayout.class);
    view2131296998 = view;
    // ButterKnife's debouncing ignores further clicks until its posted reset runs on the main
    // thread, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener here forwards to this same method, so the activity must tell the views
        // apart by the id of v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_is_address, "field 'rel_is_address' and method 'onViewClicked'");
    target.rel_is_address = Utils.castView(view, R.id.rel_is_address, "field 'rel_is_address'", RelativeLayout.class);
    view2131297646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_address_name = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tv_address_name'", TextView.class);
    // The layout id is spelled tv_address_pnone while the field is tv_address_phone; the lookup
    // uses the id exactly as it stands.
    target.tv_address_phone = Utils.findRequiredViewAsType(source, R.id.tv_address_pnone, "field 'tv_address_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_address_default = Utils.findRequiredViewAsType(source, R.id.tv_address_default, "field 'tv_address_default'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.shop_name = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shop_name'", TextView.class);
    target.distribution_price = Utils.findRequiredViewAsType(source, R.id.distribution_price, "field 'distribution_price'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", EditText.class);
    // The refresh layout is bound as a field only; no listener is attached here.
    target.main_srl_view = Utils.findRequiredViewAsType(source, R.id.main_srl_view, "field 'main_srl_view'", SwipeRefreshLayout.class);
    // From here on the views are bound for clicks only: the activity has no field for them, so the
    // view fields of this binding are the only references to them.
    view = Utils.findRequiredView(source, R.id.regis_back, "method 'onViewClicked'");
    view2131297606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.diyongquan_layout, "method 'onViewClicked'");
    view2131296535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.daijinquan_layout, "method 'onViewClicked'");
    view2131296476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.date_layout, "method 'onViewClicked'");
    view2131296479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_address, "method 'onViewClicked'");
    view2131296997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.distribution_iv, "method 'onViewClicked'");
    view2131296533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_points, "method 'onViewClicked'");
    view2131297791 = view;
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
    SaleDetailsConfirmOrderActivity target = this.target;
    // Fails if this binding has already been unbound, so bindings cannot be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a call that runs after this point also fails at the
    // check above.
    this.target = null;

    // After this the activity no longer holds any bound view, so any use of these fields after
    // unbind gets a NullPointerException.
    target.list_order = null;
    target.lin_not_address = null;
    target.rel_is_address = null;
    target.tv_address_name = null;
    target.tv_address_phone = null;
    target.tv_address = null;
    target.tv_address_default = null;
    target.tv_date = null;
    target.shop_name = null;
    target.distribution_price = null;
    target.tvTotalPrice = null;
    target.tvPoints = null;
    target.etRemarks = null;
    target.remarks = null;
    target.main_srl_view = null;

    // Removing each listener frees the anonymous listener, which holds the activity, before this
    // binding drops its own view reference.
    view2131296998.setOnClickListener(null);
    view2131296998 = null;
    view2131297646.setOnClickListener(null);
    view2131297646 = null;
    view2131297606.setOnClickListener(null);
    view2131297606 = null;
    view2131296535.setOnClickListener(null);
    view2131296535 = null;
    view2131296476.setOnClickListener(null);
    view2131296476 = null;
    view2131296479.setOnClickListener(null);
    view2131296479 = null;
    view2131296997.setOnClickListener(null);
    view2131296997 = null;
    view2131296533.setOnClickListener(null);
    view2131296533 = null;
    view2131297791.setOnClickListener(null);
    view2131297791 = null;
  }
}
