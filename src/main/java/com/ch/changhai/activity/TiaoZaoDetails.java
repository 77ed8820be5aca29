/*
 * Shows one second-hand listing passed in the "tiaozao" extra: its text fields, a struck-through
 * old price and an auto-playing banner of its images. initEvent reads that listing, which initData
 * assigns, so it relies on initData having run first. It compares the listing's USERID with the
 * stored user id. For the owner it shows the menu button and disables the call button. The owner
 * can delete the listing through a signed server request. OnResponse then shows the server
 * message, closes the screen and sets TiaozaoFragment.isRefresh to true. Others get a dialog that
 * opens the phone dialer with the seller's number.
 */
package com.ch.changhai.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.fragment.TiaozaoFragment;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.GlideBannerLoader;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.RsTiaoZaoVO;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class TiaoZaoDetails extends BaseActivity implements OnBannerListener, HttpListener {


    @BindView(R.id.banner_home)
    Banner bannerHome;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_new_price)
    TextView tvNewPrice;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.regis_back)
    ImageView regisBack;
    @BindView(R.id.iv_list)
    ImageView ivList;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    /**
     * Full image URLs in banner order; OnBannerClick passes the same list to the pager, so banner
     * positions index it directly.
     */
    private List<String> images = new ArrayList<>();
    private RsTiaoZaoVO.TiaoZaoList tiaoZaoList;
    private C2BHttpRequest c2BHttpRequest;

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        c2BHttpRequest = new C2BHttpRequest(this, this);
    }

    @Override
    protected void initData() {
        tiaoZaoList = (RsTiaoZaoVO.TiaoZaoList) getIntent().getSerializableExtra("tiaozao");
        tvContent.setText(tiaoZaoList.getCONTENT());
        tvNewPrice.setText(tiaoZaoList.getPRICE());
        tvOldPrice.setText(tiaoZaoList.getOLDPRICE());
        // OR-ing in STRIKE_THRU_TEXT_FLAG adds the strike-through and keeps the paint's other
        // flags.
        tvOldPrice.getPaint().setFlags(tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvName.setText(tiaoZaoList.getNAME());
        tvMobile.setText(tiaoZaoList.getPHONE());
        tvUserName.setText(tiaoZaoList.getNAME() + "：");
        tvPhone.setText(tiaoZaoList.getPHONE());
        tvAddress.setText(tiaoZaoList.getADDRESS());
        // A null or empty IMAGES value hides the banner entirely and leaves images untouched.
        if (TextUtils.isEmpty(tiaoZaoList.getIMAGES())) {
            bannerHome.setVisibility(View.GONE);
        } else {
            // Cleared first because the refresh menu item calls initData again, which would
            // otherwise append duplicate URLs.
            images.clear();
            // Example: "a.jpg,b.jpg" yields two URLs, each with the images path prefixed; "a.jpg,"
            // yields one, since split drops trailing empty strings.
            String[] split = tiaoZaoList.getIMAGES().split(",");
            for (int i = 0; i < split.length; i++) {
                images.add("http://203.0.113.10:8080/images/" + split[i]);
            }
            //图片轮播
            bannerHome.setImageLoader(new GlideBannerLoader())
                    .setDelayTime(3000)
                    .setOnBannerListener(this)
                    .setImages(images)
                    .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                    .setBannerAnimation(Transformer.Default)
                    .start();
        }
    }

    @Override
    protected void initEvent() {
        //判断是否是自己发布的商品
        String userId = PrefrenceUtils.getStringUser("userId", this);
        // String.valueOf turns the listing's id into text so it can be compared with the stored
        // string id.
        if (String.valueOf(tiaoZaoList.getUSERID()).equals(userId)) {
            ivList.setVisibility(View.VISIBLE);
            // The owner's own listing gets the call button recoloured with sale_pay and disabled.
            tvCall.setBackgroundColor(getResources().getColor(R.color.sale_pay));
            tvCall.setEnabled(false);
        } else {
            ivList.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.regis_back, R.id.iv_list, R.id.tv_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_list:
                PopupMenu popupMenu = new PopupMenu(this, view);
                popupMenu.getMenuInflater().inflate(R.menu.popupmenu_delete_tiaozao, popupMenu.getMenu());
                popupMenu.show();
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        switch (menuItem.getItemId()) {
                            case R.id.delete_sale:
                                showDeleteSale();
                                break;
                            case R.id.refresh_sale:
                                // Refresh re-reads the same Intent extra and rebinds the views; it
                                // sends no request.
                                initData();
                                break;
                        }
                        // Returning false reports the menu click as not consumed.
                        return false;
                    }
                });
                break;
            case R.id.regis_back:
                finish();
                break;
            case R.id.tv_call:
                showCallDialog();
                break;
        }
    }

    private void showDeleteSale() {
        String USERID = PrefrenceUtils.getStringUser("userId", this);
        // Ownership is checked again here, so for a non-owner no dialog appears.
        if (String.valueOf(tiaoZaoList.getUSERID()).equals(USERID)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("确定删除该商品信息吗？");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    String TIMESTAMP = System.currentTimeMillis() + "";//时间戳
                    // USERID is captured from the enclosing method, and the key is built from it
                    // and a fresh timestamp at the moment of confirming.
                    String FKEY = c2BHttpRequest.getKey("" + USERID, TIMESTAMP);
                    String url = "http://203.0.113.10:8080/chcloud/appCommInformation/deleteSecondhand?" + "USERID=" + USERID + "&RID=" + tiaoZaoList.getRID() + "&FKEY=" + FKEY + "&TIMESTAMP=" + TIMESTAMP;
                    // Request code 1; OnResponse treats any non-null reply as the result of this
                    // delete.
                    c2BHttpRequest.getHttpResponse(url, 1);
                }
            });
            builder.setNegativeButton("取消", null);
            builder.show();
        }
    }

    private void showCallDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(tiaoZaoList.getNAME() + "：");
        builder.setMessage(tiaoZaoList.getPHONE());
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // ACTION_DIAL only opens the dialer with the number filled in, so no call-phone
                // permission is needed and the user still places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tiaoZaoList.getPHONE()));
                startActivity(intent);
            }
        });
        // The empty handler still lets the button dismiss the dialog.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        builder.show();
    }


    @Override
    public void OnBannerClick(int position) {
        // The position from the banner indexes images, which holds the same URLs in the same
        // order.
        ImagePagerActivity.startImagePagerActivity(this, images, position, new ImagePagerActivity.ImageSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected boolean isNeedToolBar() {
        // Without the toolbar, going back is handled by the regis_back image in onViewClicked.
        return false;
    }

    @Override
    public void OnResponse(String response, int requestCode) {
        if (response != null) {
            BaseModel baseModel = DataPaser.json2Bean(response, BaseModel.class);
            Toast.makeText(this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
            // The screen closes on any reply, whatever the server message says.
            finish();
            TiaozaoFragment.isRefresh=true;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_tiao_zao_details;
    }
}
