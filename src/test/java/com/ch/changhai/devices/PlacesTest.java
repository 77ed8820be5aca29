/*
 * Signs in as the DoorScreens user, opens the elderly-care screen, taps the person-position entry
 * and checks that the screen it opens contains a map view.
 */
package com.ch.changhai.devices;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.ch.changhai.R;
import com.ch.changhai.ServerTestBase;
import com.ch.changhai.activity.CareOldServiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The person's position from the elderly-care page opens on its map. */
@RunWith(RobolectricTestRunner.class)
public class PlacesTest extends ServerTestBase {

    @Test
    public void positionOpensOnTheMap() {
        DoorScreens.signIn();
        Activity care = Robolectric.buildActivity(CareOldServiceActivity.class).setup().get();
        // follow idles the main looper around the tap, then builds the activity that the tap
        // started.
        Activity position = SmartScreens.follow(care, R.id.ll_position_person);
        assertNotNull(position.findViewById(R.id.map));
    }
}
