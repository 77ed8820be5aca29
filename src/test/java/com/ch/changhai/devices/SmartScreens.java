package com.ch.changhai.devices;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.ch.changhai.util.PrefrenceUtils;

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
