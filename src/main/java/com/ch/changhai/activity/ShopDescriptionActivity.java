/*
 * Shows one shop's details: an image banner plus manager, phone, address and hours text. init
 * binds the views, wires the back button to finish, and reads the ShopId and ShopName extras;
 * initData then sends a signed request with id 1 through the request object built in init.
 * OnResponse parses the reply and, on code "101" with a non-null map, stores it in shopBase and
 * calls initView to fill the screen. Banner taps open an image pager over the same images list
 * that initView built.
 */
package com.ch.changhai.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.GlideBannerLoader;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.RsShopBase;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class ShopDescriptionActivity extends BaseActivity implements HttpListener, OnBannerListener {


    @BindView(R.id.banner_home)
    Banner bannerHome;
    @BindView(R.id.tv_shop_manager)
    TextView tvShopManager;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_business_hours)
    TextView tvBussinessHours;
    private C2BHttpRequest c2BHttpRequest;
    /**
     * Both come from intent extras and are null when the launching intent lacks them.
     */
    private String shopId;
    private String shopName;
    private RsShopBase.Bean shopBase;
    /**
     * Holds the full image URLs built in initView and reused by OnBannerClick; it stays null until
     * a successful response has been handled.
     */
    List<String> images;


    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        c2BHttpRequest = new C2BHttpRequest(this, this);
        shopId = getIntent().getStringExtra("ShopId");
        shopName = getIntent().getStringExtra("ShopName");
        setTitle(shopName);
    }

    @Override
    protected void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", this);
        // The same millisecond timestamp string is passed to getKey with the user id to derive
        // FKEY and is also sent as TIMESTAMP.
        String timestamp = System.currentTimeMillis() + "";
        String fKey = c2BHttpRequest.getKey(userId, timestamp);
        // A null shopId is sent as an empty SHOPID value rather than the text "null"; the reply
        // comes back to OnResponse tagged with request id 1.
        c2BHttpRequest.getHttpResponse("http://203.0.113.13:8080/chcloud/appOto/findShopByShopId.do?USERID=" + userId + "&SHOPID=" + (shopId == null ? "" : shopId) + "&FKEY=" + fKey + "&TIMESTAMP=" + timestamp, 1);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_shop_description;
    }

    @Override
    protected void initEvent() {

    }

    private void initView() {
        images = new ArrayList<>();
        String imgs = shopBase.getImages();
        if (imgs != null) {
            // The field is split on commas and each name is appended to the image base path, so
            // "a.jpg,b.jpg" yields two banner URLs.
            String[] img = imgs.split(",");
            for (int i = 0; i < img.length; i++) {
                images.add("http://203.0.113.13:8080/images/" + img[i]);
            }
        }
        // The banner rotates every 3000 ms with circle indicators, and this activity receives its
        // clicks.
        bannerHome.setImageLoader(new GlideBannerLoader()).setDelayTime(3000)
                .setOnBannerListener(this).setImages(images).setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                .setBannerAnimation(Transformer.Default).start();
        tvShopManager.setText(shopBase.getLxr());
        tvPhone.setText(shopBase.getTel());
        tvAddress.setText(shopBase.getAddress());
        tvBussinessHours.setText(shopBase.getYysj());

    }

    @Override
    public void OnBannerClick(int position) {
        // The position from the banner indexes into images, so the pager opens at the tapped
        // picture.
        ImagePagerActivity.startImagePagerActivity(this, images, position, new ImagePagerActivity.ImageSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void OnResponse(String result, int RequestId) {
        // Only request 1 is handled; a null result, a failed parse, a code other than "101" or a
        // missing map leave the screen unfilled.
        if (RequestId == 1) {
            if (result != null) {
                RsShopBase rs = DataPaser.json2Bean(result, RsShopBase.class);
                if (rs != null) {
                    if (rs.getCode().equals("101")) {
                        shopBase = rs.getMap();
                        if (shopBase != null) {
                            initView();
                        }
                    }
                }
            }
        }
    }
}
