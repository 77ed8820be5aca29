/*
 * Attaches the views of ChargeCaptureActivity's layout to the activity's fields and sends clicks
 * on three views to its onViewClicked handler; unbind undoes all of it. Every lookup is required,
 * so the layout must already be set on the activity and must contain each id, or construction
 * fails. The click views are kept in fields only so that unbind can detach their listeners. unbind
 * works once: it clears target first, so a second call throws.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.ezuikit.videogo.scan.main.ViewfinderView;

public class ChargeCaptureActivity_ViewBinding implements Unbinder {
  private ChargeCaptureActivity target;

  /**
   * Holds the ckbLight view so unbind can remove its click listener; the two fields below do the
   * same for regis_back and tv_submit.
   */
  private View view2131296435;

  private View view2131297606;

  private View view2131298482;

  @UiThread
  public ChargeCaptureActivity_ViewBinding(ChargeCaptureActivity target) {
    // Uses the window's decor view as the lookup root, so this constructor only works after the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeCaptureActivity_ViewBinding(final ChargeCaptureActivity target, View source) {
    this.target = target;

    View view;
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.preview_view, "field 'surfaceView'", SurfaceView.class);
    target.mViewfinderView = Utils.findRequiredViewAsType(source, R.id.viewfinder_view, "field 'mViewfinderView'", ViewfinderView.class);
    target.mTxtResult = Utils.findRequiredViewAsType(source, R.id.txtResult, "field 'mTxtResult'", TextView.class);
    // Fetched as a plain View first so the same reference can be cast into the ckbLight field and
    // also get the click listener.
    view = Utils.findRequiredView(source, R.id.ckbLight, "field 'ckbLight' and method 'onViewClicked'");
    target.ckbLight = Utils.castView(view, R.id.ckbLight, "field 'ckbLight'", CheckBox.class);
    view2131296435 = view;
    // ButterKnife's debouncing listener drops a rapid repeat click, so onViewClicked does not run
    // twice for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // regis_back and tv_submit are bound only to the handler, with no activity field, so the
    // listener field is the only reference kept.
    view = Utils.findRequiredView(source, R.id.regis_back, "method 'onViewClicked'");
    view2131297606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view2131298482 = view;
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
    ChargeCaptureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the views means a repeated unbind hits the null check and throws
    // instead of touching released views.
    this.target = null;

    target.surfaceView = null;
    target.mViewfinderView = null;
    target.mTxtResult = null;
    target.ckbLight = null;

    // Listeners are detached before the references are dropped, so the views no longer point back
    // at the activity.
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
    view2131297606.setOnClickListener(null);
    view2131297606 = null;
    view2131298482.setOnClickListener(null);
    view2131298482 = null;
  }
}
