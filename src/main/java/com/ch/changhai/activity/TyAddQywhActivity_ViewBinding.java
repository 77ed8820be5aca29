/*
 * Looks up the form views of TyAddQywhActivity in a view tree, stores them in the activity's
 * fields, and sends clicks on tv_submit to the activity's onViewClicked. The constructor does
 * every lookup at once. It fails with an exception if a required id is missing or has the wrong
 * view type. unbind reverses the binding by nulling the fields and removing the click listener,
 * and it may be called only once per instance.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;

public class TyAddQywhActivity_ViewBinding implements Unbinder {
    private TyAddQywhActivity target;
    private View tvSubmitView;

    @UiThread
    public TyAddQywhActivity_ViewBinding(TyAddQywhActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TyAddQywhActivity_ViewBinding(final TyAddQywhActivity target, View source) {
        this.target = target;

        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvFont = Utils.findRequiredViewAsType(source, R.id.tv_font, "field 'tvFont'", TextView.class);
        // et_phone is bound as a TextView, so an EditText in the layout also passes this cast.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextView.class);
        // The view is fetched once, then cast for the field and kept in tvSubmitView, so unbind
        // can remove the listener after the activity's field has been cleared.
        View view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        // The debouncing listener ignores further clicks until its reset is posted, so a quick
        // double tap calls onViewClicked once.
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
        TyAddQywhActivity target = this.target;
        // A null target marks a binding that is already cleared, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etTitle = null;
        target.etContent = null;
        target.tvNumber = null;
        target.tvFont = null;
        target.etPhone = null;
        target.tvSubmit = null;

        // Removing the listener drops the anonymous class's reference to the activity held by this
        // view.
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
