/*
 * Binds the activity's eleven view fields by id and attaches debouncing click listeners to the
 * date row and the submit button, both calling onViewClicked. unbind clears the fields and
 * detaches those two listeners, and can run only once per binding.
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
import com.ch.changhai.view.MyGridView;

public class AddJZFWTrainRecordActivity_ViewBinding implements Unbinder {
  private AddJZFWTrainRecordActivity target;

  /**
   * Kept only so unbind can remove the date row's click listener.
   */
  private View relTrainDateView;

  /**
   * Kept only so unbind can remove the submit button's click listener.
   */
  private View tvSubmitView;

  @UiThread
  public AddJZFWTrainRecordActivity_ViewBinding(AddJZFWTrainRecordActivity target) {
    // With no source view given, the window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddJZFWTrainRecordActivity_ViewBinding(final AddJZFWTrainRecordActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tvTrainSumary = Utils.findRequiredViewAsType(source, R.id.tv_train_sumary, "field 'tvTrainSumary'", TextView.class);
    target.etTrainContent = Utils.findRequiredViewAsType(source, R.id.et_train_content, "field 'etTrainContent'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rel_train_date, "field 'relTrainDate' and method 'onViewClicked'");
    target.relTrainDate = Utils.castView(view, R.id.rel_train_date, "field 'relTrainDate'", RelativeLayout.class);
    relTrainDateView = view;
    // The debouncing listener ignores repeated taps that come too close together, so one quick
    // double tap does not open two dialogs or start two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTrainDate = Utils.findRequiredViewAsType(source, R.id.tv_train_date, "field 'tvTrainDate'", TextView.class);
    target.etTrainTimeLength = Utils.findRequiredViewAsType(source, R.id.et_train_time_length, "field 'etTrainTimeLength'", EditText.class);
    target.gdAddImg = Utils.findRequiredViewAsType(source, R.id.gd_add_img, "field 'gdAddImg'", MyGridView.class);
    target.etTrainRemark = Utils.findRequiredViewAsType(source, R.id.et_train_remark, "field 'etTrainRemark'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvFont = Utils.findRequiredViewAsType(source, R.id.tv_font, "field 'tvFont'", TextView.class);
    target.relFont = Utils.findRequiredViewAsType(source, R.id.rel_font, "field 'relFont'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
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
    AddJZFWTrainRecordActivity target = this.target;
    // target is cleared below, so calling unbind a second time throws instead of nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTrainSumary = null;
    target.etTrainContent = null;
    target.relTrainDate = null;
    target.tvTrainDate = null;
    target.etTrainTimeLength = null;
    target.gdAddImg = null;
    target.etTrainRemark = null;
    target.tvNumber = null;
    target.tvFont = null;
    target.relFont = null;
    target.tvSubmit = null;

    relTrainDateView.setOnClickListener(null);
    relTrainDateView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
