/*
 * Connects a MyResume activity to its layout. It finds each required view, fills the activity's
 * fields, and routes clicks on the back, right-hand and add views to one onViewClicked handler
 * through debounced listeners. The three clickable views are kept so unbind can detach their
 * listeners and clear the activity's fields. unbind may run only once.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyResume_ViewBinding implements Unbinder {
  private MyResume target;

  /**
   * Held only for unbind. The three fields hold the regis_back, iv_right and tv_add views, in that
   * order.
   */
  private View view2131297606;

  private View view2131296921;

  private View view2131298053;

  @UiThread
  public MyResume_ViewBinding(MyResume target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyResume_ViewBinding(final MyResume target, View source) {
    this.target = target;

    View view;
    // regisBack and ivRight are each both a field and a click target, so the view is found once
    // and then cast. The lookup fails, with the quoted description, if the id is absent or the
    // view has another type.
    view = Utils.findRequiredView(source, R.id.regis_back, "field 'regisBack' and method 'onViewClicked'");
    target.regisBack = Utils.castView(view, R.id.regis_back, "field 'regisBack'", ImageView.class);
    view2131297606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", TextView.class);
    view2131296921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvResume = Utils.findRequiredViewAsType(source, R.id.lv_resume, "field 'lvResume'", ListView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llNoResume = Utils.findRequiredViewAsType(source, R.id.ll_no_resume, "field 'llNoResume'", LinearLayout.class);
    // tv_add has no field in the activity; it only needs a click listener.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    view2131298053 = view;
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
    MyResume target = this.target;
    // Guards against a repeated unbind, which would otherwise reach views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.regisBack = null;
    target.ivRight = null;
    target.lvResume = null;
    target.smartRefresh = null;
    target.llNoResume = null;

    // Detaching each listener removes its hold on the activity through the captured target.
    view2131297606.setOnClickListener(null);
    view2131297606 = null;
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
    view2131298053.setOnClickListener(null);
    view2131298053 = null;
  }
}
