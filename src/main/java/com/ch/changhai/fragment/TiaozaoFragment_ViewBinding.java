/*
 * Connects TiaozaoFragment's annotated fields to views in its layout and routes clicks on the fab
 * button to onViewClicked through a listener that ignores rapid repeat taps. unbind reverses this:
 * it nulls the fields and removes the listener, and a second call throws.
 */
package com.ch.changhai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TiaozaoFragment_ViewBinding implements Unbinder {
  private TiaozaoFragment target;

  /**
   * Kept so unbind can later remove the click listener from the same view.
   */
  private View view2131296674;

  @UiThread
  public TiaozaoFragment_ViewBinding(final TiaozaoFragment target, View source) {
    this.target = target;

    View view;
    target.lvTiaoZao = Utils.findRequiredViewAsType(source, R.id.lv_tiaozao, "field 'lvTiaoZao'", ListView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onViewClicked'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", ImageButton.class);
    view2131296674 = view;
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
    TiaozaoFragment target = this.target;
    // A cleared target marks the binding as already released, so calling unbind twice throws
    // instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvTiaoZao = null;
    target.smartRefresh = null;
    target.fab = null;

    // Removing the listener drops its reference to the fragment, so the view no longer calls into
    // it.
    view2131296674.setOnClickListener(null);
    view2131296674 = null;
  }
}
