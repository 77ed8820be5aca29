/*
 * Lists the user's entries of type 2 page by page and lets the user open one or add a new one.
 * initData builds a signed request for the current page with 15 items per page. OnResponse appends
 * the returned rows to dataList, which the adapter shows, and uses the row count to decide whether
 * another page exists. Pull-to-refresh and a RESULT_OK return from the add screen reset to page
 * one. Load-more asks for the next page only when more data is expected and no request is in
 * flight, with page, moreData, loading and currentPosition shared between these paths.
 */
package com.ch.changhai.activity;

import android.content.Context;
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
import com.ch.changhai.adapter.MaintainListAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.UserActionUpload;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.RsMaintainListment;
import com.ch.changhai.vo.UserUpload;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ComplainActivity extends BaseActivity implements HttpListener {


    @BindView(R.id.regis_back)
    ImageView regisBack;
    @BindView(R.id.add_maintain)
    TextView addMaintain;
    @BindView(R.id.lv_content)
    ListView lvWeixiu;
    /**
     * Public and static, so it outlives this activity instance; onResume loads only while it is
     * true and initData sets it false, so only the first resume loads unless other code sets it
     * back.
     */
    public static boolean isRefresh = true;
    /**
     * Static, so its value carries over to a later instance of this screen until a response sets
     * it again.
     */
    private static boolean moreData = true; // 标识是否还有更多数据
    /**
     * 1-based page for the next request, advanced only after a full page of 15 rows arrives.
     */
    private int page = 1;
    /**
     * True from sending a list request until its reply reaches OnResponse; load-more does not send
     * while it is set.
     */
    private boolean loading = false;
    private MaintainListAdapter adapter;
    private List<RsMaintainListment.MaintainListment> dataList;
    private Context mContext;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    RsMaintainListment rsMaintainListVO;
    private C2BHttpRequest c2BHttpRequest;
    /**
     * List position restored after new rows are appended, so the view does not jump back to the
     * top.
     */
    private int currentPosition = 0;

    @Override
    protected boolean isNeedToolBar() {
        return false;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_complain;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        mContext = this;
        c2BHttpRequest = new C2BHttpRequest(this, this);
        dataList = new ArrayList<>();
        // dataList is handed to the adapter and afterwards only changed in place, followed by
        // notifyDataSetChanged.
        adapter = new MaintainListAdapter(mContext, dataList, "2");
        lvWeixiu.setAdapter(adapter);
        // Reports the visit, passing Util.ONEMINUTEMILLIS as the interval argument.
        UserActionUpload.activeUpload(this, c2BHttpRequest, UserUpload.物业投诉, Util.ONEMINUTEMILLIS, 1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefresh) {
            initData();
        }
    }

    @Override
    protected void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", this.mContext);
        String unitId = PrefrenceUtils.getStringUser("UNITID", this.mContext);
        String timestamp = System.currentTimeMillis() + "";
        String key = c2BHttpRequest.getKey(userId, timestamp);
        // NUM=15 matches the 15 that OnResponse uses to detect the last page; TYPE=2 matches the
        // "2" given to the adapter and to the detail and add screens.
        String url = "http://203.0.113.1:8080/chcloud/appcity/getMyTrouble.do?" + "USERID=" + userId + "&UNITID=" + unitId + "&PAGE=" + page + "&NUM=15&TYPE=2&FKEY="
                + key + "&TIMESTAMP=" + timestamp;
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
                // Refresh resets paging and empties the list before asking for page 1, so the
                // reply replaces rows rather than duplicating them; the header closes after 2000
                // ms whatever the reply.
                page = 1;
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
                // Remembers the top visible row so OnResponse can restore it after appending.
                currentPosition = lvWeixiu.getFirstVisiblePosition();
                if (moreData) {
                    if (!loading) {
                        initData();
                    }
                    // The footer closes right away; new rows appear later, when OnResponse runs.
                    refreshlayout.finishLoadMore();
                } else {
                    refreshlayout.finishLoadMore();
                    ToastUtil.showMessage(mContext, "数据已全部加载完毕!");
                }

            }
        });
        lvWeixiu.setOnItemClickListener(new myOnitemClick());

    }


    public class myOnitemClick implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Position indexes dataList directly, and the row is passed to the detail screen as a
            // Serializable extra.
            Intent intent = new Intent(mContext, MaintainInfo.class);
            intent.putExtra("maintainListment",
                    (Serializable) dataList.get(position));
            intent.putExtra("TYPE", "2");
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the add screen started from onViewClicked; on RESULT_OK the list is
        // reloaded from page 1.
        if (resultCode == RESULT_OK && requestCode == 1) {
            page = 1;
            dataList.clear();
            initData();
        }
    }

    @OnClick({R.id.regis_back, R.id.add_maintain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regis_back:
                finish();
                break;
            case R.id.add_maintain:
                // State "0" prompts for login, "1" prompts for house verification and "2" opens
                // the add screen; any other value does nothing.
                String state = PrefrenceUtils.getStringUser("state", this);
                if (state.equals("0")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("温馨提示");
                    builder.setMessage("您尚未登录，是否前往登录？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(mContext, LoginActivity.class));
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.show();
                } else if (state.equals("1")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("温馨提示");
                    builder.setMessage("您尚未认证房屋，是否前往认证？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(mContext, MyHouseActivity.class));
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.show();
                } else if (state.equals("2")) {
                    Intent intent = new Intent(this, MaintainListAdd.class);
                    intent.putExtra("TYPE", "2");
                    // Started for result so onActivityResult can reload the list when the add
                    // screen returns RESULT_OK.
                    startActivityForResult(intent, 1);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void OnResponse(String result, int requestcode) {
        if (requestcode == 1) {
            // Cleared before the null check, so a request that returns a null result still lets
            // load-more send again.
            loading = false;
        }
        if (result != null) {
            if (requestcode == 1) {
                rsMaintainListVO = DataPaser.json2Bean(result, RsMaintainListment.class);
                if (rsMaintainListVO != null) {
                    if (rsMaintainListVO.getCode().equals("101")) {
                        // A 101 reply with no rows changes neither the list nor page nor moreData.
                        if (rsMaintainListVO.getData() != null && rsMaintainListVO.getData().size() > 0) {
                            dataList.addAll(rsMaintainListVO.getData());
                            // With 40 rows, pages 1 and 2 return 15 each and page advances to 3;
                            // page 3 returns 10, so moreData turns false and page stays 3.
                            if (rsMaintainListVO.getData().size() < 15) {
                                moreData = false;
                            } else {
                                page++;
                                moreData = true;
                            }
                            adapter.notifyDataSetChanged();
                            if (lvWeixiu != null) {
                                // Restores the row that was on top when load-more began, or row 0
                                // after a refresh.
                                lvWeixiu.setSelection(currentPosition);
                            }
                        }

                    } else if (rsMaintainListVO.getCode().equals("204")) {
                        // Code 204 ends paging; on page 1 it also empties the list, so an empty
                        // first page shows no stale rows.
                        if (page == 1) dataList.clear();
                        adapter.notifyDataSetChanged();
                        moreData = false;
                    }
                }
            }
        }
    }
}
