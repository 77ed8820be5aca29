/*
 * Binds FeedbackActivity's content field, the suggestion and complaint tabs, two text labels and
 * the submit button by id. Only the two tabs and submit get click listeners, all three forwarding
 * to the activity's onViewClicked, which must tell them apart by view id; etContent, tvFont and
 * tvNumber are bound as fields only.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * References to the three clickable views, kept so unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View viewTxSuggestion;

  private View viewTxComplaints;

  private View viewTvSubmit;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // The view is fetched as a plain View first so the listener can be set on it; castView then
    // enforces TextView for the field.
    view = Utils.findRequiredView(source, R.id.tx_suggestion, "field 'txSuggestion' and method 'onViewClicked'");
    target.txSuggestion = Utils.castView(view, R.id.tx_suggestion, "field 'txSuggestion'", TextView.class);
    viewTxSuggestion = view;
    // Debounced: a second tap that comes before the posted reset runs on the main thread is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_complaints, "field 'txComplaints' and method 'onViewClicked'");
    target.txComplaints = Utils.castView(view, R.id.tx_complaints, "field 'txComplaints'", TextView.class);
    viewTxComplaints = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFont = Utils.findRequiredViewAsType(source, R.id.tv_font, "field 'tvFont'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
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
    FeedbackActivity target = this.target;
    // The first unbind clears target, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.txSuggestion = null;
    target.txComplaints = null;
    target.tvFont = null;
    target.tvNumber = null;
    target.tvSubmit = null;

    // Detaching the listeners ends their hold on the activity, since each anonymous listener
    // captures target.
    viewTxSuggestion.setOnClickListener(null);
    viewTxSuggestion = null;
    viewTxComplaints.setOnClickListener(null);
    viewTxComplaints = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
