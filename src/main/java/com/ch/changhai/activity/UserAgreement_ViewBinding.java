/*
 * Binds UserAgreement's two view fields and its agree and disagree click handlers to views found
 * in the layout, and unbind undoes every step. The single-argument constructor searches the
 * activity's decor view, so the content view must already be set. Both buttons route to the same
 * onViewClicked, which tells them apart by id.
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

public class UserAgreement_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null target marks the binding as already released.
     */
    private UserAgreement target;

    private View view2131298167;
    private View view2131298067;

    @UiThread
    public UserAgreement_ViewBinding(UserAgreement target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserAgreement_ViewBinding(final UserAgreement target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails at once when the id is absent or the view has the wrong
        // type; the string names the field in that error.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.tv_disagree, "method 'onViewClicked'");
        view2131298167 = view;
        // DebouncingOnClickListener ignores a repeat click that arrives before the previous one
        // has been handled, then forwards the view to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onViewClicked'");
        view2131298067 = view;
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
        UserAgreement target = this.target;
        // A second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContent = null;
        target.ll_bottom = null;

        // The listeners are removed as well as the references dropped, so the views no longer
        // reach the activity through the anonymous listeners.
        view2131298167.setOnClickListener(null);
        view2131298167 = null;
        view2131298067.setOnClickListener(null);
        view2131298067 = null;
    }
}
