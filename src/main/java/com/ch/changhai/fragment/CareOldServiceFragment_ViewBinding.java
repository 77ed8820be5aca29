/*
 * Attaches a CareOldServiceFragment to its layout. The constructor finds six LinearLayout rows by
 * id and stores each one in the matching fragment field. It gives each row a debouncing click
 * listener that forwards to the fragment's onViewClicked. The binding also keeps its own reference
 * to every row, so unbind can detach the listeners after it has nulled the fragment's fields;
 * unbind may run only once per binding.
 */
package com.ch.changhai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;

public class CareOldServiceFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as released.
   */
  private CareOldServiceFragment target;

  /**
   * Private copies of the six rows, kept so their listeners can be removed even after the
   * fragment's fields are nulled.
   */
  private View llAboutOldView;
  private View llAboutHealthView;
  private View llHouseDoctorView;
  private View llPositionPersonView;
  private View llHospitalSetView;
  private View llHospitalSearchView;

  /**
   * Runs on the main thread after source has been inflated. Each lookup throws
   * IllegalStateException naming the field if its id is missing or the view is not a LinearLayout.
   */
  @UiThread
  public CareOldServiceFragment_ViewBinding(final CareOldServiceFragment target, View source) {
    this.target = target;

    View view;
    // The view is looked up untyped first, so one instance is both cast into the field and given
    // the listener.
    view = Utils.findRequiredView(source, R.id.ll_about_old, "field 'llAboutOld' and method 'onViewClicked'");
    target.llAboutOld = Utils.castView(view, R.id.ll_about_old, "field 'llAboutOld'", LinearLayout.class);
    llAboutOldView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous tap has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the constructor's final parameter, so each listener keeps the fragment
        // reachable until unbind removes it.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_health, "field 'llAboutHealth' and method 'onViewClicked'");
    target.llAboutHealth = Utils.castView(view, R.id.ll_about_health, "field 'llAboutHealth'", LinearLayout.class);
    llAboutHealthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_house_doctor, "field 'llHouseDoctor' and method 'onViewClicked'");
    target.llHouseDoctor = Utils.castView(view, R.id.ll_house_doctor, "field 'llHouseDoctor'", LinearLayout.class);
    llHouseDoctorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_position_person, "field 'llPositionPerson' and method 'onViewClicked'");
    target.llPositionPerson = Utils.castView(view, R.id.ll_position_person, "field 'llPositionPerson'", LinearLayout.class);
    llPositionPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hospital_set, "field 'llHospitalSet' and method 'onViewClicked'");
    target.llHospitalSet = Utils.castView(view, R.id.ll_hospital_set, "field 'llHospitalSet'", LinearLayout.class);
    llHospitalSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hospital_search, "field 'llHospitalSearch' and method 'onViewClicked'");
    target.llHospitalSearch = Utils.castView(view, R.id.ll_hospital_search, "field 'llHospitalSearch'", LinearLayout.class);
    llHospitalSearchView = view;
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
    CareOldServiceFragment target = this.target;
    // A second unbind throws here instead of nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call fails the check above.
    this.target = null;

    target.llAboutOld = null;
    target.llAboutHealth = null;
    target.llHouseDoctor = null;
    target.llPositionPerson = null;
    target.llHospitalSet = null;
    target.llHospitalSearch = null;

    // Listeners are removed through the private copies because the fragment's fields were nulled
    // just above.
    llAboutOldView.setOnClickListener(null);
    llAboutOldView = null;
    llAboutHealthView.setOnClickListener(null);
    llAboutHealthView = null;
    llHouseDoctorView.setOnClickListener(null);
    llHouseDoctorView = null;
    llPositionPersonView.setOnClickListener(null);
    llPositionPersonView = null;
    llHospitalSetView.setOnClickListener(null);
    llHospitalSetView = null;
    llHospitalSearchView.setOnClickListener(null);
    llHospitalSearchView = null;
  }
}
