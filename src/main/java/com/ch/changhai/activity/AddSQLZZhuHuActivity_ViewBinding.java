/*
 * Wires AddSQLZZhuHuActivity to its layout. The constructor looks up each annotated view by id,
 * stores it in the matching activity field, and routes clicks on six views to onViewClicked
 * through DebouncingOnClickListener. unbind reverses all of this and may be called only once. The
 * lookups are required ones, so the layout must contain every id listed here with a compatible
 * view type.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;

public class AddSQLZZhuHuActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private AddSQLZZhuHuActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners later.
   */
  private View view2131297606;

  private View view2131296755;

  private View view2131297796;

  private View view2131297615;

  private View view2131297797;

  private View view2131298433;

  @UiThread
  public AddSQLZZhuHuActivity_ViewBinding(AddSQLZZhuHuActivity target) {
    // The decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSQLZZhuHuActivity_ViewBinding(final AddSQLZZhuHuActivity target, View source) {
    this.target = target;

    View view;
    // Looks up the id under source and casts it to the given type. The quoted text names the field
    // in the error raised when the view is absent.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", EditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.etHuJiAddress = Utils.findRequiredViewAsType(source, R.id.et_huji_address, "field 'etHuJiAddress'", EditText.class);
    target.etContactPhone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'etContactPhone'", EditText.class);
    target.tvShenfen = Utils.findRequiredViewAsType(source, R.id.tv_shenfen, "field 'tvShenfen'", TextView.class);
    target.rgHuJi = Utils.findRequiredViewAsType(source, R.id.rg_huji, "field 'rgHuJi'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.regis_back, "method 'onViewClicked'");
    view2131297606 = view;
    // Filters rapid repeated clicks before forwarding them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six views share one handler, which switches on the view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_scan, "method 'onViewClicked'");
    view2131296755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sex, "method 'onViewClicked'");
    view2131297796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_card_type, "method 'onViewClicked'");
    view2131297615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shenfen, "method 'onViewClicked'");
    view2131297797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    view2131298433 = view;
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
    AddSQLZZhuHuActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views from the activity.
    target.etName = null;
    target.tvCardType = null;
    target.etIdcard = null;
    target.tvSex = null;
    target.etHuJiAddress = null;
    target.etContactPhone = null;
    target.tvShenfen = null;
    target.rgHuJi = null;

    // Each listener is detached before the reference is dropped, so a later click can no longer
    // reach the activity.
    view2131297606.setOnClickListener(null);
    view2131297606 = null;
    view2131296755.setOnClickListener(null);
    view2131296755 = null;
    view2131297796.setOnClickListener(null);
    view2131297796 = null;
    view2131297615.setOnClickListener(null);
    view2131297615 = null;
    view2131297797.setOnClickListener(null);
    view2131297797 = null;
    view2131298433.setOnClickListener(null);
    view2131298433 = null;
  }
}
