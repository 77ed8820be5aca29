/*
 * Binds the circle fragment's four views from its inflated layout and sends clicks on the floating
 * button to the fragment's onViewClicked. The constructor fills the fragment's fields and attaches
 * the listener. unbind reverses both and may run only once, because it nulls the stored target and
 * throws when called again.
 */
package com.ch.changhai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CircleFragment_ViewBinding implements Unbinder {
  private CircleFragment target;

  /**
   * Keeps the button view so unbind can still detach its click listener after the fragment's own
   * field has been cleared.
   */
  private View view2131296674;

  @UiThread
  public CircleFragment_ViewBinding(final CircleFragment target, View source) {
    this.target = target;

    View view;
    target.tvAddDynamic = Utils.findRequiredViewAsType(source, R.id.tv_addDynamic, "field 'tvAddDynamic'", TextView.class);
    target.lvDynamic = Utils.findRequiredViewAsType(source, R.id.lv_dynamic, "field 'lvDynamic'", ListView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    // The button is looked up once as a plain View so that one reference can be cast into the
    // field, kept for unbinding and given the listener.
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
    CircleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddDynamic = null;
    target.lvDynamic = null;
    target.smartRefresh = null;
    target.fab = null;

    view2131296674.setOnClickListener(null);
    view2131296674 = null;
  }
}
