/*
 * Drives the shop screens under Robolectric against the stub server from ServerTestBase, checking
 * both what the screens show and the rows the server stores. Before each test the store is reset
 * and user 1's login values are saved. A test then starts a shop screen, waits for its lists to
 * fill from the server, taps views and takes over whichever activity the tap started. Cart checks
 * read the shop_carts table directly, so a row that reached the server is told apart from one only
 * drawn on screen. Several tests rely on the stored goods' order, such as the flash-sale banana at
 * row 3 of the home list.
 */
package com.ch.changhai.shop;

import static com.ch.changhai.shop.ShopScreens.await;
import static com.ch.changhai.shop.ShopScreens.click;
import static com.ch.changhai.shop.ShopScreens.clickItem;
import static com.ch.changhai.shop.ShopScreens.follow;
import static com.ch.changhai.shop.ShopScreens.loaded;
import static com.ch.changhai.shop.ShopScreens.row;
import static com.ch.changhai.shop.ShopScreens.start;
import static com.ch.changhai.shop.ShopScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.ServerTestBase;
import com.ch.changhai.activity.GoodSearchActivity;
import com.ch.changhai.activity.GoodSearchResultActivity;
import com.ch.changhai.activity.HJSCActivity;
import com.ch.changhai.activity.HJSCDetailActivity;
import com.ch.changhai.activity.HJSCTuanGouActivity;
import com.ch.changhai.activity.MemberInfoActivity;
import com.ch.changhai.activity.ShopActivity;
import com.ch.changhai.activity.ShopDescriptionActivity;
import com.ch.changhai.activity.ShoppingCartActivity;
import com.ch.changhai.vo.GoodListItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/** Browsing the shop from its tab (MainActivity's shop tab starts HJSCActivity): goods, categories, search, detail, shops, group buying, coupons. */
@RunWith(RobolectricTestRunner.class)
public class ShopBrowseTest extends ServerTestBase {

    /**
     * The store is reset before signing in so no cart rows from an earlier test remain and user 1
     * matches the values signIn saves.
     */
    @Before
    public void signIn() {
        server.store().reset();
        ShopScreens.signIn();
    }

    /**
     * Reads the cart from the stub server's store rather than from a screen: every shop_carts row
     * whose USERID equals the given id, or an empty list when there is none.
     */
    private List<Map<String, Object>> cartOf(String userId) {
        return server.store().where("shop_carts", "USERID", userId);
    }

    @Test
    public void goodsListAddToCartAndDetail() {
        HJSCActivity shop = start(HJSCActivity.class);
        // Waits for at least six rows, because this test reads rows 0 and 1 and the limit test
        // below taps row 3 of the same list.
        ListView goods = loaded((ListView) shop.findViewById(R.id.lv_message), 6);
        assertEquals("苹果", ((TextView) row(goods, 0).findViewById(R.id.tv_title)).getText().toString());

        // The stored row and the toast are awaited one after the other, because the server's
        // answer arrives asynchronously and neither exists when click returns.
        click(row(goods, 0).findViewById(R.id.tv_buy));
        await("the cart row", () -> cartOf("1").size() == 1);
        await("the server's answer", () -> "加入成功".equals(toast()));
        // COUNT is read through Number so the check holds whatever numeric type the store keeps; a
        // first add stores 1.
        assertEquals(1, ((Number) cartOf("1").get(0).get("COUNT")).intValue());

        // Tapping the row itself, not its buy button, starts the detail screen; follow returns the
        // activity that shop started.
        clickItem(goods, 1);
        HJSCDetailActivity detail = (HJSCDetailActivity) follow(shop);
        // The detail is filled from a server answer, so both the shop name view and a non-empty
        // title are awaited before either is read.
        await("the good's detail", () -> detail.findViewById(R.id.tv_shop_name) != null
                && ((TextView) detail.findViewById(R.id.tv_title)).getText().length() > 0);
        assertEquals("大米 5kg", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("社区便民超市", ((TextView) detail.findViewById(R.id.tv_shop_name)).getText().toString());
        // A different good adds a second cart row rather than raising the first row's count.
        click(detail, R.id.add_car);
        await("the second cart row", () -> cartOf("1").size() == 2);

        // The cart groups goods by shop, so two goods from one shop show as one group with two
        // children.
        click(detail, R.id.iv_shop_cart);
        ShoppingCartActivity cart = (ShoppingCartActivity) follow(detail);
        ExpandableListView shops = (ExpandableListView) cart.findViewById(R.id.listView);
        await("the cart screen", () -> shops.getExpandableListAdapter().getGroupCount() == 1
                && shops.getExpandableListAdapter().getChildrenCount(0) == 2);
    }

    @Test
    public void cartGoodsDeletedTogetherLeaveNothingToPay() {
        // Puts two goods of the same shop, one of each, straight into the store so the cart opens
        // with them without going through the goods list.
        for (int prod = 1; prod <= 2; prod++) {
            Map<String, Object> row = new java.util.LinkedHashMap<>();
            row.put("USERID", "1");
            row.put("PRODID", prod);
            row.put("SHOPID", 1);
            row.put("COUNT", 1);
            server.store().insert("shop_carts", row);
        }
        ShoppingCartActivity cart = start(ShoppingCartActivity.class);
        ExpandableListView shops = (ExpandableListView) cart.findViewById(R.id.listView);
        await("the cart screen", () -> shops.getExpandableListAdapter().getGroupCount() == 1);
        // Checking "all" selects both goods, so the pay button counts 2.
        click(cart, R.id.all_checkBox);
        assertEquals("去支付(2)", ((TextView) cart.findViewById(R.id.go_pay)).getText().toString());
        // Delete asks for confirmation and ok presses the dialog's positive button; the screen
        // empties at once, without waiting for the server.
        click(cart, R.id.del_goods);
        ShopScreens.ok();
        assertEquals(0, shops.getExpandableListAdapter().getGroupCount());
        assertEquals("去支付(0)", ((TextView) cart.findViewById(R.id.go_pay)).getText().toString());
    }

    @Test
    public void cartGoodsDeletedTogetherLeaveTheServersCart() {
        // Runs the steps above, then also waits for the server's rows to go, so the on-screen and
        // server-side effects of the delete fail separately.
        cartGoodsDeletedTogetherLeaveNothingToPay();
        await("the cart rows deleted on the server", () -> cartOf("1").isEmpty());
    }

    @Test
    public void categoriesAndSearchWithHistory() {
        HJSCActivity shop = start(HJSCActivity.class);
        // The category tab's goods list is reached through the category list's parent, because the
        // home list in the same activity also has the id lv_message.
        click(shop, R.id.ll_good_classify);
        ListView categories = loaded((ListView) shop.findViewById(R.id.lv_small_classify), 3);
        ListView goods = (ListView) ((View) categories.getParent()).findViewById(R.id.lv_message);
        // Footer views are subtracted because the adapter count includes them; at least one good
        // of the first category must arrive before another is tapped.
        await("the first category's goods", () -> goods.getAdapter().getCount() - goods.getFooterViewsCount() > 0);
        // Position 2 is the category with exactly two goods, the first being the rice.
        clickItem(categories, 2);
        await("the goods of 粮油", () -> goods.getAdapter().getCount() - goods.getFooterViewsCount() == 2
                && ((GoodListItem) goods.getAdapter().getItem(0)).getPRODNAME().equals("大米 5kg"));

        click(shop, R.id.rl_search);
        GoodSearchActivity search = (GoodSearchActivity) follow(shop);
        ((EditText) search.findViewById(R.id.et_search)).setText("苹果");
        // Advances the main looper's clock by 500 ms so work posted with a delay after typing runs
        // before the suggestions are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        loaded((ListView) search.findViewById(R.id.lv_message), 1); // the suggested words
        click(search, R.id.tv_search);
        GoodSearchResultActivity result = (GoodSearchResultActivity) follow(search);
        RecyclerView found = (RecyclerView) result.findViewById(R.id.rv_good);
        // The result adapter is checked for null first, since it may be set only once the answer
        // arrives.
        await("the search result", () -> found.getAdapter() != null && found.getAdapter().getItemCount() == 1);

        // A new search screen shows the earlier query among its history, which proves the query
        // was saved.
        GoodSearchActivity again = start(GoodSearchActivity.class);
        assertTrue(ShopScreens.shows(again.findViewById(R.id.fl_history), "苹果"));
    }

    /**
     * A second category tapped while the first category's answer is still waiting must leave only
     * the second category's two goods, not the first's arriving last.
     */
    @Test
    public void categoryTappedWhileTheOneBeforeIsLoadingShowsOnlyItsGoods() throws InterruptedException {
        HJSCActivity shop = start(HJSCActivity.class);
        click(shop, R.id.ll_good_classify);
        ListView categories = loaded((ListView) shop.findViewById(R.id.lv_small_classify), 3);
        ListView goods = (ListView) ((View) categories.getParent()).findViewById(R.id.lv_message);
        // Clicked without idling the main looper, unlike clickItem, so the main thread has not yet
        // handled this category.
        categories.performItemClick(null, 1, categories.getAdapter().getItemId(1)); // 生鲜
        // Gives the background request time to finish, so its answer sits queued on the paused
        // main looper when the next category is tapped.
        Thread.sleep(300); // its answer arrives, not yet handed to the screen
        clickItem(categories, 2);
        await("the goods of 粮油 alone", () -> goods.getAdapter().getCount() - goods.getFooterViewsCount() == 2
                && ((GoodListItem) goods.getAdapter().getItem(0)).getPRODNAME().equals("大米 5kg"));
    }

    @Test
    public void shopsCategoryTappedWhileTheOneBeforeIsLoadingShowsOnlyItsGoods() throws InterruptedException {
        // The store screen is started directly with the ShopId and ShopName extras, and its first
        // category's three goods load first.
        ShopActivity store = Robolectric.buildActivity(ShopActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ShopActivity.class).putExtra("ShopId", "1").putExtra("ShopName", "社区便民超市")).setup().get();
        ListView categories = loaded((ListView) store.findViewById(R.id.lv_small_classify), 2);
        ListView goods = (ListView) store.findViewById(R.id.lv_message);
        await("the goods of 生鲜", () -> goods.getAdapter().getCount() - goods.getFooterViewsCount() == 3);
        // Category 1 is tapped and left pending, then category 0 is tapped again; the list must
        // still show category 0's three goods.
        categories.performItemClick(null, 1, categories.getAdapter().getItemId(1)); // 水果
        Thread.sleep(300); // its answer arrives, not yet handed to the screen
        clickItem(categories, 0);
        await("the goods of 生鲜 alone", () -> goods.getAdapter().getCount() - goods.getFooterViewsCount() == 3);
    }

    @Test
    public void groupBuyingShowsOnlyItsGoods() {
        HJSCActivity shop = start(HJSCActivity.class);
        loaded((ListView) shop.findViewById(R.id.lv_message), 1);
        // The home list is loaded before group buying is tapped; the exact count of one then shows
        // that no ordinary goods reach the group-buying list.
        click(shop, R.id.ll_hmtg);
        Activity groupBuying = follow(shop);
        assertTrue(groupBuying instanceof HJSCTuanGouActivity);
        ListView goods = loaded((ListView) groupBuying.findViewById(R.id.lv_message), 1);
        assertEquals(1, goods.getAdapter().getCount());
        assertEquals("鸡蛋 30枚 团购", ((TextView) row(goods, 0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void shopFromGoodDetail() {
        HJSCActivity shop = start(HJSCActivity.class);
        clickItem(loaded((ListView) shop.findViewById(R.id.lv_message), 1), 0);
        HJSCDetailActivity detail = (HJSCDetailActivity) follow(shop);
        // The "go to shop" view is present only once the detail has loaded, so it is awaited
        // before the tap.
        await("the good's detail", () -> detail.findViewById(R.id.tv_goshop) != null);
        click(detail, R.id.tv_goshop);
        ShopActivity store = (ShopActivity) follow(detail);
        assertEquals("社区便民超市", ((TextView) store.findViewById(R.id.tv_title)).getText().toString());
        loaded((ListView) store.findViewById(R.id.lv_message), 1);
        // The shop icon opens the shop's description, whose manager and hours arrive from the
        // server.
        click(store, R.id.iv_shop);
        ShopDescriptionActivity about = (ShopDescriptionActivity) follow(store);
        await("the shop's details", () -> ((TextView) about.findViewById(R.id.tv_shop_manager)).getText().length() > 0);
        assertEquals("王店长", ((TextView) about.findViewById(R.id.tv_shop_manager)).getText().toString());
        assertEquals("08:00-21:00", ((TextView) about.findViewById(R.id.tv_business_hours)).getText().toString());
    }

    @Test
    public void goodOverItsLimitIsRefused() {
        HJSCActivity shop = start(HJSCActivity.class);
        ListView goods = loaded((ListView) shop.findViewById(R.id.lv_message), 6);
        // Row 3 is the flash-sale good with a limit of 2.
        int banana = 3;
        assertEquals("香蕉 秒杀", ((TextView) row(goods, banana).findViewById(R.id.tv_title)).getText().toString());
        for (int i = 1; i <= 2; i++) {
            // A final copy of i for the lambda; each tap is awaited until the stored count equals
            // n (1, then 2), so the next tap starts from the stored count.
            final int n = i;
            click(row(goods, banana).findViewById(R.id.tv_buy));
            await("the banana count", () -> !cartOf("1").isEmpty() && ((Number) cartOf("1").get(0).get("COUNT")).intValue() == n);
        }
        // The third tap exceeds the limit: the server refuses with a toast and the count stays 2.
        click(row(goods, banana).findViewById(R.id.tv_buy));
        await("the refusal", () -> "限购2件".equals(toast()));
        assertEquals(2, ((Number) cartOf("1").get(0).get("COUNT")).intValue());
    }

    @Test
    public void emptyCartThenAGoodAdded() {
        HJSCActivity shop = start(HJSCActivity.class);
        ListView goods = loaded((ListView) shop.findViewById(R.id.lv_message), 1);
        // The shop screen's own cart tab shows the empty layout and hides the list while user 1
        // has no cart rows.
        click(shop, R.id.ll_shop_cart);
        await("the empty cart", () -> shop.findViewById(R.id.layout_empty_shopcart).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, shop.findViewById(R.id.listView).getVisibility());

        // Back on the home tab, one good is added, and the cart tab then shows the list instead of
        // the empty layout.
        click(shop, R.id.ll_home);
        click(row(goods, 0).findViewById(R.id.tv_buy));
        await("the cart row", () -> cartOf("1").size() == 1);
        click(shop, R.id.ll_shop_cart);
        ExpandableListView cart = (ExpandableListView) shop.findViewById(R.id.listView);
        await("the cart's good", () -> cart.getExpandableListAdapter().getGroupCount() == 1);
        assertEquals(View.VISIBLE, cart.getVisibility());
        assertEquals(View.GONE, shop.findViewById(R.id.layout_empty_shopcart).getVisibility());
        // tv_title also names each goods row's title, so the header title is looked up under the
        // bottom bar's parent; it counts one good.
        assertEquals("购物车(1)", ((TextView) ((View) shop.findViewById(R.id.ll_bottom).getParent()).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void avatarOfTheShopsMeTabOpensTheProfile() {
        HJSCActivity shop = start(HJSCActivity.class);
        // The avatar on the shop's own "me" tab opens the profile screen.
        click(shop, R.id.ll_me);
        click(shop, R.id.me_image);
        assertTrue(follow(shop) instanceof MemberInfoActivity);
    }

    @Test
    public void myCouponsFromTheShopsMeTab() {
        HJSCActivity shop = start(HJSCActivity.class);
        click(shop, R.id.ll_me);
        // The coupon list must show exactly two coupons, the first worth 10 yuan.
        click(shop, R.id.ll_coupon);
        Activity coupons = follow(shop);
        ListView list = loaded((ListView) coupons.findViewById(R.id.lv_message), 2);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("10.0元优惠券", ((TextView) row(list, 0).findViewById(R.id.tv_coupon_name)).getText().toString());
    }
}
