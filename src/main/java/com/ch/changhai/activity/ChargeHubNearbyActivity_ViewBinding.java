/*
 * Finds the single MapView by id and stores it in ChargeHubNearbyActivity.map, then nulls it again
 * on unbind; a missing view or one of another type makes the lookup throw.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.ch.changhai.R;

/** Binds the views of ChargeHubNearbyActivity by resource id. */
public class ChargeHubNearbyActivity_ViewBinding implements Unbinder {
    private ChargeHubNearbyActivity target;

    @UiThread
    public ChargeHubNearbyActivity_ViewBinding(ChargeHubNearbyActivity target) {
        // Searches from the window's decor view, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChargeHubNearbyActivity_ViewBinding(ChargeHubNearbyActivity target, View source) {
        this.target = target;
        target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChargeHubNearbyActivity target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.map = null;
    }
}
