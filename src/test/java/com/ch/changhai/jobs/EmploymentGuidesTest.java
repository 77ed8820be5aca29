/*
 * Walks from the guide list to one guide, from that guide to the forms it lists, and into one
 * form, waiting at each list for an exact row count. The form counts as loaded once its question
 * container has any child views, since the check counts views rather than reading their text.
 */
package com.ch.changhai.jobs;

import static com.ch.changhai.jobs.JobsScreens.click;
import static com.ch.changhai.jobs.JobsScreens.clickItem;
import static com.ch.changhai.jobs.JobsScreens.follow;
import static com.ch.changhai.jobs.JobsScreens.loaded;
import static com.ch.changhai.jobs.JobsScreens.row;
import static com.ch.changhai.jobs.JobsScreens.signIn;
import static com.ch.changhai.jobs.JobsScreens.start;
import static com.ch.changhai.jobs.JobsScreens.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.ServerTestBase;
import com.ch.changhai.activity.GetJobActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Employment guides: a guide, the online forms it names, one form's questions. */
@RunWith(RobolectricTestRunner.class)
public class EmploymentGuidesTest extends ServerTestBase {

    @Before
    public void signedIn() {
        // Reset before sign-in, so the guide list holds exactly the one row the test waits for.
        server.store().reset();
        signIn();
    }

    @Test
    public void aGuideAndItsForm() {
        Activity guides = start(GetJobActivity.class);
        ListView list = loaded((ListView) guides.findViewById(R.id.lv_jiuye), 1);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("失业登记办理指南", ((TextView) row(list, 0).findViewById(R.id.tv_title)).getText().toString());
        clickItem(list, 0);
        Activity guide = follow(guides);
        assertEquals("失业登记办理指南", text(guide, R.id.tv_title));
        click(guide, R.id.tv_table);
        Activity forms = follow(guide);
        ListView formList = loaded((ListView) forms.findViewById(R.id.lv_table), 1);
        clickItem(formList, 0);
        Activity form = follow(forms);
        // Counts the children of ll_table instead of a list adapter; any number above zero passes,
        // so this checks only that some question view appeared.
        JobsScreens.await("the questions", () -> ((android.view.ViewGroup) form.findViewById(R.id.ll_table)).getChildCount() > 0);
    }
}
