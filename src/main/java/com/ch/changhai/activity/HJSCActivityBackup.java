/*
 * Displays a paged product list inside a pull-to-refresh layout and keeps adding pages of up to 15
 * items as the user scrolls. initData builds a signed request for the current page, and OnResponse
 * parses the JSON reply on a worker thread. OnResponse then appends the items on the UI thread.
 * The fields page, loading, moreData and currentPosition are shared between those two methods and
 * the refresh and load-more listeners, and they decide when the next request is sent. initData
 * uses c2BHttpRequest, which is created in init. Three entry tiles open HJSCTuanGouActivity, and
 * the only difference between them is the TYPE extra they pass.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.graphics.Outline;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.UserActionUpload;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.GoodListItem;
import com.ch.changhai.vo.RsGoodList;
import com.ch.changhai.vo.UserUpload;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements HttpListener so that every network reply started through c2BHttpRequest comes back to
 * OnResponse with the action id used in the request.
 */
public class HJSCActivityBackup extends BaseActivity implements HttpListener {
    public static String TAG = "HJSCActivityBackup";
    @BindView(R.id.scrollView_showMessages)
    ScrollView scrollViewShowMessages;
    @BindView(R.id.lv_message)
    ListView lvMessage;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    @Override
    protected int getContentView() {
        return R.layout.activity_hjsc_backup;
    }

    /**
     * Wraps the same list object as data, so changing data and then calling notifyDataSetChanged
     * is what updates the rows shown.
     */
    private GoodListAdapter adapter;

    @Override
    protected void init(Bundle savedInstanceState) {
        // Has to run before initEvent uses any @BindView field; those fields stay null until this
        // call.
        ButterKnife.bind(this);
        // The activity is both the context and the listener, so replies for this request object
        // arrive in OnResponse.
        c2BHttpRequest = new C2BHttpRequest(this, this);
        setTitle("慧居商城");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        //用户行为上传
        UserActionUpload.activeUpload(this, c2BHttpRequest, UserUpload.商圈, 1 * Util.ONEMINUTEMILLIS, 1);
    }

    /**
     * The list behind the adapter: pull-to-refresh clears it and each successful page reply
     * appends to it.
     */
    private List<GoodListItem> data = new ArrayList<>();
    private C2BHttpRequest c2BHttpRequest;
    public static boolean isRefresh = true;
    /**
     * Set to false once a reply returns fewer than 15 items, which makes load-more show a toast
     * instead of sending a request; pull-to-refresh sets it back to true.
     */
    public static boolean moreData = true;
    /**
     * Page number sent as PAGE, starting at 1. It only moves forward after a full page of 15 items
     * arrives.
     */
    private int page = 1;
    /**
     * True while a list request is pending, so a second load-more gesture does not send a
     * duplicate request for the same page.
     */
    private boolean loading = false;
    /**
     * First visible row, saved when load-more starts and restored after the new rows are appended,
     * so the list does not jump back to the top.
     */
    private int currentPosition = 0;

    @Override
    protected void initData() {
        Log.w("123", "正在请求Page=" + page);
        String usrId = PrefrenceUtils.getStringUser("userId", this);
        PrefrenceUtils.getStringUser("MOBILE", this);
        long currentTime = System.currentTimeMillis();
        // The key is derived from the user id and this exact timestamp, and the same timestamp is
        // sent as TIMESTAMP, so both must come from the one currentTime value.
        String fkey = c2BHttpRequest.getKey(usrId, currentTime + "");
        String url = "http://203.0.113.10:8080/chcloud/appOto/getProd.do?USERID=" + usrId + "&" +
                "PAGE=" + page + "&NUM=15&FKEY=" + fkey + "&TIMESTAMP=" + currentTime;
        // Set before the request goes out and cleared only in OnResponse, whether the request
        // succeeds or fails.
        loading = true;
        // Action id 1 is the value OnResponse checks to treat the reply as a product page.
        c2BHttpRequest.getHttpResponse(url, 1);
        isRefresh = false;
    }

    @Override
    protected void initEvent() {
        scrollViewShowMessages.smoothScrollTo(0, 20);
        lvMessage.setFocusable(false);
        adapter = new GoodListAdapter(data);
        lvMessage.setAdapter(adapter);
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        //下拉刷新逻辑
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resets to the first page, and empties the list at once so old rows disappear
                // before the new first page arrives.
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                moreData = true;
                initData();
                // Closes the refresh header after a 2000 ms delay, independently of when the reply
                // arrives.
                refreshlayout.finishRefresh(2000);
            }
        });
        //上拉加载
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                currentPosition = lvMessage.getFirstVisiblePosition();
                // With more pages left, a request goes out only if none is pending. The footer is
                // closed straight away in both branches, and the new rows show up later through
                // OnResponse.
                if (moreData) {
                    if (!loading) {
                        initData();
                    }
                    refreshlayout.finishLoadMore();
                } else {
                    refreshlayout.finishLoadMore();
                    ToastUtil.showMessage(HJSCActivityBackup.this, "数据已全部加载完毕!");
                }
            }
        });
        //列表点击
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes data directly because the adapter is backed by that same list
                // and no header rows are added.
                GoodListItem listItem = data.get(position);
                Intent intent = new Intent(HJSCActivityBackup.this, HJSCDetailActivity.class);
                // String concatenation sends both ids as String extras.
                intent.putExtra("ShopId", listItem.getSHOPID() + "");
                intent.putExtra("GoodId", listItem.getRID() + "");
                startActivity(intent);
            }
        });
        // Gives llTuanGou rounded corners with a 5 dp radius through a view outline, an API that
        // exists only from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            llTuanGou.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        int radius = Util.dip2px(HJSCActivityBackup.this, 5);
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                    }
                }
            });
        }
    }

    @OnClick({R.id.ll_xsms, R.id.ll_jftj, R.id.ll_hmtg})
    public void onViewClicked(View view) {
        Intent intent = new Intent(HJSCActivityBackup.this, HJSCTuanGouActivity.class);
        // Every tile opens the same screen, and the TYPE extra chooses which listing that screen
        // shows.
        switch (view.getId()) {
            case R.id.ll_xsms:
                intent.putExtra("TYPE", "SECKILLFLAG");
                break;
            case R.id.ll_jftj:
                intent.putExtra("TYPE", "BARGAINFLAG");
                break;
            case R.id.ll_hmtg:
                intent.putExtra("TYPE", "TUANFLAG");
                break;
        }
        startActivity(intent);
    }

    @BindView(R.id.ll_tuangou)
    LinearLayout llTuanGou;

    @Override
    public void OnResponse(final String result, int actionId) {
        // A null reply for the list request clears loading. Without this, loading would stay true
        // and block every later load-more.
        if (actionId == 1 && result == null) {
            loading = false;
        }
        if (result != null) {
            Log.e(TAG, "OnResponse: result = " + result);
            if (actionId == 1) {
                // The JSON is parsed off the main thread. result is final so that the worker can
                // capture it.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final RsGoodList rsGoodList = DataPaser.json2Bean(result, RsGoodList.class);
                        // The list and the adapter are changed only on the UI thread, because the
                        // ListView reads data during layout.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Cleared before any checks, so a failed parse or a non-success
                                // code still lets the next load-more send a request.
                                loading = false;
                                // Only code "101" counts as success. Any other code leaves data,
                                // page and moreData as they were.
                                if (rsGoodList != null && rsGoodList.getCode().equals("101")) {
                                    if (rsGoodList.getData() != null) {
                                        if (rsGoodList.getData().size() > 0) {
                                            data.addAll(rsGoodList.getData());
                                        }
                                        // A short page marks the end. For example, if page 3
                                        // returns 7 items, moreData becomes false and page stays
                                        // at 3. If it returns exactly 15, page moves to 4; should
                                        // page 4 then return 0 items, that reply sets moreData to
                                        // false.
                                        if (rsGoodList.getData().size() < 15) {
                                            moreData = false;
                                        } else {
                                            page++;
                                            Log.w("123", "有余数");
                                            moreData = true;

                                        }
                                        adapter.notifyDataSetChanged();
                                        lvMessage.setSelection(currentPosition);
                                    }
                                }
                            }
                        });
                    }
                }).start();
            }
        }
    }

    /**
     * Holds the list reference it was given and reads rows from it on every call.
     */
    public class GoodListAdapter extends BaseAdapter {
        private List<GoodListItem> list;

        public GoodListAdapter(List<GoodListItem> list) {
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GoodListItem goodListItem = list.get(position);
            ViewHolder viewHolder = null;
            // Inflates a row only when no recycled view is available, and caches its child views
            // in the tag so recycled rows skip the findViewById lookups.
            if (convertView == null) {
                //加载条目布局
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hjsc_good_list_item, null);
                // 实例化Holder对象
                viewHolder = new ViewHolder();
                // 获取宝贝图片
                viewHolder.ivImg = (ImageView) convertView.findViewById(R.id.img);
                // 获取宝贝名称
                viewHolder.tvGoodName = (TextView) convertView.findViewById(R.id.tv_title);
                // 获取宝贝现价
                viewHolder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
                viewHolder.tvProdPtn = (TextView) convertView.findViewById(R.id.tv_prodptn);
                // 获取宝贝原价
                viewHolder.tvOriginalPrice = (TextView) convertView.findViewById(R.id.tv_origin_price);
                // 获取已售量
                viewHolder.tvSaledNum = (TextView) convertView.findViewById(R.id.tv_sale_num);
                // 获取宝贝剩余
                viewHolder.tvResidue = (TextView) convertView.findViewById(R.id.tv_residue);
                // 立即购买
                viewHolder.tv_buy = (TextView) convertView.findViewById(R.id.tv_buy);
                // 限购
                viewHolder.tv_limit = (TextView) convertView.findViewById(R.id.tv_limit);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            //加载服务器图片
            Glide.with(parent.getContext()).load("http://203.0.113.10:8080/images/" + goodListItem.getGOODSIMAGE()).error(R.mipmap.first_image).into(viewHolder.ivImg);
            viewHolder.tvGoodName.setText(goodListItem.getPRODNAME());
            // Prints at most two decimals and drops trailing zeros: 12.50 becomes "12.5", 12.0
            // becomes "12" and 3.456 becomes "3.46".
            DecimalFormat df = new DecimalFormat("#.##");  //格式化
            String price = df.format(goodListItem.getPRICE());
            String pricetext = getResources().getString(R.string.hjsc_good_price, price);
            // The formatted resource string goes through Html.fromHtml, so any markup in the
            // resource is rendered rather than shown as text.
            viewHolder.tvPrice.setText(Html.fromHtml(pricetext));
            String prodPtn = getResources().getString(R.string.hjsc_good_prodptn, goodListItem.getPRODPTNVAL());
            viewHolder.tvProdPtn.setText(prodPtn);

            String originalPrice = df.format(goodListItem.getORIGINALPRICE());
            String originalPriceText = getResources().getString(R.string.hjsc_good_origin_price, originalPrice);
            viewHolder.tvOriginalPrice.setText(Html.fromHtml(originalPriceText));
            String saledNum = getResources().getString(R.string.hjsc_saled_num, goodListItem.getTOTALBUY());
            viewHolder.tvSaledNum.setText(saledNum);
            String residue = getResources().getString(R.string.hjsc_residue, goodListItem.getSTOCK());
            viewHolder.tvResidue.setText(residue);
            // A LIMITFLAG below 1 hides the limit label; a value of 3 shows "限购3件". Visibility is
            // set in both branches because a recycled row keeps the state of the item it showed
            // before.
            if (goodListItem.getLIMITFLAG() < 1) {
                viewHolder.tv_limit.setVisibility(View.GONE);
            } else {
                viewHolder.tv_limit.setText("限购" + goodListItem.getLIMITFLAG() + "件");
                viewHolder.tv_limit.setVisibility(View.VISIBLE);
            }
            return convertView;
        }
    }

    private class ViewHolder {
        ImageView ivImg;
        TextView tvPrice, tvGoodName, tvProdPtn, tvOriginalPrice, tvSaledNum, tvResidue, tv_buy, tv_limit;
    }
}
