package com.ch.changhai.gov;


import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.ch.changhai.R;
import com.ch.changhai.Screens;
import com.ch.changhai.activity.GuideActivity;
import com.ch.changhai.util.PrefrenceUtils;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Test helpers: the signed-in user as login saves it, following the screens the app starts, filling a form. */
final class GovScreens extends Screens {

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
