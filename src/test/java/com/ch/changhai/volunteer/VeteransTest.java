/*
 * Covers the veterans' services: checking an identity against the soldier register, sending a
 * request and listing it, the home's registration and news, a rights request made through the
 * services tab, the page size of 15, and news tabs that load more on their own. Each test resets
 * the store and signs in user 1. registered() copies the register row for the seeded mobile into a
 * bean and into preferences, as the home would, before screens that read them. Some tests drive
 * screens directly by widget id through start(), others through the Phone host by visible text or
 * id name, and all check their results in the server store.
 */
package com.ch.changhai.volunteer;

import static com.ch.changhai.volunteer.VolunteerScreens.await;
import static com.ch.changhai.volunteer.VolunteerScreens.click;
import static com.ch.changhai.volunteer.VolunteerScreens.drag;
import static com.ch.changhai.volunteer.VolunteerScreens.host;
import static com.ch.changhai.volunteer.VolunteerScreens.loaded;
import static com.ch.changhai.volunteer.VolunteerScreens.rowText;
import static com.ch.changhai.volunteer.VolunteerScreens.signIn;
import static com.ch.changhai.volunteer.VolunteerScreens.start;
import static com.ch.changhai.volunteer.VolunteerScreens.toast;
import static com.ch.changhai.volunteer.VolunteerScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.ch.changhai.R;
import com.ch.changhai.ServerTestBase;
import com.ch.changhai.activity.TyMeInfoActivity;
import com.ch.changhai.activity.TyjrActivity;
import com.ch.changhai.activity.TyMySuggestionActivity;
import com.ch.changhai.activity.TyQywhActivity;
import com.ch.changhai.activity.TySqjyActivity;
import com.ch.changhai.fragment.TyXxzxFragment;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.RsTyMeInfo;
import com.ch.host.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

/** Veterans' services: the home (from "more"), checking one's identity, sending a request, a rights request. */
@RunWith(RobolectricTestRunner.class)
public class VeteransTest extends ServerTestBase {

    /**
     * This is the application context that both the preferences and the intents below use.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void signedIn() {
        server.store().reset();
        signIn(1);
    }

    /** What the veterans' home saves from getSoldierByMobile, and hands to "my info" as its data. */
    private RsTyMeInfo.Bean registered() {
        // The seeded register row is found by mobile; checkIdentityAgainstTheRegister reads this
        // same row again after each save.
        Map<String, Object> row = server.store().find("ty_soldiers", "MOBILE", "13800000001");
        RsTyMeInfo.Bean bean = new RsTyMeInfo.Bean();
        bean.setNAME((String) row.get("NAME"));
        bean.setSEX((String) row.get("SEX"));
        bean.setMOBILE((String) row.get("MOBILE"));
        bean.setADDRESS((String) row.get("ADDRESS"));
        bean.setSTATE((String) row.get("STATE"));
        PrefrenceUtils.saveUser("TY_NAME", bean.getNAME(), app);
        PrefrenceUtils.saveUser("TY_MOBILE", bean.getMOBILE(), app);
        PrefrenceUtils.saveUser("TY_STATE", bean.getSTATE(), app);
        PrefrenceUtils.saveUser("TY_ADDRESS", bean.getADDRESS(), app);
        return bean;
    }

    @Test
    public void checkIdentityAgainstTheRegister() {
        // "My info" takes its fields from the "data" extra, so the bean goes in under that key.
        Intent open = new Intent(app, TyMeInfoActivity.class).putExtra("data", registered());
        Activity info = start(TyMeInfoActivity.class, open);
        type(info, R.id.et_idcard, "210200199001010026");
        click(info, R.id.tv_save);
        await("the refusal", () -> "身份证号与登记信息不符".equals(toast()));
        // After a wrong ID card the register row keeps STATE "0"; only a match may change it.
        assertEquals("0", server.store().find("ty_soldiers", "MOBILE", "13800000001").get("STATE"));

        type(info, R.id.et_idcard, "210200198506010019");
        click(info, R.id.tv_save);
        // A successful check shows in two places: TY_STATE in preferences becomes "1", and the
        // register row does too (next line).
        await("the check", () -> "1".equals(PrefrenceUtils.getStringUser("TY_STATE", app)));
        assertEquals("1", server.store().find("ty_soldiers", "MOBILE", "13800000001").get("STATE"));
    }

    @Test
    public void sendARequestAndSeeItInMyRequests() {
        registered();
        Activity form = start(TySqjyActivity.class);
        type(form, R.id.et_content, "小区路灯坏了");
        click(form, R.id.tv_submit);
        // This is asserted right after the click, so the empty-title check runs before any request
        // and ty_suggestions stays empty.
        assertEquals("标题不能为空！", toast());
        assertTrue(server.store().table("ty_suggestions").isEmpty());

        type(form, R.id.et_title, "路灯维修");
        click(form, R.id.tv_submit);
        await("the answer", () -> "提交成功".equals(toast()));
        // The success toast is awaited first, so by the time it shows the form must already be
        // finishing.
        assertTrue(form.isFinishing());
        Map<String, Object> row = server.store().table("ty_suggestions").get(0);
        assertEquals("1", row.get("TYPE"));
        // The request carries the mobile that registered() saved in preferences, along with TYPE
        // "1".
        assertEquals("13800000001", row.get("MOBILE"));

        Activity mine = start(TyMySuggestionActivity.class);
        ListView list = loaded((ListView) mine.findViewById(R.id.lv_message), 1);
        assertEquals("路灯维修", rowText(list, 0, R.id.tv_title));
        // Only the presence of a state label is checked, not its wording.
        assertFalse(rowText(list, 0, R.id.tv_state).isEmpty());
    }

    @Test
    public void homeKeepsTheRegistrationAndOpensTheNews() {
        Phone phone = Phone.startAt(new Intent(app, TyjrActivity.class));
        // No registered() call here: opening the home alone must fill TY_MOBILE and TY_STATE from
        // the register.
        assertEquals("13800000001", PrefrenceUtils.getStringUser("TY_MOBILE", app));
        assertEquals("0", PrefrenceUtils.getStringUser("TY_STATE", app));
        phone.click("资讯动态");
        assertEquals("TyZxdtActivity", phone.foreground().getClass().getSimpleName());
        assertTrue(phone.texts().contains("退役军人服务站开放"));
        // One seeded title must show and another must not, so the news screen shows only part of
        // the seeded news.
        assertFalse(phone.texts().contains("优待政策解读"));
    }

    @Test
    public void rightsRequestFromTheServicesTabIsStoredAndShown() {
        // The register row is marked checked before the home opens, so the home reads a verified
        // STATE from the start.
        server.store().find("ty_soldiers", "MOBILE", "13800000001").put("STATE", "1");
        Phone phone = Phone.startAt(new Intent(app, TyjrActivity.class));
        phone.click("ll_fwbl");
        phone.click("ll_qywh");
        phone.click("tv_wqsq");
        phone.type("et_title", "住房补贴");
        phone.type("et_phone", "13800000001");
        phone.click("tv_submit");
        // newToasts() holds only toasts raised since it was last read; the missing-content refusal
        // must be among them.
        assertTrue(phone.newToasts().contains("内容不能为空！"));
        phone.type("et_content", "申请住房补贴");
        phone.click("tv_submit");
        assertTrue(phone.newToasts().contains("提交成功"));
        assertEquals("申请住房补贴", server.store().table("ty_quanyis").get(0).get("CONTENT"));

        // Going back to the services tab and reopening the rights list must show the stored
        // request, and its first row opens the details with both title and content.
        phone.back();
        phone.click("ll_qywh");
        phone.item("lv_message", 0);
        assertEquals("TyQywhDetails", phone.foreground().getClass().getSimpleName());
        assertTrue(phone.texts().containsAll(java.util.Arrays.asList("住房补贴", "申请住房补贴")));
    }

    /** n rows of user 1 in the table, the newest last. */
    private void rows(String table, String dateColumn, int n) {
        for (int i = 1; i <= n; i++) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("USERID", 1);
            row.put("TITLE", "事项" + i);
            // Day i is zero-padded, so the date strings sort in order and row 16 is the newest.
            row.put(dateColumn, String.format("2026-11-%02d 09:00:00", i));
            server.store().insert(table, row);
        }
    }

    @Test
    public void myRequestsAndTheRightsListShowPagesOf15() {
        rows("ty_suggestions", "CREATEDATE", 16);
        // The two tables keep their date in different columns, which is why the column name is a
        // parameter.
        rows("ty_quanyis", "CREATETIME", 16);
        ListView mine = loaded((ListView) start(TyMySuggestionActivity.class).findViewById(R.id.lv_message), 1);
        assertEquals(15, mine.getCount());
        ListView rights = loaded((ListView) start(TyQywhActivity.class).findViewById(R.id.lv_message), 1);
        // With 16 rows in each table, 15 shows that each list holds only a first page.
        assertEquals(15, rights.getCount());
    }

    /** A news tab, as the news screen's pager shows it. */
    private static RecyclerView newsTab(String type) {
        // The fragment is hosted on its own with the news type as its first argument, as the pager
        // would create it.
        return host(TyXxzxFragment.newInstance(type, true)).findViewById(R.id.recycler_view);
    }

    @Test
    public void aShortNewsTabLeavesLoadingMoreToALongOne() {
        for (int i = 1; i <= 15; i++) {
            // The first seeded news row serves as a template; dropping RID lets the store assign
            // new ids, and its type carries over, giving 16 news rows of that type.
            Map<String, Object> news = new LinkedHashMap<>(server.store().table("ty_infos").get(0));
            news.remove("RID");
            news.put("TITLE", "服务站动态" + i);
            news.put("CREATEDATE", String.format("2026-11-%02d 09:00:00", i));
            server.store().insert("ty_infos", news);
        }
        RecyclerView station = newsTab("1");
        // Tab "1" holds 16 rows, so its first page stops at 15.
        await("the first page", () -> station.getAdapter().getItemCount() == 15);
        RecyclerView policies = newsTab("2");
        // Tab "2" has a single row, fewer than a page, so it has nothing more to load.
        await("the short tab", () -> policies.getAdapter().getItemCount() == 1);

        station.scrollBy(0, 100000);
        View refresh = (View) station.getParent();
        // The drag goes on the list's parent, the refresh layout, after scrolling to the end; the
        // long tab must still load its second page even though the short tab had nothing more to
        // load.
        drag(refresh, 800, 10);
        await("the second page", () -> station.getAdapter().getItemCount() == 16);
    }
}
