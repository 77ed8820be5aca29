/*
 * Shows a menu of six rows, each of which opens its own activity when tapped. onCreateView
 * inflates the layout and binds the rows through ButterKnife, which routes their taps to
 * onViewClicked. It also keeps the hosting activity as the context for the intents. onDestroyView
 * releases the binding when the view goes away.
 */
package com.ch.changhai.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ch.changhai.R;
import com.ch.changhai.activity.AboutOldActivity;
import com.ch.changhai.activity.CareHealthActivity;
import com.ch.changhai.activity.HospitalSearchActivity;
import com.ch.changhai.activity.HouseDoctorActivity;
import com.ch.changhai.activity.MedicalEquipmentActivity;
import com.ch.changhai.activity.PositionPersonActivity;

/**
 * 关爱老人
 */
public class CareOldServiceFragment extends Fragment {
    @BindView(R.id.ll_about_old)
    LinearLayout llAboutOld;
    @BindView(R.id.ll_about_health)
    LinearLayout llAboutHealth;
    @BindView(R.id.ll_position_person)
    LinearLayout llPositionPerson;
    @BindView(R.id.ll_house_doctor)
    LinearLayout llHouseDoctor;
    @BindView(R.id.ll_hospital_set)
    LinearLayout llHospitalSet;
    @BindView(R.id.ll_hospital_search)
    LinearLayout llHospitalSearch;
    private View mView;
    /**
     * Holds the binding created in onCreateView. onDestroyView uses it to clear the bound rows and
     * their click listeners.
     */
    Unbinder unbinder;
    /**
     * Set from getActivity in onCreateView, so the click handler relies on the view having been
     * created first.
     */
    Context mContext;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_care_old, container, false);
        // Binding needs the inflated view, so it must follow inflation. It fills the six row
        // fields and attaches onViewClicked to each row.
        unbinder = ButterKnife.bind(this, mView);
        mContext = getActivity();

        initData();
        initEvent();
        return mView;
    }

    private void initData() {

    }

    private void initEvent() {


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbind once per created view: a second unbind without a new bind throws
        // IllegalStateException.
        unbinder.unbind();
    }

    /**
     * All six rows share this handler, and the switch on the clicked view's id picks the activity.
     * An id not listed matches no case, so nothing opens.
     */
    @OnClick({R.id.ll_about_old, R.id.ll_about_health, R.id.ll_position_person, R.id.ll_hospital_search, R.id.ll_house_doctor, R.id.ll_hospital_set})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_about_old:
                startActivity(new Intent(mContext, AboutOldActivity.class));
                break;
            case R.id.ll_about_health:
                startActivity(new Intent(mContext, CareHealthActivity.class));
                break;
            case R.id.ll_position_person:
                startActivity(new Intent(mContext, PositionPersonActivity.class));
                break;
            case R.id.ll_hospital_search:
                startActivity(new Intent(mContext, HospitalSearchActivity.class));
                break;
            case R.id.ll_house_doctor:
                startActivity(new Intent(mContext, HouseDoctorActivity.class));
                break;
            // The ll_hospital_set row opens MedicalEquipmentActivity.
            case R.id.ll_hospital_set:
                startActivity(new Intent(mContext, MedicalEquipmentActivity.class));
                break;
        }
    }
}
