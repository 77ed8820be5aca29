/*
 * Wires the member-profile screen's views into the fields of a MemberInfoActivity and sends their
 * taps to one handler. The constructor looks up ten rows by resource id: head image, nickname,
 * sex, birthday, education, job, real name, mobile, evaluation and ID card. Each row has a text or
 * avatar view, an ImageView and a RelativeLayout. The text or avatar view and the layout get click
 * listeners, while the ImageView does not. The views that received listeners are kept in fields of
 * this object so unbind can detach them. unbind may run only once, and afterwards all of the
 * activity's bound view fields are null.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.ch.changhai.widget.photoview.CircleImageView;

public class MemberInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is non-null from construction until unbind, which
   * uses the null value as its already-cleared marker.
   */
  private MemberInfoActivity target;

  /**
   * This field and the other nineteen *Click fields hold the exact views that were given
   * listeners. unbind needs them because it nulls the activity's own view fields before it removes
   * the listeners.
   */
  private View civHeadImageClick;

  private View relHeadImageClick;

  private View tvNickNameClick;

  private View relNickNameClick;

  private View tvSexClick;

  private View relSexClick;

  private View tvBirthdayClick;

  private View relBirthdayClick;

  private View tvEducationClick;

  private View relEducationClick;

  private View tvJobClick;

  private View relJobClick;

  private View tvRealnameClick;

  private View relRelNameClick;

  private View tvMobileClick;

  private View relNumberClick;

  private View tvEvaluationClick;

  private View relEvaluationClick;

  private View tvRelIdCardClick;

  private View relRelIdCardClick;

  /**
   * Binds against the activity's window decor view, so the content layout must already be set;
   * otherwise the required lookups below throw.
   */
  @UiThread
  public MemberInfoActivity_ViewBinding(MemberInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberInfoActivity_ViewBinding(final MemberInfoActivity target, View source) {
    this.target = target;

    // view is reused for each clickable lookup. It is cast into the activity field and also stored
    // in the matching *Click field before the listener is attached.
    View view;
    view = Utils.findRequiredView(source, R.id.civ_head_image, "field 'civHeadImage' and method 'onViewClicked'");
    // The head image is cast to CircleImageView; it is the only row whose first view is not a
    // TextView.
    target.civHeadImage = Utils.castView(view, R.id.civ_head_image, "field 'civHeadImage'", CircleImageView.class);
    civHeadImageClick = view;
    // Every listener below forwards to the same target.onViewClicked with the tapped view, so p0
    // is the only thing the handler gets to tell the rows apart. The debouncing wrapper ignores a
    // repeat click that arrives before it re-enables itself, and that enabled flag is shared by
    // all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ImageViews like this one are only looked up and cast to their type; no listener is attached
    // to them here.
    target.ivHeadImage = Utils.findRequiredViewAsType(source, R.id.iv_head_image, "field 'ivHeadImage'", ImageView.class);
    // Example for the head row: a tap on civ_head_image or on rel_head_image calls onViewClicked,
    // with the CircleImageView or the RelativeLayout as p0 respectively.
    view = Utils.findRequiredView(source, R.id.rel_head_image, "field 'relHeadImage' and method 'onViewClicked'");
    target.relHeadImage = Utils.castView(view, R.id.rel_head_image, "field 'relHeadImage'", RelativeLayout.class);
    relHeadImageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining nine rows repeat the head row's three steps in the same order: clickable text
    // view, plain ImageView, clickable RelativeLayout.
    view = Utils.findRequiredView(source, R.id.tv_nickName, "field 'tvNickName' and method 'onViewClicked'");
    target.tvNickName = Utils.castView(view, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
    tvNickNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivNickName = Utils.findRequiredViewAsType(source, R.id.iv_nickName, "field 'ivNickName'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_nickName, "field 'relNickName' and method 'onViewClicked'");
    target.relNickName = Utils.castView(view, R.id.rel_nickName, "field 'relNickName'", RelativeLayout.class);
    relNickNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onViewClicked'");
    target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
    tvSexClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_sex, "field 'relSex' and method 'onViewClicked'");
    target.relSex = Utils.castView(view, R.id.rel_sex, "field 'relSex'", RelativeLayout.class);
    relSexClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onViewClicked'");
    target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    tvBirthdayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBirthday = Utils.findRequiredViewAsType(source, R.id.iv_birthday, "field 'ivBirthday'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_birthday, "field 'relBirthday' and method 'onViewClicked'");
    target.relBirthday = Utils.castView(view, R.id.rel_birthday, "field 'relBirthday'", RelativeLayout.class);
    relBirthdayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_education, "field 'tvEducation' and method 'onViewClicked'");
    target.tvEducation = Utils.castView(view, R.id.tv_education, "field 'tvEducation'", TextView.class);
    tvEducationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivEducation = Utils.findRequiredViewAsType(source, R.id.iv_education, "field 'ivEducation'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_education, "field 'relEducation' and method 'onViewClicked'");
    target.relEducation = Utils.castView(view, R.id.rel_education, "field 'relEducation'", RelativeLayout.class);
    relEducationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_job, "field 'tvJob' and method 'onViewClicked'");
    target.tvJob = Utils.castView(view, R.id.tv_job, "field 'tvJob'", TextView.class);
    tvJobClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivJob = Utils.findRequiredViewAsType(source, R.id.iv_job, "field 'ivJob'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_job, "field 'relJob' and method 'onViewClicked'");
    target.relJob = Utils.castView(view, R.id.rel_job, "field 'relJob'", RelativeLayout.class);
    relJobClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ids and fields in a row do not all share one word: tv_realname goes with iv_relName and
    // rel_relName, and tv_mobile with iv_number and rel_number. Each call uses its own id, so
    // renaming an id in the layout means changing only the calls that use it.
    view = Utils.findRequiredView(source, R.id.tv_realname, "field 'tvRealname' and method 'onViewClicked'");
    target.tvRealname = Utils.castView(view, R.id.tv_realname, "field 'tvRealname'", TextView.class);
    tvRealnameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRelName = Utils.findRequiredViewAsType(source, R.id.iv_relName, "field 'ivRelName'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_relName, "field 'relRelName' and method 'onViewClicked'");
    target.relRelName = Utils.castView(view, R.id.rel_relName, "field 'relRelName'", RelativeLayout.class);
    relRelNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile' and method 'onViewClicked'");
    target.tvMobile = Utils.castView(view, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    tvMobileClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivNumber = Utils.findRequiredViewAsType(source, R.id.iv_number, "field 'ivNumber'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_number, "field 'relNumber' and method 'onViewClicked'");
    target.relNumber = Utils.castView(view, R.id.rel_number, "field 'relNumber'", RelativeLayout.class);
    relNumberClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluation, "field 'tvEvaluation' and method 'onViewClicked'");
    target.tvEvaluation = Utils.castView(view, R.id.tv_evaluation, "field 'tvEvaluation'", TextView.class);
    tvEvaluationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivEvaluation = Utils.findRequiredViewAsType(source, R.id.iv_evaluation, "field 'ivEvaluation'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_evaluation, "field 'relEvaluation' and method 'onViewClicked'");
    target.relEvaluation = Utils.castView(view, R.id.rel_evaluation, "field 'relEvaluation'", RelativeLayout.class);
    relEvaluationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_relIdCard, "field 'tvRelIdCard' and method 'onViewClicked'");
    target.tvRelIdCard = Utils.castView(view, R.id.tv_relIdCard, "field 'tvRelIdCard'", TextView.class);
    tvRelIdCardClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRelIdCard = Utils.findRequiredViewAsType(source, R.id.iv_relIdCard, "field 'ivRelIdCard'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_relIdCard, "field 'relRelIdCard' and method 'onViewClicked'");
    target.relRelIdCard = Utils.castView(view, R.id.rel_relIdCard, "field 'relRelIdCard'", RelativeLayout.class);
    relRelIdCardClick = view;
    // The ID-card row is the last binding. A layout missing any of these thirty views therefore
    // fails during construction, not on the first tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reads this.target and then clears it before doing anything else, so a second call throws
   * instead of working on nulls. The activity's fields are nulled before the listeners are
   * removed; this works because the *Click fields still hold the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    MemberInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirty view fields the constructor set are nulled, including the ImageViews that never
    // had listeners.
    target.civHeadImage = null;
    target.ivHeadImage = null;
    target.relHeadImage = null;
    target.tvNickName = null;
    target.ivNickName = null;
    target.relNickName = null;
    target.tvSex = null;
    target.ivSex = null;
    target.relSex = null;
    target.tvBirthday = null;
    target.ivBirthday = null;
    target.relBirthday = null;
    target.tvEducation = null;
    target.ivEducation = null;
    target.relEducation = null;
    target.tvJob = null;
    target.ivJob = null;
    target.relJob = null;
    target.tvRealname = null;
    target.ivRelName = null;
    target.relRelName = null;
    target.tvMobile = null;
    target.ivNumber = null;
    target.relNumber = null;
    target.tvEvaluation = null;
    target.ivEvaluation = null;
    target.relEvaluation = null;
    target.tvRelIdCard = null;
    target.ivRelIdCard = null;
    target.relRelIdCard = null;

    // Setting each listener to null drops the anonymous listener's reference to the activity.
    // Nulling the field then drops this object's reference to the view.
    civHeadImageClick.setOnClickListener(null);
    civHeadImageClick = null;
    relHeadImageClick.setOnClickListener(null);
    relHeadImageClick = null;
    tvNickNameClick.setOnClickListener(null);
    tvNickNameClick = null;
    relNickNameClick.setOnClickListener(null);
    relNickNameClick = null;
    tvSexClick.setOnClickListener(null);
    tvSexClick = null;
    relSexClick.setOnClickListener(null);
    relSexClick = null;
    tvBirthdayClick.setOnClickListener(null);
    tvBirthdayClick = null;
    relBirthdayClick.setOnClickListener(null);
    relBirthdayClick = null;
    tvEducationClick.setOnClickListener(null);
    tvEducationClick = null;
    relEducationClick.setOnClickListener(null);
    relEducationClick = null;
    tvJobClick.setOnClickListener(null);
    tvJobClick = null;
    relJobClick.setOnClickListener(null);
    relJobClick = null;
    tvRealnameClick.setOnClickListener(null);
    tvRealnameClick = null;
    relRelNameClick.setOnClickListener(null);
    relRelNameClick = null;
    tvMobileClick.setOnClickListener(null);
    tvMobileClick = null;
    relNumberClick.setOnClickListener(null);
    relNumberClick = null;
    tvEvaluationClick.setOnClickListener(null);
    tvEvaluationClick = null;
    relEvaluationClick.setOnClickListener(null);
    relEvaluationClick = null;
    tvRelIdCardClick.setOnClickListener(null);
    tvRelIdCardClick = null;
    relRelIdCardClick.setOnClickListener(null);
    relRelIdCardClick = null;
  }
}
