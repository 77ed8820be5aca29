/*
 * Binds SHYKDetailActivity's eleven view fields and routes clicks on tv_meeting_progress and
 * btn_cj to its onViewClicked; unbind reverses both steps.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.ch.changhai.view.MyGridView;

public class SHYKDetailActivity_ViewBinding implements Unbinder {
  private SHYKDetailActivity target;

  /**
   * The two views that carry click listeners, kept so unbind can detach them; the matching
   * activity fields are nulled separately.
   */
  private View viewBtnCj;

  private View viewTvMeetingProgress;

  @UiThread
  public SHYKDetailActivity_ViewBinding(SHYKDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHYKDetailActivity_ViewBinding(final SHYKDetailActivity target, View source) {
    this.target = target;

    View view;
    // The grid field takes the view with id gridview_shyk; field names and ids do not always
    // match, as with rlResult and rel_result.
    target.gdResultImage = Utils.findRequiredViewAsType(source, R.id.gridview_shyk, "field 'gdResultImage'", MyGridView.class);
    target.tvJoinUser = Utils.findRequiredViewAsType(source, R.id.tv_join_user, "field 'tvJoinUser'", TextView.class);
    target.tvUnjoinUser = Utils.findRequiredViewAsType(source, R.id.tv_unjoin_user, "field 'tvUnjoinUser'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // Lookup and cast are split here so one view can be both stored in the field and given a
    // listener; each step throws IllegalStateException on a missing id or a wrong type.
    view = Utils.findRequiredView(source, R.id.tv_meeting_progress, "field 'tvMeetingProgress' and method 'onViewClicked'");
    target.tvMeetingProgress = Utils.castView(view, R.id.tv_meeting_progress, "field 'tvMeetingProgress'", TextView.class);
    viewTvMeetingProgress = view;
    // DebouncingOnClickListener filters repeat taps that come too close together before
    // onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlResult = Utils.findRequiredViewAsType(source, R.id.rel_result, "field 'rlResult'", RelativeLayout.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    // btn_cj is cast to Button and shares the same onViewClicked, which must branch on the view's
    // id.
    view = Utils.findRequiredView(source, R.id.btn_cj, "field 'btnCj' and method 'onViewClicked'");
    target.btnCj = Utils.castView(view, R.id.btn_cj, "field 'btnCj'", Button.class);
    viewBtnCj = view;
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
    SHYKDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, a second unbind fails the null check and throws.
    this.target = null;

    target.gdResultImage = null;
    target.tvJoinUser = null;
    target.tvUnjoinUser = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvContent = null;
    target.tvDate = null;
    target.tvMeetingProgress = null;
    target.rlResult = null;
    target.tvResult = null;
    target.btnCj = null;

    // Detaching the listeners removes the references from these views back to the activity through
    // target.
    viewBtnCj.setOnClickListener(null);
    viewBtnCj = null;
    viewTvMeetingProgress.setOnClickListener(null);
    viewTvMeetingProgress = null;
  }
}
