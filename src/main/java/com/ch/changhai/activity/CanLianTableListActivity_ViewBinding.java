/*
 * Connects the activity to its layout: it finds the answer container and the commit button under
 * the given root view, stores them in the activity's fields, and forwards commit clicks to
 * onViewClicked. unbind reverses all of this and may run only once.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;

public class CanLianTableListActivity_ViewBinding implements Unbinder {
    private CanLianTableListActivity target;

    private View view2131298115;

    @UiThread
    public CanLianTableListActivity_ViewBinding(CanLianTableListActivity target) {
        // With no root view given, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CanLianTableListActivity_ViewBinding(final CanLianTableListActivity target, View source) {
        this.target = target;

        View view;
        target.llCanlian = Utils.findRequiredViewAsType(source, R.id.ll_canlian, "field 'llCanlian'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        view2131298115 = view;
        // ButterKnife's debouncing listener drops rapid repeat taps before calling doClick, which
        // passes the view to the activity's handler.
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
        CanLianTableListActivity target = this.target;
        // A second unbind call throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llCanlian = null;
        target.tvCommit = null;

        view2131298115.setOnClickListener(null);
        view2131298115 = null;
    }
}
