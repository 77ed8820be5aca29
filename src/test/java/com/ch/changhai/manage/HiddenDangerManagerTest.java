package com.ch.changhai.manage;

import static com.ch.changhai.manage.ManageScreens.await;
import static com.ch.changhai.manage.ManageScreens.click;
import static com.ch.changhai.manage.ManageScreens.clickItem;
import static com.ch.changhai.manage.ManageScreens.follow;
import static com.ch.changhai.manage.ManageScreens.loaded;
import static com.ch.changhai.manage.ManageScreens.pick;
import static com.ch.changhai.manage.ManageScreens.popupList;
import static com.ch.changhai.manage.ManageScreens.popupView;
import static com.ch.changhai.manage.ManageScreens.signIn;
import static com.ch.changhai.manage.ManageScreens.start;
import static com.ch.changhai.manage.ManageScreens.toast;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.ServerTestBase;
import com.ch.changhai.activity.GetHandleActivity;
import com.ch.changhai.activity.HiddenDangerExamActivity;
import com.ch.changhai.activity.HiddenDangerZhiPaiActivity;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.vo.RsHiddenDangerList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The street manager reviews a new report and dispatches it; the handler then has the order. */
@RunWith(RobolectricTestRunner.class)
public class HiddenDangerManagerTest extends ServerTestBase {

    @Before
    public void setUp() {
        server.store().reset();
        signIn(1);
    }

    @Test
    public void reviewAndDispatchGiveTheHandlerAnOrder() throws Exception {
        HiddenDangerExamActivity exam = start(HiddenDangerExamActivity.class, listIntent(HiddenDangerExamActivity.class, "W", ""));
        await("the types", () -> {
            click(exam, R.id.tv_jdz_type);
            return popupList(R.id.listview1).getCount() == 3;
        });
        pick(R.id.listview1, "建议意见");
        click(exam, R.id.tv_shenhe);
        pick(R.id.listview1, "审核通过");
        await("the review", () -> "审核成功".equals(toast()));
        Map<String, Object> report = server.store().byId("hiddendangers", 1);
        assertEquals("Y", report.get("EXAM"));
        assertEquals("3", report.get("TYPE"));

        Activity dispatch = follow(exam);
        assertEquals(HiddenDangerZhiPaiActivity.class, dispatch.getClass());
        choose(dispatch, R.id.tv_zhuban, 0);
        assertEquals("李四", ((TextView) dispatch.findViewById(R.id.tv_zhuban)).getText().toString());
        choose(dispatch, R.id.tv_xieban, 1);
        click(dispatch, R.id.tv_tijiao);
        await("the dispatch", () -> "提交成功".equals(toast()));
        assertEquals("Y", report.get("STATE"));
        assertEquals("13800000002", report.get("RMOBILE"));
        assertEquals("王五", server.store().table("hd_helps").get(0).get("RNAME"));

        signIn(2);
        GetHandleActivity orders = start(GetHandleActivity.class);
        ListView todo = (ListView) orders.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.lv_message);
        assertEquals("路灯不亮", ((TextView) ManageScreens.row(loaded(todo, 1), 0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void dispatchWithoutMainHandlerIsNotSent() throws Exception {
        server.store().byId("hiddendangers", 1).put("EXAM", "Y");
        HiddenDangerZhiPaiActivity dispatch = start(HiddenDangerZhiPaiActivity.class, listIntent(HiddenDangerZhiPaiActivity.class, "Y", "W"));
        choose(dispatch, R.id.tv_xieban, 1);
        click(dispatch, R.id.tv_tijiao);
        assertEquals("主办人不能为空", toast());
        assertEquals("W", server.store().byId("hiddendangers", 1).get("STATE"));
    }

    /** Ticks a person in the sheet that the field opens, once the people are loaded, and confirms. */
    private static void choose(Activity screen, int field, int person) {
        await("the people", () -> {
            click(screen, field);
            return popupList(R.id.lv_menu).getCount() == 2;
        });
        clickItem(popupList(R.id.lv_menu), person);
        click(popupView(R.id.btn_cancel));
    }

    /** A screen's intent as the manager's list of that tab builds it from its first row. */
    private static Intent listIntent(Class<?> screen, String exam, String state) throws Exception {
        String url = "http://203.0.113.13:8080/chcloud/appCommInformation/hiddendangerList?USERID=1&STREETID=1&EXAMFLAG=" + exam
                + "&STATEFLAG=" + state + "&PAGE=1&NUM=15";
        String json = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        RsHiddenDangerList list = DataPaser.json2Bean(json, RsHiddenDangerList.class);
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("EXAMFLAG", exam).putExtra("STATEFLAG", state).putExtra("data", list.getData().get(0));
    }
}
