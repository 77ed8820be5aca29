package com.ch.changhai.devices;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.ch.changhai.Screens;
import com.ch.changhai.util.PrefrenceUtils;

import org.robolectric.RuntimeEnvironment;

/** Test helpers of the smart-home screens: the signed-in user as login saves it, with the indoor unit chosen. */
final class SmartScreens extends Screens {

    private SmartScreens() {
    }

    /** The values LoginActivity saves for the seeded user 1, and the indoor unit IndoorUnitActivity saves. */
    static void signIn() {
        Context c = RuntimeEnvironment.getApplication();
        PrefrenceUtils.saveUser("LOGIN", "true", c);
        PrefrenceUtils.saveUser("userId", "1", c);
        PrefrenceUtils.saveUser("MOBILE", "13800000001", c);
        PrefrenceUtils.saveUser("UNITID", "1", c);
        PrefrenceUtils.saveUser("COMMUNITYID", "1", c);
        PrefrenceUtils.saveUser("INDOORUNITID", "1", c);
    }

    /** Taps the view with that id and builds the screen the tap started (as the phone would). */
    static Activity follow(Activity from, int id) {
        tap(from, id);
        return next(from);
    }

    /** Taps the view with that id once the looper is idle (ButterKnife lets one tap through per frame). */
    static void tap(Activity on, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        on.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Builds the screen the activity started last. */
    static Activity next(Activity from) {
        return follow(from);
    }

}
