/*
 * Attaches click listeners to ZXWYActivity's three menu rows, and each listener calls
 * onViewClicked. unbind removes them again. No fields of the activity are set here, because the
 * rows are used only for clicks.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;

public class ZXWYActivity_ViewBinding implements Unbinder {

    private ZXWYActivity target;
    /**
     * The three row views are kept only so unbind can remove their listeners.
     */
    private View llGzdtView;
    private View llWyfcView;
    private View llFwqzView;

    @UiThread
    public ZXWYActivity_ViewBinding(ZXWYActivity target) {
        // With no root given, the rows are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZXWYActivity_ViewBinding(final ZXWYActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup, so a layout missing any of these three ids fails at bind time instead
        // of on click.
        view=Utils.findRequiredView(source, R.id.ll_gzdt, "method 'onViewClicked'");
        llGzdtView=view;
        // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view=Utils.findRequiredView(source, R.id.ll_wyfc, "method 'onViewClicked'");
        llWyfcView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view=Utils.findRequiredView(source, R.id.ll_fwqz, "method 'onViewClicked'");
        llFwqzView=view;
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
        ZXWYActivity target = this.target;
        // A second unbind call fails instead of clearing the bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Removing the listeners stops the rows from holding a reference to the activity.
        llGzdtView.setOnClickListener(null);
        llGzdtView = null;
        llWyfcView.setOnClickListener(null);
        llWyfcView = null;
        llFwqzView.setOnClickListener(null);
        llFwqzView = null;
    }
}
