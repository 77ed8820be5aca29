/*
 * Looks up the three views and the submit button of JZFWChooseWorkerActivity by id in a source
 * view, and routes submit clicks to onViewClicked. The one-argument constructor uses the
 * activity's decor view as the source. The required lookups fail when an id is missing or has the
 * wrong type. unbind clears those fields and the click listener.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JZFWChooseWorkerActivity_ViewBinding implements Unbinder {
  private JZFWChooseWorkerActivity target;

  private View view2131298482;

  @UiThread
  public JZFWChooseWorkerActivity_ViewBinding(JZFWChooseWorkerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JZFWChooseWorkerActivity_ViewBinding(final JZFWChooseWorkerActivity target, View source) {
    this.target = target;

    View view;
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.lvMessage = Utils.findRequiredViewAsType(source, R.id.listView, "field 'lvMessage'", ExpandableListView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view2131298482 = view;
    // The debouncing listener passes each click it accepts on to onViewClicked.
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
    JZFWChooseWorkerActivity target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.lvMessage = null;
    target.ivNoData = null;

    view2131298482.setOnClickListener(null);
    view2131298482 = null;
  }
}
