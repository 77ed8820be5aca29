/*
 * Binds four views of the guide detail screen by id from a root view into the activity's fields: a
 * nested scroll view, a text view, a list and a web view. unbind sets those fields back to null.
 * The one-argument constructor uses the activity window's decor view as the root, so the content
 * view must already be set. A missing id or a view of the wrong type makes the lookup throw.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.ch.changhai.view.MyListView;
import com.tencent.smtt.sdk.WebView;

public class ZhiYZFWGuidDetailActivity_ViewBinding implements Unbinder {
  private ZhiYZFWGuidDetailActivity target;

  @UiThread
  public ZhiYZFWGuidDetailActivity_ViewBinding(ZhiYZFWGuidDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhiYZFWGuidDetailActivity_ViewBinding(ZhiYZFWGuidDetailActivity target, View source) {
    this.target = target;

    target.svShowMessage = Utils.findRequiredViewAsType(source, R.id.sv_showMessage, "field 'svShowMessage'", NestedScrollView.class);
    target.tvFJ = Utils.findRequiredViewAsType(source, R.id.tv_fj, "field 'tvFJ'", TextView.class);
    target.lvFJ = Utils.findRequiredViewAsType(source, R.id.lv_file, "field 'lvFJ'", MyListView.class);
    target.show = Utils.findRequiredViewAsType(source, R.id.show, "field 'show'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhiYZFWGuidDetailActivity target = this.target;
    // A second unbind is rejected, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svShowMessage = null;
    target.tvFJ = null;
    target.lvFJ = null;
    target.show = null;
  }
}
