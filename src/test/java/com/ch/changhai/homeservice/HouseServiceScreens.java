package com.ch.changhai.homeservice;


import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.ch.changhai.Screens;
import com.ch.changhai.util.PrefrenceUtils;

import org.robolectric.RuntimeEnvironment;


/** Test helpers of the cleaning/care screens: the signed-in user as login saves it, following the screens the app starts. */
final class HouseServiceScreens extends Screens {

    private HouseServiceScreens() {
    }

    /** The values LoginActivity saves for the seeded user 1. */
    static void signIn() {
        Context c = RuntimeEnvironment.getApplication();
        PrefrenceUtils.saveUser("LOGIN", "true", c);
        PrefrenceUtils.saveUser("userId", "1", c);
        PrefrenceUtils.saveUser("MOBILE", "13800000001", c);
        PrefrenceUtils.saveUser("REALNAME", "张三", c);
        PrefrenceUtils.saveUser("UNITID", "1", c);
        PrefrenceUtils.saveUser("COMMUNITYID", "1", c);
        PrefrenceUtils.saveUser("state", "2", c);
        // the privacy agreement accepted at first start: AMap locates only then
        PrefrenceUtils.put(c, "is_agree", true);
    }


    /** Clicks the view once it is shown and starts the screen the click asked for, as the system would. */
    static Activity open(Activity from, int id) {
        await("the entry", () -> from.findViewById(id) != null);
        from.findViewById(id).performClick();
        return follow(from);
    }

    /** Waits for the list's rows and clicks the one at position. */
    static void clickItem(AdapterView<?> list, int rows, int position) {
        await("the rows of the list", () -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        View row = adapter.getView(position, null, list);
        list.performItemClick(row, position, adapter.getItemId(position));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
