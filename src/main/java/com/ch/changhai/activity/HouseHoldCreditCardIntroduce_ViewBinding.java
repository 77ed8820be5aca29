/*
 * Fills HouseHoldCreditCardIntroduce's refresh layout, scroll view, list and no-data image fields
 * by looking up their ids under a root view. No click handlers are attached. unbind sets those
 * fields to null and throws if the bindings were already cleared.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HouseHoldCreditCardIntroduce_ViewBinding implements Unbinder {
  private HouseHoldCreditCardIntroduce target;

  @UiThread
  public HouseHoldCreditCardIntroduce_ViewBinding(HouseHoldCreditCardIntroduce target) {
    // The window's decor view serves as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseHoldCreditCardIntroduce_ViewBinding(HouseHoldCreditCardIntroduce target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type, naming the
    // field in the error.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.scrollView_showMessages = Utils.findRequiredViewAsType(source, R.id.scrollView_showMessages, "field 'scrollView_showMessages'", NestedScrollView.class);
    target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", ListView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseHoldCreditCardIntroduce target = this.target;
    // The first unbind nulls target, so any later call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.scrollView_showMessages = null;
    target.lvMessage = null;
    target.ivNoData = null;
  }
}
