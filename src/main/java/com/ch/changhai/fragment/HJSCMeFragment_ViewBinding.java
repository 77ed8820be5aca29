/*
 * Connects HJSCMeFragment to its inflated layout. The constructor looks up eleven views by id,
 * stores the avatar and nickname views in the fragment's fields, and gives each of the eleven a
 * click listener that forwards to onViewClicked. Each looked-up view is also kept in a field of
 * this object so unbind can remove its listener. ButterKnife.bind in onCreateView creates this
 * object, and the fragment calls unbind from onDestroyView; unbind can succeed only once.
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

public class HJSCMeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private HJSCMeFragment target;

  /**
   * This field and the ten like it each hold one clickable view, so that unbind can detach its
   * listener and drop the reference.
   */
  private View view2131297366;

  private View view2131298347;

  private View view2131297606;

  private View view2131297077;

  private View view2131297080;

  private View view2131297254;

  private View view2131297204;

  private View view2131297031;

  private View view2131297066;

  private View view2131297174;

  private View view2131297025;

  /**
   * findRequiredView throws an IllegalStateException with the given description when the id is
   * missing from source, so a layout lacking any of the eleven views fails here at bind time.
   */
  @UiThread
  public HJSCMeFragment_ViewBinding(final HJSCMeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.me_image, "field 'meImage' and method 'onViewClicked'");
    // castView checks that the found view really is a CircleImageView before it is stored in the
    // fragment.
    target.meImage = Utils.castView(view, R.id.me_image, "field 'meImage'", CircleImageView.class);
    view2131297366 = view;
    // The debouncing listener drops clicks that come before a re-enable step it posted earlier has
    // run, so a quick double tap opens the next screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the final constructor parameter, not this.target, so the listener keeps reaching
        // the fragment until unbind removes it.
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName' and method 'onViewClicked'");
    target.tvNickName = Utils.castView(view, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    view2131298347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });


    // The other nine views get no field in the fragment; they are only wired to onViewClicked,
    // which tells them apart by getId().
    view = Utils.findRequiredView(source, R.id.regis_back, "method 'onViewClicked'");
    view2131297606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dfk, "method 'onViewClicked'");
    view2131297077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dsh, "method 'onViewClicked'");
    view2131297080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ysh, "method 'onViewClicked'");
    view2131297254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shouhou, "method 'onViewClicked'");
    view2131297204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_order, "method 'onViewClicked'");
    view2131297031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onViewClicked'");
    view2131297066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_points, "method 'onViewClicked'");
    view2131297174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    view2131297025 = view;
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
    HJSCMeFragment target = this.target;
    // A second call throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the fragment from holding views of a destroyed layout.
    target.meImage = null;
    target.tvNickName = null;

    // Each listener still holds the fragment captured in the constructor, so clearing it stops a
    // late click from reaching onViewClicked after unbind.
    view2131297366.setOnClickListener(null);
    view2131297366 = null;
    view2131298347.setOnClickListener(null);
    view2131298347 = null;
    view2131297606.setOnClickListener(null);
    view2131297606 = null;
    view2131297077.setOnClickListener(null);
    view2131297077 = null;
    view2131297080.setOnClickListener(null);
    view2131297080 = null;
    view2131297254.setOnClickListener(null);
    view2131297254 = null;
    view2131297204.setOnClickListener(null);
    view2131297204 = null;
    view2131297031.setOnClickListener(null);
    view2131297031 = null;
    view2131297066.setOnClickListener(null);
    view2131297066 = null;
    view2131297174.setOnClickListener(null);
    view2131297174 = null;
    view2131297025.setOnClickListener(null);
    view2131297025 = null;
  }
}
