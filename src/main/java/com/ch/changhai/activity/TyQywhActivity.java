/*
 * Fetches records from the server page by page into a pull-to-refresh list and opens a detail
 * screen when a row is tapped. initData builds a signed URL from the stored user id, the current
 * page and a timestamp. The response arrives in OnResponse with request code 1, which appends the
 * rows and advances the page. Refresh resets the page and the list before fetching again, and
 * load-more fetches only while moreData is true. A header button opens an add form when the stored
 * TY_STATE is "1"; otherwise it shows a dialog that leads to identity verification.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.adapter.TyQywhAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.StatusBarUtil;
import com.ch.changhai.util.Util;
import com.ch.changhai.view.CommonHintDialog;
import com.ch.changhai.view.MyListView;
import com.ch.changhai.vo.RsTyQywh;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TyQywhActivity extends BaseActivity implements HttpListener {
    @BindView(R.id.lv_message)
    MyListView lvMessage;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.scrollView_showMessages)
    NestedScrollView scrollViewShowMessages;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;

    /**
     * Backing list shared with the adapter. It is only changed in place, so the adapter always
     * sees the same instance.
     */
    private List<RsTyQywh.Bean> data;
    TyQywhAdapter adapter;
    private C2BHttpRequest c2BHttpRequest;
    /**
     * One-based page number for the next request. It advances only after a full page arrives.
     */
    private int page = 1;
    /**
     * Static, so every instance of this screen shares the flag, and its value survives between
     * visits until a refresh or a response sets it again.
     */
    public static boolean moreData = true;


    @Override
    protected void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", this);
        long timeStamp = System.currentTimeMillis();
        // The key is derived from the user id and the same timestamp that is sent in the request,
        // so both must come from this single reading of the clock.
        String key = c2BHttpRequest.getKey(userId + "", timeStamp + "");
        // Requests 15 rows per page. OnResponse uses the same 15 to decide whether more pages
        // remain.
        String url = "http://203.0.113.1:8080/chcloud/appSoldier/quanyilistAll.do?USERID=" + userId + "&PAGE=" + page + "&NUM=15" + "&FKEY=" + key + "&TIMESTAMP=" + timeStamp;
        c2BHttpRequest.getHttpResponse(url, 1);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        c2BHttpRequest = new C2BHttpRequest(this, this);
    }

    @Override
    protected void initEvent() {
        StatusBarUtil.setColor(this, 0xff18388c, 1);
        scrollViewShowMessages.smoothScrollTo(0, 20);
        lvMessage.setFocusable(false);
        data = new ArrayList<>();
        adapter = new TyQywhAdapter(this, data);
        lvMessage.setAdapter(adapter);
        lvMessage.setDividerHeight(Util.dip2px(this, 8));
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears and redraws before the new request so old rows don't stay visible. It
                // also resets moreData so load-more works again after the list was exhausted.
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                moreData = true;
                initData();
                // Ends the refresh animation after a fixed 2000 ms delay, whenever the response
                // actually arrives.
                refreshlayout.finishRefresh(2000);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (moreData) {
                    initData();
                    // Closes the load-more indicator right after the request is sent, not when its
                    // response arrives.
                    refreshlayout.finishLoadMore();
                } else {
                    refreshlayout.finishLoadMore();
                    ToastUtil.showMessage(TyQywhActivity.this, "数据已全部加载完毕!");
                }
            }
        });
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Relies on the tapped position matching the entry's index in data.
                RsTyQywh.Bean bean = data.get(position);
                Intent intent = new Intent(TyQywhActivity.this, TyQywhDetails.class);
                intent.putExtra("data", bean);
                startActivityForResult(intent, 103);
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_ty_qywh;
    }

    @Override
    protected boolean isNeedToolBar() {
        return false;
    }

    @OnClick({R.id.regis_back, R.id.tv_wqsq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wqsq:
                String state = PrefrenceUtils.getStringUser("TY_STATE", this);
                // Any TY_STATE other than "1", including a missing value, takes the dialog path.
                if ("1".equals(state))
                    startActivity(new Intent(this, TyAddQywhActivity.class));
                else {
                    CommonHintDialog dialog = new CommonHintDialog(this, R.style.dialog, -1);
                    dialog.setTitle("您尚未校验身份，是否前往身份校验？");
                    dialog.setOnCheckedChanged(new CommonHintDialog.onCheckedChanged() {
                        @Override
                        public void getChoiceData(int choiceID) {
                            startActivity(new Intent(TyQywhActivity.this, TyMeInfoActivity.class));
                        }
                    });
                    dialog.show();
                    dialog.getSure().setText("前往校验");
                    dialog.getSure().setTextColor(getResources().getColor(R.color.orange));
                }
                break;
            case R.id.regis_back:
                finish();
                break;
        }
    }

    @Override
    public void OnResponse(String resultJson, int requestCode) {
        if (requestCode == 1) {
            // A null body skips parsing but still falls through to update the placeholder image
            // and the adapter.
            if (resultJson != null) {
                RsTyQywh rs = DataPaser.json2Bean(resultJson, RsTyQywh.class);
                // Rows are appended only when the code is "101" and the list is non-null.
                // Otherwise page and moreData stay unchanged.
                if (rs != null && rs.getCode().equals("101") && rs.getData() != null) {
                    data.addAll(rs.getData());
                    // Example: page 1 returns 15 rows, so page becomes 2 and moreData stays true.
                    // Page 2 then returns 6 rows, so moreData becomes false, page stays 2, and the
                    // next load-more only shows a toast.
                    if (rs.getData().size() < 15) {
                        moreData = false;
                    } else {
                        moreData = true;
                        page += 1;
                    }
                }
            }
            // The placeholder image appears whenever the list is empty after a response, for
            // example after a refresh that returns no rows.
            if (data != null && data.size() > 0)
                ivNoData.setVisibility(View.GONE);
            else
                ivNoData.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
    }
}
