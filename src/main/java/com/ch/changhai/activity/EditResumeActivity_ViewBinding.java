/*
 * Binds the resume-editing screen's views to fields of an EditResumeActivity and connects its
 * clickable views to that activity. The constructor looks up each view by resource id under a
 * source view, checks it against the declared widget type and stores it in the activity's field.
 * For nine clickable views it also attaches a debouncing listener that forwards to the single
 * onViewClicked handler. The binder keeps its own references to those nine views so unbind can
 * detach their listeners after the activity's fields are cleared; unbind works once and throws on
 * a second call.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;

/**
 * Callers hold this object as an Unbinder and release every binding through one unbind call.
 */
public class EditResumeActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private EditResumeActivity target;

    /**
     * Clickable views are kept here, apart from the activity's fields, because unbind nulls those
     * fields before it removes the click listeners and still needs a reference to each view.
     */
    private View regisBackView;
    private View tvSaveView;
    private View relSexView;
    private View relEducationView;
    private View relWorkView;
    private View relExperienceView;
    private View relQiuzhiView;
    private View relSaralyView;
    private View relCityView;

    @UiThread
    public EditResumeActivity_ViewBinding(EditResumeActivity target) {
        // The window's decor view is the search root, so the activity's content view must already
        // be set, or the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditResumeActivity_ViewBinding(final EditResumeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when no view with this id exists under
        // source; the description string names the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.regis_back, "field 'regisBack' and method 'onViewClicked'");
        // castView checks the found view against ImageView and throws if the layout has another
        // type there, so layout changes must keep view types in step with the activity's fields.
        target.regisBack = Utils.castView(view, R.id.regis_back, "field 'regisBack'", ImageView.class);
        regisBackView = view;
        // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the
        // main thread, so a fast double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view forwards to this same handler, so it can tell them apart
                // only through v; for example a tap on the sex row arrives with v.getId() equal to
                // R.id.rel_sex.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views bound without a click handler use findRequiredViewAsType, which does the lookup
        // and the type check in one call and fails the same way on a missing id or a wrong type.
        target.etJlName = Utils.findRequiredViewAsType(source, R.id.et_jl_name, "field 'etJlName'", EditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        // etSex, like the other et-prefixed fields inside the selectable rows, is bound as
        // TextView, not EditText, so the activity's field must accept a TextView.
        target.etSex = Utils.findRequiredViewAsType(source, R.id.et_sex, "field 'etSex'", TextView.class);
        // Each selectable row is bound as a RelativeLayout and given the listener, so a tap
        // anywhere on the row reaches onViewClicked; the tv and et views inside it get no listener
        // of their own.
        view = Utils.findRequiredView(source, R.id.rel_sex, "field 'relSex' and method 'onViewClicked'");
        target.relSex = Utils.castView(view, R.id.rel_sex, "field 'relSex'", RelativeLayout.class);
        relSexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
        target.etEducation = Utils.findRequiredViewAsType(source, R.id.et_education, "field 'etEducation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rel_education, "field 'relEducation' and method 'onViewClicked'");
        target.relEducation = Utils.castView(view, R.id.rel_education, "field 'relEducation'", RelativeLayout.class);
        relEducationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etCallphone = Utils.findRequiredViewAsType(source, R.id.et_callphone, "field 'etCallphone'", EditText.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
        target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
        target.etWork = Utils.findRequiredViewAsType(source, R.id.et_work, "field 'etWork'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rel_work, "field 'relWork' and method 'onViewClicked'");
        target.relWork = Utils.castView(view, R.id.rel_work, "field 'relWork'", RelativeLayout.class);
        relWorkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvExperience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'tvExperience'", TextView.class);
        target.etExperience = Utils.findRequiredViewAsType(source, R.id.et_experience, "field 'etExperience'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rel_experience, "field 'relExperience' and method 'onViewClicked'");
        target.relExperience = Utils.castView(view, R.id.rel_experience, "field 'relExperience'", RelativeLayout.class);
        relExperienceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvQiuzhi = Utils.findRequiredViewAsType(source, R.id.tv_qiuzhi, "field 'tvQiuzhi'", TextView.class);
        target.etQiuzhi = Utils.findRequiredViewAsType(source, R.id.et_qiuzhi, "field 'etQiuzhi'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rel_qiuzhi, "field 'relQiuzhi' and method 'onViewClicked'");
        target.relQiuzhi = Utils.castView(view, R.id.rel_qiuzhi, "field 'relQiuzhi'", RelativeLayout.class);
        relQiuzhiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSaraly = Utils.findRequiredViewAsType(source, R.id.tv_saraly, "field 'tvSaraly'", TextView.class);
        target.etSaraly = Utils.findRequiredViewAsType(source, R.id.et_saraly, "field 'etSaraly'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rel_saraly, "field 'relSaraly' and method 'onViewClicked'");
        target.relSaraly = Utils.castView(view, R.id.rel_saraly, "field 'relSaraly'", RelativeLayout.class);
        relSaralyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rel_city, "field 'relCity' and method 'onViewClicked'");
        target.relCity = Utils.castView(view, R.id.rel_city, "field 'relCity'", RelativeLayout.class);
        relCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The last three views are plain fields with no listener, so unbind only has to null them.
        target.etIntroduce = Utils.findRequiredViewAsType(source, R.id.et_introduce, "field 'etIntroduce'", EditText.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvFont = Utils.findRequiredViewAsType(source, R.id.tv_font, "field 'tvFont'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied into a local before the field is cleared, so the method can keep
        // nulling the activity's view fields after marking the binder as released.
        EditResumeActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is nulled so the activity no longer holds the view hierarchy; code
        // that reads these fields after unbind gets null.
        target.regisBack = null;
        target.tvSave = null;
        target.etJlName = null;
        target.etName = null;
        target.etAge = null;
        target.tvSex = null;
        target.etSex = null;
        target.relSex = null;
        target.tvEducation = null;
        target.etEducation = null;
        target.relEducation = null;
        target.etCallphone = null;
        target.etEmail = null;
        target.tvWork = null;
        target.etWork = null;
        target.relWork = null;
        target.tvExperience = null;
        target.etExperience = null;
        target.relExperience = null;
        target.tvQiuzhi = null;
        target.etQiuzhi = null;
        target.relQiuzhi = null;
        target.tvSaraly = null;
        target.etSaraly = null;
        target.relSaraly = null;
        target.tvCity = null;
        target.etCity = null;
        target.relCity = null;
        target.etIntroduce = null;
        target.tvNumber = null;
        target.tvFont = null;

        // Removing each listener drops that anonymous listener's captured reference to the
        // activity; this runs after the activity's fields are nulled, which is why the binder
        // keeps its own view references.
        regisBackView.setOnClickListener(null);
        regisBackView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
        relSexView.setOnClickListener(null);
        relSexView = null;
        relEducationView.setOnClickListener(null);
        relEducationView = null;
        relWorkView.setOnClickListener(null);
        relWorkView = null;
        relExperienceView.setOnClickListener(null);
        relExperienceView = null;
        relQiuzhiView.setOnClickListener(null);
        relQiuzhiView = null;
        relSaralyView.setOnClickListener(null);
        relSaralyView = null;
        relCityView.setOnClickListener(null);
        relCityView = null;
    }
}
