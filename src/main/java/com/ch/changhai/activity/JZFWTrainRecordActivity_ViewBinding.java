/*
 * Attaches a JZFWTrainRecordActivity to its views: six views are found by id and stored on the
 * activity. The add button and the back button get debouncing listeners that call onViewClicked,
 * where the view id chooses between finishing and opening the add screen. unbind nulls the
 * activity fields, detaches both listeners and refuses a second call.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JZFWTrainRecordActivity_ViewBinding implements Unbinder {
  private JZFWTrainRecordActivity target;

  private View view2131298053;

  private View view2131297606;

  @UiThread
  public JZFWTrainRecordActivity_ViewBinding(JZFWTrainRecordActivity target) {
    // Searches the whole decor view, so the ids must exist somewhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JZFWTrainRecordActivity_ViewBinding(final JZFWTrainRecordActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.scrollView_showMessages = Utils.findRequiredViewAsType(source, R.id.scrollView_showMessages, "field 'scrollView_showMessages'", ScrollView.class);
    target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", ListView.class);
    // tv_add is both stored as tvAdd and made clickable, so it is looked up once and reused for
    // the cast and the listener.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    view2131298053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // regis_back has no field on the activity; this binding's own field is the only reference kept
    // for detaching its listener.
    view = Utils.findRequiredView(source, R.id.regis_back, "method 'onViewClicked'");
    view2131297606 = view;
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
    JZFWTrainRecordActivity target = this.target;
    // target is nulled below, so a repeated unbind throws here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.smartRefresh = null;
    target.scrollView_showMessages = null;
    target.lvMessage = null;
    target.tvAdd = null;

    view2131298053.setOnClickListener(null);
    view2131298053 = null;
    view2131297606.setOnClickListener(null);
    view2131297606 = null;
  }
}
