/*
 * Looks up a SocialActivity's list view and refresh layout in a view tree, stores them in the
 * activity's fields, and clears those fields again on unbind.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SocialActivity_ViewBinding implements Unbinder {
  private SocialActivity target;

  @UiThread
  public SocialActivity_ViewBinding(SocialActivity target) {
    // Searches the whole window through its decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SocialActivity_ViewBinding(SocialActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here with an IllegalStateException naming the
    // quoted field.
    target.lvShebao = Utils.findRequiredViewAsType(source, R.id.lv_shebao, "field 'lvShebao'", ListView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocialActivity target = this.target;
    // A second unbind throws. After the first, both fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvShebao = null;
    target.smartRefresh = null;
  }
}
