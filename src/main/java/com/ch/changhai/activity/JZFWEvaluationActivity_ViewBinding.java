/*
 * Binds the evaluation screen's views. The constructor looks up four required views into the
 * activity's fields and wires two clickable views to the activity's onViewClicked. unbind later
 * reverses all of it. The one-argument constructor searches the window's decor view, so the
 * content view must already be set when it runs. The two click targets are kept in fields only so
 * that unbind can detach their listeners.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;

public class JZFWEvaluationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws instead of clearing twice.
   */
  private JZFWEvaluationActivity target;

  private View regisBackView;

  private View tvSubmitView;

  @UiThread
  public JZFWEvaluationActivity_ViewBinding(JZFWEvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JZFWEvaluationActivity_ViewBinding(final JZFWEvaluationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is not in the layout or the view is not of the given class. The
    // quoted text names the field in that error.
    target.lvWorker = Utils.findRequiredViewAsType(source, R.id.lv_worker, "field 'lvWorker'", ListView.class);
    target.lvCompany = Utils.findRequiredViewAsType(source, R.id.lv_company, "field 'lvCompany'", ListView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.regis_back, "method 'onViewClicked'");
    regisBackView = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view and the submit view both call the same onViewClicked, which receives the
    // clicked view to tell them apart.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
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
    JZFWEvaluationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvWorker = null;
    target.lvCompany = null;
    target.llContent = null;
    target.ivNoData = null;

    // Listeners are detached before the references are dropped, so the anonymous listeners no
    // longer reach the activity.
    regisBackView.setOnClickListener(null);
    regisBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
