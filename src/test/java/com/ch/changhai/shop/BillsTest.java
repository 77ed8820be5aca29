package com.ch.changhai.shop;

import static com.ch.changhai.shop.ShopScreens.await;
import static com.ch.changhai.shop.ShopScreens.click;
import static com.ch.changhai.shop.ShopScreens.drag;
import static com.ch.changhai.shop.ShopScreens.follow;
import static com.ch.changhai.shop.ShopScreens.loaded;
import static com.ch.changhai.shop.ShopScreens.start;
import static com.ch.changhai.shop.ShopScreens.toast;
import static com.ch.changhai.shop.ShopScreens.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.ServerTestBase;
import com.ch.changhai.activity.BillDetails;
import com.ch.changhai.activity.BillList;
import com.ch.changhai.activity.PayActivity;
import com.ch.changhai.fragment.BillFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The property bills of the user's house (home menu "物业缴费" starts BillList): list, detail, pay. */
@RunWith(RobolectricTestRunner.class)
public class BillsTest extends ServerTestBase {

    /**
     * UUID of the seeded bill that starts unpaid; billState reads it back from the store.
     */
    private static final String UNPAID = "B202611-101";

    @Before
    public void signIn() {
        server.store().reset();
        ShopScreens.signIn();
    }

    private String billState() {
        // String.valueOf turns a null BILLSTATE into the text "null" instead of throwing.
        return String.valueOf(server.store().find("bills", "UUID", UNPAID).get("BILLSTATE"));
    }

    @Test
    public void unpaidBillIsPaidOnlyWhenWeChatPaid() {
        BillList bills = start(BillList.class);
        // Waits for the count text to read 2 before checking the total of 268.5元.
        await("the bills", () -> "2".equals(((TextView) bills.findViewById(R.id.tv_count)).getText().toString()));
        assertEquals("268.5元", ((TextView) bills.findViewById(R.id.tv_price)).getText().toString());
        View decor = bills.getWindow().getDecorView();
        // Both tabs use message_listView1, so views collects them in order and index 0 is the
        // unpaid tab, which should hold one row.
        await("the unpaid list", () -> !views(decor, R.id.message_listView1).isEmpty()
                && ((ListView) views(decor, R.id.message_listView1).get(0)).getAdapter().getCount() == 1);
        ListView unpaid = (ListView) views(decor, R.id.message_listView1).get(0);
        click(ShopScreens.row(unpaid, 0));

        BillDetails details = (BillDetails) follow(bills);
        // The unpaid bill has two line items.
        ListView items = ShopScreens.loaded((ListView) details.findViewById(R.id.lv_message), 2);
        assertEquals(2, items.getAdapter().getCount());
        // An unpaid bill shows its pay button; paidBillHasNoPayButton checks that a paid one hides
        // it.
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_pay).getVisibility());
        click(details, R.id.tv_pay);

        PayActivity pay = (PayActivity) follow(details);
        assertEquals("确认支付￥268.5", ((TextView) pay.findViewById(R.id.tv_pay_button)).getText().toString());
        click(pay, R.id.tv_pay_button);
        // Paying first asks the server for a prepay, which the store keeps under the bill UUID as
        // OUTTRADENO, then hands it to WeChat, whose absence yields this toast.
        await("the prepay handed to WeChat, which is not there", () -> "微信未安装！".equals(toast()));
        assertEquals(1, server.store().where("wx_prepays", "OUTTRADENO", UNPAID).size());
        // A failed WeChat reply shows a failure toast and leaves the bill unpaid.
        ShopScreens.weChatAnswers(server, UNPAID, false);
        assertEquals("支付失败！", toast());
        assertEquals("N", billState());

        // A successful reply is checked with the server, the bill becomes P, and the pay screen
        // finishes.
        ShopScreens.weChatAnswers(server, UNPAID, true);
        await("the payment checked", () -> "支付成功！".equals(toast()));
        assertEquals("P", billState());
        assertTrue(pay.isFinishing());
        // Passes the pay screen's result back to the detail screen, which then finishes too.
        ShopScreens.returnResult(pay, details);
        assertTrue(details.isFinishing());
    }

    @Test
    public void paidBillHasNoPayButton() {
        BillList bills = start(BillList.class);
        // tv_yjf switches to the paid tab, whose list is the second of the two.
        click(bills, R.id.tv_yjf);
        View decor = bills.getWindow().getDecorView();
        await("the paid list", () -> views(decor, R.id.message_listView1).size() == 2
                && ((ListView) views(decor, R.id.message_listView1).get(1)).getAdapter().getCount() == 1);
        click(ShopScreens.row((ListView) views(decor, R.id.message_listView1).get(1), 0));
        Activity details = follow(bills);
        ShopScreens.loaded((ListView) details.findViewById(R.id.lv_message), 2);
        assertEquals(View.GONE, details.findViewById(R.id.tv_pay).getVisibility());
    }

    /** The screen turned (recreated from its saved state): the bill tabs still list their bills. */
    @Test
    public void billsStayListedWhenTheScreenIsRecreated() {
        // Built through a controller so that recreate can be called; the first load is awaited
        // before the turn.
        ActivityController<BillList> screen = Robolectric.buildActivity(BillList.class,
                new Intent(RuntimeEnvironment.getApplication(), BillList.class)).setup();
        loaded((ListView) screen.get().findViewById(R.id.message_listView1), 1);
        screen.recreate();
        // Recreation makes a new activity instance, so its decor view is fetched again.
        View decor = screen.get().getWindow().getDecorView();
        await("the bills after the turn", () -> "2".equals(((TextView) decor.findViewById(R.id.tv_count)).getText().toString()));
        assertEquals(1, ((ListView) views(decor, R.id.message_listView1).get(0)).getAdapter().getCount());
    }

    /** The bills page of a house: a bill paid meanwhile moves to the paid tab when the user pulls to refresh. */
    @Test
    public void pullToRefreshShowsTheBillsAnew() {
        FragmentActivity host = ShopScreens.host(new BillFragment());
        View decor = host.getWindow().getDecorView();
        // The seeded data starts with one unpaid and one paid bill.
        await("both tabs", () -> rows(decor, 0) == 1 && rows(decor, 1) == 1);
        // Marks the bill paid straight in the store, behind the page's back, so only a refresh can
        // show it.
        server.store().find("bills", "UUID", UNPAID).put("BILLSTATE", "P");
        drag(host.findViewById(R.id.smart_refresh), 10, 800);
        // After the refresh the unpaid tab is empty and the paid tab holds both bills.
        await("the paid bill on the paid tab", () -> rows(decor, 0) == 0 && rows(decor, 1) == 2);
    }

    /** The bills page turned (recreated from its saved state): both tabs still list their bills. */
    @Test
    public void billsPageKeepsBothTabsWhenRecreated() {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        // commitNow adds the fragment synchronously, before the wait starts.
        screen.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new BillFragment()).commitNow();
        // Waits for the paid tab to load before the turn, so the recreated page must load again to
        // pass.
        await("both tabs", () -> rows(screen.get().getWindow().getDecorView(), 1) == 1);
        screen.recreate();
        View decor = screen.get().getWindow().getDecorView();
        await("the bills after the turn", () -> "2".equals(((TextView) decor.findViewById(R.id.tv_count)).getText().toString()));
        assertEquals(1, rows(decor, 1));
    }

    /** The bills page taken off its screen before the server answers: the answer is dropped. */
    @Test
    public void billsAnswerAfterThePageIsRemovedIsDropped() {
        BillFragment page = new BillFragment();
        FragmentActivity host = ShopScreens.host(page);
        // Removes the fragment right away, before the server has answered its request.
        host.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        // Passes once the latest dialog has been dismissed, meaning the answer came in and was
        // handled with the fragment gone.
        await("the server's answer", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The rows of bill tab n (0 unpaid, 1 paid), or -1 while it isn't there. */
    private static int rows(View decor, int n) {
        java.util.List<View> lists = views(decor, R.id.message_listView1);
        // Returns -1 unless exactly two lists exist, so await conditions keep waiting rather than
        // indexing past the end; rows(decor, 1) is the paid tab.
        return lists.size() == 2 ? ((ListView) lists.get(n)).getAdapter().getCount() : -1;
    }
}
