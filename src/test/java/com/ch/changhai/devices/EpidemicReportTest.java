package com.ch.changhai.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

import java.util.Map;

/** The epidemic page's health report: the filled form is stored for the user. */
@RunWith(RobolectricTestRunner.class)
public class EpidemicReportTest extends ServerTestBase {

    private static View find(View v, Class<?> type, String text) {
        if (type.isInstance(v)) {
            TextView t = (TextView) v;
            if (text.equals(String.valueOf(t.getText())) || text.equals(String.valueOf(t.getHint()))) return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), type, text);
                if (f != null) return f;
            }
        }
        return null;
    }

    @Test
    public void filledReportIsStored() {
        server.store().reset();
        DoorScreens.signIn();
        YQActivity yq = Robolectric.buildActivity(YQActivity.class).setup().get();
        yq.findViewById(R.id.rl_zcsb).performClick();
        Intent next = shadowOf(yq).getNextStartedActivity();
        YQJKZCSBActivity form = Robolectric.buildActivity(YQJKZCSBActivity.class, next).setup().get();
        View root = form.getWindow().getDecorView();
        SmartScreens.await("the questions", () -> find(root, EditText.class, "请输入今日体温") != null);
        ((EditText) find(root, EditText.class, "请输入今日体温")).setText("36.5");
        ((View) find(root, TextView.class, "否").getParent()).performClick();
        form.findViewById(R.id.tv_commit).performClick();
        SmartScreens.await("the stored report", () -> server.store().find("gov_form_results", "FID", "90") != null);
        Map<String, Object> row = server.store().find("gov_form_results", "FID", "90");
        assertNotNull(row);
        assertEquals("1", String.valueOf(row.get("USERID")));
    }
}
