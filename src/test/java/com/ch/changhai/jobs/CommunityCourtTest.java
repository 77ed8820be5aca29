/*
 * Exercises the e-court screens through their entry views. Each test resets the store, signs in
 * and starts the court activity, then clicks into a section and follows each started activity in
 * turn. Lists are awaited with loaded for an exact row count before their rows are read or
 * clicked. Asking and commenting are checked against the judge tables in the store, and row counts
 * before and after show whether a post was saved.
 */
package com.ch.changhai.jobs;

import static com.ch.changhai.jobs.JobsScreens.await;
import static com.ch.changhai.jobs.JobsScreens.click;
import static com.ch.changhai.jobs.JobsScreens.clickItem;
import static com.ch.changhai.jobs.JobsScreens.follow;
import static com.ch.changhai.jobs.JobsScreens.loaded;
import static com.ch.changhai.jobs.JobsScreens.returnResult;
import static com.ch.changhai.jobs.JobsScreens.row;
import static com.ch.changhai.jobs.JobsScreens.signIn;
import static com.ch.changhai.jobs.JobsScreens.start;
import static com.ch.changhai.jobs.JobsScreens.toast;
import static com.ch.changhai.jobs.JobsScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.ServerTestBase;
import com.ch.changhai.activity.CommunityECourtActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/** The e-court: legal publicity, legal aid's lawyers, asking a judge (judge disabuse), commenting on and liking a question. */
@RunWith(RobolectricTestRunner.class)
public class CommunityCourtTest extends ServerTestBase {

    private Activity court;

    @Before
    public void openCourt() {
        // Reset before signIn and start, so counts asserted below, such as one question and one
        // lawyer, are not raised by rows stored in earlier tests.
        server.store().reset();
        signIn();
        court = start(CommunityECourtActivity.class);
    }

    /**
     * Shared by three tests: clicks the judge entry and returns the question list activity that
     * the click started.
     */
    private Activity questions() {
        click(court, R.id.ll_judge_disabuse);
        return follow(court);
    }

    @Test
    public void legalPublicityListsTheCourtsArticles() {
        click(court, R.id.ll_legal_public);
        Activity publicity = follow(court);
        // loaded waits for exactly 2 rows; row(list, 0) then gives the first row's view for
        // reading its title.
        ListView list = loaded((ListView) publicity.findViewById(R.id.lv_message), 2);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("民法典进社区", ((TextView) row(list, 0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void legalAidListsTheLawyersAndWritesToOne() {
        click(court, R.id.ll_legal_aid);
        Activity lawyers = follow(court);
        ListView list = loaded((ListView) lawyers.findViewById(R.id.lv_message), 1);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("孙律师", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());
        clickItem(list, 0);
        Activity write = follow(lawyers);
        // The lawyer's RID arrives as an intent extra; String.valueOf lets the check pass whether
        // the extra was put as a number or as a string.
        assertEquals("2", String.valueOf(write.getIntent().getExtras().get("RID")));
    }

    @Test
    public void askAJudgeThenCommentOnTheQuestion() {
        Activity questions = questions();
        ListView list = loaded((ListView) questions.findViewById(R.id.lv_message), 1);
        click(questions, R.id.tv_submit);
        Activity ask = follow(questions);
        // The condition only checks that the store's companies table is not empty before anything
        // is typed.
        await("the streets to ask", () -> server.store().table("companies").size() > 0);
        type(ask, R.id.et_title, "物业费纠纷");
        type(ask, R.id.et_content, "物业不提供服务还能收费吗？");
        click(ask, R.id.tv_publish);
        // isFinishing is used as the sign that publishing is done before judge_posts is queried.
        await("the question to be stored", ask::isFinishing);
        assertEquals(1, server.store().where("judge_posts", "TITLE", "物业费纠纷").size());

        // The ask screen's result goes back to the question list; the one question from the reset
        // plus the new one gives the 2 rows awaited next.
        returnResult(ask, questions);
        loaded(list, 2);
        // Position 0 is expected to be the new question, since the detail's content is compared
        // with the text typed above.
        clickItem(list, 0);
        Activity detail = follow(questions);
        assertEquals("物业不提供服务还能收费吗？", JobsScreens.text(detail, R.id.tvContent));
        click(detail, R.id.tvComment);
        type(detail, R.id.etComment, "可以协商");
        click(detail, R.id.btnSendComment);
        await("the comment to be stored", () -> server.store().where("judge_comments", "CONTENTINFO", "可以协商").size() == 1);
        List<Map<String, Object>> posts = server.store().where("judge_posts", "TITLE", "物业费纠纷");
        // The comment's FRIENDDATASID must equal the new post's RID, which links the comment to
        // its question; both sides go through String.valueOf, so a number and a string with the
        // same digits still compare equal.
        assertEquals(String.valueOf(posts.get(0).get("RID")),
                String.valueOf(server.store().where("judge_comments", "CONTENTINFO", "可以协商").get(0).get("FRIENDDATASID")));
    }

    @Test
    public void likeAQuestionShowsTheLikersHeadUntilTakenBack() {
        Activity questions = questions();
        clickItem(loaded((ListView) questions.findViewById(R.id.lv_message), 1), 0);
        Activity detail = follow(questions);
        // The first click on ckAgree likes the question and the second takes the like back, so the
        // grid of likers' heads goes from 1 entry to 0.
        click(detail, R.id.ckAgree);
        GridView heads = loaded((GridView) detail.findViewById(R.id.gridview_like), 1);
        assertNotNull(row(heads, 0).findViewById(R.id.iv_img));
        // FRIENDDATASID 1 is the question opened from row 0 of the list.
        assertEquals(1, server.store().where("judge_likes", "FRIENDDATASID", 1).size());
        click(detail, R.id.ckAgree);
        await("the like to be taken back", () -> heads.getAdapter().getCount() == 0);
    }

    @Test
    public void aQuestionWithoutContentIsNotSent() {
        Activity questions = questions();
        click(questions, R.id.tv_submit);
        Activity ask = follow(questions);
        type(ask, R.id.et_title, "只有标题");
        click(ask, R.id.tv_publish);
        // With only a title typed, the input check fails: the toast shows, the activity stays open
        // and judge_posts keeps its single row from the reset.
        assertEquals("请输入完整信息", toast());
        assertFalse(ask.isFinishing());
        assertEquals(1, server.store().table("judge_posts").size());
    }
}
