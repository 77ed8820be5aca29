package com.ch.changhai;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.widget.cropimage.ImageSelector;
import com.ch.host.Phone;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** Test helpers that the parts share: following the screens the app starts, tapping, waiting for the server. */
public class Screens {

    protected Screens() {
    }

    /** A fragment (a pager tab, a page) in a plain activity, as its screen shows it. */
    public static FragmentActivity host(Fragment tab) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return host;
    }

    /** Runs the main looper until the condition holds (answers of the server stand-in arrive on it). */
    public static void await(String what, BooleanSupplier condition) {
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

    /** A screen as the home menu opens it: by its class, with no extras. */
    public static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** The screen on a phone at that position, with location allowed, once AMap has handed the fix on. */
    public static Phone located(Class<? extends Activity> screen, double lat, double lng) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Phone phone = Phone.startAt(new Intent(RuntimeEnvironment.getApplication(), screen));
        phone.gps(lat, lng);
        phone.waitMs(2000);
        return phone;
    }

    /** Starts the activity the given one asked for, as the system would. */
    public static Activity follow(Activity from) {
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
    public static File pickPhoto(Activity screen, AdapterView<?> grid) throws IOException {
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
    public static void returnResult(Activity from, Activity to) {
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(to).receiveResult(new Intent(to, from.getClass()), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view, then lets a frame pass (ButterKnife takes one tap a frame). */
    public static void click(View v) {
        assertNotNull("no such view", v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Drags a finger over the view from one height to another: down to refresh, up to load more. */
    public static void drag(View v, int fromY, int toY) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, (fromY + toY) / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10, toY, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 10, toY, 0));
    }

    /** An adapter view, once it shows at least that many rows. */
    public static <T extends AdapterView<?>> T loaded(T list, int atLeast) {
        await("the rows of the list", () -> list.getAdapter() != null && list.getAdapter().getCount() >= atLeast);
        return list;
    }

    public static void clickItem(AdapterView<?> list, int position) {
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        list.performItemClick(adapter.getView(position, null, (ViewGroup) list), position, adapter.getItemId(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A row's view as the list shows it. */
    public static View row(AdapterView<?> list, int position) {
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        return adapter.getView(position, null, (ViewGroup) list);
    }

    /** Presses the positive button of the dialog on screen. */
    public static void ok() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog on screen", d);
        if (d instanceof AlertDialog) {
            ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
