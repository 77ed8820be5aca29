/*
 * Binds MaintainList's back button, list, refresh layout and add button, each looked up by id with
 * the required-view helpers, which fail on a missing id or wrong type. Clicks on the back and add
 * views both go through debouncing listeners to the same onViewClicked. The one-argument
 * constructor binds against the decor view, and unbind clears the fields and both listeners once.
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

public class MaintainList_ViewBinding implements Unbinder {
  private MaintainList target;

  /**
   * The two click views are retained so unbind can remove their listeners.
   */
  private View view2131297606;

  private View view2131296308;

  @UiThread
  public MaintainList_ViewBinding(MaintainList target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaintainList_ViewBinding(final MaintainList target, View source) {
    this.target = target;

    View view;
    // Looked up untyped so the same view can be cast into regisBack and also receive the click
    // listener.
    view = Utils.findRequiredView(source, R.id.regis_back, "field 'regisBack' and method 'onViewClicked'");
    target.regisBack = Utils.castView(view, R.id.regis_back, "field 'regisBack'", ImageView.class);
    view2131297606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.lvWeixiu = Utils.findRequiredViewAsType(source, R.id.lv_weixiu, "field 'lvWeixiu'", ListView.class);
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
    MaintainList target = this.target;
    // Clearing target first makes any repeated unbind throw instead of touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.regisBack = null;
    target.lvWeixiu = null;
    target.smartRefresh = null;
    target.addMaintain = null;

    view2131297606.setOnClickListener(null);
    view2131297606 = null;
    view2131296308.setOnClickListener(null);
    view2131296308 = null;
  }
}
