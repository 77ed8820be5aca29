/*
 * Connects ZhiYZFWExamDetailActivity to its layout. Sixteen fields receive their views by id and
 * type, and the agree and disagree views get click listeners that forward to the activity's
 * onViewClicked. unbind undoes this by clearing the fields and detaching both listeners, and it
 * may run only once. A lookup fails immediately if an id is absent or a view has the wrong type.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.ch.changhai.widget.photoview.CircleImageView;

public class ZhiYZFWExamDetailActivity_ViewBinding implements Unbinder {
  private ZhiYZFWExamDetailActivity target;

  /**
   * Kept so unbind can remove the click listener from the agree view, since the activity has no
   * field for that view.
   */
  private View tvAgree;

  private View tvDisagree;

  @UiThread
  public ZhiYZFWExamDetailActivity_ViewBinding(ZhiYZFWExamDetailActivity target) {
    // Uses the window's decor view as the search root, which covers the full content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhiYZFWExamDetailActivity_ViewBinding(final ZhiYZFWExamDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'imgHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvExamState = Utils.findRequiredViewAsType(source, R.id.tv_exam_state, "field 'tvExamState'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvPolitical = Utils.findRequiredViewAsType(source, R.id.tv_political, "field 'tvPolitical'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
    target.tvApplyNo = Utils.findRequiredViewAsType(source, R.id.tv_apply_no, "field 'tvApplyNo'", TextView.class);
    target.tvApplyDate = Utils.findRequiredViewAsType(source, R.id.tv_apply_date, "field 'tvApplyDate'", TextView.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    target.tvRemarkTitle = Utils.findRequiredViewAsType(source, R.id.tv_remark_title, "field 'tvRemarkTitle'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.llOperate = Utils.findRequiredViewAsType(source, R.id.ll_operate, "field 'llOperate'", LinearLayout.class);
    // The description string names the method, so a failed lookup reports which binding needed the
    // missing view.
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onViewClicked'");
    tvAgree = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has finished handling
    // the current one, so a quick double tap opens the suggestion screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_disagree, "method 'onViewClicked'");
    tvDisagree = view;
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
    ZhiYZFWExamDetailActivity target = this.target;
    // A second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvExamState = null;
    target.tvSex = null;
    target.tvIdCard = null;
    target.tvBirthday = null;
    target.tvPolitical = null;
    target.tvJob = null;
    target.tvIntroduction = null;
    target.tvApplyNo = null;
    target.tvApplyDate = null;
    target.llRemark = null;
    target.tvRemarkTitle = null;
    target.tvRemark = null;
    target.llOperate = null;

    // Detaching the listeners drops the anonymous classes that hold the activity, so these views
    // no longer reference it.
    tvAgree.setOnClickListener(null);
    tvAgree = null;
    tvDisagree.setOnClickListener(null);
    tvDisagree = null;
  }
}
