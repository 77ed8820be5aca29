/*
 * Shows one unprocessed suggestion record passed in the launching intent under the key
 * untreatedList: its text fields, street, type and a rotating image banner, with buttons to call
 * the submitter or edit the record. init reads the record, initData fills the text and builds the
 * banner image list, and initEvent decides whether the call and edit controls are usable. All
 * three dereference the record, so the extra must be present. The images list built in initData is
 * reused by OnBannerClick to open the full-size pager.
 */
package com.ch.changhai.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.base.RsUntreated;
import com.ch.changhai.util.GlideImageLoader;
import com.ch.changhai.util.PrefrenceUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class UntreatedDetails extends BaseActivity implements OnBannerListener {
    @BindView(R.id.regis_back)
    ImageView regisBack;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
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
    @BindView(R.id.tv_ssjdb)
    TextView tvSSJDB;
    @BindView(R.id.tv_jdz_type)
    TextView tvJDZType;


    /**
     * Record taken from the intent; its getters supply every displayed value and the EXAM flag
     * that gates editing.
     */
    private RsUntreated.UntreatedList untreatedList;

    /**
     * Full image URLs in banner order; a position reported by the banner indexes straight into
     * this list.
     */
    private List<String> images = new ArrayList<>();
    /**
     * 初始化相关
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        untreatedList = (RsUntreated.UntreatedList) getIntent().getSerializableExtra("untreatedList");
        tvBarTitle.setText("一键金点子(未处理)");
        // The result is set to RESULT_OK up front, so the caller receives OK whenever this screen
        // closes.
        setResult(RESULT_OK);
    }

    /**
     * 数据
     */
    @Override
    protected void initData() {
        String MOBILE = PrefrenceUtils.getStringUser("MOBILE", UntreatedDetails.this);
        // When the record's mobile is null or empty, the user's own stored MOBILE is shown
        // instead; the call dialog later reads whatever tvMobile holds.
        if (untreatedList.getMOBILE() != null && !untreatedList.getMOBILE().equals("")) {
            tvMobile.setText(untreatedList.getMOBILE());
        } else {
            tvMobile.setText(MOBILE);
        }

        tvTitle.setText(untreatedList.getTITLE());
        tvContent.setText(untreatedList.getCONTENT());
        tvDate.setText(untreatedList.getCREATEDATE());
        tvName.setText(untreatedList.getNAME());
        try {
            // STREETID counts from 1 while JDB is indexed from zero, so STREETID "3" selects
            // JDB[2]. A non-numeric or out-of-range id throws, and the catch leaves the street
            // text unset.
            tvSSJDB.setText(HiddenDangerAddActivity.JDB[Integer.parseInt(untreatedList.getSTREETID()) - 1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvJDZType.setText(untreatedList.getTYPENAME());
        if (untreatedList.getPATH() != null) {
            if (!untreatedList.getPATH().equals("")) {
                // PATH holds comma-separated file names; "a.jpg,b.jpg" yields two URLs under the
                // image directory, added in that order.
                String[] path = untreatedList.getPATH().split(",");
                for (int i = 0; i < path.length; i++) {
                    String url = "http://203.0.113.1:8080/images/" + path[i];
                    images.add(url);
                }
                // The banner advances every 3000 ms and reports taps to OnBannerClick with the
                // index of the shown image.
                banner.setImageLoader(new GlideImageLoader())
                        .setDelayTime(3000)
                        .setOnBannerListener(UntreatedDetails.this)
                        .setImages(images)
                        .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                        .setBannerAnimation(Transformer.Default)
                        .start();
            }else{
                // Both the empty and the null PATH case hide the banner, so no empty slider is
                // shown.
                banner.setVisibility(View.GONE);
            }
        }else {
            banner.setVisibility(View.GONE);
        }

    }

    /**
     * 事件相关
     */
    @Override
    protected void initEvent() {
        String MOBILE = PrefrenceUtils.getStringUser("MOBILE", UntreatedDetails.this);
        // The check uses the same stored MOBILE that initData falls back to, so either fallback
        // case would otherwise dial the user's own number.
        if (untreatedList.getMOBILE() == null || untreatedList.getMOBILE().equals("") || untreatedList.getMOBILE().equals(MOBILE)) {//当报修人无电话或与本人电话相同时，拨打电话不可用
            tvCall.setBackgroundColor(getResources().getColor(R.color.sale_pay));
            tvCall.setEnabled(false);
        }
        // Only records whose EXAM is W get the edit control; onViewClicked checks the same flag
        // again before opening the editor.
        if ("W".equals(untreatedList.getEXAM())) {
            tvEdit.setVisibility(View.VISIBLE);
        } else {
            tvEdit.setVisibility(View.GONE);
        }

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_untreated_details;
    }

    @Override
    protected boolean isNeedToolBar() {
        return false;
    }

    @OnClick({R.id.regis_back, R.id.tv_call, R.id.tv_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regis_back:
                finish();
                break;
            case R.id.tv_call:
                showCallDialog();
                break;
            case R.id.tv_edit:
                if ("W".equals(untreatedList.getEXAM())){
                    Intent intent = new Intent(UntreatedDetails.this, HiddenDangerEditActivity.class);
                    intent.putExtra("untreatedList", untreatedList);
                    startActivity(intent);
                }
                break;

        }
    }

    private void showCallDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(untreatedList.getNAME() + "：");
        // The dialog shows and dials the number as displayed in tvMobile, which may be the
        // fallback chosen in initData.
        builder.setMessage(tvMobile.getText().toString());
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri
                        .parse("tel: " + tvMobile.getText().toString()));
                startActivity(intent);
            }
        });
        // Cancel has an empty handler; the dialog is dismissed by the button's default behavior.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }

    //banner监听
    @Override
    public void OnBannerClick(int position) {
        // Passes the same URL list and the tapped position, so the pager opens on the image that
        // was tapped, shown at its natural size.
        ImagePagerActivity.startImagePagerActivity(UntreatedDetails.this,
                images,
                position,
                new ImagePagerActivity.ImageSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
