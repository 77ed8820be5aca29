/*
 * Finds the MapView with id map in PositionPersonActivity's layout and stores it in the activity's
 * map field, searching from the decor view unless a source view is given. unbind clears that field
 * and throws if it is called a second time.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.ch.changhai.R;

public class PositionPersonActivity_ViewBinding implements Unbinder {
  private PositionPersonActivity target;

  @UiThread
  public PositionPersonActivity_ViewBinding(PositionPersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PositionPersonActivity_ViewBinding(PositionPersonActivity target, View source) {
    this.target = target;

    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PositionPersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.map = null;
  }
}
