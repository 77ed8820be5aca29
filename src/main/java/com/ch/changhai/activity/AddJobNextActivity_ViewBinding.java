/*
 * Connects AddJobNextActivity's view fields to views in its layout, and sends clicks on the sex,
 * education, experience and character rows and on the next button to the activity's one
 * onViewClicked method. The constructor looks up every view, stores it in the activity's fields
 * and keeps the five clicked views in its own fields. unbind reverses this by nulling the
 * activity's fields and detaching the listeners. The binding must be built after the layout is in
 * place, and unbind may run only once.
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

public class AddJobNextActivity_ViewBinding implements Unbinder {
  private AddJobNextActivity target;

  /**
   * The clicked views are kept here because unbind must detach their listeners after it has
   * already nulled the activity's own fields.
   */
  private View view2131297683;

  private View view2131297630;

  private View view2131297637;

  private View view2131297616;

  private View view2131298345;

  @UiThread
  public AddJobNextActivity_ViewBinding(AddJobNextActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddJobNextActivity_ViewBinding(final AddJobNextActivity target, View view) {
    this.target = target;

    // Each required lookup throws if the id is missing under the root or the view has a different
    // type. A layout change that drops one of these views therefore fails here, at bind time.
    target.etJob = Utils.findRequiredViewAsType(view, R.id.et_job, "field 'etJob'", EditText.class);
    target.tvSex = Utils.findRequiredViewAsType(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.etSex = Utils.findRequiredViewAsType(view, R.id.et_sex, "field 'etSex'", TextView.class);
    // The row is fetched once, then cast for the field and given the listener, so the field and
    // the listener share one instance.
    View clickView = Utils.findRequiredView(view, R.id.rel_sex, "field 'relSex' and method 'onViewClicked'");
    target.relSex = Utils.castView(clickView, R.id.rel_sex, "field 'relSex'", RelativeLayout.class);
    view2131297683 = clickView;
    // All five listeners forward to the same onViewClicked, which must tell the rows apart by view
    // id. The debouncing base class filters out repeated rapid taps.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEducation = Utils.findRequiredViewAsType(view, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.etEducation = Utils.findRequiredViewAsType(view, R.id.et_education, "field 'etEducation'", TextView.class);
    clickView = Utils.findRequiredView(view, R.id.rel_education, "field 'relEducation' and method 'onViewClicked'");
    target.relEducation = Utils.castView(clickView, R.id.rel_education, "field 'relEducation'", RelativeLayout.class);
    view2131297630 = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvExperience = Utils.findRequiredViewAsType(view, R.id.tv_experience, "field 'tvExperience'", TextView.class);
    target.etExperience = Utils.findRequiredViewAsType(view, R.id.et_experience, "field 'etExperience'", TextView.class);
    clickView = Utils.findRequiredView(view, R.id.rel_experience, "field 'relExperience' and method 'onViewClicked'");
    target.relExperience = Utils.castView(clickView, R.id.rel_experience, "field 'relExperience'", RelativeLayout.class);
    view2131297637 = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCharacter = Utils.findRequiredViewAsType(view, R.id.tv_character, "field 'tvCharacter'", TextView.class);
    target.etCharacter = Utils.findRequiredViewAsType(view, R.id.et_character, "field 'etCharacter'", TextView.class);
    clickView = Utils.findRequiredView(view, R.id.rel_character, "field 'relCharacter' and method 'onViewClicked'");
    target.relCharacter = Utils.castView(clickView, R.id.rel_character, "field 'relCharacter'", RelativeLayout.class);
    view2131297616 = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCompanyName = Utils.findRequiredViewAsType(view, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etCompanyIntroduce = Utils.findRequiredViewAsType(view, R.id.et_company_introduce, "field 'etCompanyIntroduce'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(view, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvFont = Utils.findRequiredViewAsType(view, R.id.tv_font, "field 'tvFont'", TextView.class);
    // The next button follows the same pattern and is the fifth clicked view stored for unbind.
    clickView = Utils.findRequiredView(view, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(clickView, R.id.tv_next, "field 'tvNext'", TextView.class);
    view2131298345 = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddJobNextActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other steps means any later unbind call fails at the check above.
    this.target = null;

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

    // Removing each listener drops the anonymous class's captured reference to the activity, so
    // the views stop keeping it reachable.
    view2131297683.setOnClickListener(null);
    view2131297683 = null;
    view2131297630.setOnClickListener(null);
    view2131297630 = null;
    view2131297637.setOnClickListener(null);
    view2131297637 = null;
    view2131297616.setOnClickListener(null);
    view2131297616 = null;
    view2131298345.setOnClickListener(null);
    view2131298345 = null;
  }
}
