/*
 * Connects SynopsisActivity's eight view fields to views in its layout and sends clicks on
 * rel_phone to onViewClicked. Lookups fail during construction if a required id is missing or has
 * the wrong type. The one-argument constructor searches the activity's window decor view. unbind
 * clears every field and the click listener, and throws if called a second time.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;

public class SynopsisActivity_ViewBinding implements Unbinder {
  private SynopsisActivity target;

  /**
   * Kept so unbind can detach the listener even after the relPhone field is cleared.
   */
  private View relPhoneView;

  @UiThread
  public SynopsisActivity_ViewBinding(SynopsisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SynopsisActivity_ViewBinding(final SynopsisActivity target, View source) {
    this.target = target;

    View view;
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvAbout = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tvAbout'", TextView.class);
    target.tvPhonetext = Utils.findRequiredViewAsType(source, R.id.tv_phonetext, "field 'tvPhonetext'", TextView.class);
    target.tvComPhone = Utils.findRequiredViewAsType(source, R.id.tv_comPhone, "field 'tvComPhone'", TextView.class);
    // Fetched as a plain View because it serves both the relPhone field and the click binding.
    view = Utils.findRequiredView(source, R.id.rel_phone, "field 'relPhone' and method 'onViewClicked'");
    target.relPhone = Utils.castView(view, R.id.rel_phone, "field 'relPhone'", RelativeLayout.class);
    relPhoneView = view;
    // Debounced so rapid repeat taps do not open several dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txYs = Utils.findRequiredViewAsType(source, R.id.tx_ys, "field 'txYs'", TextView.class);
    target.tvCopyright = Utils.findRequiredViewAsType(source, R.id.tv_copyright, "field 'tvCopyright'", TextView.class);
    target.tvComName = Utils.findRequiredViewAsType(source, R.id.tv_comName, "field 'tvComName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SynopsisActivity target = this.target;
    // A cleared target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvAbout = null;
    target.tvPhonetext = null;
    target.tvComPhone = null;
    target.relPhone = null;
    target.txYs = null;
    target.tvCopyright = null;
    target.tvComName = null;

    relPhoneView.setOnClickListener(null);
    relPhoneView = null;
  }
}
