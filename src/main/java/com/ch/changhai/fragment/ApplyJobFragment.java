/*
 * Shows the job postings returned by a list request, opens a detail screen when a row is tapped,
 * and lets users delete their own postings through a long press and a confirmation dialog.
 * Requests go through C2BHttpRequest with a request type, and OnResponse dispatches on it. Type 1
 * parses the list and rebuilds the adapter; type 3 shows the deletion result and fetches the list
 * again. Every fetch clears the static isRefresh flag, so onResume refetches only when other code
 * sets it to true after the view was created.
 */
package com.ch.changhai.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ch.changhai.R;
import com.ch.changhai.activity.JobDetailsActivity;
import com.ch.changhai.adapter.JobAdapter;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.RsJob;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;

public class ApplyJobFragment extends Fragment implements HttpListener {

    @BindView(R.id.lv_message)
    ListView lvMessage;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Last parsed list response. Item clicks index into its data, which matches the rows because
     * the adapter is built from that same list.
     */
    RsJob jobs;
    Unbinder unbinder;
    Context mContext;
    private View mView;
    private C2BHttpRequest c2BHttpRequest;
    /*为true时在onResume()中重新获取数据*/
    public static boolean isRefresh = true;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_apply_job, container, false);
        unbinder = ButterKnife.bind(this, mView);
        mContext = getActivity();
        c2BHttpRequest = new C2BHttpRequest(getActivity(), this);
        initData();
        initEvent();
        return mView;
    }
    /**
     * 销毁视图绑定
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     *onResume()中判断刷新值
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isRefresh){
            initData();
        }
    }
    /**
     * 前置接口请求参数
     */
    private void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", mContext);
        // The timestamp is sent alongside the key derived from it and the user id, so both must
        // come from this one value.
        String ti = System.currentTimeMillis() + "";
        String key = c2BHttpRequest.getKey(userId + "", ti);
        String url = "http://203.0.113.1:8080/chcloud/appGovernment/listJobs?USERID=" + userId
                + "&FKEY=" + key + "&TIMESTAMP=" + ti;
        c2BHttpRequest.getHttpResponse(url, 1);
        // Cleared here so the onResume that follows onCreateView does not send a second identical
        // request.
        isRefresh=false;
    }
    /*
    刷新事件
     */
    private void initEvent(){
          /*mtrl下拉刷新样式*/
        smartRefresh.setRefreshHeader(new BezierCircleHeader(mContext));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refetches the list; the rows are rebuilt later in OnResponse, independent of
                // when the indicator closes.
                initData();
                //延时2秒结束刷新
                refreshlayout.finishRefresh(2000);
            }
        });
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, JobDetailsActivity.class);
                intent.putExtra("JOB", (Serializable) jobs.getData().get(position));
                startActivity(intent);
            }
        });
        /**
         *长按删除任用信息
         */
        lvMessage.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                final RsJob.Job job = jobs.getData().get(position);
                String userId = PrefrenceUtils.getStringUser("userId", mContext);
                // Only the posting's owner gets the dialog; the numeric USERID is compared as text
                // with the stored user id. For other postings the press does nothing visible.
                if (String.valueOf(job.getUSERID()).equals(userId)){
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setMessage("确定删除该职位吗？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            String userId = PrefrenceUtils.getStringUser("userId", mContext);
                            String ti = System.currentTimeMillis() + "";
                            String key = c2BHttpRequest.getKey(userId + "", ti);
                            String url = "http://203.0.113.1:8080/chcloud/appGovernment/deleteJob?USERID=" + userId
                                    + "&JID=" + job.getJID() + "&FKEY=" + key + "&TIMESTAMP=" + ti;
                            // Type 3 routes the reply to the deletion branch of OnResponse.
                            c2BHttpRequest.getHttpResponse(url, 3);

                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.show();
                }
                // Returning true consumes the long press, so the click listener does not also open
                // the detail screen.
                return true;
            }
        });
    }
    @Override
    public void OnResponse(String data, int requestType) {
        // A null reply is ignored, leaving the current list on screen.
        if (data != null) {
            switch (requestType) {
                case 1:
                    jobs = DataPaser.json2Bean(data, RsJob.class);
                    // Code "101" with at least one job shows the list; any other code, or an empty
                    // list, removes the adapter and leaves an empty view.
                    if ("101".equals(jobs.getCode())&&jobs.getData().size()>0){
                        lvMessage.setAdapter(new JobAdapter(jobs.getData()));

                    } else {
                        lvMessage.setAdapter(null);
                    }
                    break;
                case 3:
                    BaseModel model = DataPaser.json2Bean(data, BaseModel.class);
                    Toast.makeText(mContext,model.getMsg(),Toast.LENGTH_SHORT).show();
                    // The list is reloaded after any deletion reply, whether or not the server
                    // reported success.
                    initData();
                    break;
            }
        }
    }
}
