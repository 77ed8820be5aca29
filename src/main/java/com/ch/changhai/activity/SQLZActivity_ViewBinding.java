/*
 * Wires SQLZActivity's @BindView fields and @OnClick method to the views under a root and undoes
 * this on unbind. The constructor looks up each required view by id and assigns the four fields.
 * It also attaches debouncing click listeners to back, add and offline, all forwarding to
 * onViewClicked, and keeps those three views. unbind clears the fields, detaches the listeners and
 * throws if called a second time.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SQLZActivity_ViewBinding implements Unbinder {
  private SQLZActivity target;

  private View regisBackView;
  private View tvAddView;
  private View tvOfflineDataView;

  @UiThread
  public SQLZActivity_ViewBinding(SQLZActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SQLZActivity_ViewBinding(final SQLZActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has a different type; the description string names
    // the field in that error.
    target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", MyListView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.scrollViewShowMessages = Utils.findRequiredViewAsType(source, R.id.scrollView_showMessages, "field 'scrollViewShowMessages'", NestedScrollView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.regis_back, "method 'onViewClicked'");
    regisBackView = view;
    // Suppresses a second click in quick succession, then hands the view to onViewClicked, which
    // switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_offline_data, "method 'onViewClicked'");
    tvOfflineDataView = view;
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
    SQLZActivity target = this.target;
    // target is nulled right after this check, so any later call fails here instead of touching
    // cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMessage = null;
    target.smartRefresh = null;
    target.scrollViewShowMessages = null;
    target.ivNoData = null;

    // The anonymous listeners capture target, so they are detached to drop the views' references
    // to the activity.
    regisBackView.setOnClickListener(null);
    regisBackView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvOfflineDataView.setOnClickListener(null);
    tvOfflineDataView = null;
  }
}
