// Generated code from Butter Knife. Do not modify!
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ch.changhai.R;
import com.ch.changhai.widget.photoview.CircleImageView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Ties the fields and clicks of ApplyToBeZhiYZActivity to its layout. Fifteen views are plain
 * fields. Eight views are both fields and click targets, from tv_submit through rel_organization.
 * Three more fields come after them. Eight rows, rel_name through rel_introduction, are click
 * targets with no field. All sixteen click targets call the one onViewClicked. Each id named here
 * must exist in the layout with the stated class, or the constructor fails.
 */
public class ApplyToBeZhiYZActivity_ViewBinding implements Unbinder {
  private ApplyToBeZhiYZActivity target;

  /**
   * Each of the sixteen view fields keeps one clickable view so unbind can remove its listener.
   * This one holds tv_submit.
   */
  private View view2131298482;

  private View view2131297640;

  private View view2131297683;

  private View view2131297614;

  private View view2131297664;

  private View view2131297647;

  private View view2131297630;

  private View view2131297661;

  private View view2131297654;

  private View view2131297655;

  private View view2131297626;

  private View view2131297652;

  private View view2131297631;

  private View view2131297632;

  private View view2131297633;

  private View view2131297645;

  /**
   * With only the activity given, lookups start at its window's decor view, so the activity's
   * layout must already be in place.
   */
  @UiThread
  public ApplyToBeZhiYZActivity_ViewBinding(ApplyToBeZhiYZActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyToBeZhiYZActivity_ViewBinding(final ApplyToBeZhiYZActivity target, View source) {
    // Stored for unbind. The listeners use the final constructor parameter instead, so clearing
    // this field alone does not stop clicks.
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the layout lacks the id or holds a view of another class.
    // A layout change must therefore keep every id and class listed here.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.civ_head_image, "field 'imgHead'", CircleImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etRelIdCard = Utils.findRequiredViewAsType(source, R.id.et_relIdCard, "field 'etRelIdCard'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvPolitical = Utils.findRequiredViewAsType(source, R.id.tv_political, "field 'tvPolitical'", TextView.class);
    target.etNation = Utils.findRequiredViewAsType(source, R.id.et_nation, "field 'etNation'", EditText.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.etCurResidentialAddress = Utils.findRequiredViewAsType(source, R.id.et_cur_residential_address, "field 'etCurResidentialAddress'", EditText.class);
    target.etEmergencyContact = Utils.findRequiredViewAsType(source, R.id.et_emergency_contact, "field 'etEmergencyContact'", EditText.class);
    target.etEmergencyTel = Utils.findRequiredViewAsType(source, R.id.et_emergency_tel, "field 'etEmergencyTel'", EditText.class);
    target.etIntroduction = Utils.findRequiredViewAsType(source, R.id.et_introduction, "field 'etIntroduction'", EditText.class);
    // A view that is both a field and a click target is found once with findRequiredView. castView
    // then checks its type for the field, and the untyped view is kept for unbind and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131298482 = view;
    // The debounced listener ignores clicks on any debounced view until a runnable posted to the
    // view re-enables clicking. A double tap on submit therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All sixteen listeners call this same method, so onViewClicked must tell the views apart
        // by id.
        target.onViewClicked(p0);
      }
    });
    // The head image row is the second of the eight views, through rel_organization, that are both
    // bound fields and click targets.
    view = Utils.findRequiredView(source, R.id.rel_head_image, "field 'relHeadImage' and method 'onViewClicked'");
    target.relHeadImage = Utils.castView(view, R.id.rel_head_image, "field 'relHeadImage'", RelativeLayout.class);
    view2131297640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_sex, "field 'relSex' and method 'onViewClicked'");
    target.relSex = Utils.castView(view, R.id.rel_sex, "field 'relSex'", RelativeLayout.class);
    view2131297683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_birthday, "field 'relBirthday' and method 'onViewClicked'");
    target.relBirthday = Utils.castView(view, R.id.rel_birthday, "field 'relBirthday'", RelativeLayout.class);
    view2131297614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_political, "field 'relPolitical' and method 'onViewClicked'");
    target.relPolitical = Utils.castView(view, R.id.rel_political, "field 'relPolitical'", RelativeLayout.class);
    view2131297664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_job, "field 'relJob' and method 'onViewClicked'");
    target.relJob = Utils.castView(view, R.id.rel_job, "field 'relJob'", RelativeLayout.class);
    view2131297647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_education, "field 'relEducation' and method 'onViewClicked'");
    target.relEducation = Utils.castView(view, R.id.rel_education, "field 'relEducation'", RelativeLayout.class);
    view2131297630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_organization, "field 'relOrganization' and method 'onViewClicked'");
    target.relOrganization = Utils.castView(view, R.id.rel_organization, "field 'relOrganization'", RelativeLayout.class);
    view2131297661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three are fields only. The organization row above takes the click, and the protocol
    // checkbox and its text get no listener here.
    target.tvOrganization = Utils.findRequiredViewAsType(source, R.id.tv_organization, "field 'tvOrganization'", TextView.class);
    target.cbProtocal = Utils.findRequiredViewAsType(source, R.id.cb_protocal, "field 'cbProtocal'", CheckBox.class);
    target.tvProtocal = Utils.findRequiredViewAsType(source, R.id.tv_protocal, "field 'tvProtocal'", TextView.class);
    // From here on, the eight rows are click targets only, with no field in the activity. Their
    // views are referenced only by the fields of this class.
    view = Utils.findRequiredView(source, R.id.rel_name, "method 'onViewClicked'");
    view2131297654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_nation, "method 'onViewClicked'");
    view2131297655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_cur_residential_address, "method 'onViewClicked'");
    view2131297626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_mobile, "method 'onViewClicked'");
    view2131297652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_email, "method 'onViewClicked'");
    view2131297631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_emergency_contact, "method 'onViewClicked'");
    view2131297632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_emergency_tel, "method 'onViewClicked'");
    view2131297633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_introduction, "method 'onViewClicked'");
    view2131297645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Undoes the constructor in two steps. First it nulls all twenty-six fields in the activity.
   * Then it detaches and drops the sixteen clickable views held here.
   */
  @Override
  @CallSuper
  public void unbind() {
    ApplyToBeZhiYZActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity let go of its views. Code in the activity that touches
    // them after unbind sees null.
    target.imgHead = null;
    target.etName = null;
    target.tvSex = null;
    target.etMobile = null;
    target.etRelIdCard = null;
    target.etEmail = null;
    target.tvBirthday = null;
    target.tvPolitical = null;
    target.etNation = null;
    target.tvJob = null;
    target.tvEducation = null;
    target.etCurResidentialAddress = null;
    target.etEmergencyContact = null;
    target.etEmergencyTel = null;
    target.etIntroduction = null;
    // tvSubmit and the seven rel rows are nulled like the plain fields. Their listeners are
    // removed separately below.
    target.tvSubmit = null;
    target.relHeadImage = null;
    target.relSex = null;
    target.relBirthday = null;
    target.relPolitical = null;
    target.relJob = null;
    target.relEducation = null;
    target.relOrganization = null;
    target.tvOrganization = null;
    target.cbProtocal = null;
    target.tvProtocal = null;

    // Each of the sixteen click views has its listener removed. The listeners hold the
    // constructor's target and would otherwise keep calling onViewClicked.
    view2131298482.setOnClickListener(null);
    view2131298482 = null;
    view2131297640.setOnClickListener(null);
    view2131297640 = null;
    view2131297683.setOnClickListener(null);
    view2131297683 = null;
    view2131297614.setOnClickListener(null);
    view2131297614 = null;
    view2131297664.setOnClickListener(null);
    view2131297664 = null;
    view2131297647.setOnClickListener(null);
    view2131297647 = null;
    view2131297630.setOnClickListener(null);
    view2131297630 = null;
    view2131297661.setOnClickListener(null);
    view2131297661 = null;
    view2131297654.setOnClickListener(null);
    view2131297654 = null;
    view2131297655.setOnClickListener(null);
    view2131297655 = null;
    view2131297626.setOnClickListener(null);
    view2131297626 = null;
    view2131297652.setOnClickListener(null);
    view2131297652 = null;
    view2131297631.setOnClickListener(null);
    view2131297631 = null;
    view2131297632.setOnClickListener(null);
    view2131297632 = null;
    view2131297633.setOnClickListener(null);
    view2131297633 = null;
    view2131297645.setOnClickListener(null);
    view2131297645 = null;
  }
}
