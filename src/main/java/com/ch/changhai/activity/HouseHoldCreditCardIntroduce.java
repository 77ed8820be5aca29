/*
 * Shows a pageable list of explanations of the credit card, each row a title and an HTML-formatted
 * body. initData builds a request URL from the stored user id, the current page, a page size of
 * 15, a key from getKey and a timestamp, and sends it with request code 1. OnResponse appends each
 * parsed page to the list the adapter shares and uses the page size to decide whether more pages
 * remain. Pull-to-refresh restarts at page 1 with an empty list, and load-more asks again only
 * while the static moreData flag is true.
 */
package com.ch.changhai.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.RsJZFWCreditCardIntroduce;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 什么是诚信卡
 */
public class HouseHoldCreditCardIntroduce extends BaseActivity implements HttpListener {
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.lv_message)
    ListView lvMessage;
    @BindView(R.id.scrollView_showMessages)
    NestedScrollView scrollView_showMessages;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    JZFWCreditCardIntroduceAdapter adapter;
    private List<RsJZFWCreditCardIntroduce.Bean> data;
    /**
     * Static, so all instances of this class share it. Refresh sets it back to true.
     */
    public static boolean moreData = true;
    /**
     * Sent as PAGE. It starts at 1 and rises by one after each full page.
     */
    private int page = 1;
    private C2BHttpRequest c2BHttpRequest;

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("什么是诚信卡");
        // Pressing the top-left button set here finishes this screen.
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        c2BHttpRequest = new C2BHttpRequest(HouseHoldCreditCardIntroduce.this, this);
        data = new ArrayList<>();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_item_list2;
    }

    @Override
    protected void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", HouseHoldCreditCardIntroduce.this);
        String timestamp = System.currentTimeMillis() + "";
        // getKey receives the same user id and timestamp that are sent as USERID and TIMESTAMP,
        // and its result is sent as FKEY.
        String key = c2BHttpRequest.getKey(userId, timestamp);
        StringBuilder sb = new StringBuilder();
        sb.append("http://203.0.113.10:8080/chcloud/appHomeMarking/chengxincard.do?");
        // NUM is 15, the size OnResponse compares against, so the two must change together. With
        // NUM at 10, every page would look short and paging would stop after the first. With NUM
        // at 20, a final page of 17 would still count as full and trigger one more request.
        sb.append("USERID=" + userId).append("&PAGE=" + page).append("&NUM=" + 15).append("&FKEY=" + key).append("&TIMESTAMP=" + timestamp);
        c2BHttpRequest.getHttpResponse(sb.toString(), 1);
    }

    @Override
    protected void initEvent() {
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        adapter = new JZFWCreditCardIntroduceAdapter(HouseHoldCreditCardIntroduce.this, data);
        lvMessage.setAdapter(adapter);
        //刷新监听
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The page is reset and the list emptied before the new request, so old rows do
                // not stay above the fresh first page.
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                moreData = true;
                initData();
                // The header closes after 1000 ms whether or not the reply has arrived.
                refreshlayout.finishRefresh(1000);
            }
        });
        //加载监听
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Requests the current page while more remain. Otherwise it closes the footer and
                // shows a toast that everything is loaded.
                if (moreData) {
                    initData();
                    refreshlayout.finishLoadMore();
                } else {
                    refreshlayout.finishLoadMore();
                    ToastUtil.showMessage(HouseHoldCreditCardIntroduce.this, "数据已全部加载完毕!");
                }
            }
        });
    }

    @Override
    public void OnResponse(String data, int requestCode) {
        switch (requestCode) {
            case 1:
                if (data != null) {
                    RsJZFWCreditCardIntroduce rsJZFWCreditCardIntroduce = DataPaser.json2Bean(data, RsJZFWCreditCardIntroduce.class);
                    if (rsJZFWCreditCardIntroduce != null) {
                        if ("101".equals(rsJZFWCreditCardIntroduce.getCode())) {
                            if (rsJZFWCreditCardIntroduce.getData() != null) {
                                if (rsJZFWCreditCardIntroduce.getData().size() > 0) {
                                    this.data.addAll(rsJZFWCreditCardIntroduce.getData());
                                }
                                if (rsJZFWCreditCardIntroduce.getData().size() < 15) {
                                    moreData = false;
                                } else {
                                    page++;
                                    moreData = true;
                                }
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

    public class JZFWCreditCardIntroduceAdapter extends BaseAdapter {
        private Context context;
        private List<RsJZFWCreditCardIntroduce.Bean> data;

        /**
         * Keeps the activity's own list, so the activity's clear and addAll show up on the next
         * notifyDataSetChanged.
         */
        public JZFWCreditCardIntroduceAdapter(Context context, List<RsJZFWCreditCardIntroduce.Bean> data) {
            this.context = context;
            this.data = data;
        }

        public int getCount() {
            return data.size();
        }

        public Object getItem(int i) {
            return data.get(i);
        }

        public long getItemId(int i) {
            return i;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            RsJZFWCreditCardIntroduce.Bean item = data.get(position);
            ViewHolder viewHolder;
            // Inflates a row only when no recycled view is offered, keeping its holder as the tag
            // for reuse.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.house_hold_credit_cart_introduce_item, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.tvTitle.setText(item.getPARAMVALUE());
            // From API 24 the flagged fromHtml overload is used in compact mode; older systems
            // only have the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                viewHolder.tvContent.setText(Html.fromHtml(item.getREMARKS(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                viewHolder.tvContent.setText(Html.fromHtml(item.getREMARKS()));
            }
            return convertView;
        }

        public class ViewHolder {
            TextView tvTitle;
            TextView tvContent;

            public ViewHolder(View convertView) {
                tvTitle = convertView.findViewById(R.id.tv_title);
                tvContent = convertView.findViewById(R.id.tv_content);
            }
        }
    }
}
