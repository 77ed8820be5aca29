/*
 * Drives the epidemic screens under Robolectric as the DoorScreens user. One test reads the
 * confirmed figure and the information list. The other fills the health report, submits it, checks
 * the stored row and then builds the form again to see the earlier answers. find reaches form
 * fields by their text or hint, since the questions have no fixed ids, and earlier reads the
 * form's private answer list by reflection.
 */
package com.ch.changhai.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.ServerTestBase;
import com.ch.changhai.activity.YQActivity;
import com.ch.changhai.activity.YQJKZCSBActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

/** The epidemic page's health report: the filled form is stored for the user. */
@RunWith(RobolectricTestRunner.class)
public class EpidemicReportTest extends ServerTestBase {

    /**
     * Depth-first search from v that returns the first view that is an instance of type and whose
     * text or hint equals text, or null if none matches; type must be TextView or a subclass,
     * because any instance of it is cast to TextView.
     */
    private static View find(View v, Class<?> type, String text) {
        if (type.isInstance(v)) {
            TextView t = (TextView) v;
            if (text.equals(String.valueOf(t.getText())) || text.equals(String.valueOf(t.getHint()))) return v;
        }
        // Children are searched in layout order and the search stops at the first hit, so when two
        // views share a label the earlier one is returned.
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), type, text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /**
     * Reads the form activity's private jkzcFillDataList field; if the field is renamed or
     * removed, the test fails with an AssertionError instead of getting null.
     */
    private static List<?> earlier(YQJKZCSBActivity form) {
        try {
            Field f = YQJKZCSBActivity.class.getDeclaredField("jkzcFillDataList");
            f.setAccessible(true);
            return (List<?>) f.get(form);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void figuresAndInformation() {
        DoorScreens.signIn();
        YQActivity yq = Robolectric.buildActivity(YQActivity.class).setup().get();
        TextView confirmed = yq.findViewById(R.id.tv_qz_num);
        // The check passes only once the confirmed-count view shows exactly 12.
        SmartScreens.await("the figures", () -> "12".equals(confirmed.getText().toString()));
        // follow taps the rl_yqxgzx entry and builds the information screen that the tap started.
        Activity news = SmartScreens.follow(yq, R.id.rl_yqxgzx);
        ListView list = news.findViewById(R.id.lv_message);
        SmartScreens.await("the information", () -> list.getAdapter().getCount() == 1);
    }

    @Test
    public void filledReportIsStored() {
        // The store is reset first, so the later lookup of FID 90 cannot match a row left by
        // another test.
        server.store().reset();
        DoorScreens.signIn();
        YQActivity yq = Robolectric.buildActivity(YQActivity.class).setup().get();
        yq.findViewById(R.id.rl_zcsb).performClick();
        // The click only records the started intent, so the form is built from that same intent
        // and gets its extras.
        Intent next = shadowOf(yq).getNextStartedActivity();
        YQJKZCSBActivity form = Robolectric.buildActivity(YQJKZCSBActivity.class, next).setup().get();
        View root = form.getWindow().getDecorView();
        // The temperature field is looked up by its hint only after the check has seen it appear,
        // because the questions do not exist when setup returns.
        SmartScreens.await("the questions", () -> find(root, EditText.class, "请输入今日体温") != null);
        ((EditText) find(root, EditText.class, "请输入今日体温")).setText("36.5");
        ((View) find(root, TextView.class, "否").getParent()).performClick();
        form.findViewById(R.id.tv_commit).performClick();
        // The submitted report is found as the gov_form_results row whose FID is 90.
        SmartScreens.await("the stored report", () -> server.store().find("gov_form_results", "FID", "90") != null);
        Map<String, Object> row = server.store().find("gov_form_results", "FID", "90");
        assertNotNull(row);
        assertEquals("1", String.valueOf(row.get("USERID")));
        // the next report offers this one to fill again
        YQJKZCSBActivity again = Robolectric.buildActivity(YQJKZCSBActivity.class, next).setup().get();
        // The second form counts as showing the earlier report when its fill list holds exactly
        // one entry.
        SmartScreens.await("the earlier answers", () -> earlier(again).size() == 1);
    }
}
