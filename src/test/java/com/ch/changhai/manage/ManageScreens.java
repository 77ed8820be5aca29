package com.ch.changhai.manage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.ch.changhai.Screens;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.host.Phone;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Test helpers: the signed-in user as login saves it, following the screens the app starts. */
final class ManageScreens extends Screens {

    private ManageScreens() {
    }

    /** The values LoginActivity saves for a seeded user (1 张三, 2 李四) with the approved house. */
    static void signIn(int user) {
        Context c = RuntimeEnvironment.getApplication();
        String name = user == 1 ? "张三" : "李四";
        PrefrenceUtils.saveUser("LOGIN", "true", c);
        PrefrenceUtils.saveUser("userId", "" + user, c);
        PrefrenceUtils.saveUser("MOBILE", "1380000000" + user, c);
        PrefrenceUtils.saveUser("REALNAME", name, c);
        PrefrenceUtils.saveUser("USERNAME", name, c);
        PrefrenceUtils.saveUser("HOUSING", "幸福家园1号楼1单元101室", c);
        PrefrenceUtils.saveUser("UNITID", "1", c);
        PrefrenceUtils.saveUser("COMMUNITYID", "1", c);
        PrefrenceUtils.saveUser("COMPANYID", "1", c);
        PrefrenceUtils.saveUser("state", "2", c);
        PrefrenceUtils.put(c, "is_agree", true);
    }

    /** The app from its launcher (the user agreement, splash, guide, login as the seeded 张三) to the main tabs. */
    static Phone home() {
        Phone phone = Phone.launch();
        phone.click("tv_agree");
        phone.answerPrompt(true);
        phone.waitMs(2000);
        phone.swipe("banner_guide", true);
        phone.swipe("banner_guide", true);
        phone.click("guideTv");
        phone.type("user_name", "13800000001");
        phone.type("password", "123456");
        phone.click("commit_button");
        phone.click("我知道了");
        phone.click("我知道了");
        return phone;
    }

    /** The home grid's "more", then the named service in it. */
    static Phone service(String title) {
        Phone phone = home();
        phone.click("更多");
        phone.click(title);
        return phone;
    }

    /** A screen as the home menu opens it: by its class, with no extras. */
    public static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static void clickItem(AdapterView<?> list, int position) {
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        list.performItemClick(adapter.getView(position, null, (ViewGroup) list), position, adapter.getItemId(position));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The view with that id in the newest window on screen that has one (a pop-up sheet). */
    static View popupView(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        WindowManagerGlobal g = WindowManagerGlobal.getInstance();
        String[] names = g.getViewRootNames();
        for (int i = names.length - 1; i >= 0; i--) {
            View v = g.getRootView(names[i]).findViewById(id);
            if (v != null && v.isShown()) return v;
        }
        throw new AssertionError("no pop-up on screen");
    }

    static ListView popupList(int id) {
        return (ListView) popupView(id);
    }

    /** Picks the row with that text in the pop-up sheet's list. */
    static void pick(int listId, String text) {
        ListView list = popupList(listId);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                clickItem(list, i);
                return;
            }
        }
        throw new AssertionError("no \"" + text + "\" in the pop-up list");
    }

}
