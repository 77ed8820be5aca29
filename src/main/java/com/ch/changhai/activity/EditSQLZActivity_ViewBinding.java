/*
 * Binds the views of the EditSQLZActivity screen to that activity's fields and routes four
 * clickable views to its onViewClicked handler. The constructor resolves each id under a source
 * view and checks the widget type, including two MaterialSpinner views. Where a handler is bound,
 * it also attaches a debouncing click listener. The four clickable views are kept in this object
 * so unbind can remove their listeners after clearing the activity's fields; unbind works once and
 * throws on a repeat call.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.ch.changhai.view.MaterialSpinner;

public class EditSQLZActivity_ViewBinding implements Unbinder {
    private EditSQLZActivity target;

    /**
     * Held here because unbind nulls the activity's fields before detaching these listeners.
     */
    private View tvZhuHuView;
    private View tvSubmitCompleteView;
    private View tvSubmitUnCompleteView;
    private View tvSubmitOfflineView;

    @UiThread
    public EditSQLZActivity_ViewBinding(EditSQLZActivity target) {
        // Searches the window's decor view, so setContentView must already have run, or the first
        // required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditSQLZActivity_ViewBinding(final EditSQLZActivity target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a listener.
        View view;
        // Each findRequiredViewAsType call throws IllegalStateException naming the field when the
        // id is absent or the view has another class.
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        // The layout must place a MaterialSpinner or a subclass of it at these ids; a plain
        // Spinner fails the type check.
        target.spinnerYH = Utils.findRequiredViewAsType(source, R.id.spinner_yh, "field 'spinnerYH'", MaterialSpinner.class);
        target.spinnerEnergy = Utils.findRequiredViewAsType(source, R.id.spinner_energy, "field 'spinnerEnergy'", MaterialSpinner.class);
        target.etGasCylinder = Utils.findRequiredViewAsType(source, R.id.et_gas_cylinder, "field 'etGasCylinder'", EditText.class);
        target.lvZhuHu = Utils.findRequiredViewAsType(source, R.id.lv_zhuhu, "field 'lvZhuHu'", ListView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.gdAddImg = Utils.findRequiredViewAsType(source, R.id.gd_add_img, "field 'gdAddImg'", GridView.class);
        target.tvEnergyTip = Utils.findRequiredViewAsType(source, R.id.tv_energy_tip, "field 'tvEnergyTip'", TextView.class);
        // tvZhuHu is both a field and a click target, so it takes the two-step findRequiredView
        // then castView path; the three submit views below follow the same pattern.
        view = Utils.findRequiredView(source, R.id.tv_zhuhu, "field 'tvZhuHu' and method 'onViewClicked'");
        target.tvZhuHu = Utils.castView(view, R.id.tv_zhuhu, "field 'tvZhuHu'", TextView.class);
        tvZhuHuView = view;
        // The debouncing listener ignores clicks that arrive before it re-enables itself, which
        // keeps a double tap from firing a submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four listeners call the same onViewClicked, so the handler can tell them
                // apart only by the clicked view; for example an offline submit arrives with id
                // R.id.tv_submit_offline.
                target.onViewClicked(v);
            }
        });
        target.llEditRemark = Utils.findRequiredViewAsType(source, R.id.ll_edit_remark, "field 'llEditRemark'", LinearLayout.class);
        target.tvPhoto = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'tvPhoto'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit_complete, "field 'tvSubmitComplete' and method 'onViewClicked'");
        target.tvSubmitComplete = Utils.castView(view, R.id.tv_submit_complete, "field 'tvSubmitComplete'", TextView.class);
        tvSubmitCompleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit_uncomplete, "field 'tvSubmitUnComplete' and method 'onViewClicked'");
        target.tvSubmitUnComplete = Utils.castView(view, R.id.tv_submit_uncomplete, "field 'tvSubmitUnComplete'", TextView.class);
        tvSubmitUnCompleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit_offline, "field 'tvSubmitOffline' and method 'onViewClicked'");
        target.tvSubmitOffline = Utils.castView(view, R.id.tv_submit_offline, "field 'tvSubmitOffline'", TextView.class);
        tvSubmitOfflineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The scroll view is bound last, with no listener, so unbind only has to null it.
        target.scrollView_showMessages = Utils.findRequiredViewAsType(source, R.id.scrollView_showMessages, "field 'scrollView_showMessages'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditSQLZActivity target = this.target;
        // Repeat calls throw because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is nulled so the activity stops holding the view hierarchy; later
        // reads of these fields give null.
        target.tvCompanyName = null;
        target.tvAddress = null;
        target.spinnerYH = null;
        target.spinnerEnergy = null;
        target.etGasCylinder = null;
        target.lvZhuHu = null;
        target.etContent = null;
        target.tvNumber = null;
        target.gdAddImg = null;
        target.tvEnergyTip = null;
        target.tvZhuHu = null;
        target.llEditRemark = null;
        target.tvPhoto = null;
        target.tvSubmitComplete = null;
        target.tvSubmitUnComplete = null;
        target.tvSubmitOffline = null;
        target.scrollView_showMessages = null;

        // Clearing each listener releases the activity reference captured by that anonymous
        // listener.
        tvZhuHuView.setOnClickListener(null);
        tvZhuHuView = null;
        tvSubmitCompleteView.setOnClickListener(null);
        tvSubmitCompleteView = null;
        tvSubmitUnCompleteView.setOnClickListener(null);
        tvSubmitUnCompleteView = null;
        tvSubmitOfflineView.setOnClickListener(null);
        tvSubmitOfflineView = null;
    }
}
