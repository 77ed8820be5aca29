/*
 * Shows a paged, pull-to-refresh list of shop goods fetched over HTTP and opens a detail screen
 * for the tapped item. initData builds a keyed request for the current page, and OnResponse parses
 * the JSON, appends the items and advances page. The adapter renders the shared data list. The
 * page, moreData and loading fields together keep load-more from sending overlapping requests or
 * asking past the last page, and refresh resets them to the first page.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.GoodListItem;
import com.ch.changhai.vo.RsGoodList;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.listener.OnBannerListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SaleActivity extends BaseActivity implements HttpListener, OnBannerListener {
    public static String TAG = "HJSCActivityBackup";

    @BindView(R.id.lv_message)
    ListView lvMessage;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    //用于返回值
    private List<GoodListItem> data = new ArrayList<>();

    //用于显示的值
    private GoodListAdapter adapter;
    public static boolean isRefresh = true;
    /**
     * The next page to request, starting at 1; it only advances when a response returns a full
     * page of 15.
     */
    private int page = 1;
    /**
     * Becomes false once a page shorter than 15 arrives, after which load-more only shows the
     * end-of-data toast. Because it is static, the value is shared by every instance of this
     * screen.
     */
    public static boolean moreData = true;
    private int currentPosition = 0;
    /**
     * True from sending a request until OnResponse runs, so load-more does not send a second
     * request for the same page.
     */
    private boolean loading = false;

    private C2BHttpRequest c2BHttpRequest;


    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        c2BHttpRequest = new C2BHttpRequest(this, this);

        setTitle("慧居商城");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });

    }

    @Override
    protected void initData() {
        Log.w("123", "正在请求Page=" + page);

        String userId = PrefrenceUtils.getStringUser("userId", this);
        PrefrenceUtils.getStringUser("MOBILE", this);
        String timeStamp = System.currentTimeMillis() + "";
        // FKEY is derived from the user id and the timestamp, and both values are also sent in the
        // query alongside it.
        String fKey = c2BHttpRequest.getKey(userId, timeStamp);

        String url = "http://203.0.113.10:8080/chcloud/appOto/getProd.do?USERID=" + userId + "&PAGE=" + page + "&NUM=15&FKEY=" + fKey +
                "&TIMESTAMP=" + timeStamp;
        loading = true;
        // The request is sent with type 1, but OnResponse does not check the type.
        c2BHttpRequest.getHttpResponse(url, 1);

        isRefresh = false;
    }


    @Override
    protected void initEvent() {


        // The adapter holds the same list object as data, so clearing or appending to data changes
        // what it shows once notifyDataSetChanged runs.
        adapter = new GoodListAdapter(data);
        lvMessage.setAdapter(adapter);
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resets to page 1 and empties the list before reloading; the header closes after
                // 2000 ms whether or not the response has arrived.
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                moreData = true;
                initData();
                refreshlayout.finishRefresh(2000);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // While a request is in flight, load-more closes after 1000 ms without sending
                // another, and the next pull tries again.
                if (moreData) {
                    if (!loading) {
                        initData();
                    }
                    refreshlayout.finishLoadMore(1000);
                } else {
                    refreshlayout.finishLoadMore(1000);
                    ToastUtil.showMessage(SaleActivity.this, "数据已全部加载完毕!");
                }
            }
        });

        //监听点击事件
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

                // The position indexes data directly because the adapter shows that list in order
                // and no header views are added here.
                GoodListItem item = data.get(position);
                Intent intent = new Intent(SaleActivity.this, HJSCDetailActivity.class);
                intent.putExtra("ShopId", "" + item.getSHOPID());
                intent.putExtra("GoodId", "" + item.getRID());
                startActivity(intent);

            }

        });

    }


    @Override
    public void OnResponse(String result, int type) {
        // The flag is cleared first, even on a null or unparsable result, so a failed page can be
        // requested again; page does not advance in that case.
        loading = false;
        if (result != null) {
            Log.e(TAG, "OnResponse: result = " + result);
            RsGoodList rs = DataPaser.json2Bean(result, RsGoodList.class);
            // Only code 101 counts as success; any other code leaves both the list and the paging
            // state unchanged.
            if (rs != null && rs.getCode().equals("101")) {
                if (rs.getData() != null) {
                    if (rs.getData().size() > 0) {
                        data.addAll(rs.getData());
                    }
                    // For example, a page of 15 moves page from 1 to 2 and keeps moreData true,
                    // while a page of 9 is appended and sets moreData false, ending load-more.
                    if (rs.getData().size() < 15) {
                        moreData = false;
                    } else {
                        page++;
                        Log.w("123", "有余数");
                        moreData = true;
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Caches a row's child views in the row's tag so that recycled rows skip the findViewById
     * lookups.
     */
    private class ViewHolder {
        ImageView ivImg;
        TextView tvGoodName;
        TextView tvPrice;
        TextView tvProdPtn;
        TextView tvOriginalPrice;
        TextView tvSaledNum;
        TextView tvResidue;
    }

    @Override
    public void OnBannerClick(int position) {

    }


    @Override
    protected int getContentView() {
        return R.layout.activity_hjsc_backup;
    }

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
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            GoodListItem item = list.get(i);
            if (view == null) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.hjsc_good_list_item, null);
                holder = new ViewHolder();

                holder.ivImg = view.findViewById(R.id.img);
                holder.tvGoodName = view.findViewById(R.id.tv_title);
                holder.tvPrice = view.findViewById(R.id.tv_price);
                holder.tvProdPtn = view.findViewById(R.id.tv_prodptn);
                holder.tvOriginalPrice = view.findViewById(R.id.tv_origin_price);
                holder.tvSaledNum = view.findViewById(R.id.tv_sale_num);
                holder.tvResidue = view.findViewById(R.id.tv_residue);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // The item's image path is appended to a fixed base URL; if loading fails, the
            // first_image placeholder is shown.
            Glide.with(viewGroup.getContext()).load("http://203.0.113.10:8080/images/" + item.getGOODSIMAGE()).error(R.mipmap.first_image).into(holder.ivImg);
            holder.tvGoodName.setText(item.getPRODNAME());
            // The pattern #.## drops trailing zeros and keeps at most two decimals: 12.0 gives 12,
            // 12.5 gives 12.5 and 3.456 gives 3.46.
            DecimalFormat decimalFormat = new DecimalFormat("#.##");
            String price = decimalFormat.format(item.getPRICE());
            String priceStr = getResources().getString(R.string.hjsc_good_price, price);
            // Both price strings are parsed as HTML so markup in the string resource is rendered;
            // the other texts are set as plain text.
            holder.tvPrice.setText(Html.fromHtml(priceStr));
            String prodPtn = getResources().getString(R.string.hjsc_good_prodptn, item.getPRODPTNVAL());
            holder.tvProdPtn.setText(prodPtn);
            String originalPrice = decimalFormat.format(item.getORIGINALPRICE());
            String originalPriceStr = getResources().getString(R.string.hjsc_good_origin_price, originalPrice);
            holder.tvOriginalPrice.setText(Html.fromHtml(originalPriceStr));
            String saledNum = getResources().getString(R.string.hjsc_saled_num, item.getTOTALBUY());
            holder.tvSaledNum.setText(saledNum);
            String residue = getResources().getString(R.string.hjsc_residue, item.getSTOCK());
            holder.tvResidue.setText(residue);

            return view;
        }
    }

}
