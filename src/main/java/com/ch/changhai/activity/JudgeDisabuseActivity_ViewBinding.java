/*
 * Attaches the list, refresh layout, scroll view and submit button of JudgeDisabuseActivity to its
 * fields. Clicks on the submit and back views go to onViewClicked through debouncing listeners.
 * unbind clears the fields and removes both listeners.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.ch.changhai.view.MyListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JudgeDisabuseActivity_ViewBinding implements Unbinder {
    private JudgeDisabuseActivity target;

    private View tvSubmitView;
    private View regisBackView;

    @UiThread
    public JudgeDisabuseActivity_ViewBinding(JudgeDisabuseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JudgeDisabuseActivity_ViewBinding(final JudgeDisabuseActivity target, View source) {
        this.target = target;

        View view;
        target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", MyListView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.scrollViewShowMessages = Utils.findRequiredViewAsType(source, R.id.scrollView_showMessages, "field 'scrollViewShowMessages'", ScrollView.class);
        // tvSubmit is stored in the activity and also kept here, so its listener can be removed
        // later.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back view only needs a click handler, so it is kept here but never assigned to an
        // activity field. Its description names only the method.
        view = Utils.findRequiredView(source, R.id.regis_back, "method 'onViewClicked'");
        regisBackView = view;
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
        JudgeDisabuseActivity target = this.target;
        // Fails on a second call, because the first call cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvMessage = null;
        target.smartRefresh = null;
        target.scrollViewShowMessages = null;
        target.tvSubmit = null;

        // The listeners hold the activity, so detaching them lets the activity be released after
        // unbind.
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        regisBackView.setOnClickListener(null);
        regisBackView = null;
    }
}
