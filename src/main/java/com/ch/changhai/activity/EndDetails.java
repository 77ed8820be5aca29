/*
 * Shows the full record of one submitted idea, passed in by intent under "endList". init reads
 * that record and sets the title. initData fills the text fields, shows the dispatch and helper
 * sections only for state "F", and builds the image banner and photo grid from comma-separated
 * file names. initEvent disables the call button on the user's own or number-less record. initData
 * and initEvent both read endList, so they rely on init having run first; taps on the call text,
 * banner or grid then lead to the dialer or to ImagePagerActivity.
 */
package com.ch.changhai.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.base.RsEndVO;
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

public class EndDetails extends BaseActivity implements OnBannerListener {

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
    @BindView(R.id.tv_ssjdb)
    TextView tvSSJDB;
    @BindView(R.id.tv_jdz_type)
    TextView tvJDZType;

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
    @BindView(R.id.tv_suggest)
    TextView tvSuggest;
    @BindView(R.id.ll_suggest)
    LinearLayout llSuggest;
    @BindView(R.id.tv_help_title)
    TextView tvHelpTitle;
    @BindView(R.id.tv_help_content)
    TextView tvHelpContent;
    @BindView(R.id.gridview_neighbor)
    MyGridView gridviewNeighbor;
    @BindView(R.id.tv_chuli_time)
    TextView tvChuLiTime;
    @BindView(R.id.tv_banjie_time)
    TextView tvBanJieTime;
    @BindView(R.id.tv_address_title)
    TextView tvAddressTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    /**
     * Full image URLs for the banner, filled in initData; OnBannerClick passes this same list, so
     * a tapped position maps to the same picture.
     */
    private List<String> images = new ArrayList<>();
    private RsEndVO.EndList endList;
    private HelpData helpData;
    /**
     * Accumulates one "name：number" line per helper in the state "F" help data.
     */
    private String aName = "";
    /**
     * Accumulates one "name：suggestion" line per helper, appended below the main result in
     * tvSuggest.
     */
    private String bName = "";
    /**
     * Helper names and numbers, each with a dial icon span before the number; set into
     * tvHelpContent once all helpers are appended.
     */
    private SpannableStringBuilder aNameSpanBuilder = new SpannableStringBuilder("");

    @Override
    protected int getContentView() {
        return R.layout.activity_end_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // The record must be present under "endList", since the title line below dereferences it;
        // the title shows its code value in parentheses.
        endList = (RsEndVO.EndList) getIntent().getSerializableExtra("endList");
        setTitle("一键金点子(" + endList.getCODE_VALUE() + ")");
        this.setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        String mobile = PrefrenceUtils.getStringUser("MOBILE", this);
        // Prefer the record's own mobile; when it is null or empty, fall back to the logged-in
        // user's stored MOBILE. tvMobile is what the call dialog later reads and dials.
        if (endList.getMOBILE() != null && !endList.getMOBILE().equals("")) {
            tvMobile.setText(endList.getMOBILE());
        } else {
            tvMobile.setText(mobile);
        }
        tvTitle.setText(endList.getTITLE());
        tvContent.setText(endList.getCONTENT());
        tvDate.setText(endList.getCREATEDATE());
        try {
            // STREETID is 1-based: "3" selects JDB[2]. A non-numeric or out-of-range id throws, is
            // printed, and leaves the field as laid out.
            tvSSJDB.setText(HiddenDangerAddActivity.JDB[Integer.parseInt(endList.getSTREETID()) - 1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvJDZType.setText(endList.getTYPENAME());
        tvName.setText(endList.getNAME());

        // State "F" is the only state that shows the dispatch block and suggestion area; every
        // other state hides both.
        if (endList.getSTATE().equals("F")) {
            Drawable dialDrawable = this.getResources().getDrawable(R.mipmap.dial_small_icon);
            // The icon is scaled to a square of dial_icon_bound on each side, and the leading
            // space below is the character the ImageSpan over range [0,1) draws as that icon.
            int dialIconBound = getResources().getInteger(R.integer.dial_icon_bound);
            dialDrawable.setBounds(0, 0, dialIconBound, dialIconBound);
            SpannableString spanString = new SpannableString(" " + endList.getRMOBILE());
            ImageSpan span = new ImageSpan(dialDrawable);
            spanString.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            relDispatch.setVisibility(View.VISIBLE);
            llSuggest.setVisibility(View.VISIBLE);
            tvDispatchName.setText(endList.getRNAME());
            tvDispatchMobile.setText(spanString);
            tvSuggest.setText(endList.getRNAME() + "：" + endList.getRESULT());
            tvChuLiTime.setText("处理时间：" + endList.getRTIME());
            tvBanJieTime.setText("办结时间：" + endList.getFTIME());

            try {
                // HELP holds a bare JSON array; wrapping it as {"data": ...} lets it parse into
                // HelpData, whose getData returns the list. A malformed or null value throws into
                // the catch below, which keeps the suggestion text already set above.
                String json = "{" + "\"data\":" + endList.getHELP() + "}";
                helpData = DataPaser.json2Bean(json, HelpData.class);

                for (int m = 0; m < helpData.getData().size(); m++) {
                    Log.w("1234", "姓名:" + helpData.getData().get(m).getRNAME()
                            + "电话:" + helpData.getData().get(m).getRMOBILE());
                    if (!helpData.getData().equals("")) {
                        tvHelpTitle.setVisibility(View.VISIBLE);
                        HelpData.DataBean dataBean = helpData.getData().get(m);
                        ImageSpan dialImageSpan = new ImageSpan(dialDrawable);
                        // Append the name plus "： ", then lay the icon span over that trailing
                        // space (length-1 to length). For "AB： " (length 4) the span covers [3,4),
                        // so each line reads name, icon, number.
                        aNameSpanBuilder.append(dataBean.getRNAME() + "： ");
                        aNameSpanBuilder.setSpan(dialImageSpan, aNameSpanBuilder.length() - 1, aNameSpanBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        aNameSpanBuilder.append(dataBean.getRMOBILE() + "\n");
                        aName += (helpData.getData().get(m).getRNAME() + "：" + helpData.getData().get(m).getRMOBILE() + "\n");
                        bName += (helpData.getData().get(m).getRNAME() + "：" + helpData.getData().get(m).getSUGGESTION() + "\n");
                    } else {
                        tvHelpTitle.setVisibility(View.GONE);
                    }
                }
                tvHelpContent.setText(aNameSpanBuilder);
                // Replaces the text set earlier so each helper suggestion follows the main result
                // on its own line.
                tvSuggest.setText(endList.getRNAME() + "：" + endList.getRESULT() + "\n" + bName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            relDispatch.setVisibility(View.GONE);
            llSuggest.setVisibility(View.GONE);
        }
        // PATH is a comma-separated list of file names, each prefixed with the image server base
        // to form one banner URL: "a.jpg,b.jpg" gives two slides. A null or empty PATH hides the
        // banner.
        if (endList.getPATH() != null) {
            if (!endList.getPATH().equals("")) {
                String[] urls = endList.getPATH().split(",");
                for (int a = 0; a < urls.length; a++) {
                    images.add("http://203.0.113.10:8080/images/" + urls[a]);
                }
                //设置图片加载器
                banner.setImageLoader(new GlideImageLoader())
                        //设置循环时间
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
            } else {
                banner.setVisibility(View.GONE);
            }
        } else {
            banner.setVisibility(View.GONE);
        }

        // IMAGES uses the same comma-separated format. The adapter gets bare names and prefixes
        // them when loading, while the click listener builds full URLs itself. A non-empty IMAGES
        // also makes the suggestion area visible, even outside state "F".
        if (endList.getIMAGES() != null) {
            if (!endList.getIMAGES().equals("")) {
                String[] urls = endList.getIMAGES().split(",");
                llSuggest.setVisibility(View.VISIBLE);
                gridviewNeighbor.setVisibility(View.VISIBLE);
                gridviewNeighbor.setAdapter(new PhotoAdapter(this, urls));
                gridviewNeighbor.setOnItemClickListener(new GridViewItemClick(this, urls));
            } else {
                gridviewNeighbor.setVisibility(View.GONE);
            }
        } else {
            gridviewNeighbor.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvent() {
        //登录用户本人发布的点子禁用拨号按钮
        String mobile = PrefrenceUtils.getStringUser("MOBILE", this);
        // Disables calling when the idea's own number equals the user's, or is empty (then the
        // user's number is shown).
        if (endList.getMOBILE() == null || endList.getMOBILE().equals("") || endList.getMOBILE().equals(mobile)) {
            // Greys the button with the sale_pay color and disables it, so taps no longer reach
            // onViewClicked.
            tvCall.setBackgroundColor(getResources().getColor(R.color.sale_pay));
            tvCall.setEnabled(false);
        }
    }

    @OnClick({R.id.tv_call})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_call:
                showCallDialog();
                break;
        }
    }

    /**
     * The title is the poster's name and the message is the number shown in tvMobile. Confirming
     * opens the dialer prefilled through a tel: URI without placing the call; cancelling only
     * dismisses.
     */
    private void showCallDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(endList.getNAME() + "：");
        builder.setMessage(tvMobile.getText().toString());
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                //正面
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel: " + tvMobile.getText().toString()));
                startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                //反面
            }
        });
        builder.show();
    }

    @Override
    public void OnBannerClick(int position) {
        // Opens the pager at the tapped slide with the same images list, sizing both dimensions as
        // WRAP_CONTENT.
        ImagePagerActivity.startImagePagerActivity(this, images, position, new ImagePagerActivity.ImageSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Builds full URLs once at construction, so a grid position is passed straight to the pager as
     * its index.
     */
    class GridViewItemClick implements AdapterView.OnItemClickListener {

        private Context context;
        private List<String> imagesURL;

        public GridViewItemClick(Context context, String[] urls) {
            this.context = context;
            imagesURL = new ArrayList<String>();
            for (int i = 0; i < urls.length; i++) {
                imagesURL.add("http://203.0.113.10:8080/images/" + urls[i]);

            }
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            ImagePagerActivity.startImagePagerActivity(this.context, imagesURL, position);
        }
    }


    /**
     * Holds bare file names; the server base is prefixed only in getView.
     */
    class PhotoAdapter extends BaseAdapter {
        private Context context;
        private List<String> imagesURL;

        public PhotoAdapter(Context context, String[] urls) {
            this.context = context;
            imagesURL = new ArrayList<String>();
            for (int i = 0; i < urls.length; i++) {
                imagesURL.add(urls[i]);

            }

        }

        @Override
        public int getCount() {
            return imagesURL.size();
        }

        @Override
        public Object getItem(int position) {
            return imagesURL.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call and convertView is not reused. Each call also
            // starts a new Glide center-crop load into iv_img.
            View itemView = LayoutInflater.from(context).inflate(R.layout.photo_item, null);
            ViewHolder viewHolder = new ViewHolder(itemView);
            String fileName = imagesURL.get(position);
            Glide.with(context).load("http://203.0.113.10:8080/images/" + fileName).centerCrop().into(viewHolder.ivPhoto);
            return itemView;
        }

        class ViewHolder {
            ImageView ivPhoto;

            public ViewHolder(View view) {
                ivPhoto = (ImageView) view.findViewById(R.id.iv_img);
            }
        }
    }
}
