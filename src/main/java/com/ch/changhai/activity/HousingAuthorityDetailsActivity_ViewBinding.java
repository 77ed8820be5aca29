/*
 * Binds eleven views of HousingAuthorityDetailsActivity's layout into its fields and sends clicks
 * on tvStatus and btCommit to its onViewClicked. Lookup, casting and listener setup all happen
 * once, in the constructor. unbind clears the fields and both listeners, and throws if it is
 * called a second time.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;

public class HousingAuthorityDetailsActivity_ViewBinding implements Unbinder {
  private HousingAuthorityDetailsActivity target;

  /**
   * Holds the view bound to tvStatus so unbind can detach its listener. The next field does the
   * same for btCommit.
   */
  private View view2131298479;

  private View view2131296360;

  @UiThread
  public HousingAuthorityDetailsActivity_ViewBinding(HousingAuthorityDetailsActivity target) {
    // The decor view is the lookup root, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HousingAuthorityDetailsActivity_ViewBinding(final HousingAuthorityDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvAddressContent = Utils.findRequiredViewAsType(source, R.id.tv_address_content, "field 'tvAddressContent'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // etName and etIdcard are bound as EditText, so a view of another type under these ids makes
    // binding throw.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'onViewClicked'");
    target.tvStatus = Utils.castView(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
    view2131298479 = view;
    // Both listeners call the same onViewClicked, so the activity must branch on the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStatuschoose = Utils.findRequiredViewAsType(source, R.id.tv_statuschoose, "field 'tvStatuschoose'", TextView.class);
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    target.llStatuschoose = Utils.findRequiredViewAsType(source, R.id.ll_statuschoose, "field 'llStatuschoose'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'onViewClicked'");
    target.btCommit = Utils.castView(view, R.id.bt_commit, "field 'btCommit'", Button.class);
    view2131296360 = view;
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
    HousingAuthorityDetailsActivity target = this.target;
    // Clearing twice is rejected here instead of failing later on the nulled listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvAddressContent = null;
    target.llContent = null;
    target.etName = null;
    target.etIdcard = null;
    target.tvNumber = null;
    target.tvStatus = null;
    target.tvStatuschoose = null;
    target.llStatus = null;
    target.llStatuschoose = null;
    target.btCommit = null;

    // Detaching the listeners removes the link from the views back to the activity, which the
    // anonymous listeners hold.
    view2131298479.setOnClickListener(null);
    view2131298479 = null;
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
  }
}
