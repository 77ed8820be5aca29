/*
 * Shows one home-service company taken from BigDataHolder under the key "data": an image banner,
 * name, rating, distance, address, contact, join date, business categories and an HTML description
 * in a WebView. init takes the object and clears the key, falling back to an empty Bean so the
 * getters in initEvent never run on a null object. Banner taps open ImagePagerActivity on the same
 * image list. onDestroy empties and tears down the WebView.
 */
package com.ch.changhai.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.base.HtmlFormat;
import com.ch.changhai.ratingbar.BaseRatingBar;
import com.ch.changhai.util.BigDataHolder;
import com.ch.changhai.util.GlideImageLoader;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.JZFWCategory;
import com.ch.changhai.vo.RsJZFWCompany;
import com.tencent.smtt.sdk.WebView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class JZFWCompanyDetailActivity extends BaseActivity implements OnBannerListener {

    @BindView(R.id.banner_home)
    Banner banner;
    private List<String> images = new ArrayList<>();
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.rb_company)
    BaseRatingBar rbCompany;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_join_time)
    TextView tvJoinTime;
    @BindView(R.id.tv_business_scope)
    TextView tvBusinessScope;
    @BindView(R.id.scrollView_showMessages)
    ScrollView scrollView;
    @BindView(R.id.webView)
    WebView webView;//详情内容
    private RsJZFWCompany.Bean data;


    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("家政公司详情");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });

        data = (RsJZFWCompany.Bean) BigDataHolder.getInstance().getData("data");
        // The key is cleared right after reading, so a later read of it finds nothing.
        BigDataHolder.getInstance().clear("data");
        if(data==null){
            RsJZFWCompany rsJZFWCompany = new RsJZFWCompany();
            // Bean is an inner class, so it needs an outer RsJZFWCompany instance to be created.
            data = rsJZFWCompany.new Bean();
        }
    }

    @Override
    protected void initEvent() {
        scrollView.smoothScrollTo(0, 20);
        //图片轮播
        if (data.getPIC() != null) {
            if (!TextUtils.isEmpty(data.getPIC())) {
                // PIC holds comma-separated file names, each prefixed with the server's image
                // path; "a.jpg,b.jpg" gives two banner URLs.
                String[] split = data.getPIC().split(",");
                for (int i = 0; i < split.length; i++) {
                    images.add("http://203.0.113.13:8080/images/"+split[i]);
                }
                banner.setImageLoader(new GlideImageLoader())   //Glide加载图片框架
                        .setDelayTime(3000)                  //轮播时间
                        .setOnBannerListener(this)
                        .setImages(images)                   //集合图片URL
                        .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)   //指示器样式
                        .setBannerAnimation(Transformer.Default)      //动画
                        .start();
            } else {
                // The banner is hidden when PIC is null or empty.
                banner.setVisibility(View.GONE);
            }
        } else {
            banner.setVisibility(View.GONE);
        }

        tvCompanyName.setText(data.getCOMPANYNAME());
        // SCORE must be a numeric string when present; Float.parseFloat throws otherwise.
        if (!TextUtils.isEmpty(data.getSCORE())) {
            rbCompany.setRating(Float.parseFloat(data.getSCORE()));
        }
        tvDistance.setText(Util.getSuitableDistance(data.getDISTANCE()));
        tvAddress.setText(data.getADDRESS());
        tvContact.setText(data.getCONTACT_MAN());
        tvJoinTime.setText(Util.getTime(data.getCREATETIME(),"yyyy-MM-dd"));
        // Categories are joined with "、" and the trailing separator is then removed: "A、B、"
        // becomes "A、B", and an empty builder stays empty.
        StringBuilder stringBuilder = new StringBuilder();
        if (data.getCATEGORYLIST() != null) {
            for (JZFWCategory bean : data.getCATEGORYLIST()) {
                stringBuilder.append(bean.getCATEGORYNAME()).append("、");
            }
        }
        if (stringBuilder.length() < 1) {
            tvBusinessScope.setText(stringBuilder.toString());
        } else {
            tvBusinessScope.setText(stringBuilder.substring(0, stringBuilder.length() - 1));
        }

        initWebView(this, webView);
        // DETAIL is passed through HtmlFormat.getNewContent and loaded as UTF-8 HTML with no base
        // URL.
        webView.loadDataWithBaseURL(null, HtmlFormat.getNewContent(data.getDETAIL()), "text/html", "utf-8", null);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_jzfw_company_detail;
    }

    @Override
    protected void initData() {

    }

    /**
     * banner Click
     */
    @Override
    public void OnBannerClick(int position) {
        // position indexes the images list, which is in the same order as the banner.
        ImagePagerActivity.startImagePagerActivity(this, images, position, new ImagePagerActivity.ImageSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 清空并销毁webView
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // A blank page is loaded and the history cleared, then the view is detached from its
            // parent and destroyed.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();

            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
        }
    }
}
