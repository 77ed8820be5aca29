/*
 * Shows one service subcategory: a banner of its pictures, its name, description and price, an
 * HTML detail page, and a button that starts a booking screen with its name, price and parent id.
 * The item is handed over through BigDataHolder under the key "data" rather than through the
 * intent, so the caller must store it there before starting this screen. init reads it, initEvent
 * fills the views from it, and onDestroy tears the web view down.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.base.HtmlFormat;
import com.ch.changhai.util.BigDataHolder;
import com.ch.changhai.util.GlideBannerLoader;
import com.ch.changhai.vo.RsJZFWMenu;
import com.tencent.smtt.sdk.WebView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务小类 详情
 */
public class JZFWSmallCategoryDetails extends BaseActivity implements OnBannerListener {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.tv_yy)
    TextView tvYY;
    private RsJZFWMenu.Bean2 data;
    List<String> images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Cleared right after reading. If nothing was stored, an empty bean is used below, so
        // later getters are not called on null.
        data = (RsJZFWMenu.Bean2) BigDataHolder.getInstance().getData("data");
        BigDataHolder.getInstance().clear("data");
        if (data == null) {
            // Bean2 is an inner class, so it needs an outer RsJZFWMenu instance to be created.
            data = new RsJZFWMenu().new Bean2();
        }
        setTitle(data.getNAME());

        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        images = new ArrayList<>();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_jzfw_small_category_details;
    }

    @Override
    protected void initEvent() {
        // PIC holds comma-separated file names, and each one becomes a full image address. For
        // example, "a.jpg,b.jpg" gives two banner images.
        if (!TextUtils.isEmpty(data.getPIC())) {
            for (String s : data.getPIC().split(",")) {
                images.add("http://203.0.113.10:8080/images/" + s);
            }
        } else {
            // With no pictures the banner is hidden, but it is still configured and started below
            // with an empty list.
            banner.setVisibility(View.GONE);
        }
        // Pages every 3000 ms. The banner uses the same images list that OnBannerClick opens, so
        // the positions match.
        banner.setImageLoader(new GlideBannerLoader())
                .setDelayTime(3000).setOnBannerListener(this).setImages(images).setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                .setBannerAnimation(Transformer.Default).start();

        tvName.setText(data.getNAME());
        tvDescribe.setText(data.getDESCRIBE());
        tvPrice.setText("预约价格：" + data.getPRICE() + "元");

        initWebView(this, webView);
        // Loads the detail HTML after HtmlFormat rewrites it, with no base URL.
        webView.loadDataWithBaseURL(null, HtmlFormat.getNewContent(data.getDETAIL()), "text/html", "utf-8", null);
    }

    @OnClick(R.id.tv_yy)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_yy:
                Intent intent = new Intent(this, HouseHoldYYActivity.class);
                // Name, price and parent category id are what the booking screen receives from
                // here.
                intent.putExtra("CATEGORY_NAME", data.getNAME());
                intent.putExtra("CATEGORY_PRICE", data.getPRICE());
                intent.putExtra("BIG_CATEGORY_ID", data.getPARENTID());
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Blanks the content and clears history, then removes the web view from its parent
            // before destroy is called.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
        }
    }

    @Override
    public void OnBannerClick(int position) {
        // Opens the full-screen image pager at the tapped position over the same image list.
        ImagePagerActivity.startImagePagerActivity(this, images, position,
                new ImagePagerActivity.ImageSize(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT));
    }
}
