/*
 * Generated ButterKnife binding that fills GoodClassifyFragment's three view fields and routes
 * back-button and search-row clicks to onViewClicked through debounced listeners. unbind reverses
 * this once.
 */
package com.ch.changhai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodClassifyFragment_ViewBinding implements Unbinder {
  private GoodClassifyFragment target;

  /**
   * Kept so unbind can detach the back button's listener.
   */
  private View view2131297606;

  /**
   * Kept so unbind can detach the search row's listener.
   */
  private View view2131297794;

  @UiThread
  public GoodClassifyFragment_ViewBinding(final GoodClassifyFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has another type.
    target.lvBigCategory = Utils.findRequiredViewAsType(source, R.id.lv_small_classify, "field 'lvBigCategory'", ListView.class);
    target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", ListView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.regis_back, "method 'onViewClicked'");
    view2131297606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onViewClicked'");
    view2131297794 = view;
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
    GoodClassifyFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvBigCategory = null;
    target.lvMessage = null;
    target.smartRefresh = null;

    view2131297606.setOnClickListener(null);
    view2131297606 = null;
    view2131297794.setOnClickListener(null);
    view2131297794 = null;
  }
}
