/*
 * Attaches DaiBiaoHomeActivity's onViewClicked to nine tiles found under the given root. The
 * activity has no bound fields, so only the views are kept. Each view is stored so that unbind can
 * remove its listener, and unbind may run only once.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;

public class DaiBiaoHomeActivity_ViewBinding implements Unbinder {
  private DaiBiaoHomeActivity target;

  /**
   * Holds the ll_rendanews tile only so that unbind can detach its listener; each of the other
   * eight fields does the same for one tile.
   */
  private View view2131297187;

  private View view2131297136;

  private View view2131297188;

  private View view2131297124;

  private View view2131297186;

  private View view2131297141;

  private View view2131297086;

  private View view2131297235;

  private View view2131297185;

  @UiThread
  public DaiBiaoHomeActivity_ViewBinding(DaiBiaoHomeActivity target) {
    // The whole decor view is searched, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DaiBiaoHomeActivity_ViewBinding(final DaiBiaoHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when a tile id is absent from the layout, and its message includes
    // "method 'onViewClicked'".
    view = Utils.findRequiredView(source, R.id.ll_rendanews, "method 'onViewClicked'");
    view2131297187 = view;
    // The debouncing listener drops a second tap that arrives before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All nine tiles share this one handler, which tells them apart by the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    // The ll_law tile, which onViewClicked sends to RenDaNewsActivity with TYPE "07".
    view = Utils.findRequiredView(source, R.id.ll_law, "method 'onViewClicked'");
    view2131297136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rendanotice, "method 'onViewClicked'");
    view2131297188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The ll_jianyi tile, which leads to RenDaNewsActivity with TYPE "04".
    view = Utils.findRequiredView(source, R.id.ll_jianyi, "method 'onViewClicked'");
    view2131297124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rendamonitor, "method 'onViewClicked'");
    view2131297186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The ll_lvzhihuodong tile, which leads to RenDaNewsActivity with TYPE "05".
    view = Utils.findRequiredView(source, R.id.ll_lvzhihuodong, "method 'onViewClicked'");
    view2131297141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exchangewindow, "method 'onViewClicked'");
    view2131297086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The ll_votermailbox tile, which leads to RenDaNewsActivity with TYPE "08".
    view = Utils.findRequiredView(source, R.id.ll_votermailbox, "method 'onViewClicked'");
    view2131297235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // ll_renda_fengcai is the only tile that opens DaiBiaoWeiYuanActivity, with TYPE "5".
    view = Utils.findRequiredView(source, R.id.ll_renda_fengcai, "method 'onViewClicked'");
    view2131297185 = view;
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
    // Calling unbind twice throws instead of touching listeners that were already removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener frees the anonymous instance that captured the activity.
    view2131297187.setOnClickListener(null);
    view2131297187 = null;
    view2131297136.setOnClickListener(null);
    view2131297136 = null;
    view2131297188.setOnClickListener(null);
    view2131297188 = null;
    view2131297124.setOnClickListener(null);
    view2131297124 = null;
    view2131297186.setOnClickListener(null);
    view2131297186 = null;
    view2131297141.setOnClickListener(null);
    view2131297141 = null;
    view2131297086.setOnClickListener(null);
    view2131297086 = null;
    view2131297235.setOnClickListener(null);
    view2131297235 = null;
    view2131297185.setOnClickListener(null);
    view2131297185 = null;
  }
}
