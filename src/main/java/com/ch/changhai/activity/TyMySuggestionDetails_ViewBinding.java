/*
 * Finds the views of TyMySuggestionDetails by id, either in the activity's decor view or in a
 * given root, and routes clicks on the edit and back controls to its onViewClicked. unbind
 * reverses this by clearing every bound field and both listeners. unbind may be called once only.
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

public class TyMySuggestionDetails_ViewBinding implements Unbinder {
  private TyMySuggestionDetails target;

  /**
   * Kept so that unbind can detach the click listener the constructor attached to the edit
   * control.
   */
  private View tvEditView;

  private View regisBackView;

  @UiThread
  public TyMySuggestionDetails_ViewBinding(TyMySuggestionDetails target) {
    // This overload searches the whole activity window, so it must run after the content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TyMySuggestionDetails_ViewBinding(final TyMySuggestionDetails target, View source) {
    this.target = target;

    View view;
    // Throws when the layout lacks this id, and the cast below throws when the view is not a
    // TextView, so the layout and the field types must stay in step.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    // The debouncing listener drops repeat clicks that arrive before the first one is handled, so
    // a double tap opens the editor or finishes the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvApplyPerson = Utils.findRequiredViewAsType(source, R.id.tv_apply_person, "field 'tvApplyPerson'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvExam = Utils.findRequiredViewAsType(source, R.id.tv_exam, "field 'tvExam'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.regis_back, "method 'onViewClicked'");
    regisBackView = view;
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
    TyMySuggestionDetails target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEdit = null;
    target.tvTitle = null;
    target.tvType = null;
    target.tvApplyPerson = null;
    target.tvPhone = null;
    target.tvApplyTime = null;
    target.tvContent = null;
    target.tvExam = null;
    target.tvResult = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    regisBackView.setOnClickListener(null);
    regisBackView = null;
  }
}
