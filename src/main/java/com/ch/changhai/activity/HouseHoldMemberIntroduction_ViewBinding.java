/*
 * Wires the views of the member-introduction screen into fields of a HouseHoldMemberIntroduction
 * activity, and later releases them. The constructor looks up each view by id under a root view
 * and stores it in the matching target field: a photo, twelve text views and the llFuWuScore
 * layout. unbind nulls every one of those fields and drops the binder's reference to the activity.
 * The binder must be created after the activity's layout is set, and unbind can succeed only once.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.ch.changhai.widget.photoview.CircleImageView;

public class HouseHoldMemberIntroduction_ViewBinding implements Unbinder {
  private HouseHoldMemberIntroduction target;

  @UiThread
  public HouseHoldMemberIntroduction_ViewBinding(HouseHoldMemberIntroduction target) {
    // Uses the window's decor view as the root, so every id below is searched across the whole
    // activity window. If the content view is not set yet, the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseHoldMemberIntroduction_ViewBinding(HouseHoldMemberIntroduction target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class. The quoted
    // text names the field in that error message.
    target.meImage = Utils.findRequiredViewAsType(source, R.id.me_image, "field 'meImage'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvWorkingSeniority = Utils.findRequiredViewAsType(source, R.id.tv_working_seniority, "field 'tvWorkingSeniority'", TextView.class);
    target.tvAttendance = Utils.findRequiredViewAsType(source, R.id.tv_attendance, "field 'tvAttendance'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvScoreLevel = Utils.findRequiredViewAsType(source, R.id.tv_score_level, "field 'tvScoreLevel'", TextView.class);
    target.tvSatisfaction = Utils.findRequiredViewAsType(source, R.id.tv_satisfaction, "field 'tvSatisfaction'", TextView.class);
    target.tvServerQuality = Utils.findRequiredViewAsType(source, R.id.tv_server_quality, "field 'tvServerQuality'", TextView.class);
    target.tvSkill = Utils.findRequiredViewAsType(source, R.id.tv_skill, "field 'tvSkill'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvPersonalProfile = Utils.findRequiredViewAsType(source, R.id.tv_personal_profile, "field 'tvPersonalProfile'", TextView.class);
    target.llFuWuScore = Utils.findRequiredViewAsType(source, R.id.ll_fuwu_score, "field 'llFuWuScore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseHoldMemberIntroduction target = this.target;
    // target is nulled before the fields are, so a second unbind call stops at this check and
    // throws instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meImage = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvWorkingSeniority = null;
    target.tvAttendance = null;
    target.tvScore = null;
    target.tvScoreLevel = null;
    target.tvSatisfaction = null;
    target.tvServerQuality = null;
    target.tvSkill = null;
    target.tvCompany = null;
    target.tvPersonalProfile = null;
    target.llFuWuScore = null;
  }
}
