/*
 * Shows one product's detail page by chaining two GET requests: initData asks for the shop, and
 * the reply to request 1 starts product request 2, whether or not the shop came back. A valid
 * product fills a top fragment with product and shop data and a bottom fragment with product data
 * only. Add-to-cart sends request 3 with a count of 1 once a product has loaded, and the cart icon
 * opens the shopping cart. All replies arrive through OnResponse and are told apart by their
 * request code.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.fragment.HJSCDetailBottomFragment;
import com.ch.changhai.fragment.HJSCDetailTopFragment;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.GoodListItem;
import com.ch.changhai.vo.RsGoodItemDetail;
import com.ch.changhai.vo.RsShopBase;

/**
 * 商品详情：上半部分为图片、价格和店铺，下半部分为图文详情；底部可加入购物车或进入购物车
 */
public class HJSCDetailActivity extends BaseActivity implements HttpListener {

    /**
     * Built in init with this activity as the listener, so it exists before initData and every
     * click handler use it.
     */
    private C2BHttpRequest c2BHttpRequest;
    private String shopId;
    private String goodId;
    private GoodListItem good;
    /**
     * Stays null if the shop reply is missing or its code is not "101", and is then handed to the
     * top fragment as null.
     */
    private RsShopBase.Bean shopBase;

    @Override
    protected int getContentView() {
        return R.layout.activity_hjsc_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("商品详情");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        // The starting intent has to supply ShopId and GoodId; both go into the request URLs as
        // given.
        shopId = getIntent().getStringExtra("ShopId");
        goodId = getIntent().getStringExtra("GoodId");
        c2BHttpRequest = new C2BHttpRequest(this, this);
    }

    @Override
    protected void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", this);
        // Each request signs the user id with the current time, and the same timestamp string is
        // sent beside the key made from it.
        String timestamp = System.currentTimeMillis() + "";
        String key = c2BHttpRequest.getKey(userId, timestamp);
        c2BHttpRequest.getHttpResponse("http://203.0.113.13:8080/chcloud/appOto/findShopByShopId.do?USERID=" + userId
                + "&SHOPID=" + shopId + "&FKEY=" + key + "&TIMESTAMP=" + timestamp, 1);
    }

    @Override
    protected void initEvent() {
    }

    private void loadGood() {
        String userId = PrefrenceUtils.getStringUser("userId", this);
        String timestamp = System.currentTimeMillis() + "";
        String key = c2BHttpRequest.getKey(userId, timestamp);
        c2BHttpRequest.getHttpResponse("http://203.0.113.13:8080/chcloud/appOto/getProdById.do?USERID=" + userId
                + "&PRODID=" + goodId + "&FKEY=" + key + "&TIMESTAMP=" + timestamp, 2);
    }

    @OnClick({R.id.iv_shop_cart, R.id.add_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_shop_cart:
                startActivity(new Intent(this, ShoppingCartActivity.class));
                break;
            case R.id.add_car:
                // Taps are ignored until request 2 has delivered a product, because its RID goes
                // into the cart request.
                if (good == null) {
                    return;
                }
                String userId = PrefrenceUtils.getStringUser("userId", this);
                String timestamp = System.currentTimeMillis() + "";
                String key = c2BHttpRequest.getKey(userId, timestamp);
                c2BHttpRequest.getHttpResponse("http://203.0.113.13:8080/chcloud/appOto/saveShopCart?USERID=" + userId
                        + "&PRODID=" + good.getRID() + "&COUNT=1&FKEY=" + key + "&TIMESTAMP=" + timestamp, 3);
                break;
        }
    }

    @Override
    public void OnResponse(String result, int requestCode) {
        switch (requestCode) {
            case 1:
                RsShopBase rsShopBase = DataPaser.json2Bean(result, RsShopBase.class);
                if (rsShopBase != null && "101".equals(rsShopBase.getCode())) {
                    shopBase = rsShopBase.getMap();
                }
                loadGood();
                break;
            case 2:
                RsGoodItemDetail detail = DataPaser.json2Bean(result, RsGoodItemDetail.class);
                if (detail != null && "101".equals(detail.getCode()) && detail.getMap() != null) {
                    good = detail.getMap();
                    // commitAllowingStateLoss lets a late reply land after the activity has saved
                    // its state without throwing, and replace swaps out any fragments from an
                    // earlier load.
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.fl_top, HJSCDetailTopFragment.newInstance(good, shopBase))
                            .replace(R.id.fl_bottom, HJSCDetailBottomFragment.newInstance(good))
                            .commitAllowingStateLoss();
                } else {
                    // A null parse shows a fixed failure text; otherwise the server's own message
                    // is shown.
                    ToastUtil.showMessage(this, detail == null ? "商品加载失败" : detail.getMsg());
                }
                break;
            case 3:
                BaseModel model = DataPaser.json2Bean(result, BaseModel.class);
                if (model != null) {
                    // Code "101" shows the added text, any other code shows the server message,
                    // and a null parse shows nothing.
                    ToastUtil.showMessage(this, "101".equals(model.getCode()) ? "加入成功" : model.getMsg());
                }
                break;
        }
    }
}
