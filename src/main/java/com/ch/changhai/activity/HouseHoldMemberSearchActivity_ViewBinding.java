/*
 * Connects the search screen's layout to HouseHoldMemberSearchActivity. Six views are stored in
 * the activity's fields, and the back, search and clear-history views get click listeners that all
 * forward to onViewClicked, which tells them apart by view id. Those three clickable views are
 * also kept in this binder's own fields so that unbind can detach their listeners. unbind releases
 * everything and can succeed only once.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.ch.changhai.view.FlowLayout;

public class HouseHoldMemberSearchActivity_ViewBinding implements Unbinder {
  private HouseHoldMemberSearchActivity target;

  /**
   * Kept only so that unbind can remove the listener set on this view. The same holds for the next
   * two fields.
   */
  private View view2131296436;

  private View view2131298436;

  private View view2131297606;

  @UiThread
  public HouseHoldMemberSearchActivity_ViewBinding(HouseHoldMemberSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseHoldMemberSearchActivity_ViewBinding(final HouseHoldMemberSearchActivity target,
      View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rlHistory = Utils.findRequiredViewAsType(source, R.id.rl_history, "field 'rlHistory'", RelativeLayout.class);
    target.flHistory = Utils.findRequiredViewAsType(source, R.id.fl_history, "field 'flHistory'", FlowLayout.class);
    target.rlHot = Utils.findRequiredViewAsType(source, R.id.rl_hot, "field 'rlHot'", RelativeLayout.class);
    target.flHot = Utils.findRequiredViewAsType(source, R.id.fl_hot, "field 'flHot'", FlowLayout.class);
    target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", ListView.class);
    view = Utils.findRequiredView(source, R.id.regis_back, "method 'onViewClicked'");
    view2131297606 = view;
    // Butter Knife's debouncing listener filters rapid repeat clicks before passing the clicked
    // view on to the shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view2131298436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_history, "method 'onViewClicked'");
    view2131296436 = view;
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
    HouseHoldMemberSearchActivity target = this.target;
    // target is nulled before the fields are, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rlHistory = null;
    target.flHistory = null;
    target.rlHot = null;
    target.flHot = null;
    target.lvMessage = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // into the activity.
    view2131297606.setOnClickListener(null);
    view2131297606 = null;
    view2131298436.setOnClickListener(null);
    view2131298436 = null;
    view2131296436.setOnClickListener(null);
    view2131296436 = null;
  }
}
