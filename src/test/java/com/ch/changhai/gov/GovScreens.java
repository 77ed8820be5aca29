package com.ch.changhai.gov;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.ch.changhai.R;
import com.ch.changhai.activity.GuideActivity;
import com.ch.changhai.util.PrefrenceUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Test helpers: the signed-in user as login saves it, following the screens the app starts, filling a form. */
final class GovScreens {

    private GovScreens() {
    }

    /** The values LoginActivity saves for the seeded user 1 with an approved house (state "2"). */
    static void signIn(String state) {
        Context c = RuntimeEnvironment.getApplication();
        PrefrenceUtils.saveUser("LOGIN", "true", c);
        PrefrenceUtils.saveUser("userId", "1", c);
        PrefrenceUtils.saveUser("MOBILE", "13800000001", c);
        PrefrenceUtils.saveUser("REALNAME", "张三", c);
        PrefrenceUtils.saveUser("COMMUNITYID", "1", c);
        PrefrenceUtils.saveUser("COMPANYID", "1", c);
        PrefrenceUtils.saveUser("MYCOMPANYID", "1", c);
        PrefrenceUtils.saveUser("state", state, c);
    }

    /** Runs the main looper until the condition holds (answers of the server stand-in arrive on it). */
    static void await(String what, BooleanSupplier condition) {
        for (int i = 0; i < 400; i++) {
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

    static Activity start(Class<? extends Activity> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** The screen's list, once the server's rows are on it. */
    static ListView loadedList(Activity a, int id) {
        ListView list = (ListView) a.findViewById(id);
        await("the list of " + a.getClass().getSimpleName(), () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return list;
    }

    static void clickItem(ListView list, int position) {
        ListAdapter adapter = list.getAdapter();
        list.performItemClick(adapter.getView(position, null, list), position, adapter.getItemId(position));
    }

    static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull(a.getClass().getSimpleName() + " has no view " + id, v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From the guide screen: a department's tile, its first guide, "fill a table" and its first form; returns the details screen and the form screen. */
    static Activity[] openDepartmentForm(int tile, int listId) {
        Activity guide = start(GuideActivity.class);
        click(guide, tile);
        Activity list = follow(guide);
        clickItem(loadedList(list, listId), 0);
        Activity details = follow(list);
        click(details, R.id.tv_table);
        Activity tables = follow(details);
        clickItem(loadedList(tables, R.id.lv_table), 0);
        return new Activity[]{details, follow(tables)};
    }

    /** Waits for the form's questions, answers every one: the text, else the first option. */
    static void answerAll(Activity form, String text) {
        ViewGroup root = (ViewGroup) form.getWindow().getDecorView();
        await("the questions of " + form.getClass().getSimpleName(), () -> !views(root, R.id.ll_answer).isEmpty());
        for (View answers : views(root, R.id.ll_answer)) {
            List<View> edits = views(answers, R.id.et_name);
            if (!edits.isEmpty()) {
                ((EditText) edits.get(0)).setText(text);
            } else {
                views(answers, R.id.lly_answer_size).get(0).performClick();
            }
        }
    }

    /** All views with the id inside the view (itself included). */
    static List<View> views(View v, int id) {
        List<View> out = new ArrayList<>();
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) out.addAll(views(g.getChildAt(i), id));
        }
        return out;
    }
}
