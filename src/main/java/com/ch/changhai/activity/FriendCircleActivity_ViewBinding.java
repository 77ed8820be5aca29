/*
 * Connects the post-list screen's views to FriendCircleActivity's fields. Clicks on the add-post
 * text and the back image are routed to onViewClicked. Those two clickable views are kept here so
 * unbind can detach their listeners. unbind clears every field and throws if it is called a second
 * time.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FriendCircleActivity_ViewBinding implements Unbinder {
  private FriendCircleActivity target;

  /**
   * Clickable views are kept only so that unbind can remove their listeners.
   */
  private View view7f0902b1;

  private View view7f0901a7;

  @UiThread
  public FriendCircleActivity_ViewBinding(FriendCircleActivity target) {
    // Uses the decor view, so the content view must already be set for the required lookups to
    // succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendCircleActivity_ViewBinding(final FriendCircleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_addDynamic, "field 'tvAddDynamic' and method 'onViewClicked'");
    target.tvAddDynamic = Utils.castView(view, R.id.tv_addDynamic, "field 'tvAddDynamic'", TextView.class);
    view7f0902b1 = view;
    // Debounced, so a quick double tap on add-post opens AddDynamicActivity only once.
    // onViewClicked chooses its action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvDynamic = Utils.findRequiredViewAsType(source, R.id.lv_dynamic, "field 'lvDynamic'", ListView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.relNeighbor = Utils.findRequiredViewAsType(source, R.id.rel_neighbor, "field 'relNeighbor'", RelativeLayout.class);
    target.btnSendComment = Utils.findRequiredViewAsType(source, R.id.btnSendComment, "field 'btnSendComment'", Button.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", EditText.class);
    target.relComment = Utils.findRequiredViewAsType(source, R.id.rel_comment, "field 'relComment'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.regis_back, "field 'regisBack' and method 'onViewClicked'");
    target.regisBack = Utils.castView(view, R.id.regis_back, "field 'regisBack'", ImageView.class);
    view7f0901a7 = view;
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
    FriendCircleActivity target = this.target;
    // Guards against a second unbind, because the target is cleared right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's view references once bindings are released.
    target.tvAddDynamic = null;
    target.lvDynamic = null;
    target.smartRefresh = null;
    target.relNeighbor = null;
    target.btnSendComment = null;
    target.etComment = null;
    target.relComment = null;
    target.regisBack = null;

    // The listeners capture the activity, so they are removed to stop the views from keeping it
    // reachable.
    view7f0902b1.setOnClickListener(null);
    view7f0902b1 = null;
    view7f0901a7.setOnClickListener(null);
    view7f0901a7 = null;
  }
}
