/*
 * Checks that each of the four entries on CareOldServiceActivity starts its own screen, signing in
 * through HouseServiceScreens before every test. HouseServiceScreens.open taps the given view and
 * returns the activity it brings up. The test compares that activity by class, and for the health
 * and house-doctor screens also by title. All four taps run in turn from the same care activity.
 */
package com.ch.changhai.homeservice;

import static com.ch.changhai.homeservice.HouseServiceScreens.open;
import static com.ch.changhai.homeservice.HouseServiceScreens.start;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.ch.changhai.R;
import com.ch.changhai.ServerTestBase;
import com.ch.changhai.activity.CareHealthActivity;
import com.ch.changhai.activity.CareOldServiceActivity;
import com.ch.changhai.activity.HospitalSearchActivity;
import com.ch.changhai.activity.HouseDoctorActivity;
import com.ch.changhai.activity.MedicalEquipmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Elderly care: the home menu's care screen opens health, institutions, equipment and house doctor. */
@RunWith(RobolectricTestRunner.class)
public class CareOldServiceTest extends ServerTestBase {

    @Before
    public void signIn() {
        HouseServiceScreens.signIn();
    }

    @Test
    public void careMenuOpensEachCareScreen() {
        CareOldServiceActivity care = start(CareOldServiceActivity.class);
        assertEquals(HospitalSearchActivity.class, open(care, R.id.ll_hospital_search).getClass());
        // The ids are not named after the screens they open: ll_hospital_set leads to
        // MedicalEquipmentActivity.
        assertEquals(MedicalEquipmentActivity.class, open(care, R.id.ll_hospital_set).getClass());
        Activity health = open(care, R.id.ll_about_health);
        assertEquals(CareHealthActivity.class, health.getClass());
        assertEquals("健康监护", health.getTitle().toString());
        Activity doctor = open(care, R.id.ll_house_doctor);
        assertEquals(HouseDoctorActivity.class, doctor.getClass());
        assertEquals("家庭医生", doctor.getTitle().toString());
    }
}
