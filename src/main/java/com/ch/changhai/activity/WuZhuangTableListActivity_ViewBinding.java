/*
 * Wires WuZhuangTableListActivity to its layout: the constructor finds the ll_table container and
 * the tv_commit button under the source view and stores them in the activity's fields, and taps on
 * tv_commit reach onViewClicked through a debouncing listener. unbind undoes both and may be
 * called only once.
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

public class WuZhuangTableListActivity_ViewBinding implements Unbinder {
    private WuZhuangTableListActivity target;

    /**
     * Kept so unbind can remove the click listener from the button.
     */
    private View view2131298115;

    @UiThread
    public WuZhuangTableListActivity_ViewBinding(WuZhuangTableListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WuZhuangTableListActivity_ViewBinding(final WuZhuangTableListActivity target, View source) {
        this.target = target;

        View view;
        target.llTable = Utils.findRequiredViewAsType(source, R.id.ll_table, "field 'llTable'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        view2131298115 = view;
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
        WuZhuangTableListActivity target = this.target;
        // target is cleared just below, so a second unbind finds null here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llTable = null;
        target.tvCommit = null;

        view2131298115.setOnClickListener(null);
        view2131298115 = null;
    }
}
