/*
 * Wires TyJnpxDetails to its layout. The constructor looks up the four required views and stores
 * them in the activity's fields. It also attaches a debounced click listener to tv_submit that
 * calls onViewClicked. unbind reverses all of this and may be called only once.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;

public class TyJnpxDetails_ViewBinding implements Unbinder {
  private TyJnpxDetails target;

  /**
   * Holds the tv_submit view so that unbind can remove its listener.
   */
  private View view7f0908b2;

  @UiThread
  public TyJnpxDetails_ViewBinding(TyJnpxDetails target) {
    // The one-argument form searches the activity's whole window decor view for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TyJnpxDetails_ViewBinding(final TyJnpxDetails target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name if an id is missing or the view has
    // the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.llDynamic = Utils.findRequiredViewAsType(source, R.id.ll_dynamic, "field 'llDynamic'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view7f0908b2 = view;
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
    TyJnpxDetails target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDate = null;
    target.llDynamic = null;
    target.tvContent = null;

    view7f0908b2.setOnClickListener(null);
    view7f0908b2 = null;
  }
}
