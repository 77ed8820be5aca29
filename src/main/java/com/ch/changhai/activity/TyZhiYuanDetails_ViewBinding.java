/*
 * A Butter Knife binder for TyZhiYuanDetails. The constructor finds each required view in source
 * and stores it in the activity's fields. It also routes clicks on the submit view through a
 * debouncing listener to onViewClicked. unbind clears those fields and the listener, and it may
 * run only once per binding.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;

public class TyZhiYuanDetails_ViewBinding implements Unbinder {
  private TyZhiYuanDetails target;

  /**
   * Holds the submit view so unbind can detach the click listener it attached.
   */
  private View view2131298482;

  @UiThread
  public TyZhiYuanDetails_ViewBinding(TyZhiYuanDetails target) {
    // This form binds against the window's decor view, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TyZhiYuanDetails_ViewBinding(final TyZhiYuanDetails target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text is used only in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvOrganizer = Utils.findRequiredViewAsType(source, R.id.tv_organizer, "field 'tvOrganizer'", TextView.class);
    target.tvActivityDate = Utils.findRequiredViewAsType(source, R.id.tv_activity_date, "field 'tvActivityDate'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvApplyPerson = Utils.findRequiredViewAsType(source, R.id.tv_apply_person, "field 'tvApplyPerson'", TextView.class);
    // Looked up once and used both for the tvSubmit field and for the click wiring below.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131298482 = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself, which limits
    // repeated submit posts from quick taps.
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
    TyZhiYuanDetails target = this.target;
    // Clearing target first makes a second unbind call fail with this exception instead of nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvState = null;
    target.tvOrganizer = null;
    target.tvActivityDate = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.tvDesc = null;
    target.tvApplyPerson = null;
    target.tvSubmit = null;

    view2131298482.setOnClickListener(null);
    view2131298482 = null;
  }
}
