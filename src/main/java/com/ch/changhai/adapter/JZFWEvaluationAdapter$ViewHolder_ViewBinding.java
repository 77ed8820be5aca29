/*
 * Connects the fourteen view fields of the evaluation row holder to the views inside an inflated
 * row, and later releases them. The constructor looks up each view by id under the row's root and
 * casts it to the field's type. unbind detaches the holder and sets each of those fields back to
 * null, so it can run at most once per binding.
 */
package com.ch.changhai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.ch.changhai.ratingbar.BaseRatingBar;
import com.facebook.drawee.view.SimpleDraweeView;

public class JZFWEvaluationAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private JZFWEvaluationAdapter.ViewHolder target;

  @UiThread
  public JZFWEvaluationAdapter$ViewHolder_ViewBinding(JZFWEvaluationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. A missing id, or a view of another type, fails here with an
    // exception that names the field, so the layout and the holder's fields must match.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", SimpleDraweeView.class);
    target.tvWorkerName = Utils.findRequiredViewAsType(source, R.id.tv_worker_name, "field 'tvWorkerName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvWorkerAge = Utils.findRequiredViewAsType(source, R.id.tv_worker_age, "field 'tvWorkerAge'", TextView.class);
    target.tvSkill = Utils.findRequiredViewAsType(source, R.id.tv_skill, "field 'tvSkill'", TextView.class);
    target.rbServerAttitudue = Utils.findRequiredViewAsType(source, R.id.rb_server_attitude, "field 'rbServerAttitudue'", BaseRatingBar.class);
    target.tvServerAttitudueDes = Utils.findRequiredViewAsType(source, R.id.tv_server_attitude_des, "field 'tvServerAttitudueDes'", TextView.class);
    target.rbServerQuality = Utils.findRequiredViewAsType(source, R.id.rb_server_quality, "field 'rbServerQuality'", BaseRatingBar.class);
    target.tvServerQualityDes = Utils.findRequiredViewAsType(source, R.id.tv_server_quality_des, "field 'tvServerQualityDes'", TextView.class);
    target.rbSuccess = Utils.findRequiredViewAsType(source, R.id.rb_success, "field 'rbSuccess'", BaseRatingBar.class);
    target.tvSuccessDes = Utils.findRequiredViewAsType(source, R.id.tv_success_des, "field 'tvSuccessDes'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.gdAddImg = Utils.findRequiredViewAsType(source, R.id.gd_add_img, "field 'gdAddImg'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is taken and cleared before the fields are nulled, so a repeated call finds
    // null and throws instead of clearing twice.
    JZFWEvaluationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvWorkerName = null;
    target.tvSex = null;
    target.tvWorkerAge = null;
    target.tvSkill = null;
    target.rbServerAttitudue = null;
    target.tvServerAttitudueDes = null;
    target.rbServerQuality = null;
    target.tvServerQualityDes = null;
    target.rbSuccess = null;
    target.tvSuccessDes = null;
    target.tvNumber = null;
    target.etContent = null;
    target.gdAddImg = null;
  }
}
