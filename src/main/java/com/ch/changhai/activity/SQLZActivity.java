/*
 * Shows a paged list of duty records fetched from the server, with pull-to-refresh, load-more,
 * editing by tap and deletion by long press. initData builds a signed GET request for the current
 * page, and OnResponse handles it as request code 1: it appends the returned beans to the list
 * that backs the adapter and decides whether to advance the page. The fields page, loading and
 * moreData are shared state. Refresh and every successful return from a child screen reset page to
 * 1, clear the list and set moreData before calling initData again. Deletion uses its own one-off
 * request and listener, and removes the bean locally only when the server answers with code "101".
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.adapter.SQLZAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.fragment.Home3Fragment;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.view.CommonHintDialog;
import com.ch.changhai.view.MyListView;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.RsSQLZ;
import com.lidroid.xutils.http.RequestParams;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements HttpListener so that list-page responses from c2BHttpRequest arrive in OnResponse.
 */
public class SQLZActivity extends BaseActivity implements HttpListener {

    @BindView(R.id.lv_message)
    MyListView lvMessage;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.scrollView_showMessages)
    NestedScrollView scrollViewShowMessages;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;

    /**
     * Created with this activity as both context and listener; initData uses it to sign and send
     * list requests.
     */
    private C2BHttpRequest c2BHttpRequest;

    /**
     * 1-based number of the next page to request; OnResponse increments it only after a full page
     * of 15 arrives.
     */
    private int page = 1;
    /**
     * True from the moment initData sends a request until OnResponse handles request code 1;
     * load-more skips initData while it is set.
     */
    private boolean loading = false;
    /**
     * The same list instance is handed to the adapter, so it is only ever mutated in place (clear,
     * addAll, remove) and then followed by notifyDataSetChanged.
     */
    private List<RsSQLZ.Bean> data;
    SQLZAdapter adapter;

    /**
     * Becomes false once a short or empty page arrives, after which load-more only shows a
     * message. Because it is static, its value is shared by every instance of this screen.
     */
    public static boolean moreData = true;

    @Override
    protected int getContentView() {
        return R.layout.activity_sqlz;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Fills the @BindView fields; any code that touches lvMessage, smartRefresh or ivNoData
        // needs this to have run first.
        ButterKnife.bind(this);
        c2BHttpRequest = new C2BHttpRequest(this, this);
    }

    @Override
    protected boolean isNeedToolBar() {
        return false;
    }

    @Override
    protected void initEvent() {
        scrollViewShowMessages.smoothScrollTo(0, 20);
        lvMessage.setFocusable(false);
        data = new ArrayList<>();
        // The adapter keeps a reference to data, so later changes to the list show up after
        // notifyDataSetChanged.
        adapter = new SQLZAdapter(this, data);
        lvMessage.setAdapter(adapter);
        //使用贝塞尔圆球风格 Header
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh starts again from page 1 with an empty list, and notifies right away so
                // that stale rows disappear before the new page arrives.
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                moreData = true;    //数据全部加载完毕后, moreData = false, 再一次下拉刷新设置moreData=true 继续加载数据
                initData();     //刷新数据
                // Closes the refresh header after a fixed 2000 ms delay, whether or not the
                // response has arrived by then.
                refreshlayout.finishRefresh(2000);  //等待2000毫秒
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (moreData) {  //moreData=true 表示继续加载数据, moreData=false 表示数据全部加载完毕
                    // Guards against a second request for the same page: page only advances in
                    // OnResponse, so two quick load-more gestures would otherwise both fetch page
                    // 2.
                    if (!loading) {
                        initData();
                    }
                    // The load-more footer is closed immediately; the new rows appear later, when
                    // OnResponse notifies the adapter.
                    refreshlayout.finishLoadMore();
                } else {
                    refreshlayout.finishLoadMore();
                    ToastUtil.showMessage(SQLZActivity.this, "数据已全部加载完毕!");
                }
            }
        });

        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                RsSQLZ.Bean bean = data.get(position);
                Intent intent = new Intent(SQLZActivity.this, AddSQLZActivity.class);
                intent.putExtra("data", bean);
                // Request code 102 lets onActivityResult reload from page 1 after an edit returns
                // RESULT_OK.
                startActivityForResult(intent, 102);
            }
        });

        lvMessage.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // Nothing is deleted until the user confirms and getChoiceData runs.
                final CommonHintDialog commonHintDialog = new CommonHintDialog(SQLZActivity.this, R.style.dialog, -1);
                commonHintDialog.setTitle("确定删除该条履职吗？");
                commonHintDialog.setOnCheckedChanged(new CommonHintDialog.onCheckedChanged() {
                    @Override
                    public void getChoiceData(int position1) {
                        // Captures the bean itself, so the success handler removes this object
                        // rather than whatever sits at the same index by then.
                        final RsSQLZ.Bean bean = data.get(position);
                        // A separate request with its own listener, so delete replies bypass
                        // OnResponse and leave page and loading untouched.
                        C2BHttpRequest request = new C2BHttpRequest(SQLZActivity.this, new HttpListener() {
                            @Override
                            public void OnResponse(String result, int requestCode) {
                                boolean isSuccess = false;
                                if (result != null) {
                                    BaseModel baseModel = DataPaser.json2Bean(result, BaseModel.class);
                                    if (baseModel != null) {
                                        // Only code "101" counts as success; a null result, a null
                                        // parse or any other code shows the failure toast and
                                        // leaves the list unchanged.
                                        if ("101".equals(baseModel.getCode())) {
                                            isSuccess = true;
                                        }
                                    }
                                }

                                if (isSuccess) {
                                    Toast.makeText(SQLZActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                                    data.remove(bean);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    Toast.makeText(SQLZActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                        String UserId = PrefrenceUtils.getStringUser("userId", SQLZActivity.this);

                        RequestParams params = new RequestParams();
                        long time = System.currentTimeMillis();

                        // getKey combines the user id with the same timestamp string that is sent
                        // as TIMESTAMP, so both values must come from this single time reading.
                        String fkey = (request.getKey(UserId, time + ""));
                        params.addBodyParameter("USERID", UserId);
                        params.addBodyParameter("RID", data.get(position).getRID());
                        params.addBodyParameter("FKEY", fkey);
                        params.addBodyParameter("TIMESTAMP", time + "");
                        request.postHttpResponse("http://203.0.113.13:8080/chcloud/appPerformDuty/delDuty.do?", params, 1);
                    }
                });
                commonHintDialog.show();
                // Returning true consumes the long press, so the item click does not also fire.
                return true;
            }
        });
    }

    @Override
    protected void initData() {       //加载数据
        String UserId = PrefrenceUtils.getStringUser("userId", this);
        String time = System.currentTimeMillis() + "";
        // Signed the same way as deletion, but here the parameters travel in the query string of a
        // GET request.
        String fkey = (c2BHttpRequest.getKey(UserId + "", time));
        // NUM=15 is the page size; OnResponse compares against 15 to decide moreData, so the two
        // must change together.
        String url = "http://203.0.113.13:8080/chcloud/appPerformDuty/datalistAll.do?" +
                "USERID=" + UserId + "&COMPANYID=" + Home3Fragment.COMPANY_FLAG + "&PAGE=" + page + "&NUM=15&" +
                "FKEY=" + fkey + "&TIMESTAMP=" + time;

        // Set before sending; it is cleared in OnResponse when request code 1 comes back.
        loading = true;
        c2BHttpRequest.getHttpResponse(url, 1);
    }

    /**
     * Back finishes the screen; add and offline both start a child screen for a result (101 and
     * 103), which onActivityResult turns into a reload.
     */
    @OnClick({R.id.regis_back,R.id.tv_add,R.id.tv_offline_data})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regis_back:
                finish();
                break;
            case R.id.tv_add:
                Intent intent = new Intent(SQLZActivity.this, AddSQLZActivity.class);
                startActivityForResult(intent, 101);
                break;
            case R.id.tv_offline_data:
                intent = new Intent(SQLZActivity.this, SQLZOfflineActivity.class);
                startActivityForResult(intent, 103);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The parameter named data hides the field, hence this.data. All three request codes reset
        // the same way: page 1, an empty list, moreData true, then a reload.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            page = 1;
            this.data.clear();
            moreData = true;    //数据全部加载完毕后, moreData = false, 再一次下拉刷新设置moreData=true 继续加载数据
            initData();
        } else if (requestCode == 102 && resultCode == RESULT_OK) {
            page = 1;
            this.data.clear();
            moreData = true;    //数据全部加载完毕后, moreData = false, 再一次下拉刷新设置moreData=true 继续加载数据
            initData();
        } else if (requestCode == 103 && resultCode == RESULT_OK) {
            page = 1;
            this.data.clear();
            moreData = true;    //数据全部加载完毕后, moreData = false, 再一次下拉刷新设置moreData=true 继续加载数据
            initData();
        }
    }

    @Override
    public void OnResponse(String result, int requestCode) {
        // Only code 1 carries list pages, since this activity is the listener for c2BHttpRequest.
        if (requestCode == 1) {
            // Cleared even when the response is null or fails, so that a later load-more can
            // retry.
            loading = false;
            if (result != null) {
                RsSQLZ rsSQLZ = DataPaser.json2Bean(result, RsSQLZ.class);
                if (rsSQLZ != null) {
                    if ("101".equals(rsSQLZ.getCode())) {
                        if (rsSQLZ.getData() != null) {
                            data.addAll(rsSQLZ.getData());
                        }
                        // A full page means more may follow. Example with 40 records: pages 1 and
                        // 2 return 15 each and page becomes 3, then page 3 returns 10 and moreData
                        // turns false. With exactly 30 records, one extra request returns 0 before
                        // the end is detected. Any code other than "101" changes neither page nor
                        // moreData.
                        if (rsSQLZ.getData() == null || rsSQLZ.getData().size() < 15) moreData = false;
                        else {
                            page++;
                            moreData = true;
                        }
                    }
                }
            }
            // The empty-state image follows the list size after every response, including failed
            // ones.
            if (data == null || data.size() <= 0) {
                ivNoData.setVisibility(View.VISIBLE);
            } else ivNoData.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }
    }
}
