/*
 * Connects ComplainActivity's back button, list, refresh layout and add button to its fields, and
 * sends clicks on both buttons to the activity's onViewClicked. The constructor looks up each view
 * under the given root. It keeps the two clickable views so that unbind can detach their
 * listeners. unbind may run only once and leaves the activity's fields null.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ComplainActivity_ViewBinding implements Unbinder {
  private ComplainActivity target;

  /**
   * Kept only so that unbind can remove the back button's click listener.
   */
  private View view2131297606;

  private View view2131296308;

  @UiThread
  public ComplainActivity_ViewBinding(ComplainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplainActivity_ViewBinding(final ComplainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and its message names both
    // the field and the method.
    view = Utils.findRequiredView(source, R.id.regis_back, "field 'regisBack' and method 'onViewClicked'");
    target.regisBack = Utils.castView(view, R.id.regis_back, "field 'regisBack'", ImageView.class);
    view2131297606 = view;
    // The debouncing listener drops a repeat tap that lands before the previous click has
    // finished.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.lvWeixiu = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lvWeixiu'", ListView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.add_maintain, "field 'addMaintain' and method 'onViewClicked'");
    target.addMaintain = Utils.castView(view, R.id.add_maintain, "field 'addMaintain'", TextView.class);
    view2131296308 = view;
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
    ComplainActivity target = this.target;
    // A second call throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.regisBack = null;
    target.lvWeixiu = null;
    target.smartRefresh = null;
    target.addMaintain = null;

    // Removing each listener frees the anonymous instance that captured the activity.
    view2131297606.setOnClickListener(null);
    view2131297606 = null;
    view2131296308.setOnClickListener(null);
    view2131296308 = null;
  }
}
