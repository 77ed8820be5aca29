/*
 * Binds the views of RenDaNewsDetailActivity's layout to that activity's fields, and clears them
 * again on unbind. The constructor looks up each id in the source view, and the lookup fails if
 * the view is missing or of the wrong type. unbind nulls every field and can run only once per
 * binding.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.tencent.smtt.sdk.WebView;

public class RenDaNewsDetailActivity_ViewBinding implements Unbinder {
  private RenDaNewsDetailActivity target;

  @UiThread
  public RenDaNewsDetailActivity_ViewBinding(RenDaNewsDetailActivity target) {
    // The one-argument form searches from the window's decor view, so the activity must have set
    // its content before it is bound.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenDaNewsDetailActivity_ViewBinding(RenDaNewsDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a WebView; the quoted
    // text names the field in that error message.
    target.show = Utils.findRequiredViewAsType(source, R.id.show, "field 'show'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvForm = Utils.findRequiredViewAsType(source, R.id.tv_form, "field 'tvForm'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.llReply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'llReply'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RenDaNewsDetailActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a failure in the nulling below still leaves this binding marked
    // as cleared.
    this.target = null;

    target.show = null;
    target.tvTitle = null;
    target.tvForm = null;
    target.tvDate = null;
    target.tvContent = null;
    target.tvReply = null;
    target.llReply = null;
    target.progressBar = null;
  }
}
