package com.ch.changhai.manage;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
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

import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.widget.cropimage.ImageSelector;
import com.ch.host.Phone;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** Test helpers: the signed-in user as login saves it, following the screens the app starts. */
final class ManageScreens {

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

    /** Runs the main looper until the condition holds (answers of the server stand-in arrive on it). */
    static void await(String what, BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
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

    /** A screen as the home menu opens it: by its class, with no extras. */
    static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Starts the activity the given one asked for, as the system would. */
    static Activity follow(Activity from) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started no screen", intent);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(c, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the photo grid's "add" cell and answers the picker with one new picture file. */
    static File pickPhoto(Activity screen, AdapterView<?> grid) throws IOException {
        ListAdapter adapter = (ListAdapter) grid.getAdapter();
        click(adapter.getView(adapter.getCount() - 1, null, (ViewGroup) grid));
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra(ImageSelector.EXTRA_RESULT, paths));
        return photo;
    }

    /** Hands a finished screen's result back to the screen that started it for one. */
    static void returnResult(Activity from, Activity to) {
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(to).receiveResult(new Intent(to, from.getClass()), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view, then lets a frame pass (ButterKnife takes one tap a frame). */
    static void click(View v) {
        assertNotNull("no such view", v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** An adapter view, once it shows at least that many rows. */
    static <T extends AdapterView<?>> T loaded(T list, int atLeast) {
        await("the rows of the list", () -> list.getAdapter() != null && list.getAdapter().getCount() >= atLeast);
        return list;
    }

    static void clickItem(AdapterView<?> list, int position) {
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        list.performItemClick(adapter.getView(position, null, (ViewGroup) list), position, adapter.getItemId(position));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** A row's view as the list shows it. */
    static View row(AdapterView<?> list, int position) {
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        return adapter.getView(position, null, (ViewGroup) list);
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

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
