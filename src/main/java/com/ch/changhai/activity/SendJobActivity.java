/*
 * Shows the jobs the current user has posted and lets them open or delete each one. The list comes
 * from a signed server request whose reply arrives in OnResponse. There, request code 1 fills the
 * ListView and code 2 reports a deletion and then reloads. The static isRefresh flag decides
 * whether onResume fetches again. initData clears it, and SendJobDetails sets it after deleting a
 * job.
 */
package com.ch.changhai.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ch.changhai.R;
import com.ch.changhai.adapter.SendJobAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.RsSendJobList;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SendJobActivity extends BaseActivity implements HttpListener {

    @BindView(R.id.lv_send_job)
    ListView lvSendJob;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    private C2BHttpRequest c2BHttpRequest;

    /**
     * Holds the last list reply whose code was "101". It stays null until such a reply arrives,
     * and both item listeners index into it.
     */
    RsSendJobList rsSendJobList;

    /**
     * This flag is static, so it is shared by every instance and visible to other activities. It
     * starts true, so the first onResume triggers a load.
     */
    public static boolean isRefresh = true;

    @Override
    protected int getContentView() {
        return R.layout.activity_send_job;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("已发布的职位");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        c2BHttpRequest = new C2BHttpRequest(this, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list reloads on resume only when the flag says it is stale. Returning from the
        // details screen without deleting anything does not trigger a fetch.
        if (isRefresh) {
            initData();
        }
    }

    /**
     * Signs the request with a key computed from the user id and the current millisecond
     * timestamp. Both values are sent alongside the key so the server can check it. Request code 1
     * routes the reply to the list branch.
     */
    @Override
    protected void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", this);
        String time = System.currentTimeMillis() + "";
        // Appending an empty string turns a missing user id into the text "null" rather than
        // throwing.
        String token = c2BHttpRequest.getKey(userId + "", time);
        String url = "http://203.0.113.10:8080/chcloud/appGovernment/listJobsByUserId" + "?USERID=" + userId + "&FKEY=" + token + "&TIMESTAMP=" + time;
        c2BHttpRequest.getHttpResponse(url, 1);

        // The flag is cleared as soon as the request is sent, not when the reply comes back. A
        // failed load is therefore not retried on the next resume.
        isRefresh = false;
    }

    @Override
    protected void initEvent() {
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                // The refresh header closes after a fixed 2000 ms delay, whether or not the reply
                // has arrived by then.
                refreshlayout.finishRefresh(2000);
            }
        });

        lvSendJob.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter is built from this same data list, so the clicked position lines up
                // with the job at that index.
                RsSendJobList.SendJobList sendJobList = rsSendJobList.getData().get(position);
                Intent intent = new Intent(SendJobActivity.this, SendJobDetails.class);
                intent.putExtra("sendJob", sendJobList);
                startActivity(intent);
            }
        });

        lvSendJob.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Declared final so the dialog's positive-button listener can read the chosen
                // job's JID.
                final RsSendJobList.SendJobList sendJobList = rsSendJobList.getData().get(position);
                AlertDialog.Builder builder = new AlertDialog.Builder(SendJobActivity.this);
                builder.setMessage("确定删除该职位吗？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String userId = PrefrenceUtils.getStringUser("userId", SendJobActivity.this);
                        String time = System.currentTimeMillis() + "";
                        String token = c2BHttpRequest.getKey(userId + "", time);
                        String url = "http://203.0.113.10:8080/chcloud/appGovernment/deleteJob" + "?USERID=" + userId + "&JID=" + sendJobList.getJID() + "&FKEY=" + token + "&TIMESTAMP=" + time;
                        // Request code 2 routes the reply to the delete branch.
                        c2BHttpRequest.getHttpResponse(url, 2);
                    }
                });
                builder.setNegativeButton("取消", null);
                builder.show();
                // Returning true consumes the long press, so the item's short-click handler does
                // not also open the details.
                return true;
            }
        });
    }

    @Override
    public void OnResponse(String msg, int requestCode) {
        // A null reply is ignored for both request codes.
        if (msg != null) {
            switch (requestCode) {
                case 1: //初始化数据
                    RsSendJobList result = DataPaser.json2Bean(msg, RsSendJobList.class);
                    if (result != null) {
                        // Only code "101" replaces the stored list and the adapter. Any other code
                        // leaves the previous list on screen.
                        if ("101".equals(result.getCode())) {
                            rsSendJobList = result;
                            lvSendJob.setAdapter(new SendJobAdapter(SendJobActivity.this, rsSendJobList.getData()));
                        }
                    }
                    break;
                case 2://删除职位
                    BaseModel baseModel = DataPaser.json2Bean(msg, BaseModel.class);
                    // Shows the server's message and then reloads the list, whatever the
                    // deletion's outcome was.
                    Toast.makeText(this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                    initData();
                    break;
            }
        }
    }
}
