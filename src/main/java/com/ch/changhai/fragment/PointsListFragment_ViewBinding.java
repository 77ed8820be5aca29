/*
 * Binds PointsListFragment's view fields from the inflated layout and sends clicks on the
 * add-one-day button to onViewClicked; unbind undoes both. Each lookup is required, so a missing
 * view or a view of the wrong type fails at bind time.
 */
package com.ch.changhai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.ch.changhai.view.MyListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PointsListFragment_ViewBinding implements Unbinder {
  private PointsListFragment target;

  /**
   * The button is kept so unbind can remove its click listener.
   */
  private View view2131296358;

  @UiThread
  public PointsListFragment_ViewBinding(final PointsListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
    // naming the field in the message.
    target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", MyListView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.scrollViewShowMessages = Utils.findRequiredViewAsType(source, R.id.scrollView_showMessages, "field 'scrollViewShowMessages'", ScrollView.class);
    target.rvSign = Utils.findRequiredViewAsType(source, R.id.rv_sign, "field 'rvSign'", RecyclerView.class);
    target.tvCurDate = Utils.findRequiredViewAsType(source, R.id.tv_cur_date, "field 'tvCurDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_add_one_day, "method 'onViewClicked'");
    view2131296358 = view;
    // DebouncingOnClickListener ignores further clicks that come in quick succession after the
    // first.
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
    PointsListFragment target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After onDestroyView these fields are null, so fragment code that touches them later gets
    // null views.
    target.lvMessage = null;
    target.smartRefresh = null;
    target.scrollViewShowMessages = null;
    target.rvSign = null;
    target.tvCurDate = null;

    view2131296358.setOnClickListener(null);
    view2131296358 = null;
  }
}
