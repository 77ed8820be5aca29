/*
 * Connects NavigateActivity's mAMapNaviView field to the navi_view view and clears it on unbind.
 * The one-argument constructor searches the window's decor view, so the layout must already be in
 * place; calling unbind twice throws IllegalStateException.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.navi.AMapNaviView;
import com.ch.changhai.R;

public class NavigateActivity_ViewBinding implements Unbinder {
  private NavigateActivity target;

  @UiThread
  public NavigateActivity_ViewBinding(NavigateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NavigateActivity_ViewBinding(NavigateActivity target, View source) {
    this.target = target;

    // Fails at bind time if navi_view is missing or is not an AMapNaviView.
    target.mAMapNaviView = Utils.findRequiredViewAsType(source, R.id.navi_view, "field 'mAMapNaviView'", AMapNaviView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAMapNaviView = null;
  }
}
