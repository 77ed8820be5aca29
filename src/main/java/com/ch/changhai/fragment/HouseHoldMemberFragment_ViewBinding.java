/*
 * Connects a HouseHoldMemberFragment to its inflated layout. The constructor looks up six views by
 * id, stores them in the fragment's fields, and routes clicks on the back view to the fragment's
 * onViewClicked. unbind undoes both steps, so it must run once, after the constructor and before
 * the fragment's views are discarded.
 */
package com.ch.changhai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.ch.changhai.dropdownmenu.DropDownMenu;
import com.ch.changhai.view.MyListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HouseHoldMemberFragment_ViewBinding implements Unbinder {
  private HouseHoldMemberFragment target;

  /**
   * Kept only so unbind can remove the click listener from the same view it was attached to.
   */
  private View view2131297606;

  @UiThread
  public HouseHoldMemberFragment_ViewBinding(final HouseHoldMemberFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.drop_down_menu, "field 'dropDownMenu'", DropDownMenu.class);
    target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", MyListView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.scrollViewShowMessages = Utils.findRequiredViewAsType(source, R.id.scrollView_showMessages, "field 'scrollViewShowMessages'", NestedScrollView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.regis_back, "method 'onViewClicked'");
    view2131297606 = view;
    // The debouncing listener drops clicks repeated in quick succession, so one double tap does
    // not enter onViewClicked twice.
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
    HouseHoldMemberFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.dropDownMenu = null;
    target.lvMessage = null;
    target.smartRefresh = null;
    target.scrollViewShowMessages = null;
    target.ivNoData = null;

    view2131297606.setOnClickListener(null);
    view2131297606 = null;
  }
}
