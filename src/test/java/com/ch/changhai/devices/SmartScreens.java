package com.ch.changhai.devices;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.ch.changhai.util.PrefrenceUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** Test helpers of the smart-home screens: the signed-in user as login saves it, with the indoor unit chosen. */
final class SmartScreens {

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
    @SuppressWarnings("unchecked")
    static Activity next(Activity from) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) fail(from.getClass().getSimpleName() + " started no screen");
        try {
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(c, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void await(String what, BooleanSupplier condition) {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }
}
