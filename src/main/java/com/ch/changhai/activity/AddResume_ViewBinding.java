/*
 * Connects AddResume's annotated fields and click handler to the views in its layout. The
 * constructor looks up each id under a root view, checks its type and stores it in the activity's
 * field. For the nine clickable views it also attaches a debouncing listener that forwards to
 * onViewClicked, and it keeps those nine views so unbind can detach them later. unbind clears
 * every field and listener and may run only once; a second call throws.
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
 * Binds one AddResume instance; unbind releases everything the constructor attached.
 */
public class AddResume_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks the binding as cleared.
   */
  private AddResume target;

  /**
   * The nine click views are kept only so unbind can remove their listeners; clearing the target's
   * fields alone would leave the listeners attached.
   */
  private View regisBackClickView;
  private View tvSaveClickView;
  private View relSexClickView;
  private View relEducationClickView;
  private View relWorkClickView;
  private View relExperienceClickView;
  private View relQiuzhiClickView;
  private View relSalaryClickView;
  private View relCityClickView;

  @UiThread
  public AddResume_ViewBinding(AddResume target) {
    // Uses the window's decor view as the root, so the ids are searched in the whole window; the
    // layout must already be set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddResume_ViewBinding(final AddResume target, View source) {
    this.target = target;

    View view;
    // The description text appears in the exception thrown when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.regis_back, "field 'regisBack' and method 'onViewClicked'");
    // Checks the view against the declared type before it is assigned, so a layout change to a
    // different widget type fails at bind time.
    target.regisBack = Utils.castView(view, R.id.regis_back, "field 'regisBack'", ImageView.class);
    regisBackClickView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap on save sends one request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view routes to the same handler, which branches on the view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in one call.
    target.etJlName = Utils.findRequiredViewAsType(source, R.id.et_jl_name, "field 'etJlName'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.etSex = Utils.findRequiredViewAsType(source, R.id.et_sex, "field 'etSex'", TextView.class);
    // Each clickable row follows the same steps: look up, cast into the field, remember the view,
    // attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.rel_sex, "field 'relSex' and method 'onViewClicked'");
    target.relSex = Utils.castView(view, R.id.rel_sex, "field 'relSex'", RelativeLayout.class);
    relSexClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.etEducation = Utils.findRequiredViewAsType(source, R.id.et_education, "field 'etEducation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_education, "field 'relEducation' and method 'onViewClicked'");
    target.relEducation = Utils.castView(view, R.id.rel_education, "field 'relEducation'", RelativeLayout.class);
    relEducationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCallphone = Utils.findRequiredViewAsType(source, R.id.et_callphone, "field 'etCallphone'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
    target.etWork = Utils.findRequiredViewAsType(source, R.id.et_work, "field 'etWork'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_work, "field 'relWork' and method 'onViewClicked'");
    target.relWork = Utils.castView(view, R.id.rel_work, "field 'relWork'", RelativeLayout.class);
    relWorkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvExperience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'tvExperience'", TextView.class);
    target.etExperience = Utils.findRequiredViewAsType(source, R.id.et_experience, "field 'etExperience'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_experience, "field 'relExperience' and method 'onViewClicked'");
    target.relExperience = Utils.castView(view, R.id.rel_experience, "field 'relExperience'", RelativeLayout.class);
    relExperienceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQiuzhi = Utils.findRequiredViewAsType(source, R.id.tv_qiuzhi, "field 'tvQiuzhi'", TextView.class);
    target.etQiuzhi = Utils.findRequiredViewAsType(source, R.id.et_qiuzhi, "field 'etQiuzhi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_qiuzhi, "field 'relQiuzhi' and method 'onViewClicked'");
    target.relQiuzhi = Utils.castView(view, R.id.rel_qiuzhi, "field 'relQiuzhi'", RelativeLayout.class);
    relQiuzhiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSaraly = Utils.findRequiredViewAsType(source, R.id.tv_saraly, "field 'tvSaraly'", TextView.class);
    target.etSaraly = Utils.findRequiredViewAsType(source, R.id.et_saraly, "field 'etSaraly'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_saraly, "field 'relSaraly' and method 'onViewClicked'");
    target.relSaraly = Utils.castView(view, R.id.rel_saraly, "field 'relSaraly'", RelativeLayout.class);
    // This view is stored under relSalaryClickView, and unbind uses the same name to detach it.
    relSalaryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_city, "field 'relCity' and method 'onViewClicked'");
    target.relCity = Utils.castView(view, R.id.rel_city, "field 'relCity'", RelativeLayout.class);
    relCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These last three views are assigned only and have no click handling.
    target.etIntroduce = Utils.findRequiredViewAsType(source, R.id.et_introduce, "field 'etIntroduce'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvFont = Utils.findRequiredViewAsType(source, R.id.tv_font, "field 'tvFont'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddResume target = this.target;
    // A second unbind throws, because the target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so this binding no longer references the
    // activity.
    this.target = null;

    // After this, activity code that reads these fields gets null, so the views must not be
    // touched once unbind has run.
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

    // Removing each listener drops the anonymous listener's reference to the activity; each view
    // reference is then cleared as well.
    regisBackClickView.setOnClickListener(null);
    regisBackClickView = null;
    tvSaveClickView.setOnClickListener(null);
    tvSaveClickView = null;
    relSexClickView.setOnClickListener(null);
    relSexClickView = null;
    relEducationClickView.setOnClickListener(null);
    relEducationClickView = null;
    relWorkClickView.setOnClickListener(null);
    relWorkClickView = null;
    relExperienceClickView.setOnClickListener(null);
    relExperienceClickView = null;
    relQiuzhiClickView.setOnClickListener(null);
    relQiuzhiClickView = null;
    relSalaryClickView.setOnClickListener(null);
    relSalaryClickView = null;
    relCityClickView.setOnClickListener(null);
    relCityClickView = null;
  }
}
