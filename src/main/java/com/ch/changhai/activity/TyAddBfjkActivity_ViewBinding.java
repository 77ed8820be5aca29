/*
 * Fills the five input and label fields of a TyAddBfjkActivity from its layout and routes clicks
 * on the submit view to onViewClicked. unbind reverses this by nulling every field and removing
 * the submit listener. The one-argument form looks up views in the activity's decor view.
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

public class TyAddBfjkActivity_ViewBinding implements Unbinder {
  private TyAddBfjkActivity target;

  /**
   * Keeps the submit view found for R.id.tv_submit so unbind can detach its listener.
   */
  private View view2131298482;

  @UiThread
  public TyAddBfjkActivity_ViewBinding(TyAddBfjkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TyAddBfjkActivity_ViewBinding(final TyAddBfjkActivity target, View source) {
    this.target = target;

    View view;
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvFont = Utils.findRequiredViewAsType(source, R.id.tv_font, "field 'tvFont'", TextView.class);
    // etPhone is looked up as a TextView because that is the field's declared type.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextView.class);
    // One lookup serves both the tvSubmit field and the click handler, so the message names both.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    // castView checks that the found view really is a TextView before it is stored in tvSubmit.
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131298482 = view;
    // Debouncing keeps a fast double tap from posting the form twice through onViewClicked.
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
    TyAddBfjkActivity target = this.target;
    // A second unbind call throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.etContent = null;
    target.tvNumber = null;
    target.tvFont = null;
    target.etPhone = null;
    target.tvSubmit = null;

    view2131298482.setOnClickListener(null);
    view2131298482 = null;
  }
}
