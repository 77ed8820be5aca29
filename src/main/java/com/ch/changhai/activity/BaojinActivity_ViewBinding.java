/*
 * Fills the list and refresh-layout fields of BaojinActivity from its layout, and unbind nulls
 * them again. No click listeners are set, so there are no views to detach.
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

/** Binds the views of BaojinActivity by resource id. */
public class BaojinActivity_ViewBinding implements Unbinder {
    private BaojinActivity target;

    @UiThread
    public BaojinActivity_ViewBinding(BaojinActivity target) {
        // With only the activity given, lookups start at its window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaojinActivity_ViewBinding(BaojinActivity target, View source) {
        this.target = target;
        // Fails when lv_baojin is missing or is not a ListView, or when smart_refresh is missing
        // or is not a SmartRefreshLayout.
        target.lvBaojin = Utils.findRequiredViewAsType(source, R.id.lv_baojin, "field 'lvBaojin'", ListView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaojinActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.lvBaojin = null;
        target.smartRefresh = null;
    }
}
