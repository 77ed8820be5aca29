/*
 * Lists, in groups, the workers offered for the order number passed in the intent, and submits the
 * ones the user has ticked. Pages of 15 are fetched with request code 1 and appended to data, a
 * list the adapter shares; a refresh resets the page and clears the list first. Submitting joins
 * the selected workers' RID values with commas and posts them with code 2. On success it sets
 * RESULT_OK and finishes. moreData is static, so its value is shared across instances of the
 * class.
 */
package com.ch.changhai.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.adapter.JZFWChooseWorkerAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.RsJZFWChooseWorker;
import com.lidroid.xutils.http.RequestParams;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class JZFWChooseWorkerActivity extends BaseActivity implements HttpListener {

    private C2BHttpRequest c2BHttpRequest;
    @BindView(R.id.listView)
    ExpandableListView lvMessage;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    /**
     * Turned false when a page returns fewer than 15 entries, and back to true after a full page
     * or a refresh.
     */
    public static boolean moreData = true;
    /**
     * Next page to ask for; it starts at 1 and advances only after a full page.
     */
    private int page = 1;
    /**
     * The adapter holds this same list, so it is cleared and filled in place rather than replaced.
     */
    private List<RsJZFWChooseWorker.ChooseWorker> data;
    JZFWChooseWorkerAdapter adapter;
    private String ORDERNUM;

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("接单公司人员");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        // When the extra is absent this is null, and the query then carries the text "null".
        ORDERNUM = getIntent().getStringExtra("ORDERNUM");
        c2BHttpRequest = new C2BHttpRequest(this, this);
    }

    @Override
    protected void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", this);
        String timeStamp = System.currentTimeMillis() + "";
        String fkey = c2BHttpRequest.getKey(userId + "", timeStamp);
        c2BHttpRequest.getHttpResponse("http://203.0.113.13:8080/chcloud/appHomeMarking/orderDetaillistAll?" +
                "USERID=" + userId +
                "&ORDERNUM=" + ORDERNUM +
                "&PAGE=" + page + "&NUM=15" +
                "&FKEY=" + fkey + "&TIMESTAMP=" + timeStamp, 1);
    }

    @Override
    protected void initEvent() {
        // OnResponse appends to this list, so it has to exist before the first answer arrives.
        data = new ArrayList<>();
        adapter = new JZFWChooseWorkerAdapter(this, data);
        lvMessage.setAdapter(adapter);

        //设置子分组点击方法
        lvMessage.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Consuming group clicks keeps groups from collapsing; every group is expanded
                // after each load.
                return true;//拦截点击，分组不会收起
            }
        });

        //刷新
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh goes back to page 1 and empties the list, notifying the adapter before
                // reloading so old rows do not remain; finishRefresh(2000) closes the header after
                // two seconds whatever the answer.
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                moreData = true;
                initData();
                refreshLayout.finishRefresh(2000);
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_jzfw_choose_worker;
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // Example: selected RIDs 3 and 7 build ",3,7", and substring(1) turns it into
                // "3,7"; an empty string means nothing was picked.
                String rids = "";
                for (RsJZFWChooseWorker.ChooseWorker cw : data) {
                    // Each group needs a non-null worker list for this inner loop to run.
                    List<RsJZFWChooseWorker.WorkerBean> workerList = cw.getWORKERLIST();
                    for (RsJZFWChooseWorker.WorkerBean wb : workerList) {
                        if (wb.isSelected()) {
                            rids = rids + "," + wb.getRID();
                        }
                    }
                }
                if (rids.length() < 1) {
                    ToastUtil.show(this, "请选择服务人员！", Toast.LENGTH_SHORT);
                    return;
                }
                rids = rids.substring(1);

                RequestParams params = new RequestParams();
                String userId = PrefrenceUtils.getStringUser("userId", this);
                String timeStamp = System.currentTimeMillis() + "";
                String fkey = c2BHttpRequest.getKey(userId + "", timeStamp);
                params.addBodyParameter("FKEY", fkey);
                params.addBodyParameter("TIMESTAMP", timeStamp);
                params.addBodyParameter("USERID", userId);
                params.addBodyParameter("ORDERNUM", ORDERNUM);
                params.addBodyParameter("RID", rids);
                c2BHttpRequest.postHttpResponse("http://203.0.113.13:8080/chcloud/appHomeMarking/chooseWorker.do?", params, 2);
                break;
        }
    }

    @Override
    public void OnResponse(String result, int what) {
        switch (what) {
            case 1:
                if (result != null) {
                    RsJZFWChooseWorker rsJZFWChooseWorker = DataPaser.json2Bean(result, RsJZFWChooseWorker.class);
                    if (rsJZFWChooseWorker != null) {
                        if ("101".equals(rsJZFWChooseWorker.getCode())) {
                            if (rsJZFWChooseWorker.getData() != null) {
                                data.addAll(rsJZFWChooseWorker.getData());
                                // Example: 15 rows move page from 1 to 2; 9 rows leave page
                                // unchanged and set moreData to false.
                                if (rsJZFWChooseWorker.getData().size() < 15) {
                                    moreData = false;
                                } else {
                                    page++;
                                    moreData = true;
                                }
                            }
                        }

                    }
                }
                // The no-data image also shows after a failed or null response that leaves the
                // list empty.
                if (data == null || data.size() <= 0) {
                    ivNoData.setVisibility(View.VISIBLE);
                } else {
                    ivNoData.setVisibility(View.GONE);
                }
                // Every group is expanded after each load, because collapsing is blocked.
                for (int i = 0; i < adapter.getGroupCount(); i++) {
                    lvMessage.expandGroup(i);
                }
                adapter.notifyDataSetChanged();
                break;
            case 2:
                if (result != null) {
                    BaseModel baseModel = DataPaser.json2Bean(result, BaseModel.class);
                    if (baseModel != null) {
                        // Success reports RESULT_OK to the caller and closes; failure shows the
                        // server message, and an unparsable body shows nothing.
                        if ("101".equals(baseModel.getCode())) {
                            ToastUtil.show(this, "已选择，等待家政公司确认", Toast.LENGTH_SHORT);
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            ToastUtil.show(this, baseModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                }
                break;
        }
    }
}
