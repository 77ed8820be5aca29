/*
 * Connects HiddenDangerActivity's annotated fields to views found under a root view and sends
 * clicks on the back, submit and handling views to its onViewClicked. The three clickable views
 * are kept in fields so unbind can detach their listeners after clearing the activity's fields.
 * unbind may run only once.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HiddenDangerActivity_ViewBinding implements Unbinder {
  private HiddenDangerActivity target;

  private View view2131297606;

  private View view2131298482;

  private View view2131298251;

  @UiThread
  public HiddenDangerActivity_ViewBinding(HiddenDangerActivity target) {
    // With only the activity given, the window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HiddenDangerActivity_ViewBinding(final HiddenDangerActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup needs the id to exist under source with the stated view type; otherwise it
    // fails, and the quoted text names the field in the error.
    target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", ListView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.regis_back, "field 'regisBack' and method 'onViewClicked'");
    target.regisBack = Utils.castView(view, R.id.regis_back, "field 'regisBack'", ImageView.class);
    // Kept so unbind can remove this listener later.
    view2131297606 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131298482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_handle, "field 'tvHandle' and method 'onViewClicked'");
    target.tvHandle = Utils.castView(view, R.id.tv_handle, "field 'tvHandle'", TextView.class);
    view2131298251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // footerLayout is only bound; no click handler is attached to it.
    target.footerLayout = Utils.findRequiredViewAsType(source, R.id.footer_layout, "field 'footerLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HiddenDangerActivity target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMessage = null;
    target.smartRefresh = null;
    target.regisBack = null;
    target.tvSubmit = null;
    target.tvHandle = null;
    target.footerLayout = null;

    // Removing the listeners stops these views from holding the activity after unbinding.
    view2131297606.setOnClickListener(null);
    view2131297606 = null;
    view2131298482.setOnClickListener(null);
    view2131298482 = null;
    view2131298251.setOnClickListener(null);
    view2131298251 = null;
  }
}
