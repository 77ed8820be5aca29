/*
 * Connects GetJobTableListActivity to its layout: finds the table container and the submit button,
 * stores them in the activity's fields, and forwards submit clicks to onViewClicked. unbind
 * reverses this and throws if the binding was already cleared.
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

public class GetJobTableListActivity_ViewBinding implements Unbinder {
    private GetJobTableListActivity target;

    private View tvCommitView;

    @UiThread
    public GetJobTableListActivity_ViewBinding(GetJobTableListActivity target) {
        // Uses the window's decor view as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GetJobTableListActivity_ViewBinding(final GetJobTableListActivity target, View source) {
        this.target = target;

        View view;
        target.llTable = Utils.findRequiredViewAsType(source, R.id.ll_table, "field 'llTable'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        tvCommitView = view;
        // The debouncing listener ignores repeat clicks until its re-enable, posted to the main
        // thread, has run, so a fast double tap does not submit twice.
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
        GetJobTableListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llTable = null;
        target.tvCommit = null;

        // Removes the click listener so the button no longer refers back to the activity.
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
    }
}
