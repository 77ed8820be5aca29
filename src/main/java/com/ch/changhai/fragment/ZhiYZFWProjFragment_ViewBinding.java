/*
 * Connects the fragment's annotated fields to the views in its layout and sends clicks on seven
 * views to onViewClicked. The constructor finds each view by ID, casts it to the field's type and
 * sets a debouncing listener where a click handler is declared. Views that only carry a click
 * handler are kept in private fields so unbind can remove their listeners. unbind clears every
 * field and listener and may run only once.
 */
package com.ch.changhai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.ch.changhai.dropdownmenu.DropDownMenu;
import com.ch.changhai.view.MyListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZhiYZFWProjFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private ZhiYZFWProjFragment target;

  private View fabView;
  private View llExamZhiYZView;
  private View regisBackView;
  private View rlSearchView;
  private View llZhiYZView;
  private View llZhiYZFWGuideView;
  private View llZhiYZFWEncourageView;

  @UiThread
  public ZhiYZFWProjFragment_ViewBinding(final ZhiYZFWProjFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is missing from the layout or the view has another
    // type, so a layout change is caught when the view is bound.
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.drop_down_menu, "field 'dropDownMenu'", DropDownMenu.class);
    target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", MyListView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.scrollViewShowMessages = Utils.findRequiredViewAsType(source, R.id.scrollView_showMessages, "field 'scrollViewShowMessages'", NestedScrollView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fab, "field 'ibFab' and method 'onViewClicked'");
    target.ibFab = Utils.castView(view, R.id.fab, "field 'ibFab'", ImageButton.class);
    fabView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession before
    // forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exam_zhiyz, "field 'llExamZhiYZ' and method 'onViewClicked'");
    target.llExamZhiYZ = Utils.castView(view, R.id.ll_exam_zhiyz, "field 'llExamZhiYZ'", LinearLayout.class);
    llExamZhiYZView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views have no field in the fragment; only their click listener is set and the
    // view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.regis_back, "method 'onViewClicked'");
    regisBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onViewClicked'");
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhiyz, "method 'onViewClicked'");
    llZhiYZView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhiyzfw_guide, "method 'onViewClicked'");
    llZhiYZFWGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhiyzfw_encourage, "method 'onViewClicked'");
    llZhiYZFWEncourageView = view;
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
    ZhiYZFWProjFragment target = this.target;
    // A second call fails here, so callers must unbind exactly once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropDownMenu = null;
    target.lvMessage = null;
    target.smartRefresh = null;
    target.scrollViewShowMessages = null;
    target.ivNoData = null;
    target.ibFab = null;
    target.llExamZhiYZ = null;

    // Removing the listeners stops them from holding the fragment after its view is gone.
    fabView.setOnClickListener(null);
    fabView = null;
    llExamZhiYZView.setOnClickListener(null);
    llExamZhiYZView = null;
    regisBackView.setOnClickListener(null);
    regisBackView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    llZhiYZView.setOnClickListener(null);
    llZhiYZView = null;
    llZhiYZFWGuideView.setOnClickListener(null);
    llZhiYZFWGuideView = null;
    llZhiYZFWEncourageView.setOnClickListener(null);
    llZhiYZFWEncourageView = null;
  }
}
