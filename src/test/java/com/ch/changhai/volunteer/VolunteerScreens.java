/*
 * Test helpers that put a signed-in user into the app's preferences, start screens through
 * Robolectric, tap views and read their text. Every tap goes through click(View), which idles the
 * main looper afterwards so that work the tap posted has run before the test checks anything. Rows
 * are read by asking the list's adapter for a fresh row view. Pop-up rows are found in the shadow
 * application's latest pop-up window.
 */
package com.ch.changhai.volunteer;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ch.changhai.Screens;
import com.ch.changhai.util.PrefrenceUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helpers: the signed-in user as login saves it, following the screens the app starts. */
final class VolunteerScreens extends Screens {

    private VolunteerScreens() {
    }

    /** The values LoginActivity saves for the seeded user (1 张三 or 2 李四). */
    static void signIn(int user) {
        // Each value goes through PrefrenceUtils.saveUser on the application context. Only user 1
        // gets 13800000001 and 张三. Any other number gets user 2's phone and name, so signIn(3)
        // stores userId "3" with 李四.
        Context c = RuntimeEnvironment.getApplication();
        PrefrenceUtils.saveUser("LOGIN", "true", c);
        PrefrenceUtils.saveUser("userId", String.valueOf(user), c);
        PrefrenceUtils.saveUser("MOBILE", user == 1 ? "13800000001" : "13800000002", c);
        PrefrenceUtils.saveUser("REALNAME", user == 1 ? "张三" : "李四", c);
        PrefrenceUtils.saveUser("USERNAME", user == 1 ? "张三" : "李四", c);
        PrefrenceUtils.saveUser("photo", "upload/seed/head.png", c);
        PrefrenceUtils.saveUser("COMMUNITYID", "1", c);
        PrefrenceUtils.saveUser("COMPANYID", "1", c);
        PrefrenceUtils.saveUser("state", "2", c);
    }

    /** A screen as the app opens it. */
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // returned screen already has its views.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static <T extends Activity> T start(Class<T> screen) {
        // The intent only names the screen's class, so the screen gets no extras.
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    public static void click(View v) {
        // A missing id fails here with a message instead of a NullPointerException inside
        // performClick.
        assertNotNull("no such view", v);
        v.performClick();
        // Without this idle, handlers and runnables posted by the click would not have run when
        // the test makes its assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of a view in a row as the list shows it. */
    static String rowText(AdapterView<?> list, int position, int id) {
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        // getView gets a null convertView, so it builds a new row from the adapter's data rather
        // than reusing one on screen. The cast fails where the id is not a TextView.
        return ((TextView) adapter.getView(position, null, (ViewGroup) list).findViewById(id)).getText().toString();
    }

    /** Taps a row of the pop-up list on screen. */
    static void pickFromPopup(int position) {
        // This is whatever pop-up the shadow application recorded last, so it must be called right
        // after the tap that opens the pop-up.
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no pop-up on screen", w);
        ListView list = firstList(w.getContentView());
        assertNotNull("no list in the pop-up", list);
        clickItem(list, position);
    }

    private static ListView firstList(View v) {
        // The search is depth-first in child order, so the outermost and then earliest ListView
        // wins. It returns null where there is none.
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = firstList(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    /**
     * setText replaces the field's text without idling the looper. A wrong id throws
     * ClassCastException or NullPointerException.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * A missing id also fails here with "no such view", because the lookup goes through
     * click(View).
     */
    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }
}
