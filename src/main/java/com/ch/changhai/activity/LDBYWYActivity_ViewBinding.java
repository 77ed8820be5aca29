/*
 * Hooks three rows of LDBYWYActivity to its single onViewClicked(View) handler through
 * DebouncingOnClickListener. That listener drops a click arriving too soon after one it has just
 * handled. Each row view is kept in a field so that unbind can detach its listener later.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;

public class LDBYWYActivity_ViewBinding implements Unbinder {
  private LDBYWYActivity target;

  private View viewLlZhengxieweiyuan;

  private View viewLlRendarepresent;

  private View viewLlDangrepresent;

  @UiThread
  public LDBYWYActivity_ViewBinding(LDBYWYActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LDBYWYActivity_ViewBinding(final LDBYWYActivity target, View source) {
    this.target = target;

    View view;
    // The message names the handler method, so a missing row id reports which binding needed it.
    view = Utils.findRequiredView(source, R.id.ll_zhengxieweiyuan, "method 'onViewClicked'");
    viewLlZhengxieweiyuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so the one handler must tell the three rows apart by
        // the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rendarepresent, "method 'onViewClicked'");
    viewLlRendarepresent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dangrepresent, "method 'onViewClicked'");
    viewLlDangrepresent = view;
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
    LDBYWYActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so a second unbind fails before touching any listener.
    this.target = null;


    // Dropping the listeners releases the inner classes that hold target, so these views no longer
    // keep the activity reachable.
    viewLlZhengxieweiyuan.setOnClickListener(null);
    viewLlZhengxieweiyuan = null;
    viewLlRendarepresent.setOnClickListener(null);
    viewLlRendarepresent = null;
    viewLlDangrepresent.setOnClickListener(null);
    viewLlDangrepresent = null;
  }
}
