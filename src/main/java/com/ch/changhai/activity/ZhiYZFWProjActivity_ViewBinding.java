/*
 * Binds ZhiYZFWProjActivity's five view fields from a root view and routes clicks on the back and
 * search views to its onViewClicked. References to those two views are kept so unbind can detach
 * their listeners. Required-view lookups throw when an id is absent or has the wrong type. unbind
 * clears the fields, detaches both listeners and throws if it is called again.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.ch.changhai.view.MyListView;
import com.ch.changhai.widget.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZhiYZFWProjActivity_ViewBinding implements Unbinder {
  private ZhiYZFWProjActivity target;

  /**
   * Held only so unbind can remove the listener installed on it.
   */
  private View regisBackView;

  private View tvSearchView;

  @UiThread
  public ZhiYZFWProjActivity_ViewBinding(ZhiYZFWProjActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhiYZFWProjActivity_ViewBinding(final ZhiYZFWProjActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", MyListView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.scrollViewShowMessages = Utils.findRequiredViewAsType(source, R.id.scrollView_showMessages, "field 'scrollViewShowMessages'", NestedScrollView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.regis_back, "method 'onViewClicked'");
    regisBackView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap does not run the search twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both views pass themselves to onViewClicked, which switches on the view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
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
    ZhiYZFWProjActivity target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.lvMessage = null;
    target.smartRefresh = null;
    target.scrollViewShowMessages = null;
    target.ivNoData = null;

    // Removing the listeners drops their references to the activity before the views are released.
    regisBackView.setOnClickListener(null);
    regisBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
