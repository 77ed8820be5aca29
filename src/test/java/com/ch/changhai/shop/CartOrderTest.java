package com.ch.changhai.shop;

import static com.ch.changhai.shop.ShopScreens.await;
import static com.ch.changhai.shop.ShopScreens.click;
import static com.ch.changhai.shop.ShopScreens.clickItem;
import static com.ch.changhai.shop.ShopScreens.follow;
import static com.ch.changhai.shop.ShopScreens.loaded;
import static com.ch.changhai.shop.ShopScreens.ok;
import static com.ch.changhai.shop.ShopScreens.returnResult;
import static com.ch.changhai.shop.ShopScreens.start;
import static com.ch.changhai.shop.ShopScreens.toast;
import static com.ch.changhai.shop.ShopScreens.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.ServerTestBase;
import com.ch.changhai.activity.HJSCActivity;
import com.ch.changhai.activity.HJSCOrderActivity;
import com.ch.changhai.activity.OrderActivity;
import com.ch.changhai.activity.OrderPayActivity;
import com.ch.changhai.activity.PaySuccessActivity;
import com.ch.changhai.activity.SaleDetailsConfirmOrderActivity;
import com.ch.changhai.dialog.RxDialogEditSureCancel;
import com.ch.changhai.fragment.OrderFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** The cart tab of the shop, the order it checks out, and the orders of the "me" tab. */
@RunWith(RobolectricTestRunner.class)
public class CartOrderTest extends ServerTestBase {

    /**
     * Set by the setup and shared by the helpers and tests.
     */
    private HJSCActivity shop;

    @Before
    public void signInWithAGoodInTheCart() {
        server.store().reset();
        ShopScreens.signIn();
        shop = start(HJSCActivity.class);
        ListView goods = loaded((ListView) shop.findViewById(R.id.lv_message), 1);
        click(ShopScreens.row(goods, 0).findViewById(R.id.tv_buy));
        // Waits until the server has stored the cart row, before any test starts.
        await("the cart row", () -> cart().size() == 1);
    }

    private List<Map<String, Object>> cart() {
        return server.store().where("shop_carts", "USERID", "1");
    }

    private Map<String, Object> order() {
        List<Map<String, Object>> orders = server.store().where("orders", "USERID", "1");
        // Null when user 1 has no order yet, which placeOrder checks before the address is chosen.
        return orders.isEmpty() ? null : orders.get(0);
    }

    /** The cart tab, once the user's cart is on it. */
    private ExpandableListView openCart() {
        click(shop, R.id.ll_shop_cart);
        ExpandableListView list = (ExpandableListView) shop.findViewById(R.id.listView);
        // Requires one group and more than one child view, so the wait lasts until the rows are
        // laid out and not only until the adapter is set.
        await("the cart", () -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 1
                && list.getChildCount() > 1);
        return list;
    }

    @Test
    public void cartChangeCountAndDelete() {
        ExpandableListView list = openCart();
        // The title is looked up under the parent of ll_bottom and reads 购物车(1) for the single
        // good.
        assertEquals("购物车(1)", ((TextView) ((View) shop.findViewById(R.id.ll_bottom).getParent()).findViewById(R.id.tv_title)).getText().toString());
        click(views(list, R.id.tv_increase).get(0));
        // One press on increase takes the stored COUNT from 1 to 2, and the shown number follows.
        await("the count on the server", () -> ((Number) cart().get(0).get("COUNT")).intValue() == 2);
        await("the count shown", () -> "2".equals(((TextView) views(list, R.id.tv_num).get(0)).getText().toString()));

        // The edit button brings up the delete control of the first row.
        click(views(list, R.id.tv_edit).get(0));
        click(views(list, R.id.tv_delete).get(0));
        await("the cart row removed", () -> cart().isEmpty());
    }

    @Test
    public void tickedGoodsDeletedTogetherLeaveTheServersCart() {
        openCart();
        click(shop, R.id.all_checkBox);
        click(shop, R.id.del_goods);
        // Confirms the dialog that the delete opens.
        ok();
        await("the cart row deleted on the server", () -> cart().isEmpty());
    }

    @Test
    public void paySuccessShowsTheAmountAndPointsOfThePayment() {
        // Built directly with extras: pay type W, 5.5 money and 5 points, which the screen shows
        // as 5.5 and 本次支付获得5积分.
        PaySuccessActivity done = Robolectric.buildActivity(PaySuccessActivity.class, new Intent(shop, PaySuccessActivity.class)
                .putExtra("PayType", "W").putExtra("Money", "5.5").putExtra("Points", "5")).setup().get();
        assertEquals("5.5", ((TextView) done.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("本次支付获得5积分", ((TextView) done.findViewById(R.id.tv_points)).getText().toString());
    }

    @Test
    public void nothingChosenIsNotCheckedOut() {
        openCart();
        click(shop, R.id.go_pay);
        assertEquals("请选择要支付的商品", toast());
        // With nothing ticked, checkout shows a toast and starts no activity.
        assertNull(shadowOf(shop).getNextStartedActivity());
    }

    /** Checks the cart out: all goods, an address picked from the user's, the order placed. */
    private OrderPayActivity placeOrder() {
        openCart();
        click(shop, R.id.all_checkBox);
        // The single good makes the total ￥5.5, and the confirm screen repeats it.
        assertEquals("￥5.5", ((TextView) shop.findViewById(R.id.total_price)).getText().toString());
        click(shop, R.id.go_pay);
        ok();
        SaleDetailsConfirmOrderActivity confirm = (SaleDetailsConfirmOrderActivity) follow(shop);
        assertEquals("￥5.5", ((TextView) confirm.findViewById(R.id.tv_total_price)).getText().toString());

        // Submitting without an address is stopped with a toast, and no order reaches the store.
        click(confirm, R.id.distribution_iv);
        assertEquals("请选择收货地址", toast());
        assertNull(order());

        // The address is seeded only when user 1 has none, so the address list holds at least one
        // row to pick.
        if (server.store().where("addresses", "USERID", "1").isEmpty()) {
            Map<String, Object> home = new java.util.LinkedHashMap<>();
            home.put("USERID", 1);
            home.put("NAME", "张三");
            home.put("MOBILE", "13800000001");
            home.put("PROVINCE", "辽宁省");
            home.put("CITY", "大连市");
            home.put("DISTRICT", "长海县");
            home.put("COMPANYNAME", "幸福家园");
            home.put("ADDRESS", "1号楼1单元101室");
            home.put("ISDEFAULT", "1");
            server.store().insert("addresses", home); // the user's saved delivery address
        }
        click(confirm, R.id.lin_not_address);
        Activity addresses = follow(confirm);
        // Picks the first address and passes the result back, after which the confirm screen shows
        // its address block.
        clickItem(loaded((ListView) addresses.findViewById(R.id.lv_address_manage), 1), 0);
        returnResult(addresses, confirm);
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.rel_is_address).getVisibility());

        click(confirm, R.id.distribution_iv);
        // Placing the order stores it as NEW and removes the ordered good from the cart.
        await("the order", () -> order() != null);
        assertEquals("NEW", order().get("STATE"));
        assertTrue("the ordered good left the cart", cart().isEmpty());
        // Waits until the server's answer has started the next activity, which is the order's pay
        // screen.
        await("the server's answer", () -> shadowOf(confirm).peekNextStartedActivity() != null);
        OrderPayActivity pay = (OrderPayActivity) follow(confirm);
        assertEquals("待支付", ((TextView) pay.findViewById(R.id.tv_state)).getText().toString());
        return pay;
    }

    /** The orders of one kind, from the shop's "me" tab. */
    private ListView orders(int kind) {
        click(shop, R.id.ll_me);
        // kind is the id of the entry clicked on the me tab, such as R.id.ll_dfk or R.id.ll_dsh.
        click(shop, kind);
        HJSCOrderActivity list = (HJSCOrderActivity) follow(shop);
        return loaded((ListView) list.findViewById(R.id.lv_order), 1);
    }

    @Test
    public void checkOutConfirmOrderAndCancelIt() {
        placeOrder();
        // Ordering one good takes its stock from 100 to 99, and cancelling puts it back to 100.
        assertEquals(99, ((Number) server.store().byId("goods", 1).get("STOCK")).intValue());
        click(ShopScreens.row(orders(R.id.ll_dfk), 0).findViewById(R.id.tv_cancel));
        // Confirms the cancel dialog.
        ok();
        await("the order cancelled", () -> "CNL".equals(order().get("STATE")));
        assertEquals(100, ((Number) server.store().byId("goods", 1).get("STOCK")).intValue());
    }

    @Test
    public void payOrderOnlyWhenWeChatPaidThenApplyForRefundAndConfirmReceipt() {
        OrderPayActivity pay = placeOrder();
        String orderNum = String.valueOf(order().get("ORDERNUM"));
        // Pressing pay first stores one prepay under the order number and moves the order to WZF,
        // then fails to reach WeChat.
        click(pay, R.id.distribution_iv);
        await("the prepay handed to WeChat, which is not there", () -> "微信未安装！".equals(toast()));
        assertEquals(1, server.store().where("wx_prepays", "OUTTRADENO", orderNum).size());
        assertEquals("WZF", order().get("STATE"));

        // A failed reply leaves the order in WZF.
        ShopScreens.weChatAnswers(server, orderNum, false);
        assertEquals("支付失败！", toast());
        assertEquals("WZF", order().get("STATE"));

        // A successful reply is checked with the server: the pay screen finishes and the order
        // becomes CFN.
        ShopScreens.weChatAnswers(server, orderNum, true);
        await("the payment checked", () -> "支付成功！".equals(toast()));
        assertTrue(pay.isFinishing());
        assertEquals("CFN", order().get("STATE"));

        click(refundOf(orders(R.id.ll_dsh)));
        // The refund button opens a dialog asking for a reason, taken here as the latest dialog
        // shown.
        RxDialogEditSureCancel reason = (RxDialogEditSureCancel) ShadowDialog.getLatestDialog();
        reason.getEditText().setText("不想要了");
        click(reason.getSureView());
        await("the refund applied", () -> "操作成功！".equals(toast()));
        // The order list is opened again, and the good's refund button now reads 申请退款中.
        assertEquals("申请退款中", refundOf(orders(R.id.ll_dsh)).getText().toString());

        click(ShopScreens.row(orders(R.id.ll_dsh), 0).findViewById(R.id.tv_confirm_sh));
        await("the receipt confirmed", () -> "STL".equals(order().get("STATE")));
    }

    /** The refund button of the first good of the first order in the list. */
    private TextView refundOf(ListView orders) {
        // Each order row holds its own list of goods, and tv_return sits on a good's row.
        ListView goods = (ListView) ShopScreens.row(orders, 0).findViewById(R.id.lv_order_item);
        return (TextView) ShopScreens.row(goods, 0).findViewById(R.id.tv_return);
    }

    /** The main "me" tab's orders (MeFragment starts OrderActivity): all and to pay; a row opens the order's detail. */
    @Test
    public void ordersOfTheMeTabOpenTheOrderDetail() {
        placeOrder();
        OrderActivity mine = start(OrderActivity.class);
        View decor = mine.getWindow().getDecorView();
        // Both of the first two tabs must be present, with index 0 holding all orders and index 1
        // the orders to pay, each loaded before the click.
        await("the first two tabs", () -> views(decor, R.id.lv_order).size() == 2);
        loaded((ListView) views(decor, R.id.lv_order).get(1), 1);
        ListView all = loaded((ListView) views(decor, R.id.lv_order).get(0), 1);
        click(ShopScreens.row(all, 0).findViewById(R.id.ll_order_list));

        OrderPayActivity detail = (OrderPayActivity) follow(mine);
        // The detail shows the stored order number, the to-pay state and the one ordered good.
        assertEquals(order().get("ORDERNUM"), ((TextView) detail.findViewById(R.id.tv_order_no)).getText().toString());
        assertEquals("待支付", ((TextView) detail.findViewById(R.id.tv_state)).getText().toString());
        assertEquals(1, ((ListView) detail.findViewById(R.id.list_order)).getAdapter().getCount());
    }

    /** An order tab taken off its screen before the server answers: the answer finds no view and is dropped. */
    @Test
    public void ordersAnswerAfterTheTabIsRemovedIsDropped() {
        OrderFragment tab = OrderFragment.newInstance("");
        FragmentActivity host = ShopScreens.host(tab);
        // Removes the tab right away, before the server's answer comes back.
        host.getSupportFragmentManager().beginTransaction().remove(tab).commitNow();
        // Passes once the loading dialog is dismissed, meaning the late answer was handled with
        // the tab gone.
        await("the server's answer", () -> !ShadowDialog.getLatestDialog().isShowing());
    }
}
