/*
 * Attaches ChargeHomeGQActivity's web view and progress bar from its layout, and sends clicks on
 * the back and forward icons to onViewClicked. All lookups are required, so a missing id makes
 * construction fail. unbind clears the fields, detaches both listeners and throws if it is called
 * a second time.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.tencent.smtt.sdk.WebView;

public class ChargeHomeGQActivity_ViewBinding implements Unbinder {
  private ChargeHomeGQActivity target;

  /**
   * Kept only so unbind can detach the iv_back listener; the next field does the same for
   * iv_forward.
   */
  private View view2131296823;

  private View view2131296863;

  @UiThread
  public ChargeHomeGQActivity_ViewBinding(ChargeHomeGQActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeHomeGQActivity_ViewBinding(final ChargeHomeGQActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The back and forward icons get no activity field, only the shared click handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_forward, "method 'onViewClicked'");
    view2131296863 = view;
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
    ChargeHomeGQActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind call throws at the null check.
    this.target = null;

    target.webView = null;
    target.progressBar = null;

    view2131296823.setOnClickListener(null);
    view2131296823 = null;
    view2131296863.setOnClickListener(null);
    view2131296863 = null;
  }
}
