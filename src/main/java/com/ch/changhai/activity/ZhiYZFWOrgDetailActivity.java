/*
 * Shows the details of one organization handed over in the starting Intent as the serializable
 * "data" extra: its name, address, contact, phone and detail text, plus an image banner. init
 * stores that bean, and initEvent fills the views from it. initEvent dereferences the bean without
 * a check, so it relies on init having run first and on the extra being present. Tapping the phone
 * number opens a confirm dialog that leads to the dialer. Tapping a banner image opens a
 * full-screen pager over the same URL list the banner shows.
 */
package com.ch.changhai.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.util.GlideImageLoader;
import com.ch.changhai.vo.RsZhiYZFWOrganiztion;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class ZhiYZFWOrgDetailActivity extends BaseActivity implements OnBannerListener {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_org_address)
    TextView tvOrgAddress;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Set once in init and only read afterwards; a missing extra leaves it null, and initEvent
     * would then throw on the first getter.
     */
    private RsZhiYZFWOrganiztion.Bean data;
    /**
     * Absolute image URLs built in initEvent; the banner and the pager receive this same list, so
     * a banner position is a valid index into it.
     */
    private List<String> images = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_zhi_yzfworg_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("组织详情");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        // The extra must be a RsZhiYZFWOrganiztion.Bean, or this cast throws ClassCastException.
        data = (RsZhiYZFWOrganiztion.Bean) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        tvOrgName.setText(data.getNAME());
        tvOrgAddress.setText(data.getADDRESS());
        tvContact.setText(data.getCONTACT_MAN());
        tvPhone.setText(data.getPHONE());
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty phone field makes the tap do nothing, so the dialog never offers an
                // empty number.
                if (TextUtils.isEmpty(tvPhone.getText())) {
                    return;
                }
                showCallDialog();
            }
        });
        tvContent.setText(data.getDETAIL());
        // Null or empty IMAGES hides the banner entirely, and the images list stays empty.
        if (TextUtils.isEmpty(data.getIMAGES())) {
            banner.setVisibility(View.GONE);
        } else {
            // Each comma-separated name gets the server prefix; "a.jpg,b.jpg" yields two URLs in
            // that order, and String.split drops trailing empty pieces.
            for (String image : data.getIMAGES().split(",")) {
                images.add("http://203.0.113.10:8080/images/" + image);
            }
            //设置图片加载器
            banner.setImageLoader(new GlideImageLoader())
                    .setDelayTime(3000)
                    .setOnBannerListener(this)
                    .setImages(images)
                    .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                    //设置banner动画效果
                    .setBannerAnimation(Transformer.Default)
                    //banner设置方法全部调用完毕时最后调用
                    .start();
        }
    }

    /**
     * Both the message and the dial URI read the phone view's text at the moment they run, not the
     * bean.
     */
    private void showCallDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("呼叫：" + tvPhone.getText().toString());
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // 确认 意图 对象
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel: " + tvPhone.getText().toString()));
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                startActivity(intent);
            }
        });

        // The empty listener lets the button simply dismiss the dialog.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        builder.show();
    }

    @Override
    public void OnBannerClick(int position) {
        // WRAP_CONTENT in both dimensions is passed as the pager's image size; position comes from
        // the banner and indexes images.
        ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ImagePagerActivity.startImagePagerActivity(this, images, position, imageSize);
    }
}
