/*
 * Wires MeFragment's views to its fields and click handling. The constructor looks up each
 * required view in the inflated layout and stores it in a fragment field where one is declared.
 * Every tap goes to the fragment's single onViewClicked method. Views that take clicks are also
 * kept in this object's own fields, because unbind needs them to take their listeners off. After
 * unbind the fragment's bound fields read null again, and a second unbind throws.
 */
package com.ch.changhai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.widget.photoview.CircleImageView;
import com.ch.changhai.R;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a second unbind is detected.
   */
  private MeFragment target;

  /**
   * Each view field below holds a view that got a click listener, including views the fragment has
   * no field for, such as iv_setting and ll_tg, so unbind can reach every listener set here.
   */
  private View viewTvHousing;

  private View viewIvEditPersonInfo;

  private View viewLlAddress;

  private View viewLlGetjob;

  private View viewLlMyOrder;

  private View viewLlSendResume;

  private View viewLlIndoor;

  private View viewLlOpendoor;

  private View viewLlJob;

  private View viewLlResume;

  private View viewLlHousing;

  private View viewIvSetting;

  private View viewLlFase;

  private View viewLlTg;

  private View viewLlPoints;

  private View viewLlGoldenIdea;

  private View viewLlCoupon;

  private View viewLlFeedback;

  private View viewLlSynopsis;

  /**
   * Runs on the main thread with source already inflated from a layout that holds every id used
   * here. Each lookup fails fast. Butter Knife's Utils throws an IllegalStateException quoting the
   * given field or method text when an id is absent, and castView throws when the view is of
   * another class. A layout change that drops or retypes one of these views therefore fails here
   * rather than as a later null.
   */
  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // Reused for each lookup in turn, and copied to the matching view field before being
    // overwritten.
    View view;
    // Gets a field only, with no listener, so unbind just nulls it.
    target.meImage = Utils.findRequiredViewAsType(source, R.id.me_image, "field 'meImage'", CircleImageView.class);
    // A view that is both a field and a click target is found untyped first, so the same reference
    // can be kept for unbind, and is then cast for the fragment's typed field.
    view = Utils.findRequiredView(source, R.id.tv_housing, "field 'tvHousing' and method 'onViewClicked'");
    target.tvHousing = Utils.castView(view, R.id.tv_housing, "field 'tvHousing'", TextView.class);
    viewTvHousing = view;
    // Butter Knife's DebouncingOnClickListener drops a click that arrives while another debounced
    // click is being handled, until the main thread re-enables clicks on its next message. This
    // holds across all such listeners, not only this view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here forwards to the same onViewClicked with the clicked view, so the
        // fragment tells the buttons apart by that view. The captured final target keeps the
        // fragment reachable from the view until unbind removes the listener.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit_person_info, "field 'ivEditPersonInfo' and method 'onViewClicked'");
    target.ivEditPersonInfo = Utils.castView(view, R.id.iv_edit_person_info, "field 'ivEditPersonInfo'", ImageView.class);
    viewIvEditPersonInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    viewLlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_getjob, "field 'llGetjob' and method 'onViewClicked'");
    target.llGetjob = Utils.castView(view, R.id.ll_getjob, "field 'llGetjob'", LinearLayout.class);
    viewLlGetjob = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_resume, "field 'llResume' and method 'onViewClicked'");
    target.llResume = Utils.castView(view, R.id.ll_resume, "field 'llResume'", LinearLayout.class);
    viewLlResume = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_send_resume, "field 'llFace' and method 'onViewClicked'");
    target.llFace = Utils.castView(view, R.id.ll_send_resume, "field 'llFace'", LinearLayout.class);
    viewLlSendResume = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_golden_idea, "field 'llGoldenIdea' and method 'onViewClicked'");
    target.llGoldenIdea = Utils.castView(view, R.id.ll_golden_idea, "field 'llGoldenIdea'", LinearLayout.class);
    viewLlGoldenIdea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_order, "field 'llMyOrder' and method 'onViewClicked'");
    target.llMyOrder = Utils.castView(view, R.id.ll_my_order, "field 'llMyOrder'", LinearLayout.class);
    viewLlMyOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_opendoor, "field 'llOpendoor' and method 'onViewClicked'");
    target.llOpendoor = Utils.castView(view, R.id.ll_opendoor, "field 'llOpendoor'", LinearLayout.class);
    viewLlOpendoor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fase, "field 'llSendResume' and method 'onViewClicked'");
    target.llSendResume = Utils.castView(view, R.id.ll_fase, "field 'llSendResume'", LinearLayout.class);
    viewLlFase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_indoor, "field 'llIndoor' and method 'onViewClicked'");
    target.llIndoor = Utils.castView(view, R.id.ll_indoor, "field 'llIndoor'", LinearLayout.class);
    viewLlIndoor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_job, "field 'llJob' and method 'onViewClicked'");
    target.llJob = Utils.castView(view, R.id.ll_job, "field 'llJob'", LinearLayout.class);
    viewLlJob = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_housing, "field 'llHousing' and method 'onViewClicked'");
    target.llHousing = Utils.castView(view, R.id.ll_housing, "field 'llHousing'", LinearLayout.class);
    viewLlHousing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSet = Utils.findRequiredViewAsType(source, R.id.ll_set, "field 'llSet'", LinearLayout.class);
    // From here on the views only take clicks: the fragment has no field for them, so this
    // object's view fields are the only references kept.
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
    viewIvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tg, "method 'onViewClicked'");
    viewLlTg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_points, "method 'onViewClicked'");
    viewLlPoints = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onViewClicked'");
    viewLlCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onViewClicked'");
    viewLlFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_synopsis, "method 'onViewClicked'");
    viewLlSynopsis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Runs at most once, normally when the fragment's view is destroyed, and any override must call
   * this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so even if a later step throws, a retry is still refused by the
    // check above.
    this.target = null;

    // Dropping these references keeps the fragment from holding the old view tree; its fields read
    // null until a new binding fills them.
    target.meImage = null;
    target.tvHousing = null;
    target.ivEditPersonInfo = null;
    target.llAddress = null;
    target.llGetjob = null;
    target.llResume = null;
    target.llFace = null;
    target.llGoldenIdea = null;
    target.llMyOrder = null;
    target.llOpendoor = null;
    target.llSendResume = null;
    target.llIndoor = null;
    target.llJob = null;
    target.llHousing = null;
    target.llSet = null;

    // Each listener is removed before its view field is dropped, breaking the chain from view to
    // listener to fragment. The click-only views are released only here.
    viewTvHousing.setOnClickListener(null);
    viewTvHousing = null;
    viewIvEditPersonInfo.setOnClickListener(null);
    viewIvEditPersonInfo = null;
    viewLlAddress.setOnClickListener(null);
    viewLlAddress = null;
    viewLlGetjob.setOnClickListener(null);
    viewLlGetjob = null;
    viewLlMyOrder.setOnClickListener(null);
    viewLlMyOrder = null;
    viewLlSendResume.setOnClickListener(null);
    viewLlSendResume = null;
    viewLlIndoor.setOnClickListener(null);
    viewLlIndoor = null;
    viewLlOpendoor.setOnClickListener(null);
    viewLlOpendoor = null;
    viewLlJob.setOnClickListener(null);
    viewLlJob = null;
    viewLlResume.setOnClickListener(null);
    viewLlResume = null;
    viewLlHousing.setOnClickListener(null);
    viewLlHousing = null;
    viewIvSetting.setOnClickListener(null);
    viewIvSetting = null;
    viewLlFase.setOnClickListener(null);
    viewLlFase = null;
    viewLlTg.setOnClickListener(null);
    viewLlTg = null;
    viewLlPoints.setOnClickListener(null);
    viewLlPoints = null;
    viewLlGoldenIdea.setOnClickListener(null);
    viewLlGoldenIdea = null;
    viewLlCoupon.setOnClickListener(null);
    viewLlCoupon = null;
    viewLlFeedback.setOnClickListener(null);
    viewLlFeedback = null;
    viewLlSynopsis.setOnClickListener(null);
    viewLlSynopsis = null;
  }
}
