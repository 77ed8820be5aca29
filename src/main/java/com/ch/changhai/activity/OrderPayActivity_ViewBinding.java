/*
 * Wires the views of an order payment screen into OrderPayActivity's fields and sends clicks on
 * four of them to its onViewClicked method, then undoes that wiring in unbind. The constructor
 * looks up each view by resource id under one root view, so every bound id must exist in that
 * layout. unbind clears the fields and the four kept views' listeners, and one binding can be
 * unbound only once.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.ch.changhai.view.CountdownView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Keeps the target and the four clickable views so their listeners can be removed in unbind. A
 * null target marks a binding that has already been cleared.
 */
public class OrderPayActivity_ViewBinding implements Unbinder {
    private OrderPayActivity target;

    private View view2131298091;
    private View view2131296533;
    private View view2131297606;
    private View view2131297790;

    /**
     * Searches the window's decor view, so it only finds views after the activity's content view
     * has been set.
     */
    @UiThread
    public OrderPayActivity_ViewBinding(OrderPayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
        // The target is stored first because the anonymous listeners below and unbind both rely on
        // it.
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is of another class, and
        // the quoted text names the field in that error.
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvReceiverName'", TextView.class);
        target.tvReceiverPhone = Utils.findRequiredViewAsType(source, R.id.tv_address_pnone, "field 'tvReceiverPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
        target.lvOrder = Utils.findRequiredViewAsType(source, R.id.list_order, "field 'lvOrder'", ListView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
        target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
        target.countdownView = Utils.findRequiredViewAsType(source, R.id.cv_count_down, "field 'countdownView'", CountdownView.class);
        // A view that is both a field and a click source is found untyped, cast into the field,
        // and kept here so unbind can remove its listener.
        view2131298091 = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view2131298091, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        // DebouncingOnClickListener ignores a click that comes before the previous one has been
        // handled, so a quick double tap calls onViewClicked once.
        view2131298091.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four listeners call the same handler, and the target tells them apart by the
                // id of the view passed in.
                target.onViewClicked(v);
            }
        });
        view2131296533 = Utils.findRequiredView(source, R.id.distribution_iv, "field 'tvDistribution' and method 'onViewClicked'");
        target.tvDistribution = Utils.castView(view2131296533, R.id.distribution_iv, "field 'tvDistribution'", TextView.class);
        view2131296533.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.rlPay = Utils.findRequiredViewAsType(source, R.id.rl_pay, "field 'rlPay'", RelativeLayout.class);

        // regis_back and rl_pay_type have no field in the activity, only a click handler, so these
        // references exist only so unbind can detach them.
        view2131297606 = Utils.findRequiredView(source, R.id.regis_back, "method 'onViewClicked'");
        view2131297606.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view2131297790 = Utils.findRequiredView(source, R.id.rl_pay_type, "method 'onViewClicked'");
        view2131297790.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Setting this.target to null before anything else makes a second call throw instead of
        // touching cleared state.
        OrderPayActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clears every bound field so the activity holds no view references after unbinding.
        target.smartRefresh = null;
        target.ivState = null;
        target.tvState = null;
        target.tvReceiverName = null;
        target.tvReceiverPhone = null;
        target.tvAddress = null;
        target.tvRemarks = null;
        target.lvOrder = null;
        target.tvTotalPrice = null;
        target.tvPoints = null;
        target.tvPayType = null;
        target.tvOrderNo = null;
        target.tvCreateTime = null;
        target.countdownView = null;
        target.tvCancel = null;
        target.tvDistribution = null;

        target.rlPay = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // captures the target activity.
        view2131298091.setOnClickListener(null);
        view2131298091 = null;
        view2131296533.setOnClickListener(null);
        view2131296533 = null;
        view2131297606.setOnClickListener(null);
        view2131297606 = null;
        view2131297790.setOnClickListener(null);
        view2131297790 = null;
    }
}
