/*
 * Binds TyBfjkActivity's title, list, refresh layout, scroll view and empty-state image from a
 * view tree into its fields. Clicks on tv_right and regis_back go to the single onViewClicked
 * method, which tells them apart by view id. Both clickable views are kept in fields so unbind can
 * remove their listeners. unbind nulls every bound field and throws if called a second time.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.ch.changhai.view.MyListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TyBfjkActivity_ViewBinding implements Unbinder {
    private TyBfjkActivity target;
    private View rightView;
    private View backView;

    @UiThread
    public TyBfjkActivity_ViewBinding(TyBfjkActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be
        // inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TyBfjkActivity_ViewBinding(final TyBfjkActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvTitle'", TextView.class);
        // tv_right is both a field and a click target, so it is fetched once, then cast for the
        // field and kept in rightView for unbinding.
        View view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        rightView = view;
        // Debounced, so a quick double tap on tv_right calls onViewClicked once instead of opening
        // its screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", MyListView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.scrollViewShowMessages = Utils.findRequiredViewAsType(source, R.id.scrollView_showMessages, "field 'scrollViewShowMessages'", NestedScrollView.class);
        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
        // regis_back has no field in the activity; it is looked up only to attach the click
        // listener, and the local view variable is reused for it.
        view = Utils.findRequiredView(source, R.id.regis_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TyBfjkActivity target = this.target;
        // A null target means unbind already ran; calling it again throws instead of touching
        // cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvRight = null;
        target.lvMessage = null;
        target.smartRefresh = null;
        target.scrollViewShowMessages = null;
        target.ivNoData = null;

        // Both listeners are removed so neither view keeps a reference to the activity through its
        // anonymous listener.
        rightView.setOnClickListener(null);
        rightView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
