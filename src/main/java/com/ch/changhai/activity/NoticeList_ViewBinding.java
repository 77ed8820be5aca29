/*
 * Assigns NoticeList's list, refresh layout and scroll view from the given root by id. It fails at
 * once if any view is missing or has another type, and unbind clears them only once.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.ch.changhai.view.MyListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NoticeList_ViewBinding implements Unbinder {
  private NoticeList target;

  @UiThread
  public NoticeList_ViewBinding(NoticeList target) {
    // Views are resolved from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeList_ViewBinding(NoticeList target, View source) {
    this.target = target;

    target.lvNotice = Utils.findRequiredViewAsType(source, R.id.lv_notice, "field 'lvNotice'", MyListView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.scrollViewShowMessages = Utils.findRequiredViewAsType(source, R.id.scrollView_showMessages, "field 'scrollViewShowMessages'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeList target = this.target;
    // Clearing target first makes any second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvNotice = null;
    target.smartRefresh = null;
    target.scrollViewShowMessages = null;
  }
}
