package com.ch.changhai.devices;

import android.content.Context;

import com.ch.changhai.util.PrefrenceUtils;

import org.robolectric.RuntimeEnvironment;

/** Test helper of the door and charging screens: the seeded user 1 with the house login saves. */
final class DoorScreens {

    private DoorScreens() {
    }

    /** The values LoginActivity saves for user 1, whose house is unit 1 of community 1. */
    static void signIn() {
        Context c = RuntimeEnvironment.getApplication();
        PrefrenceUtils.saveUser("LOGIN", "true", c);
        PrefrenceUtils.saveUser("userId", "1", c);
        PrefrenceUtils.saveUser("MOBILE", "13800000001", c);
        PrefrenceUtils.saveUser("COMMUNITYID", "1", c);
        PrefrenceUtils.saveUser("BLOCKID", "1", c);
        PrefrenceUtils.saveUser("CELLID", "1", c);
        PrefrenceUtils.saveUser("UNITID", "1", c);
    }
}
