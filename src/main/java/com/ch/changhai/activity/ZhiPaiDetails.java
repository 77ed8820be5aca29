/*
 * Shows one dispatched item received as a Serializable extra: its title, content, date, name, a
 * contact number and a carousel of its images. init reads the extra that initData and initEvent
 * depend on. initData fills the text views, falls back to the user's own stored mobile when the
 * item has none, and builds image URLs from the comma-separated PATH. initEvent greys out and
 * disables the call button when the item has no number or carries the user's own; otherwise a tap
 * asks for confirmation before opening the dialer. A carousel tap opens a full-screen pager over
 * the same image list.
 */
package com.ch.changhai.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.base.RsZhipai;
import com.ch.changhai.util.GlideImageLoader;
import com.ch.changhai.util.PrefrenceUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class ZhiPaiDetails extends BaseActivity implements OnBannerListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_fabu)
    TextView tvFabu;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_dianhua)
    TextView tvDianhua;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_address_title)
    TextView tvAddressTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Set from the "zhiPaiList" extra in init and read by every later method. The caller must
     * supply the extra, or it is null and setTitle in init throws.
     */
    private RsZhipai.ZhiPaiList zhiPaiList;
    /**
     * Filled in initData; the carousel and the full-screen pager share this list, so a carousel
     * position indexes it directly.
     */
    private List<String> images = new ArrayList<>();
    @BindView(R.id.tv_dispatch_title)
    TextView tvDispatchTitle;
    @BindView(R.id.tv_dispatch_name)
    TextView tvDispatchName;
    @BindView(R.id.tv_dispatch_dianhua)
    TextView tvDispatchDianhua;
    @BindView(R.id.tv_dispatch_mobile)
    TextView tvDispatchMobile;
    @BindView(R.id.rel_dispatch)
    RelativeLayout relDispatch;


    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        zhiPaiList = (RsZhipai.ZhiPaiList) getIntent().getSerializableExtra("zhiPaiList");
        setTitle(zhiPaiList.getTITLE());
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_zhi_pai_details;
    }

    @Override
    protected void initData() {
        String phone = PrefrenceUtils.getStringUser("MOBILE", this);
        // A null or empty MOBILE shows the logged-in user's stored mobile instead.
        if (zhiPaiList.getMOBILE() != null && !zhiPaiList.getMOBILE().equals("")) {
            tvMobile.setText(zhiPaiList.getMOBILE());
        } else {
            tvMobile.setText(phone);
        }
        tvTitle.setText(zhiPaiList.getTITLE());
        tvContent.setText(zhiPaiList.getCONTENT());
        tvDate.setText(zhiPaiList.getCREATEDATE());
        tvName.setText(zhiPaiList.getNAME());
        // An empty PATH hides the carousel and leaves images empty.
        if (zhiPaiList.getPATH().equals("")) {
            banner.setVisibility(View.GONE);
        } else {
            // For example, "a.jpg,b.jpg" yields two URLs in that order, so carousel position 1 is
            // the second file.
            String[] fileNames = zhiPaiList.getPATH().split(",");
            for (int i = 0; i < fileNames.length; i++) {
                images.add("http://203.0.113.10:8080/images/" + fileNames[i]);
            }
            banner.setImageLoader(new GlideImageLoader()).setDelayTime(3000).setOnBannerListener(this).setImages(images).setBannerStyle(BannerConfig.CIRCLE_INDICATOR).setBannerAnimation(Transformer.Default).start();
        }
    }

    @Override
    protected void initEvent() {
        String phone = PrefrenceUtils.getStringUser("MOBILE", this);
        // the user cannot call their own number
        if (zhiPaiList.getMOBILE() == null || zhiPaiList.getMOBILE().equals("") || zhiPaiList.getMOBILE().equals(phone)) {
            // Compares the item's own MOBILE. An item without a number disables the button too,
            // since tvMobile then shows the user's phone.
            tvCall.setBackgroundColor(getResources().getColor(R.color.sale_pay));
            // A disabled view receives no clicks, so showCallDialog is never reached for such
            // items.
            tvCall.setEnabled(false);
        }
    }

    /**
     * Only the call button is routed here.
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
     * Confirm opens the dialer with the number filled in (ACTION_DIAL). The negative button
     * only dismisses.
     */
    private void showCallDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(zhiPaiList.getNAME() + "：");
        // The message shows tvMobile's text, which may be the fallback number set in initData.
        builder.setMessage(tvMobile.getText().toString());
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                // The number is read from tvMobile at tap time; ACTION_DIAL needs no call
                // permission, because the user still places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel: " + tvMobile.getText().toString()));
                startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
            }
        });
        builder.show();
    }


    @Override
    public void OnBannerClick(int position) {
        // position indexes the same images list the carousel shows; both size arguments are
        // WRAP_CONTENT.
        ImagePagerActivity.startImagePagerActivity(this, images, position, new ImagePagerActivity.ImageSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
