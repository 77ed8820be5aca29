package com.ch.changhai.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.ch.changhai.ServerTestBase;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.vo.RsSUserVO;
import com.lidroid.xutils.http.RequestParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's login request, through its own C2BHttpRequest, answered by the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginThroughServerTest extends ServerTestBase {

    private static final String LOGIN = "http://203.0.113.10:8080/chcloud/appcity/login.do";

    /** Posts the login form as LoginActivity does and waits for the listener's answer. */
    private String login(String mobile, String password) throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // One-element arrays, so the listener lambda can write results into locals that must stay
        // effectively final.
        final String[] answer = new String[1];
        final boolean[] done = new boolean[1];
        C2BHttpRequest request = new C2BHttpRequest(activity, (result, code) -> {
            answer[0] = result;
            done[0] = true;
        });
        request.setShow(false);
        RequestParams params = new RequestParams();
        String time = System.currentTimeMillis() + "";
        // The key is computed from the mobile and the same timestamp that is sent as TIMESTAMP, so
        // both must come from this one time value.
        params.addBodyParameter("FKEY", request.getKey(mobile, time));
        params.addBodyParameter("TIMESTAMP", time);
        params.addBodyParameter("MOBILE", mobile);
        params.addBodyParameter("PASSWORD", password);
        request.postHttpResponse(LOGIN, params, 1);
        // Polls up to 200 times at 25 ms each, about 5 seconds, idling the main looper on each
        // pass so that callbacks queued on it can run.
        for (int i = 0; i < 200 && !done[0]; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Still null after the loop means the listener never fired within the time allowed.
        assertNotNull("no answer from the server stand-in", answer[0]);
        return answer[0];
    }

    @Test
    public void seededUserLogsInWithHouse() throws Exception {
        RsSUserVO user = DataPaser.json2Bean(login("13800000001", "123456"), RsSUserVO.class);
        // "101" is the success code these tests expect; the reply carries the user's RID, mobile,
        // a login token and the one seeded house.
        assertEquals("101", user.getCode());
        assertEquals(1, user.getRid());
        assertEquals("13800000001", user.getMap().getMOBILE());
        assertNotNull(user.getMap().getLOGINTOKEN());
        assertEquals(1, user.getData().size());
        assertEquals("幸福家园", user.getData().get(0).getCOMMUNITYNAME());
        assertEquals("101", user.getData().get(0).getUNITNO());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        RsSUserVO user = DataPaser.json2Bean(login("13800000001", "wrong"), RsSUserVO.class);
        // A refusal is any code other than "101", with a message.
        assertNotEquals("101", user.getCode());
        assertNotNull(user.getMsg());
    }
}
