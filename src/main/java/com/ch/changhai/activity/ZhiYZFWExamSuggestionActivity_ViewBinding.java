/*
 * Connects ZhiYZFWExamSuggestionActivity to its layout. The text box, the counter and tvFont are
 * found by id and type, and clicks on the submit view reach onViewClicked through a debouncing
 * listener. unbind clears the three fields, detaches the listener, and throws if it is called a
 * second time.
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

public class ZhiYZFWExamSuggestionActivity_ViewBinding implements Unbinder {
  private ZhiYZFWExamSuggestionActivity target;

  /**
   * Kept only so unbind can detach the submit listener.
   */
  private View tvSubmit;

  @UiThread
  public ZhiYZFWExamSuggestionActivity_ViewBinding(ZhiYZFWExamSuggestionActivity target) {
    // The decor view is the window root, so it contains every view of the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhiYZFWExamSuggestionActivity_ViewBinding(final ZhiYZFWExamSuggestionActivity target,
      View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvFont = Utils.findRequiredViewAsType(source, R.id.tv_font, "field 'tvFont'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmit = view;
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
    ZhiYZFWExamSuggestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.tvNumber = null;
    target.tvFont = null;

    tvSubmit.setOnClickListener(null);
    tvSubmit = null;
  }
}
