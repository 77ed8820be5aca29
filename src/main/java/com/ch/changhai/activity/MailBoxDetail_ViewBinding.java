/*
 * Binds the list, refresh layout and comment box of a MailBoxDetail to its fields, and wires the
 * send button to onViewClicked. Required lookups make construction fail if any view is missing or
 * of the wrong type. unbind clears the fields, removes the click listener and throws if called a
 * second time.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MailBoxDetail_ViewBinding implements Unbinder {
  private MailBoxDetail target;

  /**
   * Kept so that unbind can detach the listener it installed.
   */
  private View viewBtnSendComment;

  @UiThread
  public MailBoxDetail_ViewBinding(MailBoxDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MailBoxDetail_ViewBinding(final MailBoxDetail target, View source) {
    this.target = target;

    target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", ListView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", EditText.class);
    View view;
    viewBtnSendComment = view = Utils.findRequiredView(source, R.id.btnSendComment, "method 'onViewClicked'");
    // The debouncing listener drops rapid repeated clicks, so a double tap does not send the same
    // comment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MailBoxDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMessage = null;
    target.smartRefresh = null;
    target.etComment = null;

    // Removing the listener means the button no longer holds a reference to the activity after
    // unbind.
    viewBtnSendComment.setOnClickListener(null);
    viewBtnSendComment = null;
  }
}
