/*
 * Connects the views of a SendJobDetails screen to its fields and sends clicks on the back and
 * list icons to its onViewClicked method. The two-argument constructor searches any root view. The
 * one-argument constructor searches the activity window's decor view. Each lookup throws an
 * exception that names the field if the id is missing or the view has the wrong type, so every
 * bound field is non-null once construction returns. unbind reverses everything and may run only
 * once.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;

public class SendJobDetails_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It is set to null by unbind, which is how a second unbind
   * call is detected.
   */
  private SendJobDetails target;

  /**
   * Holds the back view apart from the activity's field, so unbind can still detach its click
   * listener after that field has been nulled.
   */
  private View view2131297606;

  /**
   * Holds the list icon view for the same reason, so its listener can be removed in unbind.
   */
  private View view2131296893;

  @UiThread
  public SendJobDetails_ViewBinding(SendJobDetails target) {
    // The activity's content view must already be set, because every lookup below is required and
    // throws when the view is absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendJobDetails_ViewBinding(final SendJobDetails target, View source) {
    this.target = target;

    View view;
    target.tvJobName = Utils.findRequiredViewAsType(source, R.id.tv_jobName, "field 'tvJobName'", TextView.class);
    target.tvJobSalary = Utils.findRequiredViewAsType(source, R.id.tv_job_salary, "field 'tvJobSalary'", TextView.class);
    target.ivJobCity = Utils.findRequiredViewAsType(source, R.id.iv_job_city, "field 'ivJobCity'", ImageView.class);
    target.tvJobCity = Utils.findRequiredViewAsType(source, R.id.tv_job_city, "field 'tvJobCity'", TextView.class);
    target.ivJobExperience = Utils.findRequiredViewAsType(source, R.id.iv_job_experience, "field 'ivJobExperience'", ImageView.class);
    target.tvJobExperience = Utils.findRequiredViewAsType(source, R.id.tv_job_experience, "field 'tvJobExperience'", TextView.class);
    target.ivJobEducation = Utils.findRequiredViewAsType(source, R.id.iv_job_education, "field 'ivJobEducation'", ImageView.class);
    target.tvJobEducation = Utils.findRequiredViewAsType(source, R.id.tv_job_education, "field 'tvJobEducation'", TextView.class);
    target.ivJobCharacter = Utils.findRequiredViewAsType(source, R.id.iv_job_character, "field 'ivJobCharacter'", ImageView.class);
    target.tvJobCharacter = Utils.findRequiredViewAsType(source, R.id.tv_job_character, "field 'tvJobCharacter'", TextView.class);
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tvCompanyAddress'", TextView.class);
    target.tvDescContent = Utils.findRequiredViewAsType(source, R.id.tv_desc_content, "field 'tvDescContent'", TextView.class);
    target.tvJobNumber = Utils.findRequiredViewAsType(source, R.id.tv_job_number, "field 'tvJobNumber'", TextView.class);
    target.tvJobPnumber = Utils.findRequiredViewAsType(source, R.id.tv_job_pnumber, "field 'tvJobPnumber'", TextView.class);
    target.tvCompanyIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_company_introduce, "field 'tvCompanyIntroduce'", TextView.class);
    target.tvJobContact = Utils.findRequiredViewAsType(source, R.id.tv_job_contact, "field 'tvJobContact'", TextView.class);
    target.tvJobRealname = Utils.findRequiredViewAsType(source, R.id.tv_job_realname, "field 'tvJobRealname'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvJobMobile = Utils.findRequiredViewAsType(source, R.id.tv_job_mobile, "field 'tvJobMobile'", TextView.class);
    // Views that are both fields and click sources are first found as a plain View, so the
    // listener can be attached to it. They are then cast, with a message naming the field if the
    // type is wrong.
    view = Utils.findRequiredView(source, R.id.regis_back, "field 'regisBack' and method 'onViewClicked'");
    target.regisBack = Utils.castView(view, R.id.regis_back, "field 'regisBack'", ImageView.class);
    view2131297606 = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one call. Both icons go to the
    // same onViewClicked, which must tell them apart by the clicked view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_list, "field 'ivList' and method 'onViewClicked'");
    target.ivList = Utils.castView(view, R.id.iv_list, "field 'ivList'", ImageView.class);
    view2131296893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendJobDetails target = this.target;
    // A second unbind fails loudly instead of doing nothing. The target is cleared before the
    // fields, so the binding counts as cleared even if a later step throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity must not read any of these view fields; they are null until a
    // new binding is made.
    target.tvJobName = null;
    target.tvJobSalary = null;
    target.ivJobCity = null;
    target.tvJobCity = null;
    target.ivJobExperience = null;
    target.tvJobExperience = null;
    target.ivJobEducation = null;
    target.tvJobEducation = null;
    target.ivJobCharacter = null;
    target.tvJobCharacter = null;
    target.tvCompanyAddress = null;
    target.tvDescContent = null;
    target.tvJobNumber = null;
    target.tvJobPnumber = null;
    target.tvCompanyIntroduce = null;
    target.tvJobContact = null;
    target.tvJobRealname = null;
    target.tvMobile = null;
    target.tvJobMobile = null;
    target.regisBack = null;
    target.ivList = null;

    // Listeners are detached through the held view references, because the matching target fields
    // were nulled just above.
    view2131297606.setOnClickListener(null);
    view2131297606 = null;
    view2131296893.setOnClickListener(null);
    view2131296893 = null;
  }
}
