/*
 * Shows the detail page of a supply or purchase entry passed in through the launching Intent, and
 * lets the entry's owner open an editor for it. init binds views, reads the "TYPE" and "data"
 * extras and attaches an empty parameter grid. initData requests the entry's parameter rows by its
 * DATEID, and OnResponse appends them to the list the grid already shares. initEvent fills the
 * title, image banner and text fields straight from the passed entry. The edit button forwards the
 * entry and its loaded rows, a RESULT_OK from that screen closes this page, and tapping the phone
 * field offers to open the dialer.
 */
package com.ch.changhai.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.GlideImageLoader;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.Util;
import com.ch.changhai.view.MyGridView;
import com.ch.changhai.vo.RsSupplyPurchase;
import com.ch.changhai.vo.RsSupplyPurchaseParams;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnBannerListener to receive taps on banner pages, and HttpListener to receive the
 * parameter-list reply sent with request id 1.
 */
public class SupplyPurchaseDetailActivity extends BaseActivity implements OnBannerListener, HttpListener{

    @BindView(R.id.regis_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_date)
    TextView tvDate;
    /**
     * Grid of key/value parameter rows, filled only after the parameter reply arrives.
     */
    @BindView(R.id.gd_params)
    MyGridView gdParams;

    private GridAdapter mAdapter;
    private C2BHttpRequest c2BHttpRequest;
    /**
     * The same list object is handed to mAdapter and later to the edit screen as "params_data", so
     * rows added in OnResponse show up in both.
     */
    private List<RsSupplyPurchaseParams.DataBean> paramsModelList;
    /**
     * Entry from the "data" extra; the request and every displayed field read it, so init must
     * have set it before initData or initEvent runs.
     */
    private RsSupplyPurchase.DataBean dataBean;
    /**
     * Full image URLs in banner order; OnBannerClick passes the banner position into this same
     * list, so the two indexes line up.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Raw "TYPE" extra, used here only to pass it on to the edit screen.
     */
    private String type;

    @Override
    protected int getContentView() {
        return R.layout.activity_supply_purchase_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Binding must happen before any @BindView field is touched, including gdParams just
        // below.
        ButterKnife.bind(this);
        // The activity is both context and listener, so replies come back to OnResponse.
        c2BHttpRequest = new C2BHttpRequest(this, this);
        type = getIntent().getStringExtra("TYPE");
        dataBean = (RsSupplyPurchase.DataBean) getIntent().getSerializableExtra("data");
        paramsModelList = new ArrayList<>();
        // The adapter keeps this list reference, so OnResponse can add rows and call
        // notifyDataSetChanged without building a new adapter.
        mAdapter = new GridAdapter(this, paramsModelList);
        gdParams.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        String dateId = dataBean.getDATEID();
        String companyId = PrefrenceUtils.getStringUser("COMPANYID", this);
        String timestamp = System.currentTimeMillis() + "";
        // FKEY is derived from the stored company id and the same timestamp sent as TIMESTAMP, so
        // both values must come from this single currentTimeMillis call.
        String fKey = c2BHttpRequest.getKey(companyId + "", timestamp);
        String url = "http://203.0.113.10:8080/chcloud/appPurchaseSupply/getVarietyDetailList" + "?"
                + "DATEID" + "=" + dateId + "&"
                + "COMPANYID" + "=" + companyId + "&"
                + "FKEY" + "=" + fKey + "&"
                + "TIMESTAMP" + "=" + timestamp;
        // Request id 1 is the only id OnResponse parses.
        c2BHttpRequest.getHttpResponse(url, 1);
    }

    @Override
    protected void initEvent() {
        tvTitle.setText(dataBean.getTITLE());
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The edit button stays hidden unless the stored user id equals the entry's USERID;
        // String.valueOf lets the entry's id compare with the stored text.
        if (PrefrenceUtils.getStringUser("userId", this).equals(String.valueOf(dataBean.getUSERID())))
            tvEdit.setVisibility(View.VISIBLE);
        // An empty IMAGE hides the banner and leaves images empty; otherwise each comma-separated
        // name becomes one URL, so "a.jpg,b.jpg" gives two banner pages.
        if (dataBean.getIMAGE().equals("")) {
            banner.setVisibility(View.GONE);
        } else {
            String[] image = dataBean.getIMAGE().split(",");
            for (int i = 0; i < image.length; i++) {
                images.add("http://203.0.113.10:8080/images/" + image[i]);
            }
            // Pages advance every 3000 ms, and taps go to OnBannerClick with the page position.
            banner.setImageLoader(new GlideImageLoader())
                    .setDelayTime(3000)
                    .setOnBannerListener(SupplyPurchaseDetailActivity.this)
                    .setImages(images)
                    .setBannerStyle(BannerConfig.CIRCLE_INDICATOR) //设置指示器样式（小点的位置）
                    .setBannerAnimation(Transformer.Default)
                    .start();
        }
        // Content is hidden when it is null or empty rather than shown as a blank line.
        if (TextUtils.isEmpty(dataBean.getCONTENT())) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setText(dataBean.getCONTENT());
        }
        tvType.setText(dataBean.getVARIETYNAME());
        tvPrice.setText(dataBean.getPRICE());
        tvContact.setText(dataBean.getLINKMAN());
        tvAddress.setText(dataBean.getORIGIN());
        // CREATEDATE is shown as a date only, in the "yyyy-MM-dd" pattern.
        tvDate.setText(Util.getTime(dataBean.getCREATEDATE(), "yyyy-MM-dd"));

    }

    @Override
    public void OnBannerClick(int position) {
        // Opens the full-screen pager on the same URL list at the tapped position, with
        // wrap-content sizing.
        ImagePagerActivity.startImagePagerActivity(this, images, position, new ImagePagerActivity.ImageSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    }

    @Override
    public void OnResponse(String response, int requestId) {
        // Null responses and other request ids are ignored; rows are added only when the code is
        // "101" and the data is non-empty, and each such reply appends to the existing rows rather
        // than replacing them.
        if (response != null) {
            if (requestId == 1) {
                RsSupplyPurchaseParams rsSupplyPurchaseParams = DataPaser.json2Bean(response, RsSupplyPurchaseParams.class);
                if (rsSupplyPurchaseParams != null) {
                    if (rsSupplyPurchaseParams.getCode().equals("101")) {
                        if (rsSupplyPurchaseParams.getData() != null && rsSupplyPurchaseParams.getData().size() > 0) {
                            paramsModelList.addAll(rsSupplyPurchaseParams.getData());
                            mAdapter.notifyDataSetChanged();
                        }

                    }

                }
            }
        }
        // The edit button gets its listener only here, once any reply has come back, whether or
        // not it parsed; before that, tapping it does nothing.
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SupplyPurchaseDetailActivity.this, AddSupplyPurchaseActivity.class);
                intent.putExtra("TYPE", type);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", dataBean);
                // The cast holds because paramsModelList was created as an ArrayList, which is
                // Serializable.
                bundle.putSerializable("params_data", (Serializable) paramsModelList);
                intent.putExtras(bundle);
                // 001 is the int 1; onActivityResult does not check the request code.
                startActivityForResult(intent, 001);
            }
        });
    }

    @OnClick({R.id.tv_call
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_call:
                showCallDialog();
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK result closes this page, so a saved edit returns past the old detail view.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }

    /**
     * 拨打电话对话框
     */
    private void showCallDialog() {
        // The title shows the contact name and the message shows the MOBILE number that the
        // confirm button dials; cancel only dismisses.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(dataBean.getLINKMAN() + "：");
        builder.setMessage(dataBean.getMOBILE());
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // ACTION_DIAL opens the dialer with the number filled in. The number follows "tel: "
                // with a space.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel: " + dataBean.getMOBILE()));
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
    protected boolean isNeedToolBar() {
        return false;
    }

    /**
     * Renders each parameter as "KEYNAME：" beside its KEYVALUE, reading directly from the list it
     * was given.
     */
    class GridAdapter extends BaseAdapter {
        LayoutInflater inflater;
        Context mContext;
        List<RsSupplyPurchaseParams.DataBean> list;

        public GridAdapter(Context context, List<RsSupplyPurchaseParams.DataBean> list) {
            this.mContext = context;
            inflater = LayoutInflater.from(mContext);
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // A row's position doubles as its id, since rows have no other stable key.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows carry their holder in the view tag, so findViewById runs only when a
            // row is first inflated.
            ViewHoler viewHoler = null;
            if (convertView == null) {
                viewHoler = new ViewHoler();
                convertView = inflater.inflate(R.layout.supply_purchase_params_item, null);
                viewHoler.tvKey = (TextView) convertView.findViewById(R.id.tv_key);
                viewHoler.tvValue = (TextView) convertView.findViewById(R.id.tv_value);
                convertView.setTag(viewHoler);
            } else {
                viewHoler = (ViewHoler) convertView.getTag();
            }
            // This local shadows the activity's dataBean field and refers only to the parameter
            // row.
            RsSupplyPurchaseParams.DataBean dataBean = list.get(position);
            viewHoler.tvKey.setText(dataBean.getKEYNAME() + "：");
            viewHoler.tvValue.setText(dataBean.getKEYVALUE());
            return convertView;
        }


        /**
         * Holds a row's key and value views between reuses.
         */
        class ViewHoler {
            TextView tvKey;
            TextView tvValue;
        }
    }

}
