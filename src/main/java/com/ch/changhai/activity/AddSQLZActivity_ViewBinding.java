/*
 * Wires an AddSQLZActivity to its layout. The constructor looks up each required view by resource
 * id and stores it in a field of the activity. It also attaches debounced click listeners, and
 * each of them forwards to the activity's one onViewClicked handler. Views with listeners are also
 * kept in this binding's own fields, so unbind can detach them later. The constructor needs the
 * activity's content view to be set already, and unbind can run only once; afterwards the
 * activity's view fields are null again.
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

/**
 * Implements Unbinder so the activity can hold this object and later release every reference it
 * created.
 */
public class AddSQLZActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; null means unbind has already run.
     */
    private AddSQLZActivity target;

    /**
     * Views that got a click listener, kept so unbind can clear them; the back and house-choice
     * views are bound only for clicks and are held only here.
     */
    private View tvEditView;
    private View tvZhuHuView;
    private View tvSubmitCompleteView;
    private View tvSubmitUnCompleteView;
    private View tvSubmitOfflineView;
    private View regisBackView;
    private View llHouseChooseView;

    @UiThread
    public AddSQLZActivity_ViewBinding(AddSQLZActivity target) {
        // Searches from the window's decor view, so every id below must be reachable from the
        // activity's current content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddSQLZActivity_ViewBinding(final AddSQLZActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type; the
        // quoted text goes into that error message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view;
        // When a view is both stored in a field and given a click handler, the lookup takes two
        // steps: findRequiredView first, then castView to the field's type.
        view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
        target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        // Kept here so unbind can detach the listener even after the activity's field has been
        // cleared.
        tvEditView = view;
        // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double
        // tap reaches onViewClicked once. Each listener passes the clicked view, so the shared
        // handler can tell the sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.spinnerYH = Utils.findRequiredViewAsType(source, R.id.spinner_yh, "field 'spinnerYH'", MaterialSpinner.class);
        target.spinnerEnergy = Utils.findRequiredViewAsType(source, R.id.spinner_energy, "field 'spinnerEnergy'", MaterialSpinner.class);
        target.etGasCylinder = Utils.findRequiredViewAsType(source, R.id.et_gas_cylinder, "field 'etGasCylinder'", EditText.class);
        target.lvZhuHu = Utils.findRequiredViewAsType(source, R.id.lv_zhuhu, "field 'lvZhuHu'", ListView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.gdAddImg = Utils.findRequiredViewAsType(source, R.id.gd_add_img, "field 'gdAddImg'", GridView.class);
        target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvYh = Utils.findRequiredViewAsType(source, R.id.tv_yh, "field 'tvYh'", TextView.class);
        target.tvEnergyTip = Utils.findRequiredViewAsType(source, R.id.tv_energy_tip, "field 'tvEnergyTip'", TextView.class);
        target.tvEnergy = Utils.findRequiredViewAsType(source, R.id.tv_energy, "field 'tvEnergy'", TextView.class);
        // Same pattern as tv_edit: the view is assigned to a field and its clicks are forwarded.
        view = Utils.findRequiredView(source, R.id.tv_zhuhu, "field 'tvZhuHu' and method 'onViewClicked'");
        target.tvZhuHu = Utils.castView(view, R.id.tv_zhuhu, "field 'tvZhuHu'", TextView.class);
        tvZhuHuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.llEditRemark = Utils.findRequiredViewAsType(source, R.id.ll_edit_remark, "field 'llEditRemark'", LinearLayout.class);
        target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.tvPhoto = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'tvPhoto'", TextView.class);
        // All three submit views forward to the same onViewClicked, so only the view's id tells
        // that handler which one was pressed.
        view = Utils.findRequiredView(source, R.id.tv_submit_complete, "field 'tvSubmitComplete' and method 'onViewClicked'");
        target.tvSubmitComplete = Utils.castView(view, R.id.tv_submit_complete, "field 'tvSubmitComplete'", TextView.class);
        tvSubmitCompleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit_uncomplete, "field 'tvSubmitUnComplete' and method 'onViewClicked'");
        target.tvSubmitUnComplete = Utils.castView(view, R.id.tv_submit_uncomplete, "field 'tvSubmitUnComplete'", TextView.class);
        tvSubmitUnCompleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit_offline, "field 'tvSubmitOffline' and method 'onViewClicked'");
        target.tvSubmitOffline = Utils.castView(view, R.id.tv_submit_offline, "field 'tvSubmitOffline'", TextView.class);
        tvSubmitOfflineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.scrollView_showMessages = Utils.findRequiredViewAsType(source, R.id.scrollView_showMessages, "field 'scrollView_showMessages'", ScrollView.class);
        // Bound only for clicks, so the activity has no field for it and the view reference lives
        // only in this binding.
        view = Utils.findRequiredView(source, R.id.regis_back, "method 'onViewClicked'");
        regisBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Also click-only; the lookup still fails at once if the layout lacks this id.
        view = Utils.findRequiredView(source, R.id.ll_house_choose, "method 'onViewClicked'");
        llHouseChooseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the field into a local before clearing it, so the rest of the method can still
        // reach the activity.
        AddSQLZActivity target = this.target;
        // A second unbind call throws here instead of running again, because the listener views
        // below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so from here on this binding no longer holds on to the activity.
        this.target = null;

        // Nulls every view field the constructor set; any activity code that reads these fields
        // after unbind will get null.
        target.tvTitle = null;
        target.tvEdit = null;
        target.tvCompanyName = null;
        target.tvAddress = null;
        target.spinnerYH = null;
        target.spinnerEnergy = null;
        target.etGasCylinder = null;
        target.lvZhuHu = null;
        target.etContent = null;
        target.tvNumber = null;
        target.gdAddImg = null;
        target.llDate = null;
        target.tvDate = null;
        target.tvYh = null;
        target.tvEnergyTip = null;
        target.tvEnergy = null;
        target.tvZhuHu = null;
        target.llEditRemark = null;
        target.llRemark = null;
        target.tvRemark = null;
        target.tvPhoto = null;
        target.tvSubmitComplete = null;
        target.tvSubmitUnComplete = null;
        target.tvSubmitOffline = null;
        target.scrollView_showMessages = null;

        // Removes each listener before dropping its view. Each listener refers to the activity, so
        // a listener left attached would keep the activity reachable through that view.
        tvEditView.setOnClickListener(null);
        tvEditView = null;
        tvZhuHuView.setOnClickListener(null);
        tvZhuHuView = null;
        tvSubmitCompleteView.setOnClickListener(null);
        tvSubmitCompleteView = null;
        tvSubmitUnCompleteView.setOnClickListener(null);
        tvSubmitUnCompleteView = null;
        tvSubmitOfflineView.setOnClickListener(null);
        tvSubmitOfflineView = null;
        regisBackView.setOnClickListener(null);
        regisBackView = null;
        llHouseChooseView.setOnClickListener(null);
        llHouseChooseView = null;
    }
}
