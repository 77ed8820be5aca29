/*
 * Fills PayActivity's view fields from its layout and sends clicks on the payment option icon and
 * the pay button to onViewClicked; unbind reverses this. Every lookup is required, so a layout
 * missing any of these ids fails when the binding is created, and a binding can be unbound only
 * once.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.ch.changhai.view.CountdownView;
import com.ch.changhai.widget.photoview.CircleImageView;

/**
 * Keeps the target and the two clickable views so their listeners can be detached in unbind.
 */
public class PayActivity_ViewBinding implements Unbinder {
    private PayActivity target;

    private View view2131296928;
    private View view2131298372;

    /**
     * Uses the window's decor view as the search root, so the content view must already be set.
     */
    @UiThread
    public PayActivity_ViewBinding(PayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayActivity_ViewBinding(final PayActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is of another class, and
        // the quoted text names the field in the error.
        target.ivHeadImage = Utils.findRequiredViewAsType(source, R.id.iv_head_image, "field 'ivHeadImage'", CircleImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvBill = Utils.findRequiredViewAsType(source, R.id.tv_bill, "field 'tvBill'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.relBill = Utils.findRequiredViewAsType(source, R.id.rel_bill, "field 'relBill'", RelativeLayout.class);
        target.cvCountDown = Utils.findRequiredViewAsType(source, R.id.cv_count_down, "field 'cvCountDown'", CountdownView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        target.tvShangjia = Utils.findRequiredViewAsType(source, R.id.tv_shangjia, "field 'tvShangjia'", TextView.class);
        target.relO2o = Utils.findRequiredViewAsType(source, R.id.rel_o2o, "field 'relO2o'", LinearLayout.class);
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
        target.ivWxBg = Utils.findRequiredViewAsType(source, R.id.iv_wx_bg, "field 'ivWxBg'", ImageView.class);
        target.tvWxTitle = Utils.findRequiredViewAsType(source, R.id.tv_wx_title, "field 'tvWxTitle'", TextView.class);
        target.tvWxContent = Utils.findRequiredViewAsType(source, R.id.tv_wx_content, "field 'tvWxContent'", TextView.class);
        // iv_setdefault is both a field and a click source, so it is found untyped, cast into the
        // field, and kept for unbind.
        view2131296928 = Utils.findRequiredView(source, R.id.iv_setdefault, "field 'ivSetdefault' and method 'onViewClicked'");
        target.ivSetdefault = Utils.castView(view2131296928, R.id.iv_setdefault, "field 'ivSetdefault'", ImageView.class);
        // The debouncing listener ignores a click that comes before the previous one has been
        // handled.
        view2131296928.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.relWxPay = Utils.findRequiredViewAsType(source, R.id.rel_wx_pay, "field 'relWxPay'", RelativeLayout.class);

        // Debouncing here means a rapid double tap on the pay button calls onViewClicked once
        // instead of building two payment requests.
        view2131298372 = Utils.findRequiredView(source, R.id.tv_pay_button, "field 'tvPayButton' and method 'onViewClicked'");
        target.tvPayButton = Utils.castView(view2131298372, R.id.tv_pay_button, "field 'tvPayButton'", TextView.class);
        view2131298372.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Setting this.target to null first makes a second call throw rather than act on cleared
        // fields.
        PayActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every bound field is cleared so the activity keeps no view references after unbinding.
        target.ivHeadImage = null;
        target.tvTitle = null;
        target.tvBill = null;
        target.tvPrice = null;
        target.relBill = null;
        target.cvCountDown = null;
        target.ivHead = null;
        target.tvTotalPrice = null;
        target.tvShangjia = null;
        target.relO2o = null;
        target.tvPay = null;
        target.ivWxBg = null;
        target.tvWxTitle = null;
        target.tvWxContent = null;
        target.ivSetdefault = null;
        target.relWxPay = null;
        target.tvPayButton = null;

        // Listeners are removed before the references are dropped, since each anonymous listener
        // captures the activity.
        view2131296928.setOnClickListener(null);
        view2131296928 = null;
        view2131298372.setOnClickListener(null);
        view2131298372 = null;
    }
}
