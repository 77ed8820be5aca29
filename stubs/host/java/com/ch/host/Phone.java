package com.ch.host;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Host (not part of the app): the part of a phone that the app needs under Robolectric, for the
 * start command ({@link StartApp}) and the tests. It launches the manifest's launcher activity and
 * keeps the activities that the app starts in a back stack, as a phone does: the next started one
 * comes to the front, a finished one goes and hands its result back to the one that asked for it.
 * It starts the services the app starts, answers the permission prompt as the user chooses, and
 * does what a user does: tap, long-press, type, pick a list item, tap a star, swipe, press back,
 * wait, and picks a picture when the app asks the phone's gallery or camera for one. Its GPS, once
 * given a position, reports it to whoever listens. It opens no screen by itself.
 */
public class Phone {

    /** One activity in the back stack. */
    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final Activity activity;
        final int requestCode;
        final Entry caller;
        boolean stopped;

        Entry(ActivityController<? extends Activity> controller, int requestCode, Entry caller) {
            this.controller = controller;
            this.activity = controller.get();
            this.requestCode = requestCode;
            this.caller = caller;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Entry> stack = new ArrayList<>();
    private final List<String> events = new ArrayList<>();
    private int toastsSeen;
    private ShadowActivity.PermissionsRequest promptAnswered;
    private File picture;
    private Location fix;
    private long fixReported;
    private final Set<LocationListener> fixHeard = new HashSet<>();

    /** Opens the app as its launcher icon does, and lets it settle. */
    public static Phone launch() {
        Phone phone = new Phone();
        Intent launcher = phone.app.getPackageManager().getLaunchIntentForPackage(phone.app.getPackageName());
        if (launcher == null) throw new IllegalStateException("the manifest names no launcher activity");
        phone.open(launcher, -1, null);
        phone.settle();
        return phone;
    }

    /**
     * For tests of one screen: a phone with that screen in front, as if the app had opened it
     * (the start command never uses this: it opens only the launcher).
     */
    public static Phone startAt(Intent intent) {
        Phone phone = new Phone();
        phone.open(intent, -1, null);
        phone.settle();
        return phone;
    }

    // ---- what the user sees ----

    /** The activity in front, or null when the app has closed. */
    public Activity foreground() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).activity;
    }

    /** The texts shown in front (the activity, and a dialog or pop-up over it), in screen order. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        for (View root : windows()) collectTexts(root, out);
        return out;
    }

    /** Toasts shown since the last call. */
    public List<String> newToasts() {
        List<Toast> shown = shadowOf(app).getShownToasts();
        List<String> out = new ArrayList<>();
        for (int i = toastsSeen; i < shown.size(); i++) out.add(toastText(shown.get(i)));
        toastsSeen = shown.size();
        return out;
    }

    /** The dialog showing in front (its texts), or null. */
    public String dialog() {
        Dialog d = topDialog();
        if (d == null) return null;
        List<String> t = new ArrayList<>();
        collectTexts(d.getWindow().getDecorView(), t);
        return String.join(" | ", t);
    }

    /** What happened since the last call: activities opened and closed, services, prompts. */
    public List<String> events() {
        List<String> out = new ArrayList<>(events);
        events.clear();
        return out;
    }

    /** The permission prompt in front, or null. */
    public String[] prompt() {
        Activity a = foreground();
        if (a == null) return null;
        ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        return r == null || r == promptAnswered ? null : r.requestedPermissions;
    }

    /** A report of the screen: activity, texts, new toasts, dialog, permission prompt. */
    public String screen() {
        StringBuilder b = new StringBuilder();
        for (String e : events()) b.append("  ").append(e).append('\n');
        Activity a = foreground();
        b.append("  activity: ").append(a == null ? "(app closed)" : a.getClass().getSimpleName()).append('\n');
        if (a != null) b.append("  texts: ").append(String.join(" | ", texts())).append('\n');
        for (String t : newToasts()) b.append("  toast: ").append(t).append('\n');
        String d = dialog();
        if (d != null) b.append("  dialog: ").append(d).append('\n');
        String[] p = prompt();
        if (p != null) b.append("  permission prompt: ").append(Arrays.toString(p)).append(" (allow / deny)\n");
        return b.toString();
    }

    // ---- what the user does ----

    /** Taps the view with that id name, or else the one showing that text. */
    public void click(String target) {
        View v = find(target);
        if (v == null) throw new IllegalArgumentException("nothing to tap: " + target);
        if (v instanceof TextView && clickSpan((TextView) v, target)) {
            settle();
            return;
        }
        tap(v);
        settle();
    }

    /** Types text into the field with that id name (replacing what it holds). */
    public void type(String id, String text) {
        View v = find(id);
        if (!(v instanceof EditText)) throw new IllegalArgumentException("no text field: " + id);
        v.requestFocus();
        ((EditText) v).setText(text);
        settle();
    }

    /** Taps item n (from 0) of the list or grid with that id name. */
    public void item(String id, int n) {
        View v = find(id), row = row(v, id, n);
        if (v instanceof AdapterView) ((AdapterView<?>) v).performItemClick(row, n, ((AdapterView<?>) v).getItemIdAtPosition(n));
        else row.performClick();
        settle();
    }

    /** Long-presses the view with that id name or text: the nearest one that takes long presses, or its list row. */
    public void hold(String target) {
        View v = find(target);
        if (v == null) throw new IllegalArgumentException("nothing to hold: " + target);
        View p = v;
        while (!p.isLongClickable() && !(p.getParent() instanceof AdapterView) && p.getParent() instanceof View) p = (View) p.getParent();
        // a list row's long press goes on to the list's item long press, as a finger's does
        (p.isLongClickable() || p.getParent() instanceof AdapterView ? p : v).performLongClick();
        settle();
    }

    /** Long-presses item n (from 0) of the list or grid with that id name. */
    public void hold(String id, int n) {
        View row = row(find(id), id, n);
        if (row == null) throw new IllegalArgumentException(id + " shows no item " + n);
        row.performLongClick();
        settle();
    }

    /** Taps star n (from 1) of the rating bar with that id name, where a finger would: on that star. */
    public void star(String id, int n) {
        View bar = find(id);
        if (!(bar instanceof RatingBar || bar instanceof ViewGroup)) throw new IllegalArgumentException("no rating bar: " + id);
        layout(bar.getRootView());
        float x;
        if (bar instanceof RatingBar) {
            RatingBar r = (RatingBar) bar;
            x = r.getPaddingLeft() + (r.getWidth() - r.getPaddingLeft() - r.getPaddingRight()) * (n - 0.25f) / r.getNumStars();
        } else {
            View s = ((ViewGroup) bar).getChildAt(n - 1); // a bar made of star views
            x = (s.getLeft() + s.getRight()) / 2f;
        }
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
        settle();
    }

    /**
     * The picture that the phone's gallery (or camera) answers the app's next request for one with,
     * as if the user picked it there.
     */
    public void pick(File file) {
        if (!file.isFile()) throw new IllegalArgumentException("no picture: " + file);
        picture = file;
    }

    /** Swipes the pager with that id name (or the one inside it) one page on, or back. */
    public void swipe(String id, boolean forward) {
        View v = find(id);
        ViewPager pager = v == null ? null : findPager(v);
        if (pager == null) throw new IllegalArgumentException("nothing to swipe: " + id);
        pager.setCurrentItem(pager.getCurrentItem() + (forward ? 1 : -1), false);
        settle();
    }

    /**
     * Puts the phone at that position, as its GPS does: the GPS provider on, and that fix reported
     * through the LocationManager to whoever listens, now, to each new listener, and each second of
     * the phone's clock while they listen (each at the rate it asked for).
     */
    public void gps(double lat, double lng) {
        locations().setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAccuracy(5);
        fixHeard.clear();
        reportFix();
        settle();
    }

    /** Presses the back key: to a dialog or pop-up in front, else to the activity. */
    public void back() {
        Dialog d = topDialog();
        PopupWindow p = popup();
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        if (d != null) {
            d.dispatchKeyEvent(down);
            d.dispatchKeyEvent(up);
        } else if (p != null) {
            View root = p.getContentView().getRootView();
            if (!root.dispatchKeyEvent(down) || !root.dispatchKeyEvent(up)) p.dismiss();
        } else if (foreground() != null) {
            foreground().dispatchKeyEvent(down);
            foreground().dispatchKeyEvent(up);
        }
        settle();
    }

    /** Answers the permission prompt in front: allow grants what it asks. */
    public void answerPrompt(boolean allow) {
        Activity a = foreground();
        ShadowActivity.PermissionsRequest r = a == null ? null : shadowOf(a).getLastRequestedPermission();
        if (r == null || r == promptAnswered) throw new IllegalStateException("no permission prompt");
        promptAnswered = r;
        int[] results = new int[r.requestedPermissions.length];
        if (allow) shadowOf(app).grantPermissions(r.requestedPermissions);
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, results);
        settle();
    }

    /** Lets time pass on the phone's clock, in small steps, while answers come in. */
    public void waitMs(long ms) {
        for (long done = 0; done < ms; done += 100) {
            shadowMainLooper().idleFor(Duration.ofMillis(Math.min(100, ms - done)));
            follow();
            pause(5);
        }
        settle();
    }

    /** Saves the screen (activity and what shows over it) as a PNG. */
    public void shot(File file) throws Exception {
        Activity a = foreground();
        if (a == null) throw new IllegalStateException("the app has closed");
        View decor = a.getWindow().getDecorView();
        layout(decor);
        int w = Math.max(1, decor.getWidth()), h = Math.max(1, decor.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View root : windows()) {
            layout(root);
            int save = canvas.save();
            if (root != decor) {
                canvas.drawColor(0x66000000);
                canvas.translate((w - root.getWidth()) / 2f, (h - root.getHeight()) / 2f);
            }
            root.draw(canvas);
            canvas.restoreToCount(save);
        }
        File dir = file.getAbsoluteFile().getParentFile();
        if (dir != null) dir.mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Runs what is due on the main thread and waits for the answers the app is waiting for: until
     * nothing has happened for a moment (longer while a dialog, often "loading", is in front).
     */
    public void settle() {
        long start = System.nanoTime(), quietSince = start;
        while (true) {
            long now = System.nanoTime();
            boolean busy = !shadowMainLooper().isIdle();
            shadowMainLooper().idle();
            if (follow()) busy = true;
            if (busy) quietSince = now;
            // a dialog in front is often "loading": give its answer longer to come
            long quiet = topDialog() != null ? 2_500_000_000L : 600_000_000L;
            if (now - quietSince > quiet || now - start > 20_000_000_000L) break;
            pause(10);
        }
    }

    // ---- the back stack ----

    /** Handles what the app asked for since the last look; true when anything changed. */
    private boolean follow() {
        boolean changed = false;
        ShadowApplication sa = shadowOf(app);
        ShadowActivity.IntentForResult next;
        while ((next = sa.getNextStartedActivityForResult()) != null) {
            Entry top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            open(next.intent, next.requestCode, top);
            changed = true;
        }
        Intent service;
        while ((service = sa.getNextStartedService()) != null) {
            startService(service);
            changed = true;
        }
        if (fix != null) {
            // a listener that left and came back is new to the GPS: it hears the fix again
            List<LocationListener> listening = locations().getLocationUpdateListeners(LocationManager.GPS_PROVIDER);
            fixHeard.retainAll(listening);
            boolean heard = fixHeard.containsAll(listening);
            if (!heard || SystemClock.elapsedRealtime() - fixReported >= 1000) reportFix();
            changed |= !heard;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (i < stack.size() && stack.get(i).activity.isFinishing()) {
                close(i);
                changed = true;
            }
        }
        return changed;
    }

    private ShadowLocationManager locations() {
        return shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
    }

    /** The GPS fix, stamped now, to the GPS listeners (the last known position too). */
    private void reportFix() {
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        fixReported = SystemClock.elapsedRealtime();
        fixHeard.addAll(locations().getLocationUpdateListeners(LocationManager.GPS_PROVIDER));
        safely("the GPS fix", () -> locations().simulateLocation(new Location(fix)));
    }

    private void open(Intent intent, int requestCode, Entry caller) {
        Class<? extends Activity> cls = activityClass(intent);
        if (cls == null) {
            if (picture != null && requestCode >= 0 && caller != null) answerPicture(intent, requestCode, caller);
            return;
        }
        int flags = intent.getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
            for (Entry e : stack) e.activity.finish();
        } else if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                Entry e = stack.get(i);
                e.activity.finish();
                if (e.activity.getClass() == cls) break;
            }
        }
        Entry top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (top != null && !top.stopped) safely("pause " + name(top), () -> top.controller.pause());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        Entry entry = new Entry(controller, requestCode, caller);
        stack.add(entry);
        events.add("opened " + cls.getSimpleName());
        if (!safely("start " + cls.getSimpleName(), () -> controller.setup())) {
            stack.remove(entry);
            if (top != null && !top.stopped) safely("resume " + name(top), () -> top.controller.resume());
            return;
        }
        if (top != null && !top.stopped) {
            top.stopped = true;
            safely("stop " + name(top), () -> top.controller.stop());
        }
    }

    /** Removes stack entry i, which finished; the one under it comes back if it was in front. */
    private void close(int i) {
        Entry e = stack.get(i);
        boolean wasTop = i == stack.size() - 1;
        stack.remove(i);
        events.add("closed " + name(e));
        if (!e.stopped) safely("pause " + name(e), () -> e.controller.pause());
        if (e.requestCode >= 0 && e.caller != null && stack.contains(e.caller)) {
            ShadowActivity s = shadowOf(e.activity);
            Entry c = e.caller;
            if (c.stopped) {
                c.stopped = false;
                safely("restart " + name(c), () -> c.controller.restart());
            }
            safely("result to " + name(c), () -> shadowOf(c.activity).callOnActivityResult(e.requestCode, s.getResultCode(), s.getResultIntent()));
        }
        if (wasTop && !stack.isEmpty()) {
            Entry under = stack.get(stack.size() - 1);
            if (under.stopped) {
                under.stopped = false;
                safely("restart " + name(under), () -> under.controller.restart());
            }
            if (!under.activity.isFinishing()) safely("resume " + name(under), () -> under.controller.resume());
        }
        safely("destroy " + name(e), () -> {
            if (!e.stopped) e.controller.stop();
            e.controller.destroy();
        });
    }

    /**
     * A request for a picture that left the app (the gallery, a chooser of it, the camera) answered
     * with the picked file: the camera writes it to EXTRA_OUTPUT (or answers a thumbnail), the
     * gallery answers its Uri.
     */
    private void answerPicture(Intent intent, int requestCode, Entry caller) {
        Intent asked = Intent.ACTION_CHOOSER.equals(intent.getAction()) ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
        boolean camera = MediaStore.ACTION_IMAGE_CAPTURE.equals(asked.getAction());
        if (!camera && !String.valueOf(asked.getType()).startsWith("image/")) return;
        File file = picture;
        picture = null;
        Uri output = camera ? asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT) : null;
        events.add("the phone's " + (camera ? "camera" : "gallery") + " answered with " + file);
        safely("result to " + name(caller), () -> {
            if (output != null) {
                try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
                    Files.copy(file.toPath(), out);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
            Intent data = output != null ? null : camera ? new Intent().putExtra("data", BitmapFactory.decodeFile(file.getPath()))
                    : new Intent().setData(Uri.fromFile(file));
            shadowOf(caller.activity).callOnActivityResult(requestCode, Activity.RESULT_OK, data);
        });
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Activity> activityClass(Intent intent) {
        ComponentName c = intent.getComponent();
        if (c == null) {
            ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
            if (ri == null || ri.activityInfo == null) {
                events.add("asked the phone for " + intent + " (outside the app: not opened)");
                return null;
            }
            c = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
        }
        if (!app.getPackageName().equals(c.getPackageName())) {
            events.add("asked the phone for " + intent + " (outside the app: not opened)");
            return null;
        }
        try {
            Class<?> cls = Class.forName(c.getClassName());
            return Activity.class.isAssignableFrom(cls) ? (Class<? extends Activity>) cls : null;
        } catch (ClassNotFoundException e) {
            events.add("the app asked for " + c.getClassName() + ", which is not in the build");
            return null;
        }
    }

    private void startService(Intent intent) {
        ComponentName c = intent.getComponent();
        if (c == null || !app.getPackageName().equals(c.getPackageName())) return;
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(c.getClassName());
            events.add("started service " + cls.getSimpleName());
            safely("service " + cls.getSimpleName(), () -> Robolectric.buildService(cls, intent).create().startCommand(0, 1));
        } catch (ClassNotFoundException e) {
            events.add("the app started service " + c.getClassName() + ", which is not in the build");
        }
    }

    private boolean safely(String what, Runnable r) {
        try {
            r.run();
            return true;
        } catch (RuntimeException | Error e) {
            Throwable t = e;
            while (t.getCause() != null && t.getCause() != t) t = t.getCause();
            events.add("the app stopped at " + what + ": " + t);
            StackTraceElement[] st = t.getStackTrace();
            for (int i = 0; i < Math.min(6, st.length); i++) events.add("    at " + st[i]);
            return false;
        }
    }

    private static String name(Entry e) {
        return e.activity.getClass().getSimpleName();
    }

    // ---- windows and views ----

    /** The windows in front, bottom first: the activity, then a pop-up, then dialogs. */
    private List<View> windows() {
        List<View> out = new ArrayList<>();
        Activity a = foreground();
        if (a == null) return out;
        out.add(a.getWindow().getDecorView());
        PopupWindow p = popup();
        if (p != null) out.add(p.getContentView().getRootView());
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && owner(d.getContext()) == a) out.add(d.getWindow().getDecorView());
        }
        return out;
    }

    private Dialog topDialog() {
        Activity a = foreground();
        Dialog top = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && owner(d.getContext()) == a) top = d;
        }
        return top;
    }

    private PopupWindow popup() {
        PopupWindow p = shadowOf(app).getLatestPopupWindow();
        if (p == null || !p.isShowing() || p.getContentView() == null) return null;
        return owner(p.getContentView().getContext()) == foreground() ? p : null;
    }

    private static Activity owner(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    /**
     * The shown view with that id name ("name" or "android:name"), else the one showing that text,
     * else the text field with that hint (or with no id: "field", as the screen shows it), else the
     * one whose text holds it; "NAME#N" is the Nth (from 0) of them.
     */
    public View find(String target) {
        String[] t = target.split("#(?=\\d+$)");
        String name = t[0];
        int nth = t.length > 1 ? Integer.parseInt(t[1]) : 0, id = idOf(name);
        List<Predicate<View>> ways = Arrays.asList(v -> id != 0 && v.getId() == id, v -> name.equals(text(v)),
                v -> v instanceof EditText && ("field".equals(name) && v.getId() == View.NO_ID || name.equals(String.valueOf(((EditText) v).getHint()))),
                v -> text(v) != null && text(v).contains(name));
        List<View> roots = windows();
        // A dialog in front takes the taps; what is under it cannot be reached.
        int from = topDialog() != null ? roots.size() - 1 : 0;
        for (int i = roots.size() - 1; i >= from; i--) {
            for (Predicate<View> way : ways) {
                List<View> found = new ArrayList<>();
                views(roots.get(i), way, found);
                if (found.size() > nth) return found.get(nth);
            }
        }
        return null;
    }

    private int idOf(String name) {
        if (name.startsWith("android:")) return app.getResources().getIdentifier(name.substring(8), "id", "android");
        if (!name.matches("[A-Za-z_][A-Za-z0-9_]*")) return 0;
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    /** The shown views from v down that pass the test, in screen order. */
    private static void views(View v, Predicate<View> test, List<View> out) {
        if (!shown(v)) return;
        if (test.test(v)) out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (onPage(g, g.getChildAt(i))) views(g.getChildAt(i), test, out);
            }
        }
    }

    private static String text(View v) {
        return v instanceof TextView ? ((TextView) v).getText().toString().trim() : null;
    }

    private static boolean shown(View v) {
        return v.getVisibility() == View.VISIBLE;
    }

    /** A pager's child is on screen only on its current page. */
    private static boolean onPage(ViewGroup parent, View child) {
        if (!(parent instanceof ViewPager) || parent.getWidth() == 0) return true;
        int x = parent.getScrollX();
        return child.getLeft() < x + parent.getWidth() && child.getRight() > x;
    }

    private void collectTexts(View v, List<String> out) {
        if (!shown(v)) return;
        if (v instanceof EditText) {
            EditText e = (EditText) v;
            String name = v.getId() > 0 ? app.getResources().getResourceEntryName(v.getId()) : "field";
            String shown = e.getText().length() > 0 ? "\"" + e.getText() + "\"" : "(" + (e.getHint() == null ? "" : e.getHint()) + ")";
            out.add("[" + name + ": " + shown + "]");
        } else if (v instanceof CompoundButton) {
            out.add((((CompoundButton) v).isChecked() ? "[x] " : "[ ] ") + ((TextView) v).getText());
        } else if (v instanceof TextView) {
            String t = ((TextView) v).getText().toString().trim().replace('\n', ' ');
            if (!t.isEmpty()) out.add(t);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (onPage(g, g.getChildAt(i))) collectTexts(g.getChildAt(i), out);
            }
        }
    }

    /** A tap lands on the view, or on the nearest one around it that takes taps. */
    private static void tap(View v) {
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p.isClickable() || p.hasOnClickListeners()) {
                p.performClick();
                return;
            }
            if (p.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) p.getParent();
                int pos = list.getPositionForView(p);
                list.performItemClick(p, pos, list.getItemIdAtPosition(pos));
                return;
            }
        }
        v.performClick();
    }

    private static boolean clickSpan(TextView tv, String text) {
        if (!(tv.getText() instanceof Spanned)) return false;
        Spanned s = (Spanned) tv.getText();
        for (ClickableSpan span : s.getSpans(0, s.length(), ClickableSpan.class)) {
            String t = s.subSequence(s.getSpanStart(span), s.getSpanEnd(span)).toString();
            if (t.trim().equals(text) || t.contains(text)) {
                span.onClick(tv);
                return true;
            }
        }
        return false;
    }

    /** Row n of that list or grid, brought on screen (null where an adapter view shows no rows). */
    private static View row(View v, String id, int n) {
        if (v instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v;
            if (n >= list.getCount()) throw new IllegalArgumentException(id + " has " + list.getCount() + " items");
            if (childAt(list, n) == null) {
                list.setSelection(n);
                layout(list.getRootView());
            }
            return childAt(list, n);
        }
        if (!(v instanceof RecyclerView)) throw new IllegalArgumentException("no list: " + id);
        RecyclerView list = (RecyclerView) v;
        if (list.findViewHolderForAdapterPosition(n) == null) {
            list.scrollToPosition(n);
            layout(list.getRootView());
        }
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(n);
        if (h == null) throw new IllegalArgumentException(id + " shows no item " + n);
        return h.itemView;
    }

    private static View childAt(AdapterView<?> list, int n) {
        int i = n - list.getFirstVisiblePosition();
        return i >= 0 && i < list.getChildCount() ? list.getChildAt(i) : null;
    }

    private static ViewPager findPager(View v) {
        if (v instanceof ViewPager) return (ViewPager) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                ViewPager p = findPager(g.getChildAt(i));
                if (p != null) return p;
            }
        }
        return null;
    }

    private static void layout(View root) {
        if (root.isLayoutRequested() || root.getWidth() == 0) {
            int w = root.getWidth() > 0 ? root.getWidth() : RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels;
            int h = root.getHeight() > 0 ? root.getHeight() : RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().heightPixels;
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, root.getLayoutParams() != null
                            && root.getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT
                            ? View.MeasureSpec.AT_MOST : View.MeasureSpec.EXACTLY));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
    }

    private static String toastText(Toast t) {
        View v = t.getView();
        if (v != null) {
            List<String> out = new ArrayList<>();
            collectStatic(v, out);
            if (!out.isEmpty()) return String.join(" ", out);
        }
        Object text = ReflectionHelpers.getField(Shadow.extract(t), "text");
        return String.valueOf(text);
    }

    private static void collectStatic(View v, List<String> out) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectStatic(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
