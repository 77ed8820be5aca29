/*
 * Looks up five required text views of TyBfjkDetails in a view tree and stores them in the
 * activity's fields; no click listeners are attached. unbind nulls those fields and throws
 * IllegalStateException if the binding was already cleared.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ch.changhai.R;

public class TyBfjkDetails_ViewBinding implements Unbinder {
    private TyBfjkDetails target;

    @UiThread
    public TyBfjkDetails_ViewBinding(TyBfjkDetails target) {
        // Searches from the window's decor view, so the layout must already be set on the
        // activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TyBfjkDetails_ViewBinding(TyBfjkDetails target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TyBfjkDetails target = this.target;
        // A null target marks a binding that is already cleared, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvContent = null;
        target.tvState = null;
    }
}
