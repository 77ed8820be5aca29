/*
 * Drives the pipeline-service list against the test server's seeded data: user 1 is signed in, the
 * list screen opens with no extras, and the test waits for its two rows, clicks the second and
 * follows the screen it starts. The details screen must then show that row's title and company.
 * The row count, the clicked position and the expected texts all rest on the seed, so a change to
 * the seeded services must be matched here.
 */
package com.ch.changhai.manage;

import static com.ch.changhai.manage.ManageScreens.clickItem;
import static com.ch.changhai.manage.ManageScreens.follow;
import static com.ch.changhai.manage.ManageScreens.loaded;
import static com.ch.changhai.manage.ManageScreens.signIn;
import static com.ch.changhai.manage.ManageScreens.start;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.ServerTestBase;
import com.ch.changhai.activity.GuanDaoDetails;
import com.ch.changhai.activity.GuandaoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Pipeline services: the list near the user (only services of that kind), and one's details. */
@RunWith(RobolectricTestRunner.class)
public class PipelineTest extends ServerTestBase {

    @Test
    public void listShowsPipelineServicesAndOpensOne() {
        signIn(1);
        GuandaoActivity services = start(GuandaoActivity.class);
        ListView list = loaded((ListView) services.findViewById(R.id.lv_message), 2);
        assertEquals(2, list.getAdapter().getCount());
        // Position 1 is the second row; the title and company asserted below belong to that seeded
        // entry, not the first one.
        clickItem(list, 1);
        Activity details = follow(services);
        assertEquals(GuanDaoDetails.class, details.getClass());
        assertEquals("下水道清理", ((TextView) details.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("海滨疏通公司", ((TextView) details.findViewById(R.id.tv_company)).getText().toString());
    }
}
