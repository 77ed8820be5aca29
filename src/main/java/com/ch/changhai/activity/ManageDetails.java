/*
 * Displays one record passed in through the intent under "manageList". init reads the record and
 * sets the title from its STATE. initData fills the text views, a dispatcher and helper section, a
 * banner and a photo grid from the record, and initEvent decides whether the call button stays
 * enabled. The record in manageList is the shared state every later step reads, so init must run
 * before initData and initEvent. Image names from PATH and IMAGES are comma-separated and turned
 * into URLs under one fixed server prefix; tapping the banner or grid opens ImagePagerActivity at
 * the tapped position, and tapping the call button opens a confirm dialog that starts the dialer.
 */
package com.ch.changhai.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.base.RsManageVO;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.GlideImageLoader;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.view.MyGridView;
import com.ch.changhai.vo.HelpData;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class ManageDetails extends BaseActivity implements OnBannerListener {
   @BindView(R.id.tv_title) TextView tvTitle;
   @BindView(R.id.tv_date) TextView tvDate;
   @BindView(R.id.tv_fabu) TextView tvFabu;
   @BindView(R.id.tv_name) TextView tvName;
   @BindView(R.id.tv_dianhua) TextView tvDianhua;
   @BindView(R.id.tv_mobile) TextView tvMobile;
   @BindView(R.id.tv_address_title) TextView tvAddressTitle;
   @BindView(R.id.tv_address) TextView tvAddress;
   @BindView(R.id.tv_call) TextView tvCall;
   @BindView(R.id.banner) Banner banner;
   @BindView(R.id.tv_content) TextView tvContent;
   @BindView(R.id.tv_dispatch_title) TextView tvDispatchTitle;
   @BindView(R.id.tv_dispatch_name) TextView tvDispatchName;
   @BindView(R.id.tv_dispatch_dianhua) TextView tvDispatchDianhua;
   @BindView(R.id.tv_dispatch_mobile) TextView tvDispatchMobile;
   @BindView(R.id.rel_dispatch) RelativeLayout relDispatch;
   @BindView(R.id.tv_help_title) TextView tvHelpTitle;
   @BindView(R.id.tv_help_content) TextView tvHelpContent;
   @BindView(R.id.tv_suggest) TextView tvSuggest;
   @BindView(R.id.gridview_neighbor) MyGridView gridviewNeighbor;
   @BindView(R.id.ll_suggest) LinearLayout llSuggest;
   @BindView(R.id.tv_chuli_time) TextView tvChuLiTime;
   @BindView(R.id.tv_ssjdb) TextView tvSSJDB;
   @BindView(R.id.tv_jdz_type) TextView tvJDZType;

   /**
    * Set from the intent extra in init; every later method dereferences it, so it must be non-null
    * by then.
    */
   private RsManageVO.ManageList manageList;
   private HelpData helpData;
   /**
    * Full image URLs built from PATH in initData; the banner shows this list and OnBannerClick
    * passes the same list, so banner positions and list indexes line up.
    */
   private List<String> images = new ArrayList<>();
   /**
    * Per-helper text accumulated in initData, one line per helper; bName ends up appended under
    * tvSuggest.
    */
   private String aName = "", bName = "";
   /**
    * Helper contact lines with a dial icon drawn before each number; set into tvHelpContent once
    * all helpers are appended.
    */
   private SpannableStringBuilder aNameSpanBuilder = new SpannableStringBuilder("");

   @Override
   protected int getContentView() {
      return R.layout.activity_manage_details;
   }

   @Override
   protected void init(Bundle savedInstanceState) {
      ButterKnife.bind(this);
      manageList = (RsManageVO.ManageList) getIntent().getSerializableExtra("manageList");
      // STATE "Y" gets a fixed in-progress title; any other state puts CODE_VALUE inside the
      // brackets.
      if (manageList.getSTATE().equals("Y")) {
         setTitle("一键金点子(处理中)");
      } else {
         setTitle("一键金点子("+manageList.getCODE_VALUE() + ")");
      }

      setTopLeftButton(new OnClickListener() {
         @Override
         public void onClick() {
            finish();
         }
      });
   }

   @Override
   protected void initData() {
      String mobile = PrefrenceUtils.getStringUser("MOBILE", this);
      // Prefers the record's own MOBILE; when it is null or empty, tvMobile falls back to the
      // logged-in user's stored MOBILE, which the call dialog later reads back.
      if (manageList.getMOBILE() != null && !manageList.getMOBILE().equals("")) {
         tvMobile.setText(manageList.getMOBILE());
      } else {
         tvMobile.setText(mobile);
      }

      try {
         // STREETID is treated as 1-based, so "3" selects JDB[2]; a non-numeric or out-of-range id
         // is caught and leaves tvSSJDB with its layout text.
         tvSSJDB.setText(HiddenDangerAddActivity.JDB[Integer.parseInt(manageList.getSTREETID()) - 1]);
      } catch (Exception e) {
         e.printStackTrace();
      }
      tvJDZType.setText(manageList.getTYPENAME());
      tvTitle.setText(manageList.getTITLE());
      tvContent.setText(manageList.getCONTENT());
      tvDate.setText(manageList.getCREATEDATE());
      tvName.setText(manageList.getNAME());
      /**设置带图片的号码*/
      Drawable img = getResources().getDrawable(R.mipmap.dial_small_icon);
      // The icon is squared to a size read from resources so it sits inline with the number text.
      int iconBound = getResources().getInteger(R.integer.dial_icon_bound);
      img.setBounds(0, 0, iconBound, iconBound);
      /**设置给哪个字符串添加图片*/
      SpannableString dialImg = new SpannableString(" " + manageList.getRMOBILE());
      /**创建一个drawableSpan（图片）*/
      ImageSpan imgSpan = new ImageSpan(img);
      /**将图片添加到某个字符串*/
      dialImg.setSpan(imgSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

      // Dispatcher and suggestion sections are shown only for states P and Y; every other state
      // hides both.
      if (manageList.getSTATE().equals("P") || manageList.getSTATE().equals("Y")) {
         /**处理后显示相关信息*/
         relDispatch.setVisibility(View.VISIBLE);
         tvDispatchName.setText(manageList.getRNAME());
         tvDispatchMobile.setText(dialImg);
         llSuggest.setVisibility(View.VISIBLE);
         tvSuggest.setText(manageList.getRNAME() + "：" + manageList.getRESULT());

         try {
            // HELP holds a bare JSON array, so it is wrapped as {"data":[...]} to parse into
            // HelpData; a parse failure is caught and leaves tvSuggest with only the dispatcher's
            // result set just above.
            helpData = DataPaser.json2Bean("{\"data\":" + manageList.getHELP() + "}", HelpData.class);
            for (int i = 0; i < helpData.getData().size(); i++) {
               if (!helpData.getData().equals("")) {
                  tvHelpTitle.setVisibility(View.VISIBLE);
                  llSuggest.setVisibility(View.VISIBLE);
                  ImageSpan imgSpan1 = new ImageSpan(img);
                  HelpData.DataBean dataBean = helpData.getData().get(i);
                  // The appended text ends in a space, and the span covers exactly that last
                  // character, so a helper named Wang becomes "Wang：" plus the icon, followed by
                  // the number and a newline.
                  aNameSpanBuilder.append(dataBean.getRNAME() + "： ");
                  aNameSpanBuilder.setSpan(imgSpan1, aNameSpanBuilder.length() - 1, aNameSpanBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                  aNameSpanBuilder.append(dataBean.getRMOBILE() + "\n"); //间隔添加字符串
                  aName += helpData.getData().get(i).getRNAME() + "：" + helpData.getData().get(i).getRMOBILE() + "\n";
                  bName += helpData.getData().get(i).getRNAME() + "：" + helpData.getData().get(i).getSUGGESTION() + "\n";
               } else {
                  tvHelpTitle.setVisibility(View.GONE);
                  llSuggest.setVisibility(View.GONE);
               }
            }

            tvHelpContent.setText(aNameSpanBuilder);
            // Replaces the text set above, adding one name：suggestion line per helper after the
            // dispatcher's result.
            tvSuggest.setText(manageList.getRNAME() + "：" + manageList.getRESULT() + "\n" + bName);
         } catch (Exception e) {
            e.printStackTrace();
         }
      } else {
         relDispatch.setVisibility(View.GONE);
         llSuggest.setVisibility(View.GONE);
      }

      tvChuLiTime.setText("处理时间：" + manageList.getCREATEDATE());

      // The banner shows only when PATH is non-null and non-empty; for example "a.jpg,b.jpg"
      // yields two URLs under the image server prefix.
      if (manageList.getPATH() != null) {
         if (!manageList.getPATH().equals("")) {
            String[] images = manageList.getPATH().split(",");
            for (int i = 0; i < images.length; i++) {
               // this.images is the field; the local array of the same name holds only the raw
               // names.
               this.images.add("http://203.0.113.10:8080/images/" + images[i]);
            }
            //设置图片加载器
            banner.setImageLoader(new GlideImageLoader())
                  //设置轮播间隔
                  .setDelayTime(3000)
                  //设置点击监听
                  .setOnBannerListener(this)
                  //设置图片源
                  .setImages(this.images)
                  //设置显示模式
                  .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                  //设置过度效果
                  .setBannerAnimation(Transformer.Default)
                  //必须最后调用的方法，启动轮播图
                  .start();
         } else {
            banner.setVisibility(View.GONE);
         }
      } else {
         banner.setVisibility(View.GONE);
      }

      if (manageList.getIMAGES() != null) {
         // A non-empty IMAGES also forces llSuggest visible, even for states where it was hidden
         // above.
         if (!manageList.getIMAGES().equals("")) {
            String[] images = manageList.getIMAGES().split(",");
            llSuggest.setVisibility(View.VISIBLE);
            gridviewNeighbor.setVisibility(View.VISIBLE);
            // The adapter receives the raw names and adds the prefix when loading, while the click
            // listener adds it at construction; both keep the same order.
            gridviewNeighbor.setAdapter(new PhotoAdapter(this, images));
            gridviewNeighbor.setOnItemClickListener(new GridViewItemClick(this, images));
         } else {
            gridviewNeighbor.setVisibility(View.GONE);
         }
      } else {
         gridviewNeighbor.setVisibility(View.GONE);
      }
   }

   @Override
   protected void initEvent() {
      String mobile = PrefrenceUtils.getStringUser("MOBILE", this);
      // Disables the call button when the record has no number or its number is the user's own.
      if (manageList.getMOBILE() == null || manageList.getMOBILE().equals("") || manageList.getMOBILE().equals(mobile)) {
         tvCall.setBackgroundColor(getResources().getColor(R.color.sale_pay));
         tvCall.setEnabled(false);
      }
   }

   @OnClick(R.id.tv_call)
   public void onViewClicked(View view) {
      // Only tv_call is bound to this handler, so the switch has a single case.
      switch (view.getId()) {
         case R.id.tv_call:
            showCallDialog();
            break;
      }
   }

   /**
    * 打电话
    */
   private void showCallDialog() {
      AlertDialog.Builder builder;
      //通过AlertDialog.Builder这个类来实例化我们的一个AlertDialog的对象
      builder = new AlertDialog.Builder(this);
      //设置Title的内容
      builder.setTitle(manageList.getNAME()+"：");
      //设置Content来显示一个信息
      builder.setMessage(tvMobile.getText().toString());
      //设置一个PositiveButton
      builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
         @Override
         public void onClick( DialogInterface dialogInterface, int i) {
            // ACTION_DIAL opens the dialer with the number filled in.
            Intent dialIntent = new Intent(
                  "android.intent.action.DIAL",
                  Uri.parse("tel: " + tvMobile.getText().toString())
            );
            startActivity(dialIntent);
         }
      });
      //设置一个NegativeButton
      builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
         @Override
         public void onClick( DialogInterface dialogInterface, int i) {

         }
      });
      //显示出该对话框
      builder.show();
   }

   @Override
   public void OnBannerClick( int position) {
      // images already holds full URLs, so position maps straight to the tapped banner page.
      ImagePagerActivity.startImagePagerActivity(this, images, position, new ImagePagerActivity.ImageSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
   }

   /**
    * Backs the photo grid with the raw IMAGES names, one cell per name, in split order.
    */
   class PhotoAdapter extends BaseAdapter {
      private List<String> imagesURL;
      private Context context;

      public PhotoAdapter(Context context, String[] images) {
         this.context = context;
         imagesURL = new ArrayList<>();
         for (int i = 0; i < images.length; i++) {
            imagesURL.add(images[i]);
         }
      }

      @Override
      public int getCount() {
         return imagesURL.size();
      }

      @Override
      public Object getItem( int position) {
         return imagesURL.get(position);
      }

      @Override
      public long getItemId( int position) {
         return position;
      }

      @Override
      public View getView( int position, View convertView, ViewGroup parent) {
         // Inflates a new cell on each call and loads the prefixed URL center-cropped with Glide.
         View view = LayoutInflater.from(context).inflate(R.layout.photo_item, null);
         ViewHolder viewHolder = new ViewHolder(view);
         String url = imagesURL.get(position);
         Glide.with(context).load("http://203.0.113.10:8080/images/" + url).centerCrop().into(viewHolder.ivPhoto);
         return view;
      }


      class ViewHolder {
         ImageView ivPhoto;

         public ViewHolder(View view) {
            ivPhoto = (ImageView) view.findViewById(R.id.iv_img);
         }
      }
   }

   /**
    * Opens the pager on the tapped grid cell; its URL list follows the adapter's order, so
    * position indexes the same image.
    */
   class GridViewItemClick implements AdapterView.OnItemClickListener {
      private List<String> imagesURL;
      private Context context;

      public GridViewItemClick(Context context, String[] images) {
         this.context = context;
         imagesURL = new ArrayList<>();
         for (int i = 0; i < images.length; i++) {
            imagesURL.add("http://203.0.113.10:8080/images/" + images[i]);
         }
      }

      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
         /**图片点击*/
         ImagePagerActivity.startImagePagerActivity(context, imagesURL, position);

      }
   }
}
