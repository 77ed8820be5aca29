/*
 * Connects HJSCActivityBackup to its layout by assigning its four view fields from a root view and
 * sending clicks on three tiles to onViewClicked. The constructor does all the binding, and unbind
 * undoes it exactly once.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HJSCActivityBackup_ViewBinding implements Unbinder {
  private HJSCActivityBackup target;

  /**
   * The clickable views are kept so that unbind can remove their listeners later.
   */
  private View view2131297251;

  private View view2131297122;

  private View view2131297104;

  @UiThread
  public HJSCActivityBackup_ViewBinding(HJSCActivityBackup target) {
    // When no root is given, the window's decor view is searched, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HJSCActivityBackup_ViewBinding(final HJSCActivityBackup target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when a view is missing or has the wrong
    // type.
    target.scrollViewShowMessages = Utils.findRequiredViewAsType(source, R.id.scrollView_showMessages, "field 'scrollViewShowMessages'", ScrollView.class);
    target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", ListView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llTuanGou = Utils.findRequiredViewAsType(source, R.id.ll_tuangou, "field 'llTuanGou'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_xsms, "method 'onViewClicked'");
    view2131297251 = view;
    // Each listener captures target, so the view keeps a reference to the activity until unbind
    // clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jftj, "method 'onViewClicked'");
    view2131297122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hmtg, "method 'onViewClicked'");
    view2131297104 = view;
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
    HJSCActivityBackup target = this.target;
    // Calling unbind a second time throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollViewShowMessages = null;
    target.lvMessage = null;
    target.smartRefresh = null;
    target.llTuanGou = null;

    // Removing the listeners drops the references back to the activity that the anonymous
    // listeners hold.
    view2131297251.setOnClickListener(null);
    view2131297251 = null;
    view2131297122.setOnClickListener(null);
    view2131297122 = null;
    view2131297104.setOnClickListener(null);
    view2131297104 = null;
  }
}
