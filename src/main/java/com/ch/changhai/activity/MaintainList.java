/*
 * Lists the user's repair reports page by page, and opens either a report's details or the form
 * for a new one. init creates the HTTP helper and the adapter over the shared dataList. initData
 * builds the keyed request for the current page, and OnResponse appends the returned records,
 * advances page and decides whether more can be loaded. Pull-to-refresh resets to page 1 and
 * clears the list, while load-more fetches the next page. The add button checks the stored login
 * state before opening the form, and returning from the form with RESULT_OK, or resuming while
 * isRefresh is true, reloads from the server.
 */
package com.ch.changhai.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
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
import com.ch.changhai.vo.RsMaintainListment.MaintainListment;
import com.ch.changhai.vo.UserUpload;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description:
 * <本地维修申报>
 */
public class MaintainList extends BaseActivity implements HttpListener {

    @BindView(R.id.regis_back)
    ImageView regisBack;
    @BindView(R.id.add_maintain)
    TextView addMaintain;
    @BindView(R.id.lv_weixiu)
    ListView lvWeixiu;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Every loaded page in order; the adapter reads this same list, so it is cleared and appended
     * in place rather than replaced.
     */
    private List<MaintainListment> dataList;
    private MaintainListAdapter adapter;
    private MaintainList mContext;
    RsMaintainListment rsMaintainListVO;
    private C2BHttpRequest c2BHttpRequest;
    /**
     * Next page to request, starting at 1; it advances only when a full page of 15 comes back.
     */
    private int page = 1;
    /**
     * First visible row, saved on load-more so the list can scroll back to it after new rows are
     * added.
     */
    private int currentPosition = 0;
    /**
     * Public and static, so other code can ask for a reload on the next onResume; initData clears
     * it after each request.
     */
    public static boolean isRefresh = true;
    /**
     * Static, so its value carries over between instances of this screen until a response sets it
     * again.
     */
    private static boolean moreData = true;

    @Override
    protected int getContentView() {
        return R.layout.activity_maintain_list;
    }

    @Override
    protected boolean isNeedToolBar() {
        return false;
    }

    @Override
    protected void initData() {
        // Relies on mContext and c2BHttpRequest being set in init, so init must run before this.
        String userId = PrefrenceUtils.getStringUser("userId", mContext);
        String unitid = PrefrenceUtils.getStringUser("UNITID", mContext);

        String timeStamp = System.currentTimeMillis() + "";
        // 生成fkey
        String fkey = c2BHttpRequest.getKey(userId, timeStamp);
        // NUM is the page size of 15 that OnResponse compares against; TYPE is 1, the same value
        // passed to the detail and add screens.
        String url = "http://203.0.113.10:8080/chcloud/appcity/getMyTrouble.do" + "?USERID=" + userId + "&UNITID=" + unitid + "&PAGE=" + page + "&NUM=" + 15 + "&TYPE=" + 1 + "&FKEY=" + fkey + "&TIMESTAMP=" + timeStamp;
        c2BHttpRequest.getHttpResponse(url, 1);
        isRefresh = false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        mContext = this;
        c2BHttpRequest = new C2BHttpRequest(this, this);
        dataList = new ArrayList<>();
        adapter = new MaintainListAdapter(mContext, dataList,"1");
        lvWeixiu.setAdapter(adapter);

        UserActionUpload.activeUpload(this, c2BHttpRequest, UserUpload.在线报修, Util.ONEMINUTEMILLIS, 1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Covers the first display while isRefresh is still true; after that, a reload happens
        // only when something sets the flag again.
        if (isRefresh) {
            initData();
        }
    }

    @Override
    protected void initEvent() {
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting page, position and list before the request makes the reply fill an
                // empty list from the top.
                page = 1;
                currentPosition = 0;
                dataList.clear();
                adapter.notifyDataSetChanged();
                initData();
                // The refresh indicator closes after a fixed 2000 ms delay, not when the reply
                // arrives.
                refreshLayout.finishRefresh(2000);
            }

        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Saved before requesting so that OnResponse can keep the user's place once the
                // next page is appended.
                currentPosition = lvWeixiu.getFirstVisiblePosition();
                if (moreData) {
                    initData();
                    // finishLoadMore is called right after initData returns, without waiting for
                    // OnResponse.
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMore();
                    ToastUtil.showMessage(mContext, "数据已全部加载完毕!");
                }
            }
        });


        lvWeixiu.setOnItemClickListener(new myOnitemClick());
    }

    public class myOnitemClick implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(mContext, MaintainInfo.class);
            // dataList holds every loaded page, so positions match the list rows
            intent.putExtra("maintainListment", (Serializable) dataList.get(position));
            intent.putExtra("TYPE", "1");
            startActivity(intent);
        }
    }

    @OnClick({R.id.add_maintain, R.id.regis_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regis_back:
                finish();
                break;
            case R.id.add_maintain:
                //维修申报新增
                String state = PrefrenceUtils.getStringUser("state", this);

                // state comes from stored user data: "0" asks the user to log in, "1" asks them to
                // verify a house, and "2" opens the add form; any other value does nothing.
                if (state.equals("0")) {
                    // 未登录
                    android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
                    builder.setTitle("温馨提示");
                    builder.setMessage("您尚未登录，是否前往登录？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(MaintainList.this, LoginActivity.class));
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.show();
                } else if (state.equals("1")) {
                    android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
                    builder.setTitle("温馨提示");
                    builder.setMessage("您尚未认证房屋，是否前往认证？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(MaintainList.this, MyHouseActivity.class));
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.show();
                } else if (state.equals("2")) {
                    Intent intent = new Intent(this, MaintainListAdd.class);
                    intent.putExtra("TYPE", "1");
                    // Request code 1 is matched in onActivityResult, which reloads the first page
                    // when the form returns RESULT_OK.
                    startActivityForResult(intent, 1);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1) {
            page = 1;
            // Cleared before the request so the fresh first page is not appended after the old
            // rows.
            dataList.clear();
            initData();
        }
    }

    @Override
    public void OnResponse(String response, int why) {
        // Only replies to request code 1 are handled; null or unparsed bodies, and codes other
        // than "101" and "204", leave the list as it is.
        if (response != null && why == 1) {
            rsMaintainListVO = DataPaser.json2Bean(response, RsMaintainListment.class);
            if (rsMaintainListVO != null) {
                if (rsMaintainListVO.getCode().equals("101")) {
                    // A successful but empty page leaves the list and page unchanged and stops load-more.
                    if (rsMaintainListVO.getData() != null && rsMaintainListVO.getData().size() > 0) {
                        dataList.addAll(rsMaintainListVO.getData());
                        // With NUM at 15, a full page of 15 means another page may follow, so page
                        // goes from 1 to 2. A page of 9 is the last, so page stays and moreData
                        // turns false.
                        if (rsMaintainListVO.getData().size() < 15){
                            moreData = false;
                        }else {
                            page++;
                            moreData = true;
                        }

                        adapter.notifyDataSetChanged();
                        if (lvWeixiu != null) {
                            // Restores the first visible row saved at load-more. A pull refresh
                            // resets it to the top.
                            lvWeixiu.setSelection(currentPosition);
                        }
                    } else {
                        moreData = false;
                    }
                } else if (rsMaintainListVO.getCode().equals("204")) {
                    // "204" is handled as no more records: a first page empties the list, and load-more stops.
                    if (page == 1) dataList.clear();
                    adapter.notifyDataSetChanged();
                    moreData = false;
                }
            }
        }

    }

}
