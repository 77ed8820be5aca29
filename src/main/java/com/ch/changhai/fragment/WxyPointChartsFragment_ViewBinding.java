/*
 * Sets the three view fields of WxyPointChartsFragment by id and clears them on unbind. The list
 * is looked up as MyListView, so the layout must declare that view type or binding fails.
 */
package com.ch.changhai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.ch.changhai.view.MyListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WxyPointChartsFragment_ViewBinding implements Unbinder {
  private WxyPointChartsFragment target;

  @UiThread
  public WxyPointChartsFragment_ViewBinding(WxyPointChartsFragment target, View source) {
    this.target = target;

    target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", MyListView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.scrollViewShowMessages = Utils.findRequiredViewAsType(source, R.id.scrollView_showMessages, "field 'scrollViewShowMessages'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WxyPointChartsFragment target = this.target;
    // After the first unbind the target is null, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views once its view is destroyed.
    target.lvMessage = null;
    target.smartRefresh = null;
    target.scrollViewShowMessages = null;
  }
}
