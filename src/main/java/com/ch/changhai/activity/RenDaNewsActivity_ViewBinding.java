/*
 * Finds the six views of the news list screen in a root view and assigns them to
 * RenDaNewsActivity's fields; unbind nulls them again. No listeners are attached here, because the
 * activity sets its own click and refresh handlers in init and initEvent. The single-argument
 * constructor searches the activity's decor view, so the content view must already be set.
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
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RenDaNewsActivity_ViewBinding implements Unbinder {
  private RenDaNewsActivity target;

  @UiThread
  public RenDaNewsActivity_ViewBinding(RenDaNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenDaNewsActivity_ViewBinding(RenDaNewsActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", ListView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.regisBack = Utils.findRequiredViewAsType(source, R.id.regis_back, "field 'regisBack'", ImageView.class);
    target.footerLayout = Utils.findRequiredViewAsType(source, R.id.footer_layout, "field 'footerLayout'", LinearLayout.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RenDaNewsActivity target = this.target;
    // Unbinding twice finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.lvMessage = null;
    target.smartRefresh = null;
    target.regisBack = null;
    target.footerLayout = null;
    target.tvSubmit = null;
  }
}
