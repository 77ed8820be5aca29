/*
 * Displays one TrainList entry received under the "train" extra. initData fills the company,
 * address, date and content fields. When the entry's NAME or PHONE is null or empty, it falls back
 * to the stored REALNAME and MOBILE. It also turns the comma-separated IMAGE value into full image
 * URLs for an auto-playing banner. OnBannerClick hands the same images list to ImagePagerActivity,
 * and the call dialog dials whatever number is shown in tvPhone.
 */
package com.ch.changhai.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.util.GlideImageLoader;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.RsTrainList;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class TrainDetails extends BaseActivity implements OnBannerListener {

    @BindView(R.id.banner_home)
    Banner bannerHome;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_call)
    TextView tvCall;

    /**
     * Full image URLs in banner order; positions from OnBannerClick index into this list.
     */
    private List<String> images=new ArrayList<>();
    private RsTrainList.TrainList trainList;
    @Override
    protected int getContentView() {
        return R.layout.activity_train_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // 设置名称
        setTitle("就业培训");
        // 设置返回
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        trainList= (RsTrainList.TrainList) getIntent().getSerializableExtra("train");
        String realName = PrefrenceUtils.getStringUser("REALNAME", TrainDetails.this);
        String phone = PrefrenceUtils.getStringUser("MOBILE", TrainDetails.this);
        if(trainList.getNAME()!=null&&!trainList.getNAME().equals("")){
            // A colon is appended so the label reads as "name:" beside the phone number.
            tvName.setText(trainList.getNAME()+":");
        }else {
            tvName.setText(realName+":");
        }
        if(trainList.getPHONE()!=null&&!trainList.getPHONE().equals("")){
            tvPhone.setText(trainList.getPHONE());
        }else {
            tvPhone.setText(phone);
        }
        tvContent.setText(trainList.getCONTENT());
        tvCompany.setText(trainList.getCOMPANY());
        tvAddress.setText(trainList.getADDRESS());
        tvDate.setText(trainList.getDATE());
        // An empty IMAGE string hides the banner instead of starting it with no pictures.
        if(trainList.getIMAGE().equals("")){
            bannerHome.setVisibility(View.GONE);
        }else {
            // For example "a.jpg,b.jpg" yields two entries, each prefixed with the server's images
            // path, and the banner gets two pages.
            String[] image = trainList.getIMAGE().split(",");

            for (int i = 0; i < image.length; i++) {
                images.add("http://203.0.113.1:8080/images/"+image[i]);
            }
            // Pages advance every 3000 ms with a circle indicator, and this activity receives the
            // page clicks.
            bannerHome.setImageLoader(new GlideImageLoader())
                    .setDelayTime(3000)
                    .setOnBannerListener(this)
                    .setImages(images)
                    .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                    .setBannerAnimation(Transformer.Default)
                    .start();
        }
    }

    @OnClick(R.id.tv_call)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_call:
                showCallDialog();
                break;
        }
    }

    private void showCallDialog(){
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        // The number is read back from tvPhone, so the dialog uses whichever value initData chose:
        // the entry's phone or the stored mobile.
        builder.setMessage("确定拨打: "+tvPhone.getText().toString());
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // ACTION_DIAL opens the dialer with the number filled in; the user still has to
                // place the call.
                Intent intent=new Intent(Intent.ACTION_DIAL, Uri.parse("tel: "+tvPhone.getText().toString()));
                startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();

    }
    @Override
    public void OnBannerClick(int position) {
        // Opens the pager at the tapped position with the same URL list, so position 0 is the
        // first comma-separated image.
        ImagePagerActivity.startImagePagerActivity(this, images, position, new ImagePagerActivity.ImageSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
