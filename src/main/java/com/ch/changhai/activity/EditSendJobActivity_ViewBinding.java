/*
 * Connects EditSendJobActivity's annotated fields to the views in its layout, and sends clicks on
 * the salary row, city row and commit button to onViewClicked. The two-argument constructor does
 * the lookups and unbind undoes them. The three clickable views are also kept here so that unbind
 * can detach their listeners.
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

public class EditSendJobActivity_ViewBinding implements Unbinder {
  private EditSendJobActivity target;

  private View relSalaryView;
  private View relCityView;
  private View tvCommitView;

  @UiThread
  public EditSendJobActivity_ViewBinding(EditSendJobActivity target) {
    // Looks up views under the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditSendJobActivity_ViewBinding(final EditSendJobActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and names
    // the field in the message.
    target.etConcart = Utils.findRequiredViewAsType(source, R.id.et_concart, "field 'etConcart'", EditText.class);
    target.etConcartPhone = Utils.findRequiredViewAsType(source, R.id.et_concart_phone, "field 'etConcartPhone'", EditText.class);
    target.etPeople = Utils.findRequiredViewAsType(source, R.id.et_people, "field 'etPeople'", EditText.class);
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
    target.etSalary = Utils.findRequiredViewAsType(source, R.id.et_salary, "field 'etSalary'", TextView.class);
    // The lookup and the cast are separate steps so the same view can also be given a click
    // listener and kept for unbind.
    view = Utils.findRequiredView(source, R.id.rel_salary, "field 'relSalary' and method 'onViewClicked'");
    target.relSalary = Utils.castView(view, R.id.rel_salary, "field 'relSalary'", RelativeLayout.class);
    relSalaryView = view;
    // Debounced: a click that arrives before the previous click's re-enable has run on the main
    // thread is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_city, "field 'relCity' and method 'onViewClicked'");
    target.relCity = Utils.castView(view, R.id.rel_city, "field 'relCity'", RelativeLayout.class);
    relCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etEvaluation = Utils.findRequiredViewAsType(source, R.id.et_evaluation, "field 'etEvaluation'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvFont = Utils.findRequiredViewAsType(source, R.id.tv_font, "field 'tvFont'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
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
    EditSendJobActivity target = this.target;
    // A second unbind throws instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etConcart = null;
    target.etConcartPhone = null;
    target.etPeople = null;
    target.tvSalary = null;
    target.etSalary = null;
    target.relSalary = null;
    target.tvCity = null;
    target.etCity = null;
    target.relCity = null;
    target.etAddress = null;
    target.etEvaluation = null;
    target.tvNumber = null;
    target.tvFont = null;
    target.tvCommit = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // the click handlers.
    relSalaryView.setOnClickListener(null);
    relSalaryView = null;
    relCityView.setOnClickListener(null);
    relCityView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
