/*
 * Signs a test user in by writing the preference values that login stores, and adds small view
 * helpers that click, type into and read widgets by id. Because the class extends Screens, tests
 * also import the other static helpers (start, follow, loaded, await and so on) through it. Call
 * signIn before starting any screen that reads the user.
 */
package com.ch.changhai.jobs;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ch.changhai.Screens;
import com.ch.changhai.util.PrefrenceUtils;

import org.robolectric.RuntimeEnvironment;


/** Test helpers: the signed-in user as login saves it, following the screens the app starts. */
final class JobsScreens extends Screens {

    /**
     * Private constructor, since only the static helpers are used.
     */
    private JobsScreens() {
    }

    /** The values LoginActivity saves for the seeded user 1 with the approved house (unit 1). */
    static void signIn() {
        // Every value is written through PrefrenceUtils.saveUser into the application context, so
        // any screen started afterwards reads the same signed-in user.
        Context c = RuntimeEnvironment.getApplication();
        PrefrenceUtils.saveUser("LOGIN", "true", c);
        PrefrenceUtils.saveUser("userId", "1", c);
        PrefrenceUtils.saveUser("MOBILE", "13800000001", c);
        PrefrenceUtils.saveUser("REALNAME", "张三", c);
        PrefrenceUtils.saveUser("USERNAME", "张三", c);
        PrefrenceUtils.saveUser("photo", "upload/seed/head.png", c);
        PrefrenceUtils.saveUser("HOUSING", "幸福家园1号楼1单元101室", c);
        PrefrenceUtils.saveUser("BLOCKID", "1", c);
        PrefrenceUtils.saveUser("UNITID", "1", c);
        PrefrenceUtils.saveUser("COMMUNITYID", "1", c);
        PrefrenceUtils.saveUser("COMPANYID", "1", c);
        PrefrenceUtils.saveUser("MYCOMPANYID", "1", c);
        PrefrenceUtils.saveUser("COMPANYNAME", "长海街道", c);
        PrefrenceUtils.saveUser("JUDGEFLAG", "0", c);
        PrefrenceUtils.saveUser("state", "2", c);
    }

    public static void click(View v) {
        // A wrong id fails here with a plain message instead of a NullPointerException inside
        // performClick.
        assertNotNull("no such view", v);
        v.performClick();
        // Idling the main looper runs whatever the click posted, so the caller can check the
        // result straight away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The id must name an EditText in this activity; any other view type makes the cast throw.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Same as click(View), with the view looked up by id, so a missing id gets the same message.
     */
    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }
}
