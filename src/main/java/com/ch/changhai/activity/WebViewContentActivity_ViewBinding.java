/*
 * Fills WebViewContentActivity's web view, title and progress bar fields from the layout and
 * routes the back and share controls to its onViewClicked; unbind reverses every step. The
 * single-argument constructor searches the activity's decor view, so the content view must already
 * be set when binding happens.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.ch.changhai.view.ScrollListenerWebView;

public class WebViewContentActivity_ViewBinding implements Unbinder {
    private WebViewContentActivity target;

    private View view2131297606;
    private View view2131298451;

    @UiThread
    public WebViewContentActivity_ViewBinding(WebViewContentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebViewContentActivity_ViewBinding(final WebViewContentActivity target, View source) {
        this.target = target;

        View view;
        // The view must be a ScrollListenerWebView, since the activity attaches its scroll
        // listener to it; a plain WebView at this id fails the type check.
        target.show = Utils.findRequiredViewAsType(source, R.id.show, "field 'show'", ScrollListenerWebView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);

        view = Utils.findRequiredView(source, R.id.regis_back, "method 'onViewClicked'");
        view2131297606 = view;
        // Both controls share one handler that switches on the view id, so each listener just
        // forwards the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
        view2131298451 = view;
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
        WebViewContentActivity target = this.target;
        // Guards against a double unbind; target is set to null right after, so a repeat call hits
        // this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments, any later use of these fields in the activity sees null.
        target.show = null;
        target.tvTitle = null;
        target.progressBar = null;

        // Removing the listeners breaks the link from the views back to the activity held by the
        // anonymous classes.
        view2131297606.setOnClickListener(null);
        view2131297606 = null;
        view2131298451.setOnClickListener(null);
        view2131298451 = null;
    }
}
