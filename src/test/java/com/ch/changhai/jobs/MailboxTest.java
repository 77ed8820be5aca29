/*
 * Tests the judge mailbox against the test server by driving the e-court, letter-writing and
 * mailbox screens, then checking both the UI and the rows the server stored. Each test starts from
 * a reset store and a signed-in user. writeToFirstJudge is the shared route to the letter form.
 * The table-size checks assume the seed already holds one mail.
 */
package com.ch.changhai.jobs;

import static com.ch.changhai.jobs.JobsScreens.await;
import static com.ch.changhai.jobs.JobsScreens.click;
import static com.ch.changhai.jobs.JobsScreens.clickItem;
import static com.ch.changhai.jobs.JobsScreens.follow;
import static com.ch.changhai.jobs.JobsScreens.loaded;
import static com.ch.changhai.jobs.JobsScreens.signIn;
import static com.ch.changhai.jobs.JobsScreens.start;
import static com.ch.changhai.jobs.JobsScreens.toast;
import static com.ch.changhai.jobs.JobsScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.ServerTestBase;
import com.ch.changhai.activity.CommunityECourtActivity;
import com.ch.changhai.activity.MyMailBoxActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/** The mailbox: writing to a judge from the e-court, my letters, a letter with its replies. */
@RunWith(RobolectricTestRunner.class)
public class MailboxTest extends ServerTestBase {

    @Before
    public void signedIn() {
        // Reset comes first so each test sees only the seeded rows; signIn then writes the user
        // the screens read.
        server.store().reset();
        signIn();
    }

    /** E-court, "法官在线", the first judge: the letter screen for that judge. */
    private Activity writeToFirstJudge() {
        Activity court = start(CommunityECourtActivity.class);
        click(court, R.id.ll_judge_online);
        Activity judges = follow(court);
        // The judge list is filled from the server's answer, so the test waits until one row has
        // loaded before reading it.
        ListView list = loaded((ListView) judges.findViewById(R.id.lv_message), 1);
        assertEquals("陈法官", ((TextView) JobsScreens.row(list, 0).findViewById(R.id.tv_name)).getText().toString());
        clickItem(list, 0);
        return follow(judges);
    }

    @Test
    public void writeToAJudgeThenReadAndReplyInMyMailbox() {
        Activity write = writeToFirstJudge();
        type(write, R.id.et_title, "邻里纠纷");
        type(write, R.id.et_content, "楼上漏水不修怎么办？");
        click(write, R.id.tv_publish);
        // The form finishes itself only after a successful send, so the test waits for that before
        // reading the store.
        await("the letter to be stored", write::isFinishing);
        List<Map<String, Object>> mails = server.store().where("mails", "TITLE", "邻里纠纷");
        assertEquals(1, mails.size());
        // String.valueOf lets the check pass whether the store keeps the id as text or as a
        // number.
        assertEquals("1", String.valueOf(mails.get(0).get("TOJUDGEID")));

        Activity box = start(MyMailBoxActivity.class);
        // Two letters: the seeded one plus the new one, which is shown at row 0.
        ListView letters = loaded((ListView) box.findViewById(R.id.lv_message), 2);
        assertEquals("邻里纠纷", ((TextView) JobsScreens.row(letters, 0).findViewById(R.id.tv_title)).getText().toString());
        // Row 1 is the seeded letter, whose thread already holds two entries.
        clickItem(letters, 1);
        Activity detail = follow(box);
        ListView thread = loaded((ListView) detail.findViewById(R.id.lv_message), 2);
        type(detail, R.id.etComment, "谢谢法官");
        click(detail, R.id.btnSendComment);
        // The reply is sent asynchronously, so the test waits on the store, then expects the
        // thread to grow from two entries to three.
        await("the reply to be stored", () -> server.store().where("mail_replies", "CONTENT", "谢谢法官").size() == 1);
        loaded(thread, 3);
    }

    @Test
    public void aLetterWithoutTitleIsNotSent() {
        Activity write = writeToFirstJudge();
        type(write, R.id.et_content, "没有标题");
        click(write, R.id.tv_publish);
        // Validation happens before any request, so the toast can be read at once and the mails
        // table still holds only its seeded row.
        assertEquals("请输入完整信息", toast());
        assertFalse(write.isFinishing());
        assertEquals(1, server.store().table("mails").size());
    }

    @Test
    public void theServerRefusesALetterToNoJudge() throws Exception {
        // Calling signIn again rewrites the same values and changes nothing.
        signIn();
        // Starting the form directly, not from the judge list, leaves no judge chosen; the server
        // then answers with failure, the form stays open and no row is added.
        Activity write = start(com.ch.changhai.activity.WriteMailActivity.class);
        type(write, R.id.et_title, "标题");
        type(write, R.id.et_content, "内容");
        click(write, R.id.tv_publish);
        await("the answer", () -> "发布失败".equals(toast()));
        assertTrue(!write.isFinishing());
        assertEquals(1, server.store().table("mails").size());
    }
}
