/*
 * Binds a HouseHoldMeFragment's avatar and nickname views and routes taps on five views to its
 * onViewClicked, then undoes that binding. The constructor fills the two fields from source by id
 * and type, and attaches a DebouncingOnClickListener to each clickable view while keeping that
 * view in a field of its own. unbind clears the target reference first, nulls the two fields and
 * removes the five listeners, and it may run only once.
 */
package com.ch.changhai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.ch.changhai.widget.photoview.CircleImageView;

public class HouseHoldMeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses that to reject a second call.
   */
  private HouseHoldMeFragment target;

  private View view2131297606;

  private View view2131297255;

  private View view2131297083;

  private View view2131297221;

  private View view2131297222;

  /**
   * Main thread only. A missing or wrongly typed view makes the lookup throw before the later
   * fields and listeners are set.
   */
  @UiThread
  public HouseHoldMeFragment_ViewBinding(final HouseHoldMeFragment target, View source) {
    this.target = target;

    View view;
    target.meImage = Utils.findRequiredViewAsType(source, R.id.me_image, "field 'meImage'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.regis_back, "method 'onViewClicked'");
    view2131297606 = view;
    // Each listener captures target and passes the tapped view, so the fragment's switch on the id
    // picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yy, "method 'onViewClicked'");
    view2131297255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_evaluation, "method 'onViewClicked'");
    view2131297083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_train, "method 'onViewClicked'");
    view2131297221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_train_plan, "method 'onViewClicked'");
    view2131297222 = view;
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
    HouseHoldMeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meImage = null;
    target.tvNickName = null;

    // Detaching the listeners releases the fragment reference that each one captured.
    view2131297606.setOnClickListener(null);
    view2131297606 = null;
    view2131297255.setOnClickListener(null);
    view2131297255 = null;
    view2131297083.setOnClickListener(null);
    view2131297083 = null;
    view2131297221.setOnClickListener(null);
    view2131297221 = null;
    view2131297222.setOnClickListener(null);
    view2131297222 = null;
  }
}
