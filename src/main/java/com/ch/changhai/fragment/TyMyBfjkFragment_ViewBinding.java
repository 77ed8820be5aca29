/*
 * Does the view lookups behind TyMyBfjkFragment's @BindView fields. The constructor assigns each
 * of the four fields from the inflated view, and unbind sets them back to null. ButterKnife.bind
 * in onCreateView creates it, and onDestroyView calls unbind once for each view made.
 */
package com.ch.changhai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.ch.changhai.view.MyListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TyMyBfjkFragment_ViewBinding implements Unbinder {
  private TyMyBfjkFragment target;

  @UiThread
  public TyMyBfjkFragment_ViewBinding(TyMyBfjkFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class. The quoted field name appears in that error.
    target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", MyListView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.scrollViewShowMessages = Utils.findRequiredViewAsType(source, R.id.scrollView_showMessages, "field 'scrollViewShowMessages'", NestedScrollView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TyMyBfjkFragment target = this.target;
    // Because target is cleared on the first call, a second unbind throws here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view tree.
    target.lvMessage = null;
    target.smartRefresh = null;
    target.scrollViewShowMessages = null;
    target.ivNoData = null;
  }
}
