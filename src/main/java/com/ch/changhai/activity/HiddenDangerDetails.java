/*
 * Shows the full record of one reported hidden danger passed in through the launching Intent, and
 * awards reading points once the reader has both stayed ten seconds and scrolled to the bottom.
 * init reads the record into hiddenList, and initData and initEvent both rely on it being set.
 * initData fills the views by record state, including the handler's reply and any helper contacts,
 * then loads the banner and photo grid. initEvent starts the stay timer and the scroll listener.
 * Whichever of the two conditions is met second calls addPointByRead, and its answer comes back
 * through OnResponse with request code 2.
 */
package com.ch.changhai.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.GlideImageLoader;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.view.MyGridView;
import com.ch.changhai.view.ObservableScrollView;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.HelpData;
import com.ch.changhai.vo.RsHiddenDangerList;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own banner click listener, HTTP callback and scroll listener, so every callback
 * lands in this activity and shares its fields.
 */
public class HiddenDangerDetails extends BaseActivity implements OnBannerListener, HttpListener, ObservableScrollView.ScrollViewListener {

    /**
     * Stay time in milliseconds the reader must spend on the screen before points can be awarded;
     * the timer ticks once a second.
     */
    public static final long COUNT_DOWN = 10000;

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
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_address_title)
    TextView tvAddressTitle;
    @BindView(R.id.tv_dispatch_name)
    TextView tvDispatchName;
    @BindView(R.id.tv_dispatch_mobile)
    TextView tvDispatchMobile;
    @BindView(R.id.rel_dispatch)
    RelativeLayout relDispatch;
    @BindView(R.id.tv_dispatch_title)
    TextView tvDispatchTitle;
    @BindView(R.id.tv_dispatch_dianhua)
    TextView tvDispatchDianhua;
    @BindView(R.id.ll_suggest)
    LinearLayout llSuggest;
    @BindView(R.id.tv_suggest)
    TextView tvSuggest;
    @BindView(R.id.tv_help_content)
    TextView tvHelpContent;
    @BindView(R.id.tv_help_title)
    TextView tvHelpTitle;
    @BindView(R.id.gridview_neighbor)
    MyGridView gridviewNeighbor;
    @BindView(R.id.scrollView_showMessages)
    ObservableScrollView scrollViewShowMessages;
    @BindView(R.id.tv_chuli_time)
    TextView tvChuLiTime;
    @BindView(R.id.tv_banjie_time)
    TextView tvBanJieTime;
    @BindView(R.id.tv_ssjdb)
    TextView tvSSJDB;
    @BindView(R.id.tv_jdz_type)
    TextView tvJDZType;

    /**
     * Full image URLs shown by the banner; OnBannerClick passes this same list to the pager, so
     * positions line up.
     */
    private List<String> images = new ArrayList<>(0);
    /**
     * Record being shown; it is set once in init and read by every later step.
     */
    private RsHiddenDangerList.DataBean hiddenList;
    private HelpData helpData;
    private String aName = "", bName = "";
    /**
     * Helper contacts text with a phone icon before each mobile number; it is cleared before being
     * rebuilt in initData.
     */
    private SpannableStringBuilder aNameSpanBuilder = new SpannableStringBuilder("");
    /**
     * Stay timer; it is set to null by cancle, so a finished or destroyed screen cannot fire it
     * again.
     */
    CountDownTimer countDownTimer;
    private boolean isReachBottomOnce = false;//是否已滑动到过底部
    private boolean isTimeOut = false;//停留计时是否已结束
    private C2BHttpRequest c2BHttpRequest;

    @Override
    protected int getContentView() {
        return R.layout.activity_hidden_danger_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        c2BHttpRequest = new C2BHttpRequest(this, this);
        // The launcher must put a serializable record under the key "hidden"; the code reads it
        // with no null check.
        hiddenList = (RsHiddenDangerList.DataBean) this.getIntent().getSerializableExtra("hidden");
        // State "Y" adds a fixed processing label to the title; any other state adds the record's
        // CODE_VALUE text instead.
        if (hiddenList.getSTATE().equals("Y"))
            setTitle(hiddenList.getTITLE() +"(处理中)");
        else
            setTitle(hiddenList.getTITLE() +"("+hiddenList.getCODE_VALUE()+")");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                HiddenDangerDetails.this.finish();
            }
        });
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void initData() {
        // When the record has no contact mobile, the logged-in user's stored mobile is shown in
        // its place.
        String mobile = PrefrenceUtils.getStringUser("MOBILE", this);
        if (hiddenList.getMOBILE() == null || hiddenList.getMOBILE().equals("")) {
            tvMobile.setText(mobile);
        } else {
            tvMobile.setText(hiddenList.getMOBILE());
        }
        tvTitle.setText(hiddenList.getTITLE());
        tvContent.setText(hiddenList.getCONTENT());
        tvDate.setText(hiddenList.getCREATEDATE());
        try {
            // STREETID is 1-based, so "1" picks JDB[0]. A non-numeric or out-of-range id throws
            // here, the exception is caught and the field keeps its layout text.
            tvSSJDB.setText(HiddenDangerAddActivity.JDB[Integer.parseInt(hiddenList.getSTREETID()) - 1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvJDZType.setText(hiddenList.getTYPENAME());
        tvName.setText(hiddenList.getNAME());
        // HELP holds a bare JSON value, so it is wrapped as {"data": ...} to fit HelpData. If it
        // is null, getData() gives no list and the loops below throw inside their try blocks.
        helpData = DataPaser.json2Bean("{\"data\":" + hiddenList.getHELP() + "}", HelpData.class);
        aNameSpanBuilder.clear();
        // One phone icon, sized to a square from the dial_icon_bound resource, is reused by every
        // ImageSpan on this screen.
        Drawable phoneIcon = getResources().getDrawable(R.mipmap.dial_small_icon);
        int bounds = getResources().getInteger(R.integer.dial_icon_bound);
        phoneIcon.setBounds(0, 0, bounds, bounds);
        SpannableString dispatchMobileSpan = new SpannableString(" " + hiddenList.getRMOBILE());
        // The leading space is only a slot: the ImageSpan over index 0..1 draws the icon in its
        // place, so " 138..." renders as icon then number.
        dispatchMobileSpan.setSpan(new ImageSpan(phoneIcon), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // States Y and P show the handler, the reply and the handling time. F does the same and
        // adds the completion time, and any other state hides both sections.
        if (hiddenList.getSTATE().equals("Y") || hiddenList.getSTATE().equals("P")) {
            relDispatch.setVisibility(View.VISIBLE);
            tvDispatchName.setText(hiddenList.getRNAME());
            tvDispatchMobile.setText(dispatchMobileSpan);
            llSuggest.setVisibility(View.VISIBLE);
            tvSuggest.setText(hiddenList.getRNAME() + "：" + hiddenList.getRESULT());
            tvChuLiTime.setText("处理时间：" + hiddenList.getRTIME());
            try {
                for (int i = 0; i < helpData.getData().size(); i++) {
                    if (!helpData.getData().equals("")) {
                        tvHelpTitle.setVisibility(View.VISIBLE);
                        llSuggest.setVisibility(View.VISIBLE);
                        HelpData.DataBean helpDataBean = helpData.getData().get(i);
                        ImageSpan span = new ImageSpan(phoneIcon);
                        // The trailing space of "Name： " is the last character, so the span over
                        // [length-1, length) turns it into the icon that sits between the name and
                        // the mobile number.
                        aNameSpanBuilder.append(helpDataBean.getRNAME() + "： ");
                        aNameSpanBuilder.setSpan(span, aNameSpanBuilder.length() - 1, aNameSpanBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        aNameSpanBuilder.append(helpDataBean.getRMOBILE() + "\n");
                        // Each helper adds one "name：mobile" entry to aName and one
                        // "name：suggestion" line to bName; bName is appended under the handler's
                        // reply below.
                        aName += helpDataBean.getRNAME() + "：" + helpDataBean.getRMOBILE();
                        bName += helpDataBean.getRNAME() + "：" + helpDataBean.getSUGGESTION() + "\n";
                    } else {
                        tvHelpTitle.setVisibility(View.GONE);
                        llSuggest.setVisibility(View.GONE);
                    }
                }
                tvHelpContent.setText(aNameSpanBuilder);
                // This overwrites the reply set earlier in this branch, so the reply is followed
                // by each helper's suggestion on its own line.
                tvSuggest.setText(hiddenList.getRNAME() + "：" + hiddenList.getRESULT() + "\n" + bName);
            } catch (Exception e) {
                e.printStackTrace();
            }


        } else if (hiddenList.getSTATE().equals("F")) {//办结
            relDispatch.setVisibility(View.VISIBLE);
            llSuggest.setVisibility(View.VISIBLE);
            tvDispatchName.setText(hiddenList.getRNAME());
            tvDispatchMobile.setText(dispatchMobileSpan);
            tvSuggest.setText(hiddenList.getRNAME() + "：" + hiddenList.getRESULT());
            tvChuLiTime.setText("处理时间：" + hiddenList.getRTIME());
            tvBanJieTime.setText("办结时间：" + hiddenList.getFTIME());
            try {
                for (int i = 0; i < helpData.getData().size(); i++) {
                    // Logs each helper's name and mobile at warning level before building the same
                    // contact text as the Y/P branch.
                    Log.w("1234","姓名:" + helpData.getData().get(i).getRNAME() + "电话:" + helpData.getData().get(i).getRMOBILE());

                    if (!helpData.getData().equals("")) {
                        tvHelpTitle.setVisibility(View.VISIBLE);
                        ImageSpan span = new ImageSpan(phoneIcon);
                        HelpData.DataBean helpDataBean = helpData.getData().get(i);
                        aNameSpanBuilder.append(helpDataBean.getRNAME() + "： ");
                        aNameSpanBuilder.setSpan(span, aNameSpanBuilder.length() - 1, aNameSpanBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        aNameSpanBuilder.append(helpDataBean.getRMOBILE() + "\n");
                        aName += helpData.getData().get(i).getRNAME() + "：" + helpData.getData().get(i).getRMOBILE();
                        bName += helpData.getData().get(i).getRNAME() + "：" + helpData.getData().get(i).getSUGGESTION() + "\n";
                    } else {
                        tvHelpTitle.setVisibility(View.GONE);
                    }
                }
                tvHelpContent.setText(aNameSpanBuilder);
                tvSuggest.setText(hiddenList.getRNAME() + "：" + hiddenList.getRESULT() + "\n" + bName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // An unhandled record shows neither the handler block nor the reply block.
            relDispatch.setVisibility(View.GONE);
            llSuggest.setVisibility(View.GONE);
        }

        // PATH is a comma-separated list of image file names. A null or empty value hides the
        // banner, and otherwise each name is turned into a full URL.
        if (hiddenList.getPATH() != null) {
            String bannerPaths = hiddenList.getPATH();
            if (!TextUtils.isEmpty(bannerPaths)) {
                String[] images = bannerPaths.split(",");
                for (int i = 0; i < images.length; i++) {
                    this.images.add("http://203.0.113.1:8080/images/" + images[i]);
                }
                // Starts the auto-rotating banner with a 3000 ms delay and a circle indicator;
                // clicks go to OnBannerClick.
                banner.setImageLoader(new GlideImageLoader()).setDelayTime(3000).setOnBannerListener(this).setImages(this.images).setBannerStyle(BannerConfig.CIRCLE_INDICATOR).setBannerAnimation(Transformer.Default).start();
            } else {
                banner.setVisibility(View.GONE);
            }
        } else {
            banner.setVisibility(View.GONE);
        }

        // IMAGES holds comma-separated file names for the grid. A non-empty value also shows the
        // reply block, even when the state branch above hid it.
        if (hiddenList.getIMAGES() != null) {
            if (!hiddenList.getIMAGES().equals("")) {
                String[] paths = hiddenList.getIMAGES().split(",");
                llSuggest.setVisibility(View.VISIBLE);
                gridviewNeighbor.setVisibility(View.VISIBLE);
                // The adapter gets the bare names and adds the URL prefix when loading, while the
                // click handler builds full URLs up front.
                gridviewNeighbor.setAdapter(new PhotoAdapter(this, paths));
                gridviewNeighbor.setOnItemClickListener(new GridViewItemClick(this, paths));
            } else {
                gridviewNeighbor.setVisibility(View.GONE);
            }
        } else {
            gridviewNeighbor.setVisibility(View.GONE);
        }
    }

    /**
     * Scrolls to the top, hooks the scroll listener, blocks calling oneself, and starts the stay
     * timer.
     */
    @Override
    protected void initEvent() {
        scrollViewShowMessages.smoothScrollTo(0, 0);
        scrollViewShowMessages.setScrollViewListener(this);
        String mobile = PrefrenceUtils.getStringUser("MOBILE", this);
        // When the record's mobile equals the logged-in user's, the call button is recoloured and
        // disabled.
        if (hiddenList.getMOBILE() != null && hiddenList.getMOBILE().equals(mobile)) {
            tvCall.setBackgroundColor(getResources().getColor(R.color.sale_pay));
            tvCall.setEnabled(false);
        }
        countDownTimer = new CountDownTimer(COUNT_DOWN, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
            }

            // Marks the stay as done and awards points only if the bottom was already reached.
            // Example: bottom reached at 4 s gives no call then, and at 10 s this call awards the
            // points.
            @Override
            public void onFinish() {
                isTimeOut = true;
                if (isReachBottomOnce){
                    addPointByRead();
                }
                this.cancel();
            }
        }.start();
    }

    /**
     * Opens the full-screen pager on the tapped banner image, with wrap-content sizing.
     */
    @Override
    public void OnBannerClick(int position) {
        ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ImagePagerActivity.startImagePagerActivity(this, images, position, imageSize);
    }

    /**
     * Bound to tv_call; its only job is to open the call confirmation dialog.
     */
    @OnClick(R.id.tv_call)
    public void onViewClicked(View view ) {
        switch (view.getId()) {
            case R.id.tv_call:
                showCallDialog();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the stay timer so onFinish cannot request points after the screen is gone.
        cancle();
    }

    /**
     * Safe to call more than once, because the timer is set to null after its first cancel.
     */
    public void cancle() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * 滑动到底部返回
     *
     * @param scrollView
     * @param x
     * @param y
     * @param oldx
     * @param oldy
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Once the bottom has been reached, later scrolls are ignored, so this path can award
        // points at most once.
        if (isReachBottomOnce){
            return;
        }
        //当前最大的滑动范围 = 当前滑动的高度 + 屏幕的高度 - 内边距的上下边之和
        if ((scrollView.getScrollY() + scrollView.getHeight()
                - scrollView.getPaddingTop()
                - scrollView.getPaddingBottom()) == scrollView.getChildAt(0)
                .getHeight()) {
            // Bottom means scrollY + view height - top and bottom padding exactly equals the
            // child's height. Example: a 2000 px child in an 800 px view with no padding matches
            // at scrollY 1200. If the timer has already ended, points are requested right away.
            isReachBottomOnce = true;
            //只有计时结束并且滑动到过底部时才增加积分
            if (isTimeOut) {
                addPointByRead();
            }
        }
    }

    /**
     * 拨打电话对话框
     */
    private void showCallDialog() {
        // The title is the reporter's name and the message is the number currently shown in
        // tvMobile, which may be the fallback user mobile.
        AlertDialog.Builder builder = new AlertDialog.Builder(HiddenDangerDetails.this);
        builder.setTitle(hiddenList.getNAME() + "：");
        builder.setMessage(tvMobile.getText().toString());
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel: " + tvMobile.getText().toString()));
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

    /**
     * 阅读增加积分
     */
    private void addPointByRead() {
        // The user id and the current time in milliseconds are sent as USERID and TIMESTAMP, and
        // are also given to getKey to build FKEY.
        String userId = PrefrenceUtils.getStringUser("userId",this);
        String timestamp = System.currentTimeMillis()+"";
        String fKey = c2BHttpRequest.getKey(userId + "", timestamp);
        // ARTICLEID is the record's RID, and TYPE is sent as 5.
        String url = "http://203.0.113.1:8080/chcloud/appcity/addUserPtnByRead.do?USERID=" + userId + "&ARTICLEID=" + hiddenList.getRID() + "&TYPE=5&FKEY=" + fKey + "&TIMESTAMP=" + timestamp;
        // Request code 2 routes the answer to case 2 in OnResponse.
        c2BHttpRequest.getHttpResponse(url,2);
    }

    /**
     * A null body is dropped silently; otherwise the request code selects how the BaseModel reply
     * is handled.
     */
    @Override
    public void OnResponse(String json, int resultCode) {
        if (json == null) {
            return;
        }
        switch (resultCode) {
            case 1:
                // Both branches toast the server's msg, so the code value does not change what the
                // user sees.
                BaseModel baseModel = DataPaser.json2Bean(json,BaseModel.class);
                if (baseModel != null){
                    if (baseModel.getCode().equals("101")){
                        Toast.makeText(HiddenDangerDetails.this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(HiddenDangerDetails.this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 2:
                BaseModel data = DataPaser.json2Bean(json, BaseModel.class);
                // Only code "101" counts as success and shows the points-earned toast; other or
                // unparseable replies are ignored.
                if (data != null && "101".equals(data.getCode())) {
                    ToastUtil.show(HiddenDangerDetails.this, "已获得积分", Toast.LENGTH_SHORT);
                }
                break;
        }
    }

    /**
     * 图片九宫格填充适配器
     */
    class PhotoAdapter extends BaseAdapter {

        /**
         * Bare image file names, in the same order as the grid cells.
         */
        private List<String> imagesURL;
        private Context context;

        public PhotoAdapter(Context context, String[] paths) {
            this.context = context;
            this.imagesURL = new ArrayList<>();
            for (int i = 0; i < paths.length; i++) {
                this.imagesURL.add(paths[i]);
            }
        }

        @Override
        public int getCount() {
            return imagesURL.size();
        }

        @Override
        public Object getItem(int i) {
            return imagesURL.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Inflates a fresh photo_item for every call instead of reusing the given view, and
            // creates its holder each time.
            view = LayoutInflater.from(context).inflate(R.layout.photo_item, null);
            ViewHolder holder = new ViewHolder(view);
            String path = imagesURL.get(i);

            // Loads the full image URL as a bitmap with disk caching, centre-crops it, and shows
            // default_image both while it loads and on error.
            Glide.with(context)
                    .load("http://203.0.113.1:8080/images/" + path)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.default_image)
                    .error(R.drawable.default_image)
                    .centerCrop()
                    .into(holder.ivPhoto);
            return view;
        }

        class ViewHolder {
            private ImageView ivPhoto;

            public ViewHolder(View view) {
                ivPhoto = (ImageView) view.findViewById(R.id.iv_img);
            }
        }
    }

    /**
     * @ 跳转点击事件
     */
    class GridViewItemClick implements AdapterView.OnItemClickListener {


        /**
         * Full image URLs, built once so a tap only has to pass them on.
         */
        private List<String> imagesURL;
        private Context context;

        public GridViewItemClick(Context context, String[] paths) {
            this.context = context;
            this.imagesURL = new ArrayList<>();
            for (int i = 0; i < paths.length; i++) {
                this.imagesURL.add("http://203.0.113.1:8080/images/" + paths[i]);
            }
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            Intent intent = new Intent();
            intent.setClass(HiddenDangerDetails.this, BigImageActivity.class);
            // BigImageActivity receives every URL plus the tapped index as "page", so it opens on
            // the chosen image with the rest swipeable.
            intent.putExtra("images", imagesURL.toArray(new String[imagesURL.size()]));// 往BigImage传递所有图片地址信息
            intent.putExtra("page", position);// 选中position
            // The flag is set to false, although the entries are full http URLs.
            intent.putExtra("isNetUrl", false);
            startActivity(intent);
        }
    }
}
