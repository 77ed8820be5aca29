/*
 * Connects PrivacyGuideActivity's tvContent field to the TextView with id tv_content and
 * disconnects it in unbind.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ch.changhai.R;

public class PrivacyGuideActivity_ViewBinding implements Unbinder {
  private PrivacyGuideActivity target;

  @UiThread
  public PrivacyGuideActivity_ViewBinding(PrivacyGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyGuideActivity_ViewBinding(final PrivacyGuideActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException when the layout lacks tv_content or that view is not a
    // TextView.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyGuideActivity target = this.target;
    // A binding can be released once; a second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
