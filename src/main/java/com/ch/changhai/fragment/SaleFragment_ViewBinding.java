/*
 * Connects the fragment's five view fields to views found under the given root. It routes clicks
 * on three entry views to onViewClicked through debouncing listeners. Those three views are kept
 * so that unbind can detach their listeners, and unbind also nulls every field.
 */
package com.ch.changhai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SaleFragment_ViewBinding implements Unbinder {
  private SaleFragment target;

  /**
   * These three references are kept only so that unbind can remove the click listeners.
   */
  private View llXsmsView;
  private View llJftjView;
  private View llHmtgView;

  @UiThread
  public SaleFragment_ViewBinding(final SaleFragment target, View source) {
    this.target = target;

    target.scrollViewShowMessages = Utils.findRequiredViewAsType(source, R.id.scrollView_showMessages, "field 'scrollViewShowMessages'", ScrollView.class);
    target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", ListView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llTuanGou = Utils.findRequiredViewAsType(source, R.id.ll_tuangou, "field 'llTuanGou'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_xsms, "method 'onViewClicked'");
    llXsmsView = view;
    // The debouncing listener filters out repeated rapid clicks, so a quick double tap does not
    // start the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jftj, "method 'onViewClicked'");
    llJftjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hmtg, "method 'onViewClicked'");
    llHmtgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleFragment target = this.target;
    // target is set to null on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollViewShowMessages = null;
    target.lvMessage = null;
    target.smartRefresh = null;
    target.llTuanGou = null;
    target.toolbar = null;

    // Removing the listeners stops these views from keeping a reference to the fragment after
    // unbind.
    llXsmsView.setOnClickListener(null);
    llXsmsView = null;
    llJftjView.setOnClickListener(null);
    llJftjView = null;
    llHmtgView.setOnClickListener(null);
    llHmtgView = null;
  }
}
