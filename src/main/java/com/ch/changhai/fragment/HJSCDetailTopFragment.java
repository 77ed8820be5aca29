/*
 * Fills the upper half of a product detail screen from a GoodListItem and an optional shop record,
 * both taken from the arguments. initEvent sets the title, formatted prices, sold count and stock,
 * starts the image banner and fills the shop card. The images list built there is later used by
 * banner clicks and by showShareDialog, so those must run after the view is created.
 * showShareDialog builds a full-width dialog with a product card that can be saved as a bitmap or
 * sent as share text with an encoded item id.
 */
package com.ch.changhai.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ch.changhai.R;
import com.ch.changhai.activity.ImagePagerActivity;
import com.ch.changhai.activity.ShopActivity;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.util.GlideBannerLoader;
import com.ch.changhai.util.Util;
import com.ch.changhai.verticalSlide.VerticalScrollView;
import com.ch.changhai.vo.GoodListItem;
import com.ch.changhai.vo.RsShopBase;
import com.ch.util.DES3;
import com.facebook.drawee.view.SimpleDraweeView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.view.BannerViewPager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class HJSCDetailTopFragment extends Fragment implements OnBannerListener {
    Context mContext;
    private View mView;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_prodptn)
    TextView tvProdPtn;
    @BindView(R.id.tv_origin_price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_sale_num)
    TextView tvSaledNum;
    @BindView(R.id.tv_residue)
    TextView tvResidue;
    Unbinder unbinder;
    @BindView(R.id.scrollView)
    VerticalScrollView scrollView;
    @BindView(R.id.iv_shop)
    SimpleDraweeView ivShop;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_desc)
    TextView tvShopDesc;


    GoodListItem data;
    RsShopBase.Bean shopBase;

    List<String> images;
    AlertDialog alertDialog;

    /**
     * Both objects go into the arguments Bundle as Serializable. shopbase may be null, which hides
     * the shop details and disables the go-shop button.
     */
    public static HJSCDetailTopFragment newInstance(GoodListItem data, RsShopBase.Bean shopbase){
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        bundle.putSerializable("shopBase", shopbase);
        HJSCDetailTopFragment fragment = new HJSCDetailTopFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_hjsc_detail_top, container, false);
        unbinder = ButterKnife.bind(this, mView);
        mContext = getActivity();
        initData();
        initEvent();
        return mView;
    }

    public void initData(){

    }

    private void initEvent(){
        data = (GoodListItem) getArguments().getSerializable("data");
        shopBase = (RsShopBase.Bean) getArguments().getSerializable("shopBase");

        tvTitle.setText(data.getPRODNAME());

        // "#.##" keeps at most two decimals and drops trailing zeros: 12.0 shows as "12", 12.5 as
        // "12.5", and 3.456 rounds to "3.46".
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        String price = decimalFormat.format(data.getPRICE());
        String strPrice = getResources().getString(R.string.hjsc_good_price, price);
        // Html.fromHtml is used because the price string resources may carry markup.
        tvPrice.setText(Html.fromHtml(strPrice));
        String strProdPtn = getResources().getString(R.string.hjsc_good_prodptn, data.getPRODPTNVAL());
        tvProdPtn.setText(strProdPtn);

        String originalPrice = decimalFormat.format(data.getORIGINALPRICE());
        String stroriginalPrice = getResources().getString(R.string.hjsc_good_origin_price, originalPrice);
        tvOriginalPrice.setText(Html.fromHtml(stroriginalPrice));
        String strSaledNum = getResources().getString(R.string.hjsc_saled_num, data.getTOTALBUY());
        tvSaledNum.setText(strSaledNum);
        String strResidue = getResources().getString(R.string.hjsc_residue, data.getSTOCK());
        tvResidue.setText(strResidue);

        //商品轮播图
        images = new ArrayList<>();
        if (data.getGOODSIMAGES() != null){
            // A comma-separated list of names becomes one URL each: "a.jpg,b.jpg" gives two banner
            // images. When the field is null, the banner gets an empty list.
            String[] imageNames = data.getGOODSIMAGES().split(",");
            for (String string : imageNames) {
                images.add( "http://203.0.113.10:8080/images/" + string);
            }
        }
        banner.setBackground(null);
        banner.setImageLoader(new GlideBannerLoader())
                .setDelayTime(3000)
                .setImages(images)
                //设置banner样式
                .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                //设置banner动画效果
                .setBannerAnimation(Transformer.Default)
                //banner设置方法全部调用完毕时最后调用
                .start();

        banner.setOnBannerListener(this);

        // With no shop record, the shop views keep their layout defaults.
        if (shopBase != null){
            ivShop.setImageURI("http://203.0.113.10:8080/images/" + shopBase.getShopImage());
            tvShopName.setText(shopBase.getShopName());
            tvShopDesc.setText(shopBase.getRemark());
        }
    }
    @OnClick({R.id.tv_goshop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_goshop:
                // Without a shop record the click does nothing.
                if (shopBase == null) {
                    break;
                }
                Intent intent = new Intent(mContext, ShopActivity.class);
                // The shop id is sent as a String, built by concatenating the rid onto "".
                intent.putExtra("ShopId", "" + shopBase.getRid());
                intent.putExtra("ShopName", shopBase.getShopName());
                intent.putExtra("shop_base", shopBase);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void goTop(){
        scrollView.goTop();
    }

    /**
     * Reads data and images, so it needs initEvent to have run. Each call builds a new dialog and
     * stores it in alertDialog, which the click handlers dismiss.
     */
    public void showShareDialog(){
        int item = ((BannerViewPager)banner.findViewById(R.id.bannerViewPager)).getCurrentItem();
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.fullDialog);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_share_prod,null);

        LinearLayout ll_top = contentView.findViewById(R.id.ll_top);
        SimpleDraweeView ivMain = contentView.findViewById(R.id.iv_main);
        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        TextView tvContent = contentView.findViewById(R.id.tv_content);

        // Only the first banner image is shown on the share card.
        if (images.size() > 0){
            ivMain.setImageURI((images.get(0)));
        }
        tvTitle.setText(data.getPRODNAME());
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        String price = decimalFormat.format(data.getPRICE());
        String strPrice = "\u00A5" + price;
        tvContent.setText(strPrice);

        contentView.findViewById(R.id.iv_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        contentView.findViewById(R.id.iv_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captures the ll_top part of the card as a bitmap. An empty return from
                // saveBitmap is treated as a failed save.
                Bitmap bitmap = Util.convertViewToBitmap(ll_top);
                String idurl = Util.saveBitmap(bitmap);
                if (!TextUtils.isEmpty(idurl)) {
                    ToastUtil.show(mContext, "保存成功！", Toast.LENGTH_SHORT);
                } else {
                    ToastUtil.show(mContext, "保存失败！", Toast.LENGTH_SHORT);
                }
            }
        });

        String protoInfo = "";
        try {
            // If encoding throws, protoInfo stays "" and the share text is still built, with that
            // empty value.
            protoInfo = DES3.encode("" + data.getRID());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Built once per dialog and declared final so both click handlers below can use it. The
        // two handlers differ only in the 0 or 1 passed to sendTextToWX.
        final String shareFirendsText = mContext.getString(R.string.share_prod_string,data.getPRODNAME(),protoInfo);
        contentView.findViewById(R.id.ll_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.show(mContext,"口令已生成，快去粘贴吧！",Toast.LENGTH_SHORT);
                Util.sendTextToWX(mContext,shareFirendsText, 0);
                alertDialog.dismiss();
            }
        });
        contentView.findViewById(R.id.ll_wxpyq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.show(mContext,"口令已生成，快去粘贴吧！",Toast.LENGTH_SHORT);
                Util.sendTextToWX(mContext,shareFirendsText, 1);
                alertDialog.dismiss();
            }
        });
        builder.setView(contentView);
        // The dialog is stored before show(), so the handlers above see this dialog when they
        // dismiss.
        alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Set after show() to stretch the dialog to full width. The transparent window background
        // lets the layout's own background show.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }


    @Override
    public void OnBannerClick(int position) {
        ImagePagerActivity.startImagePagerActivity(mContext, images, position,
                new ImagePagerActivity.ImageSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }


}
