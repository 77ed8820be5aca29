/*
 * Shows a list of hidden-danger records that it fetches from a server 15 at a time, and lets the
 * user open a record, add one or go to the handling screen. Pull-down refresh, pull-up load and OK
 * results from child screens all reset or advance page, moreData and loading, then call initData.
 * initData sends a request whose reply reaches OnResponse with type 1. OnResponse appends rows to
 * dataBeans, the list the adapter shares. It then decides from the row count whether more pages
 * exist and scrolls back to the position saved in currentPosition.
 */
package com.ch.changhai.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.adapter.HiddenGenderAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.UserActionUpload;
import com.ch.changhai.vo.RsHiddenDangerList;
import com.ch.changhai.vo.UserUpload;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：一键金点子
 */
public class HiddenDangerActivity extends BaseActivity implements HttpListener{


    @BindView(R.id.lv_message)
    ListView lvMessage;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    HiddenGenderAdapter adapter;
    @BindView(R.id.regis_back)
    ImageView regisBack;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Backing list shared with the adapter; rows are only appended in OnResponse, and every reload
     * path clears the list before it requests.
     */
    private List<RsHiddenDangerList.DataBean> dataBeans;
    private C2BHttpRequest c2BHttpRequest;
    /**
     * Next page to request; it starts at 1 and goes up only when a full page of 15 rows arrives.
     */
    private int page = 1;
    /**
     * True while a list request is outstanding, so load-more does not send a second one; any type
     * 1 reply clears it, even a null one.
     */
    private boolean loading = false;
    /**
     * Static, so every instance shares it; onResume loads only while it is true, and initData sets
     * it false, so later resumes keep the current list unless something sets it true again.
     */
    public static boolean isRefresh=true;
    /**
     * Set false when a page has fewer than 15 rows or the server answers code 204; load-more then
     * shows a toast instead of requesting.
     */
    public static boolean moreData = true;
    /**
     * First visible row, saved before load-more so the list can scroll back there after new rows
     * are appended.
     */
    private int currentPosition = 0;
    @BindView(R.id.tv_handle)
    TextView tvHandle;
    @BindView(R.id.footer_layout)
    LinearLayout footerLayout;

    @Override
    protected int getContentView() {
        return R.layout.activity_hidden_danger;
    }

    @Override
    protected boolean isNeedToolBar() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        c2BHttpRequest = new C2BHttpRequest(this, this);
        dataBeans = new ArrayList<>();
        adapter = new HiddenGenderAdapter(this, dataBeans);
        lvMessage.setAdapter(adapter);
        UserActionUpload.activeUpload(this, c2BHttpRequest, UserUpload.一键金点子, UserActionUpload.getUploadInternal(this), 1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is cleared before requesting so the reply's rows are not appended to stale
        // ones.
        if (isRefresh){
            dataBeans.clear();
            initData();
        }
    }

    @Override
    protected void initData() {
        Log.w("123", "正在请求Page=" + page);
        String USERID = PrefrenceUtils.getStringUser("userId", this);
        String MOBILE = PrefrenceUtils.getStringUser("MOBILE", this);
        String TIMESTAMP = System.currentTimeMillis() + "";
        // The key is derived from the user id and this timestamp, and the same timestamp is sent
        // alongside it.
        String FKEY = c2BHttpRequest.getKey(USERID, TIMESTAMP);
        // Set before sending; OnResponse clears it when the type 1 reply comes back.
        loading = true;
        // Request type 1 routes the reply to case 1 of OnResponse; NUM=15 matches the size check
        // there that decides whether another page exists.
        c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud/appCommInformation/hiddendangerList?" + "USERID=" + USERID + "&MOBILE=" + MOBILE + "&PAGE=" + page + "&NUM=15&FKEY=" + FKEY + "&TIMESTAMP=" + TIMESTAMP, 1);
        isRefresh=false;
    }

    @Override
    protected void initEvent() {
        //设置 Header 为 贝塞尔圆圈 样式
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        //下拉刷新事件
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting page, scroll position and moreData and clearing the list before the
                // request makes the reply replace the list rather than extend it.
                page = 1;
                currentPosition = 0;
                dataBeans.clear();
                adapter.notifyDataSetChanged();
                moreData = true;
                initData();
                // Ends the header animation after a 2000 ms delay, whether or not the reply has
                // arrived.
                refreshlayout.finishRefresh(2000);
            }
        });
        //上拉加载事件
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Saved before requesting so OnResponse can restore this position after appending
                // the next page.
                currentPosition = lvMessage.getFirstVisiblePosition();
                if (moreData) {
                    // A request already in flight is not repeated, but the load-more animation is
                    // still finished below.
                    if (!loading) {
                        initData();
                    }
                    refreshlayout.finishLoadMore();
                } else {
                    refreshlayout.finishLoadMore();
                    ToastUtil.showMessage(HiddenDangerActivity.this,"数据已全部加载完毕!");
                }
            }
        });
        //设置item点击监听
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes dataBeans directly because the adapter was built on this same
                // list.
                RsHiddenDangerList.DataBean dataBean = dataBeans.get(position);
                Intent intent = new Intent(HiddenDangerActivity.this, HiddenDangerDetails.class);
                // The record travels as an Intent extra, so DataBean must be Serializable or
                // Parcelable.
                intent.putExtra("hidden", dataBean);
                startActivity(intent);
            }
        });

    }

    @OnClick({R.id.regis_back, R.id.tv_submit, R.id.tv_handle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regis_back:
                finish();
                break;
            case R.id.tv_submit://跳转到编辑界面
                // The stored state picks the action: "0" offers login, "1" offers house
                // verification, "2" opens the add screen, and any other value does nothing.
                String state = PrefrenceUtils.getStringUser("state", this);
                if (state.equals("0")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("温馨提示");
                    builder.setMessage("您尚未登录，是否前往登录？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent loginIntent = new Intent(HiddenDangerActivity.this, LoginActivity.class);
                            startActivity(loginIntent);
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
                            Intent houseIntent = new Intent(HiddenDangerActivity.this, MyHouseActivity.class);
                            startActivity(houseIntent);
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.show();
                } else if (state.equals("2")) {
                    Intent intent = new Intent(this, HiddenDangerAddActivity.class);
                    // Request code 1 brings the result to onActivityResult, which reloads from
                    // page one on RESULT_OK.
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.tv_handle://跳转到处理中一览
                Intent intent = new Intent(this, GetHandleActivity.class);
                // Uses the same request code 1, so an OK result from this screen also reloads the
                // list.
                startActivityForResult(intent, 1);
                break;

        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both child screens return under code 1; a cancelled result leaves the list as it is.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                Log.w("1234","进入刷新");
                page = 1;
                dataBeans.clear();
                moreData = true;
                initData();//初始化数据
            }
        }
    }

    @Override
    public void OnResponse(String reponse, int type) {
        // loading is cleared before the null check so a failed request does not block later
        // load-more requests.
        if (type == 1) {
            loading = false;
        }
        if (reponse == null) {
            return;
        }
        switch (type) {
            case 1:
                RsHiddenDangerList rsHiddenDangerList = DataPaser.json2Bean(reponse, RsHiddenDangerList.class);
                if (rsHiddenDangerList != null) {
                    // Code 101 carries rows, code 204 only stops further loading, and other codes
                    // change nothing.
                    if (rsHiddenDangerList.getCode().equals("101")) {
                        if (rsHiddenDangerList.getData() != null && rsHiddenDangerList.getData().size() > 0) {
                            dataBeans.addAll(rsHiddenDangerList.getData());
                            // The reply's map state controls the handling button: "S" shows it,
                            // "H" hides it, and other values leave it unchanged.
                            if (rsHiddenDangerList.getMap().getSTATE().equals("S")){
                                tvHandle.setVisibility(View.VISIBLE);
                            }else if (rsHiddenDangerList.getMap().getSTATE().equals("H")){
                                tvHandle.setVisibility(View.GONE);
                            }
                            // A short page means the last one: for example, 15 rows on page 1 move
                            // page to 2, while a later 7-row reply sets moreData false and leaves
                            // page unchanged.
                            if (rsHiddenDangerList.getData().size() < 15) {
                                //结束了加载
                                moreData = false;
                            } else {
                                page++;
                                Log.w("123", "有余数");
                                moreData = true;
                            }
                            // Hands the same list back to the adapter before redrawing.
                            adapter.setData(dataBeans);
                            adapter.notifyDataSetChanged();
                            //更改listView滚动的位置
                            lvMessage.setSelection(currentPosition);
                        }
                    } else if (rsHiddenDangerList.getCode().equals("204")) {
                        // Adds no rows; only stops further load-more requests.
                        moreData = false;
                    }
                }
                break;
        }
    }


}
