/*
 * Covers veterans' training: choosing a course, filling in the form whose fields the screen builds
 * under ll_dynamic, then seeing the application with its answers in "my applications", and the
 * page size of 15. Setup resets the store, signs in user 1 and sets TY_STATE "1", without a name
 * or ID card. fields() collects the form's inputs in layout order, and followForResult() builds
 * whichever activity the previous one started for a result.
 */
package com.ch.changhai.volunteer;

import static com.ch.changhai.volunteer.VolunteerScreens.await;
import static com.ch.changhai.volunteer.VolunteerScreens.click;
import static com.ch.changhai.volunteer.VolunteerScreens.clickItem;
import static com.ch.changhai.volunteer.VolunteerScreens.loaded;
import static com.ch.changhai.volunteer.VolunteerScreens.rowText;
import static com.ch.changhai.volunteer.VolunteerScreens.signIn;
import static com.ch.changhai.volunteer.VolunteerScreens.start;
import static com.ch.changhai.volunteer.VolunteerScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.ch.changhai.R;
import com.ch.changhai.ServerTestBase;
import com.ch.changhai.activity.TyJnpxActivity;
import com.ch.changhai.activity.TyMyApplyJnpxActivity;
import com.ch.changhai.util.PrefrenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Veterans' training: applying for a course with the fields it asks for, then "my applications". */
@RunWith(RobolectricTestRunner.class)
public class VeteransTrainingTest extends ServerTestBase {

    @Before
    public void signedIn() {
        server.store().reset();
        signIn(1);
        PrefrenceUtils.saveUser("TY_STATE", "1", RuntimeEnvironment.getApplication());
    }

    /**
     * The walk is depth first, so EditTexts land in on-screen order and index 0 is the first field
     * asked; the list passed in is filled and returned.
     */
    private static List<EditText> fields(View v, List<EditText> out) {
        if (v instanceof EditText) out.add((EditText) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) fields(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    /** Starts the screen the given one started for a result. */
    private static Activity followForResult(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(c, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void applyForACourse() {
        Activity courses = start(TyJnpxActivity.class);
        ListView list = loaded((ListView) courses.findViewById(R.id.lv_message), 1);
        assertEquals("电工技能培训", rowText(list, 0, R.id.tv_title));
        clickItem(list, 0);
        Activity course = followForResult(courses);
        click(course, R.id.tv_submit);
        Activity form = followForResult(course);
        List<EditText> asked = fields(form.findViewById(R.id.ll_dynamic), new ArrayList<>());
        // The course asks for two fields, both created at runtime inside ll_dynamic.
        assertEquals(2, asked.size());
        asked.get(0).setText("高中");
        click(form, R.id.tv_submit);
        // With only the first field filled, the form refuses (next line: nothing is stored).
        await("the refusal", () -> "请填写完整报名信息".equals(toast()));
        assertTrue(server.store().table("ty_technical_applies").isEmpty());

        asked.get(1).setText("电工三年");
        click(form, R.id.tv_submit);
        await("the answer", form::isFinishing);
        Map<String, Object> applied = server.store().table("ty_technical_applies").get(0);
        // String.valueOf makes the check hold whether the store keeps TID as a number or as text.
        assertEquals("1", String.valueOf(applied.get("TID")));

        Activity mine = start(TyMyApplyJnpxActivity.class);
        ListView rows = loaded((ListView) mine.findViewById(R.id.lv_message), 1);
        assertEquals("电工技能培训", rowText(rows, 0, R.id.tv_title));
        assertEquals("待审核", rowText(rows, 0, R.id.tv_state));
        clickItem(rows, 0);
        // The details screen is started normally, not for a result, so it comes from the plain
        // started-activity record.
        Intent details = shadowOf(mine).getNextStartedActivity();
        Activity shown = Robolectric.buildActivity(com.ch.changhai.activity.TyMyApplyJnpxDetails.class, details).setup().get();
        // The details screen adds two children for each answer, so half the child count is the two
        // answers given.
        assertEquals(2, ((ViewGroup) shown.findViewById(R.id.ll_dynamic)).getChildCount() / 2);
    }

    @Test
    public void myApplicationsShowAPageOf15() {
        for (int i = 1; i <= 16; i++) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("USERID", 1);
            row.put("TID", 1);
            row.put("APPLYTIME", String.format("2026-11-%02d 09:00:00", i));
            // Sixteen applications to the same course, dated on days 1 to 16, one more than a
            // page.
            server.store().insert("ty_technical_applies", row);
        }
        ListView rows = loaded((ListView) start(TyMyApplyJnpxActivity.class).findViewById(R.id.lv_message), 1);
        assertEquals(15, rows.getCount());
    }
}
