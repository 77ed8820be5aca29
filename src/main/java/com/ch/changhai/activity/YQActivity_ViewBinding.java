/*
 * Connects the epidemic summary screen's views and click targets for ButterKnife. The constructor
 * looks up every annotated view by id and assigns it to the activity's field. It routes the back,
 * two report and information clicks to onViewClicked through debouncing listeners, and remembers
 * those clickable views. unbind nulls every field and detaches each listener, and binding fails
 * immediately if any required id is absent from the layout.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YQActivity_ViewBinding implements Unbinder {
  private YQActivity target;

  /**
   * Click-bound views are kept here, not on the activity, because only unbind needs them to remove
   * their listeners.
   */
  private View regisBackView;

  private View rlZcsbView;

  private View rlYqxssbView;

  private View rlYqxgzxView;

  @UiThread
  public YQActivity_ViewBinding(YQActivity target) {
    // Searches under the window's decor view, so the activity's content view must already be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YQActivity_ViewBinding(final YQActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or has the wrong view type, so
    // layout and field changes must stay in step.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.tv_content_title = Utils.findRequiredViewAsType(source, R.id.tv_content_title, "field 'tv_content_title'", TextView.class);
    target.tv_deadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'tv_deadline'", TextView.class);
    target.tv_qz_num = Utils.findRequiredViewAsType(source, R.id.tv_qz_num, "field 'tv_qz_num'", TextView.class);
    target.tv_qz_add_num = Utils.findRequiredViewAsType(source, R.id.tv_qz_add_num, "field 'tv_qz_add_num'", TextView.class);
    target.tv_ys_num = Utils.findRequiredViewAsType(source, R.id.tv_ys_num, "field 'tv_ys_num'", TextView.class);
    target.tv_ys_add_num = Utils.findRequiredViewAsType(source, R.id.tv_ys_add_num, "field 'tv_ys_add_num'", TextView.class);
    target.tv_sw_num = Utils.findRequiredViewAsType(source, R.id.tv_sw_num, "field 'tv_sw_num'", TextView.class);
    target.tv_sw_add_num = Utils.findRequiredViewAsType(source, R.id.tv_sw_add_num, "field 'tv_sw_add_num'", TextView.class);
    target.tv_zy_num = Utils.findRequiredViewAsType(source, R.id.tv_zy_num, "field 'tv_zy_num'", TextView.class);
    target.tv_zy_add_num = Utils.findRequiredViewAsType(source, R.id.tv_zy_add_num, "field 'tv_zy_add_num'", TextView.class);
    target.tv_gxqz_add_num = Utils.findRequiredViewAsType(source, R.id.tv_gxqz_add_num, "field 'tv_gxqz_add_num'", TextView.class);
    target.tv_gxqz_lj_num = Utils.findRequiredViewAsType(source, R.id.tv_gxqz_lj_num, "field 'tv_gxqz_lj_num'", TextView.class);
    target.tv_gxzy_num = Utils.findRequiredViewAsType(source, R.id.tv_gxzy_num, "field 'tv_gxzy_num'", TextView.class);
    target.tv_gxsw_num = Utils.findRequiredViewAsType(source, R.id.tv_gxsw_num, "field 'tv_gxsw_num'", TextView.class);
    target.tv_glqz_add_num = Utils.findRequiredViewAsType(source, R.id.tv_glqz_add_num, "field 'tv_glqz_add_num'", TextView.class);
    target.tv_glqz_lj_num = Utils.findRequiredViewAsType(source, R.id.tv_glqz_lj_num, "field 'tv_glqz_lj_num'", TextView.class);
    target.tv_glzy_num = Utils.findRequiredViewAsType(source, R.id.tv_glzy_num, "field 'tv_glzy_num'", TextView.class);
    target.tv_glsw_num = Utils.findRequiredViewAsType(source, R.id.tv_glsw_num, "field 'tv_glsw_num'", TextView.class);
    // The four clickable views have no matching fields; they are bound only to forward clicks to
    // onViewClicked with the clicked view, whose id picks the action.
    view = Utils.findRequiredView(source, R.id.regis_back, "method 'onViewClicked'");
    regisBackView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap starts one activity, not
    // two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zcsb, "method 'onViewClicked'");
    rlZcsbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yqxssb, "method 'onViewClicked'");
    rlYqxssbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yqxgzx, "method 'onViewClicked'");
    rlYqxgzxView = view;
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
    YQActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.ivTop = null;
    target.tv_content_title = null;
    target.tv_deadline = null;
    target.tv_qz_num = null;
    target.tv_qz_add_num = null;
    target.tv_ys_num = null;
    target.tv_ys_add_num = null;
    target.tv_sw_num = null;
    target.tv_sw_add_num = null;
    target.tv_zy_num = null;
    target.tv_zy_add_num = null;
    target.tv_gxqz_add_num = null;
    target.tv_gxqz_lj_num = null;
    target.tv_gxzy_num = null;
    target.tv_gxsw_num = null;
    target.tv_glqz_add_num = null;
    target.tv_glqz_lj_num = null;
    target.tv_glzy_num = null;
    target.tv_glsw_num = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the unbound activity.
    regisBackView.setOnClickListener(null);
    regisBackView = null;
    rlZcsbView.setOnClickListener(null);
    rlZcsbView = null;
    rlYqxssbView.setOnClickListener(null);
    rlYqxssbView = null;
    rlYqxgzxView.setOnClickListener(null);
    rlYqxgzxView = null;
  }
}
