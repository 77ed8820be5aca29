/*
 * Connects MyHouseActivity to its layout: the constructor finds each required view under the given
 * root, stores it in the activity's matching field and routes clicks on regis_back and add_housing
 * to onViewClicked. unbind reverses this by clearing the fields and both click listeners, and may
 * run only once.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyHouseActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private MyHouseActivity target;

    /**
     * Kept so unbind can detach the click listeners.
     */
    private View regisBackView;
    private View addHousingView;

    @UiThread
    public MyHouseActivity_ViewBinding(MyHouseActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyHouseActivity_ViewBinding(final MyHouseActivity target, View source) {
        this.target = target;

        View view;
        // The description string appears in the exception thrown when the id is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.regis_back, "field 'regisBack' and method 'onViewClicked'");
        target.regisBack = Utils.castView(view, R.id.regis_back, "field 'regisBack'", ImageView.class);
        regisBackView = view;
        // The debouncing listener ignores a click that follows another too closely, so a fast
        // double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.actionBarTitle = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'actionBarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.add_housing, "field 'addHousing' and method 'onViewClicked'");
        target.addHousing = Utils.castView(view, R.id.add_housing, "field 'addHousing'", TextView.class);
        addHousingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lv_husing = Utils.findRequiredViewAsType(source, R.id.lv_husing, "field 'lv_husing'", ListView.class);
        target.mainSrlView = Utils.findRequiredViewAsType(source, R.id.main_srl_view, "field 'mainSrlView'", SmartRefreshLayout.class);
        target.messageTextView01 = Utils.findRequiredViewAsType(source, R.id.message_textView01, "field 'messageTextView01'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyHouseActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.regisBack = null;
        target.actionBarTitle = null;
        target.addHousing = null;
        target.lv_husing = null;
        target.mainSrlView = null;
        target.messageTextView01 = null;

        regisBackView.setOnClickListener(null);
        regisBackView = null;
        addHousingView.setOnClickListener(null);
        addHousingView = null;
    }
}
