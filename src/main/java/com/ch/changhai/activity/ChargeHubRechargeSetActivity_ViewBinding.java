/*
 * Finds the views that ChargeHubRechargeSetActivity marks with @BindView, stores them in its
 * fields, and routes clicks on rl_coupon and tv_pay to its onViewClicked; unbind undoes all of
 * this.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.ch.changhai.view.MyListView;

/**
 * ChargeHubRechargeSetActivity_ViewBinding
 */
public class ChargeHubRechargeSetActivity_ViewBinding implements Unbinder {
    private ChargeHubRechargeSetActivity target;
    private View view2131297777;
    private View view2131298371;

    @UiThread
    public ChargeHubRechargeSetActivity_ViewBinding(ChargeHubRechargeSetActivity target) {
        // The window's decor view is the root searched for every id, so the layout must already be
        // in place when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChargeHubRechargeSetActivity_ViewBinding(final ChargeHubRechargeSetActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException, naming the field, when an id is
        // absent from the layout or its view has the wrong type.
        target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", MyListView.class);
        target.scrollViewShowMessages = Utils.findRequiredViewAsType(source, R.id.scrollView_showMessages, "field 'scrollViewShowMessages'", ScrollView.class);
        target.tvProdPrice = Utils.findRequiredViewAsType(source, R.id.tv_prod_price, "field 'tvProdPrice'", TextView.class);
        target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvCouponName'", TextView.class);
        target.tvCouponDValue = Utils.findRequiredViewAsType(source, R.id.tv_coupon_d_value, "field 'tvCouponDValue'", TextView.class);
        target.tvTotalPayValue = Utils.findRequiredViewAsType(source, R.id.tv_total_pay_value, "field 'tvTotalPayValue'", TextView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        // The clickable views are kept in fields only so unbind can remove their listeners.
        view = Utils.findRequiredView(source, R.id.rl_coupon, "method 'onViewClicked'");
        view2131297777 = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
        // handled, so a quick double tap on pay sends one order request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
        view2131298371 = view;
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
        ChargeHubRechargeSetActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields lets the activity drop its view references once unbound.
        target.lvMessage = null;
        target.scrollViewShowMessages = null;
        target.tvProdPrice = null;
        target.tvCouponName = null;
        target.tvCouponDValue = null;
        target.tvTotalPayValue = null;
        target.llBottom = null;

        view2131297777.setOnClickListener(null);
        view2131297777 = null;
        view2131298371.setOnClickListener(null);
        view2131298371 = null;
    }
}
