/*
 * Shows one water delivery offer taken from the "sendWater" Serializable extra: its title, price,
 * company, address, phone and an image banner. A button dials the offer's phone after the user
 * confirms. init binds the views and sets the title bar, and initData fills them from the extra.
 * Tapping a banner image opens ImagePagerActivity at that position, using the same images list the
 * banner shows.
 */
package com.ch.changhai.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.util.GlideBannerLoader;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.RsSendWaterVO;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class SendWaterDetails extends BaseActivity implements OnBannerListener {
    @BindView(R.id.banner_home)
    Banner bannerHome;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_call)
    TextView tvCall;
    /**
     * Full image URLs built from the offer's IMAGE field. Both the banner and the full-screen
     * pager use this list, so positions match between them.
     */
    private List<String> images = new ArrayList<>();

    /**
     * The offer being shown. SendWaterActivity puts it into the intent when a row is tapped.
     */
    private RsSendWaterVO.SendWaterList sendWaterList;

    @Override
    protected int getContentView() {
        return R.layout.activity_send_water_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("送水服务");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        sendWaterList = (RsSendWaterVO.SendWaterList) getIntent().getSerializableExtra("sendWater");
        String mobile= PrefrenceUtils.getStringUser("MOBILE",this);

        // With no offer phone, the user's stored MOBILE fills tvMobile and tvPhone keeps its
        // layout text. Otherwise both views show the offer's phone.
        if(sendWaterList.getPHONE()==null || sendWaterList.getPHONE().equals("")){
            tvMobile.setText(mobile);
        }else{
            tvMobile.setText(sendWaterList.getPHONE());
            tvPhone.setText(sendWaterList.getPHONE());
        }
        tvTitle.setText(sendWaterList.getSERVICEITEM());
        tvPrice.setText(sendWaterList.getPRICE());
        tvCompany.setText(sendWaterList.getCOMPANY());
        tvAddress.setText(sendWaterList.getADDRESS());
        // IMAGE holds file names separated by commas. For example, "a.jpg,b.jpg" gives two URLs
        // under the images path. An empty value hides the banner completely.
        if (TextUtils.isEmpty(sendWaterList.getIMAGE())) {
            bannerHome.setVisibility(View.GONE);
        } else {
            String [] ims=sendWaterList.getIMAGE().split(",");
            for(int i=0;i<ims.length;i++){
                images.add("http://203.0.113.13:8080/images/"+ims[i]);
            }
            //设置banner样式
            bannerHome.setImageLoader(new GlideBannerLoader())
                    .setDelayTime(3000)
                    .setOnBannerListener(this)
                    //设置图片集合
                    .setImages(images)
                    //设置banner样式
                    .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                    //设置banner动画效果
                    .setBannerAnimation(Transformer.Default)
                    //banner设置方法全部调用完毕时最后调用
                    .start();


        }

    }

    @Override
    protected void initEvent() {
    }

    /**
     * Reached through the binding class's listener. The switch on the id leaves room for more
     * clickable views.
     */
    @OnClick(R.id.tv_call)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_call:
                showCallDialog();
                break;
        }
    }

    /**
     * Confirming starts ACTION_DIAL, which opens the dialer with the number filled in rather than
     * calling at once. Cancel only closes the dialog.
     */
    private void showCallDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定拨打电话: " + sendWaterList.getPHONE());
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + sendWaterList.getPHONE()));
                startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        builder.show();
    }

    @Override
    public void OnBannerClick(int position) {
        // The position indexes the images list, which the banner was given, so the pager opens on
        // the tapped picture.
        ImagePagerActivity.startImagePagerActivity(this, images, position, new ImagePagerActivity.ImageSize(ViewPager.LayoutParams.WRAP_CONTENT, ViewPager.LayoutParams.WRAP_CONTENT));
    }
}
