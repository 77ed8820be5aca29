/*
 * Fills the four text fields of JobPolicyDetails by looking up their ids under a source view, and
 * clears them again in unbind. It attaches no click listeners, so the binding's only state is the
 * target reference.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ch.changhai.R;

public class JobPolicyDetails_ViewBinding implements Unbinder {
    private JobPolicyDetails target;

    @UiThread
    public JobPolicyDetails_ViewBinding(JobPolicyDetails target) {
        // The window's decor view serves as the root, so the activity's content must already be
        // set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JobPolicyDetails_ViewBinding(JobPolicyDetails target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvForm = Utils.findRequiredViewAsType(source, R.id.tv_form, "field 'tvForm'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JobPolicyDetails target = this.target;
        // Unbinding twice throws, because the first call nulls the target. Clearing it before the
        // fields also drops this binding's hold on the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvForm = null;
        target.tvDate = null;
        target.tvContent = null;
    }
}
