/*
 * Binds the views of the add-project screen into an activity's fields. The constructor looks up
 * each required view by id in a source view, casts it to the field's type and stores it on the
 * activity. Eight of these views also get a click listener, and every one of those listeners
 * forwards to target.onViewClicked. Those eight views are also kept in this object's own fields so
 * that unbind can detach their listeners. unbind then clears every activity field and can succeed
 * only once.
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

public class AddZhiYZFWProjActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs. A null value means the bindings are already
   * cleared, which is the state unbind checks for.
   */
  private AddZhiYZFWProjActivity target;

  /**
   * This field and the seven view fields below it hold the clickable views in the order the
   * constructor registers them: origin, start date, end date, deadline, contact tel, organization,
   * age and submit. unbind uses them to remove each listener.
   */
  private View view2131297662;

  private View view2131297684;

  private View view2131297634;

  private View view2131297627;

  private View view2131298131;

  private View view2131297661;

  private View view2131297612;

  private View view2131298482;

  @UiThread
  public AddZhiYZFWProjActivity_ViewBinding(AddZhiYZFWProjActivity target) {
    // Uses the window's decor view as the search root, so the ids are looked up across the
    // activity's whole layout. setContentView must already have run, because each required lookup
    // throws when its view is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddZhiYZFWProjActivity_ViewBinding(final AddZhiYZFWProjActivity target, View source) {
    this.target = target;

    // A scratch reference reused for each view that needs both a field and a click listener.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another type, and the
    // quoted description names the field in that error.
    target.rlProjNo = Utils.findRequiredViewAsType(source, R.id.rel_proj_no, "field 'rlProjNo'", RelativeLayout.class);
    target.tvProjNo = Utils.findRequiredViewAsType(source, R.id.tv_proj_no, "field 'tvProjNo'", TextView.class);
    target.etProjName = Utils.findRequiredViewAsType(source, R.id.et_proj_name, "field 'etProjName'", EditText.class);
    // Clickable views are looked up in two steps, findRequiredView and then castView. This keeps
    // the untyped View available for the listener and for the field used by unbind.
    view = Utils.findRequiredView(source, R.id.rel_origin, "field 'rlOrigin' and method 'onViewClicked'");
    target.rlOrigin = Utils.castView(view, R.id.rel_origin, "field 'rlOrigin'", RelativeLayout.class);
    view2131297662 = view;
    // The debouncing listener ignores a click that comes right after one it has just handled, so a
    // fast double tap calls onViewClicked only once. All eight views share onViewClicked, so that
    // method can tell them apart only through the clicked view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvOrigin = Utils.findRequiredViewAsType(source, R.id.tv_origin, "field 'tvOrigin'", TextView.class);
    target.rlPublishDate = Utils.findRequiredViewAsType(source, R.id.rl_publish_date, "field 'rlPublishDate'", RelativeLayout.class);
    target.tvPublishDate = Utils.findRequiredViewAsType(source, R.id.tv_publish_date, "field 'tvPublishDate'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rel_start_date, "field 'relStartDate' and method 'onViewClicked'");
    target.relStartDate = Utils.castView(view, R.id.rel_start_date, "field 'relStartDate'", RelativeLayout.class);
    view2131297684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_end_date, "field 'relEndDate' and method 'onViewClicked'");
    target.relEndDate = Utils.castView(view, R.id.rel_end_date, "field 'relEndDate'", RelativeLayout.class);
    view2131297634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_deadline, "field 'rlDeadline' and method 'onViewClicked'");
    target.rlDeadline = Utils.castView(view, R.id.rel_deadline, "field 'rlDeadline'", RelativeLayout.class);
    view2131297627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvDeadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'tvDeadline'", TextView.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
    target.etContactTel = Utils.findRequiredViewAsType(source, R.id.et_contact_tel, "field 'etContactTel'", EditText.class);
    // Unlike the other clickable views, which are RelativeLayout rows, this one is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_contact_tel, "field 'tvContactTel' and method 'onViewClicked'");
    target.tvContactTel = Utils.castView(view, R.id.tv_contact_tel, "field 'tvContactTel'", TextView.class);
    view2131298131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlNumberLimit = Utils.findRequiredViewAsType(source, R.id.rel_number_limit, "field 'rlNumberLimit'", RelativeLayout.class);
    target.etNumberLimit = Utils.findRequiredViewAsType(source, R.id.et_number_limit, "field 'etNumberLimit'", EditText.class);
    target.relJoinNumber = Utils.findRequiredViewAsType(source, R.id.rel_join_number, "field 'relJoinNumber'", RelativeLayout.class);
    target.etJoinNumber = Utils.findRequiredViewAsType(source, R.id.et_join_number, "field 'etJoinNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rel_organization, "field 'relOrganization' and method 'onViewClicked'");
    target.relOrganization = Utils.castView(view, R.id.rel_organization, "field 'relOrganization'", RelativeLayout.class);
    view2131297661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvOrganization = Utils.findRequiredViewAsType(source, R.id.tv_organization, "field 'tvOrganization'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_age, "field 'relAge' and method 'onViewClicked'");
    target.relAge = Utils.castView(view, R.id.rel_age, "field 'relAge'", RelativeLayout.class);
    view2131297612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.etIntroduction = Utils.findRequiredViewAsType(source, R.id.et_introduction, "field 'etIntroduction'", EditText.class);
    // The submit view goes through the same shared onViewClicked handler as the other clickable
    // rows.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131298482 = view;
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
    AddZhiYZFWProjActivity target = this.target;
    // A second call to unbind fails here instead of dereferencing the views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call sees the bindings as gone.
    this.target = null;

    // Nulls every bound field so the activity no longer points at views from a layout that is
    // being torn down.
    target.rlProjNo = null;
    target.tvProjNo = null;
    target.etProjName = null;
    target.rlOrigin = null;
    target.tvOrigin = null;
    target.rlPublishDate = null;
    target.tvPublishDate = null;
    target.etAddress = null;
    target.relStartDate = null;
    target.tvStartDate = null;
    target.relEndDate = null;
    target.tvEndDate = null;
    target.rlDeadline = null;
    target.tvDeadline = null;
    target.etContact = null;
    target.etContactTel = null;
    target.tvContactTel = null;
    target.rlNumberLimit = null;
    target.etNumberLimit = null;
    target.relJoinNumber = null;
    target.etJoinNumber = null;
    target.relOrganization = null;
    target.tvOrganization = null;
    target.relAge = null;
    target.tvAge = null;
    target.etIntroduction = null;
    target.tvSubmit = null;

    // Each anonymous listener captures the target, so removing it stops the view from keeping the
    // activity reachable.
    view2131297662.setOnClickListener(null);
    view2131297662 = null;
    view2131297684.setOnClickListener(null);
    view2131297684 = null;
    view2131297634.setOnClickListener(null);
    view2131297634 = null;
    view2131297627.setOnClickListener(null);
    view2131297627 = null;
    view2131298131.setOnClickListener(null);
    view2131298131 = null;
    view2131297661.setOnClickListener(null);
    view2131297661 = null;
    view2131297612.setOnClickListener(null);
    view2131297612 = null;
    view2131298482.setOnClickListener(null);
    view2131298482 = null;
  }
}
