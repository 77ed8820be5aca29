/*
 * Lists rental entries for the user's community in pages of 15, and guards publishing and the
 * user's own listings behind login and house-verification state. onResume reloads from page 1
 * whenever the static isRefresh flag is set, and initData clears that flag with each request. page
 * advances only after a full page of 15 arrives; a shorter or empty page sets moreData to false,
 * which turns load-more into a toast. The loading flag keeps load-more from sending a second
 * request while one with code 1 is outstanding.
 */
package com.ch.changhai.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.adapter.HouseLeaseAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.UserActionUpload;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.RsHouseLease;
import com.ch.changhai.vo.UserUpload;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class HouseLeaseActivity extends BaseActivity implements HttpListener {

    private C2BHttpRequest c2BHttpRequest;
    RsHouseLease rsHouseLease;
    HouseLeaseAdapter adapter;
    private int page = 1;
    private boolean loading = false;
    /**
     * Static, so its value outlives this activity; a new instance starts with whatever the last
     * one left until its own first reply arrives.
     */
    private static boolean moreData = true;
    /**
     * First visible row before a load-more, restored after the new rows are appended so the list
     * does not jump.
     */
    private int currentPosition = 0;
    /**
     * Starts true, so the first onResume loads page 1. initData sets it false, so later resumes
     * keep the current list until it is set true again.
     */
    public static boolean isRefresh = true;
    @BindView(R.id.regis_back)
    ImageView regisBack;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.lv_houselease)
    ListView lvHouselease;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    List<RsHouseLease.HouseLease> dataList;


    @Override
    protected boolean isNeedToolBar() {
        return false;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_house_lease;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        c2BHttpRequest = new C2BHttpRequest(this, this);
        dataList = new ArrayList<>();
        adapter = new HouseLeaseAdapter(this, dataList);
        lvHouselease.setAdapter(adapter);
        UserActionUpload.activeUpload(this, c2BHttpRequest, UserUpload.房屋租赁, Util.ONEMINUTEMILLIS,
                1);

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefresh) {
            page = 1;
            dataList.clear();
            initData();
        }
    }

    @Override
    protected void initData() {
        String comid = PrefrenceUtils.getStringUser("COMMUNITYID", this);

        String userId = PrefrenceUtils.getStringUser("userId", this);
        String currentTime = System.currentTimeMillis() + "";
        // Unlike the user id, the community id is what FKEY is computed from, together with the
        // timestamp sent as TIMESTAMP.
        String fkey = c2BHttpRequest.getKey(comid, currentTime);
        String url = "http://203.0.113.10:8080/chcloud/appcity/getAllLeaseHouse.do?COMMUNITYID=" + comid + "&USERID=" + userId + "&FKEY=" + fkey + "&PAGE=" + page + "&NUM=15&TIMESTAMP=" + currentTime;
        // Cleared in OnResponse for request code 1; load-more sends nothing while it is true.
        loading = true;
        c2BHttpRequest.getHttpResponse(url, 1);
        isRefresh = false;

    }


    @Override
    protected void initEvent() {
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                // Restart from the top, so the list is not scrolled back to an old position after
                // the reload.
                currentPosition = 0;
                dataList.clear();
                adapter.notifyDataSetChanged();
                initData();
                refreshlayout.finishRefresh(2000);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                currentPosition = lvHouselease.getFirstVisiblePosition();//记住刷新之前游标的位置
                if (moreData) {
                    // While a request is in flight no new one is sent, but the footer is still
                    // closed.
                    if (!loading) {
                        initData();
                    }
                    refreshlayout.finishLoadMore();
                } else {
                    refreshlayout.finishLoadMore();
                    ToastUtil.showMessage(HouseLeaseActivity.this, "数据已全部加载完毕!");
                }
            }
        });

        lvHouselease.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RsHouseLease.HouseLease houseLease = dataList.get(position);
                Intent intent = new Intent(HouseLeaseActivity.this, HouseLeaseDetails.class);
                intent.putExtra("houselease", houseLease);
                startActivity(intent);

            }
        });
    }

    @Override
    public void OnResponse(String result, int resultCode) {
        if (resultCode == 1) {
            // Cleared before the null check, so a failed request does not block later load-more
            // attempts.
            loading = false;
        }
        if (result != null) {
            if (resultCode == 1) {//租赁列表
                rsHouseLease = DataPaser.json2Bean(result, RsHouseLease.class);
                if (rsHouseLease != null) {
                    if ("101".equals(rsHouseLease.getCode())) {
                        if (rsHouseLease.getData() != null && rsHouseLease.getData().size() > 0) {
                            dataList.addAll(rsHouseLease.getData());
                            // A full page moves page forward for the next load; a short one ends
                            // paging. For example, 15 rows set page to 2, while 9 rows leave page
                            // at 1 and set moreData to false.
                            if (rsHouseLease.getData().size() < 15) {
                                moreData = false;
                            } else {
                                page++;
                                moreData = true;
                            }
                            adapter.notifyDataSetChanged();
                            //设置刷新之后游标的位置
                            if (lvHouselease != null) {
                                // Scroll back to the row remembered in onLoadMore, or to the top
                                // after a refresh.
                                lvHouselease.setSelection(currentPosition);
                            }
                        } else {
                            moreData = false;
                        }
                    } else if (rsHouseLease.getCode().equals("204")) {
                        if (page == 1) dataList.clear();
                        adapter.notifyDataSetChanged();
                        moreData = false;
                    }
                }
            }
        }

    }

    @OnClick({R.id.regis_back, R.id.tv_release, R.id.tv_my_lease})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regis_back:
                finish();
                break;
            case R.id.tv_release:
            case R.id.tv_my_lease:
                // "0" leads to a login prompt and "1" leads to a house-verification prompt. Only
                // "2" opens the target screen; any other value does nothing.
                String userStatus = PrefrenceUtils.getStringUser("state", this);
                if (userStatus.equals("0")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("温馨提示");
                    builder.setMessage("您尚未登录，是否前往登录？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(HouseLeaseActivity.this, LoginActivity.class));
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.show();
                } else if (userStatus.equals("1")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("温馨提示");
                    builder.setMessage("您尚未认证房屋，是否前往认证？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(HouseLeaseActivity.this, MyHouseActivity.class));
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.show();
                } else if (userStatus.equals("2")) {
                    // Both buttons share the state checks and differ only in the screen they open.
                    if (view.getId() == R.id.tv_release) {
                        startActivity(new Intent(this, HouseLeaseAddActivity.class));
                    } else if (view.getId() == R.id.tv_my_lease) {
                        startActivity(new Intent(this, MyHouseLeaseActivity.class));
                    }
                }

                break;
        }
    }
}
