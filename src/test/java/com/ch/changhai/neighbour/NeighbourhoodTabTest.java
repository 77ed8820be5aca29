/*
 * Walks the main screen's neighbourhood tab from the posts page to the residents' activities, and
 * signs the seeded user up for one activity. The test checks the sign-up row in the store, then
 * the details screen, whose button, toast and participant count change after the server replies.
 * Both fragments' static isRefresh flags are set before the main screen starts.
 */
package com.ch.changhai.neighbour;

import static com.ch.changhai.neighbour.NeighbourScreens.await;
import static com.ch.changhai.neighbour.NeighbourScreens.click;
import static com.ch.changhai.neighbour.NeighbourScreens.clickItem;
import static com.ch.changhai.neighbour.NeighbourScreens.follow;
import static com.ch.changhai.neighbour.NeighbourScreens.loaded;
import static com.ch.changhai.neighbour.NeighbourScreens.row;
import static com.ch.changhai.neighbour.NeighbourScreens.signIn;
import static com.ch.changhai.neighbour.NeighbourScreens.start;
import static com.ch.changhai.neighbour.NeighbourScreens.toast;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.ServerTestBase;
import com.ch.changhai.activity.MainActivity;
import com.ch.changhai.fragment.CircleFragment;
import com.ch.changhai.fragment.ResidentFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The main screen's neighbourhood tab: the posts page, then the residents' activities and signing up for one. */
@RunWith(RobolectricTestRunner.class)
public class NeighbourhoodTabTest extends ServerTestBase {

    @Before
    public void signedIn() {
        server.store().reset();
        signIn();
        // Static flags would otherwise keep what an earlier test left, so they are set before the
        // main screen creates its fragments.
        CircleFragment.isRefresh = true;
        ResidentFragment.isRefresh = true;
    }

    @Test
    public void signUpForAResidentsActivity() {
        MainActivity main = start(MainActivity.class);
        // This click switches the tab to the posts page; the activities page follows further on.
        click(main, R.id.ll_circle);
        ListView posts = loaded((ListView) main.findViewById(R.id.lv_dynamic), 2);
        // Row 1 is the second of the two seeded posts.
        assertEquals("小区的桂花开了，真香！", ((TextView) row(posts, 1).findViewById(R.id.tvContent)).getText().toString());

        click(main, R.id.ll_activity);
        ListView activities = loaded((ListView) main.findViewById(R.id.lv_activity), 1);
        // The seeded activity shows two people signed up before this test joins it.
        assertEquals("2", ((TextView) row(activities, 0).findViewById(R.id.tv_count)).getText().toString());
        clickItem(activities, 0);
        Activity details = follow(main);
        Button signUp = (Button) details.findViewById(R.id.btn_cj);
        assertEquals("报名参加", signUp.getText().toString());
        // Signing up opens a dialog for the number of people and a name instead of sending right
        // away.
        click(signUp);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_num)).setText("3");
        ((EditText) dialog.findViewById(R.id.et_name)).setText("张三");
        click(dialog.findViewById(R.id.tv_ok));
        // USERID "1" is the id signIn saves, so exactly one row for this user means the sign-up
        // was stored once.
        await("the sign-up to be stored", () -> server.store().where("activity_users", "USERID", "1").size() == 1);
        await("the screen to show it", () -> "取消报名".equals(signUp.getText().toString()));
        assertEquals("报名成功", toast());
        // The count goes from 2 to 5, the earlier 2 plus the 3 people entered in the dialog.
        assertEquals("5", ((TextView) details.findViewById(R.id.tv_count)).getText().toString());
    }
}
