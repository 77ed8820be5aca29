/*
 * Covers three flows that write to the store. A suggestion and a committee message both become
 * npc_information rows, told apart by TYPE, and a topic vote becomes a discussion_votes row. Each
 * flow types into a form, publishes, waits for the form to finish, checks the stored row, then
 * returns the result and waits for the list to grow. The vote test keeps the ActivityController so
 * it can pause and resume the topic list, then votes again to check the refusal.
 */
package com.ch.changhai.jobs;

import static com.ch.changhai.jobs.JobsScreens.await;
import static com.ch.changhai.jobs.JobsScreens.click;
import static com.ch.changhai.jobs.JobsScreens.clickItem;
import static com.ch.changhai.jobs.JobsScreens.follow;
import static com.ch.changhai.jobs.JobsScreens.loaded;
import static com.ch.changhai.jobs.JobsScreens.ok;
import static com.ch.changhai.jobs.JobsScreens.returnResult;
import static com.ch.changhai.jobs.JobsScreens.row;
import static com.ch.changhai.jobs.JobsScreens.signIn;
import static com.ch.changhai.jobs.JobsScreens.start;
import static com.ch.changhai.jobs.JobsScreens.toast;
import static com.ch.changhai.jobs.JobsScreens.type;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.ServerTestBase;
import com.ch.changhai.activity.DaiBiaoHomeActivity;
import com.ch.changhai.activity.LDBYWYActivity;
import com.ch.changhai.activity.RenDaNewsActivity;
import com.ch.changhai.activity.MinzhuYishiActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** People's congress: writing a suggestion; committee members: a message to serve the people, read back; democracy topics: voting once, the row showing the vote. */
@RunWith(RobolectricTestRunner.class)
public class CongressAndDemocracyTest extends ServerTestBase {

    @Before
    public void signedIn() {
        server.store().reset();
        signIn();
        // Both flags are static fields on the activities, so a value left by an earlier test would
        // carry into this one; each test sets both to true first.
        MinzhuYishiActivity.isRefersh = true;
        RenDaNewsActivity.isRefresh = true;
    }

    @Test
    public void writeASuggestionToTheCongress() {
        // The home is built with the TYPE extra set to 5, and the suggestion written from it is
        // expected to be stored with TYPE 04.
        Activity home = Robolectric.buildActivity(DaiBiaoHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DaiBiaoHomeActivity.class).putExtra("TYPE", "5")).setup().get();
        click(home, R.id.ll_jianyi);
        Activity suggestions = follow(home);
        // Waiting for the one row already there lets the growth to 2 after the return below prove
        // that the new suggestion is listed.
        ListView list = loaded((ListView) suggestions.findViewById(R.id.lv_message), 1);
        click(suggestions, R.id.tv_submit);
        Activity write = follow(suggestions);
        type(write, R.id.et_title, "增设路灯");
        type(write, R.id.et_content, "建议在海滨路增设路灯。");
        click(write, R.id.tv_publish);
        await("the suggestion to be stored", write::isFinishing);
        assertEquals("04", server.store().where("npc_information", "TITLE", "增设路灯").get(0).get("TYPE"));
        // Hands the write screen's result back to the suggestion list, after which the list is
        // expected to reload with the new row.
        returnResult(write, suggestions);
        loaded(list, 2);
    }

    @Test
    public void aMessageToTheCommitteeMembersReadBack() {
        Activity both = start(LDBYWYActivity.class);
        click(both, R.id.ll_zhengxieweiyuan);
        Activity members = follow(both);
        click(members, R.id.ll_fwqz);
        Activity messages = follow(members);
        // The title confirms that this entry opened the serve-the-people list and not another
        // section of the members screen.
        assertEquals("服务群众", JobsScreens.text(messages, R.id.tv_title));
        click(messages, R.id.tv_submit);
        Activity write = follow(messages);
        type(write, R.id.et_title, "老旧小区加装电梯");
        type(write, R.id.et_content, "希望委员关注加装电梯。");
        click(write, R.id.tv_publish);
        await("the message to be stored", write::isFinishing);
        // Messages to committee members share npc_information with suggestions and are told apart
        // by TYPE: 11 here, 04 above.
        assertEquals("11", server.store().where("npc_information", "TITLE", "老旧小区加装电梯").get(0).get("TYPE"));
        returnResult(write, messages);
        // The list is awaited after the return, so its single row is the message just stored, and
        // clicking it reads the same title back.
        ListView list = loaded((ListView) messages.findViewById(R.id.lv_message), 1);
        clickItem(list, 0);
        assertEquals("老旧小区加装电梯", JobsScreens.text(follow(messages), R.id.tv_title));
    }

    @Test
    public void voteOnATopicOnlyOnce() {
        // Kept as a controller rather than just the activity, so the test can drive pause and
        // resume on it later.
        ActivityController<MinzhuYishiActivity> shown = Robolectric.buildActivity(MinzhuYishiActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MinzhuYishiActivity.class)).setup();
        Activity topics = shown.get();
        ListView list = loaded((ListView) topics.findViewById(R.id.lv_message), 2);
        clickItem(list, 0);
        Activity topic = follow(topics);
        click(topic, R.id.tv_agree);
        // ok answers the confirmation that the agree tap brings up.
        ok();
        await("the vote", topic::isFinishing);
        assertEquals(1, server.store().where("discussion_votes", "RID", 1).size());
        // RID 1 is the topic at row 0, and VOTE Y is the agree vote.
        assertEquals("Y", server.store().where("discussion_votes", "RID", 1).get(0).get("VOTE"));
        // Pause then resume runs the list's resume path, after which row 0 is awaited to show the
        // agreed state.
        shown.pause().resume();
        await("the row to show the vote", () -> "已投赞成票".equals(((TextView) row(list, 0).findViewById(R.id.tv_state)).getText().toString()));

        clickItem(list, 0);
        Activity again = follow(topics);
        click(again, R.id.tv_agree);
        ok();
        // A second agree on the same topic ends in a refusal toast, and the votes for RID 1 stay
        // at one.
        await("the refusal", () -> "您已投过票".equals(toast()));
        assertEquals(1, server.store().where("discussion_votes", "RID", 1).size());
    }
}
