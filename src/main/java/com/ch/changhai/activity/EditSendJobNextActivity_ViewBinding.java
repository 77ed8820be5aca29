/*
 * Binds the views of the EditSendJobNextActivity layout to the activity's fields and sends clicks
 * on the four selector rows and the next button to the activity's one onViewClicked handler. The
 * constructor looks up each view by id under the given root, stores it in the matching target
 * field, and keeps its own reference to each clickable view. unbind clears the target's fields
 * first and then detaches the listeners through those kept references. It may be called only once;
 * a second call throws.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;

public class EditSendJobNextActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind runs; the guard in unbind treats null as "already cleared".
   */
  private EditSendJobNextActivity target;

  /**
   * Each clickable view is also kept here, because unbind nulls the target's fields before it
   * removes the listeners and still needs these views.
   */
  private View relSexViewRef;

  private View relEducationViewRef;

  private View relExperienceViewRef;

  private View relCharacterViewRef;

  private View tvNextViewRef;

  @UiThread
  public EditSendJobNextActivity_ViewBinding(EditSendJobNextActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set; otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditSendJobNextActivity_ViewBinding(final EditSendJobNextActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.etJob = Utils.findRequiredViewAsType(source, R.id.et_job, "field 'etJob'", EditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.etSex = Utils.findRequiredViewAsType(source, R.id.et_sex, "field 'etSex'", TextView.class);
    // The row is first fetched as a plain View so that one reference can be cast into the field,
    // stored in relSexViewRef and given the listener.
    view = Utils.findRequiredView(source, R.id.rel_sex, "field 'relSex' and method 'onViewClicked'");
    target.relSex = Utils.castView(view, R.id.rel_sex, "field 'relSex'", RelativeLayout.class);
    relSexViewRef = view;
    // The debouncing listener drops a second click that arrives before the first one is released,
    // so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five click targets call the same handler with the clicked view, so the activity must
        // tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.etEducation = Utils.findRequiredViewAsType(source, R.id.et_education, "field 'etEducation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_education, "field 'relEducation' and method 'onViewClicked'");
    target.relEducation = Utils.castView(view, R.id.rel_education, "field 'relEducation'", RelativeLayout.class);
    relEducationViewRef = view;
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
    relExperienceViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCharacter = Utils.findRequiredViewAsType(source, R.id.tv_character, "field 'tvCharacter'", TextView.class);
    target.etCharacter = Utils.findRequiredViewAsType(source, R.id.et_character, "field 'etCharacter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_character, "field 'relCharacter' and method 'onViewClicked'");
    target.relCharacter = Utils.castView(view, R.id.rel_character, "field 'relCharacter'", RelativeLayout.class);
    relCharacterViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etCompanyIntroduce = Utils.findRequiredViewAsType(source, R.id.et_company_introduce, "field 'etCompanyIntroduce'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvFont = Utils.findRequiredViewAsType(source, R.id.tv_font, "field 'tvFont'", TextView.class);
    // tvNext is bound in the same way as the rows: it gets a field, a kept reference and a click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextViewRef = view;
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
    EditSendJobNextActivity target = this.target;
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a re-entrant call hits the guard above.
    this.target = null;

    // Nulling the fields lets the activity drop its references to the view tree after unbinding.
    target.etJob = null;
    target.tvSex = null;
    target.etSex = null;
    target.relSex = null;
    target.tvEducation = null;
    target.etEducation = null;
    target.relEducation = null;
    target.tvExperience = null;
    target.etExperience = null;
    target.relExperience = null;
    target.tvCharacter = null;
    target.etCharacter = null;
    target.relCharacter = null;
    target.etCompanyName = null;
    target.etCompanyIntroduce = null;
    target.tvNumber = null;
    target.tvFont = null;
    target.tvNext = null;

    // The anonymous listeners capture target, so they are removed here; otherwise the views would
    // keep the activity reachable.
    relSexViewRef.setOnClickListener(null);
    relSexViewRef = null;
    relEducationViewRef.setOnClickListener(null);
    relEducationViewRef = null;
    relExperienceViewRef.setOnClickListener(null);
    relExperienceViewRef = null;
    relCharacterViewRef.setOnClickListener(null);
    relCharacterViewRef = null;
    tvNextViewRef.setOnClickListener(null);
    tvNextViewRef = null;
  }
}
