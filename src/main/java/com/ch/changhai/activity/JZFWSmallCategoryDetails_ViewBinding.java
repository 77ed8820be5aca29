/*
 * Binds the detail screen's views into the target activity's fields by looking each one up by
 * resource id under a root view. Taps on the tv_yy view go to the activity's onViewClicked through
 * a debouncing listener. unbind reverses all of this, nulling every bound field and detaching the
 * listener, and it may run only once per binding.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.tencent.smtt.sdk.WebView;
import com.youth.banner.Banner;

public class JZFWSmallCategoryDetails_ViewBinding implements Unbinder{

    /**
     * Holds the activity so unbind can clear its fields; a null value here is how a second unbind
     * is detected.
     */
    private JZFWSmallCategoryDetails target;

    /**
     * Keeps the clickable view so unbind can remove the listener set on it.
     */
    private View view2131298564;

    @UiThread
    public JZFWSmallCategoryDetails_ViewBinding(JZFWSmallCategoryDetails target) {
        // The root is the window's decor view, so the activity's content view must already be set
        // when this runs.
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public JZFWSmallCategoryDetails_ViewBinding(final JZFWSmallCategoryDetails target, View view) {
        this.target = target;
        target.banner = Utils.findRequiredViewAsType(view, R.id.banner, "field 'banner'", Banner.class);
        target.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDescribe = Utils.findRequiredViewAsType(view, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(view, R.id.web_view, "field 'webView'", WebView.class);
        target.tvPrice = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
        // findRequiredView throws if the id is absent; the description string is used only in that
        // error message.
        View viewById = Utils.findRequiredView(view, R.id.tv_yy, "field 'tvYY' and method 'onViewClicked'");
        target.tvYY = Utils.castView(viewById, R.id.tv_yy, "field 'tvYY'", TextView.class);
        this.view2131298564 = viewById;
        viewById.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        JZFWSmallCategoryDetails target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared before the fields, so any later unbind throws instead of touching
        // views that are already released.
        this.target = null;

        target.banner = null;
        target.tvName = null;
        target.tvDescribe = null;
        target.webView = null;
        target.tvPrice = null;
        target.tvYY = null;

        view2131298564.setOnClickListener(null);
        this.view2131298564 = null;
    }
}
