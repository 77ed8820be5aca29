/*
 * Binds the activity's message list view by id for ButterKnife and clears that reference again on
 * unbind. A missing lv_message view fails at bind time instead of showing up later as a null
 * field.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ch.changhai.R;

public class WxySigningActivity_ViewBinding implements Unbinder {
  private WxySigningActivity target;

  @UiThread
  public WxySigningActivity_ViewBinding(WxySigningActivity target) {
    // Without an explicit root, views are searched under the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxySigningActivity_ViewBinding(WxySigningActivity target, View source) {
    this.target = target;

    target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WxySigningActivity target = this.target;
    // A second unbind throws instead of silently passing, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMessage = null;
  }
}
