/*
 * Gives an HJSCDetailBottomFragment its VerticalWebView and ProgressBar from the inflated layout,
 * and nulls both when unbound so the fragment holds no web view after teardown.
 */
package com.ch.changhai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ch.changhai.R;
import com.ch.changhai.verticalSlide.VerticalWebView;

public class HJSCDetailBottomFragment_ViewBinding implements Unbinder {
  private HJSCDetailBottomFragment target;

  @UiThread
  public HJSCDetailBottomFragment_ViewBinding(final HJSCDetailBottomFragment target, View source) {
    this.target = target;

    // The view under R.id.webView must be a VerticalWebView; otherwise the type check throws
    // IllegalStateException.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", VerticalWebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HJSCDetailBottomFragment target = this.target;
    // Unbinding a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressBar = null;

  }
}
