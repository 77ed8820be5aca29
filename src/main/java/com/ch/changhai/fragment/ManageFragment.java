/*
 * Shows, for a MyHandleActivity host, a paged list of items the user handles, and lets each
 * response switch a button on the host. initData sends a signed request for the current page with
 * MOBILE and SCOPE=O. OnResponse keeps only rows in state Y or P, advances page after a full page,
 * and calls the host's showBtn or hideBtn. Load-more is gated by loading and the static moreData
 * flag, pull-to-refresh restarts from page 1, and a static activity field holds the host set by
 * newInstance or onAttach.
 */
package com.ch.changhai.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ch.changhai.R;
import com.ch.changhai.activity.ManageDetails;
import com.ch.changhai.activity.MyHandleActivity;
import com.ch.changhai.adapter.ManageAdapter;
import com.ch.changhai.base.RsManageVO;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我处理的-管理消息Fragment
 */

public class ManageFragment extends Fragment implements HttpListener {
    private View mView;
    Context mContext;
    private C2BHttpRequest c2BHttpRequest;
    Unbinder unbinder;
    private int page=1;
    private boolean loading = false;
    private static boolean moreData= true;
    private ManageAdapter adapter;
    private int currentPosition=0;
    private List<RsManageVO.ManageList> dataList;
    /**
     * Static, so one host reference is shared by all instances; it is the context given to
     * C2BHttpRequest in onCreateView.
     */
    public static MyHandleActivity activity;
    @BindView(R.id.lv_message)
     ListView lvMessage;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MyHandleActivity) {
            activity = (MyHandleActivity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared only while it still points at this fragment's own host, so a newer host stored
        // by another instance is not wiped.
        if (activity == getActivity()) activity = null;
    }

    public static ManageFragment newInstance(MyHandleActivity mainActivity) {
        activity = mainActivity;
        return new ManageFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_manage, container, false);
        unbinder = ButterKnife.bind(this, mView);
        mContext = getActivity();
        c2BHttpRequest=new C2BHttpRequest(activity,this);
        c2BHttpRequest.setShow(false);
        dataList=new ArrayList<>();
        adapter=new ManageAdapter(getActivity(),dataList);
        lvMessage.setAdapter(adapter);
        initData();
        initEvent();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 初始化数据
     */
    public void initData() {
        Log.w("1234","刷新处理中");
        String USERID = PrefrenceUtils.getStringUser("userId", mContext);
        String MOBILE = PrefrenceUtils.getStringUser("MOBILE", mContext);
        String timestamp = System.currentTimeMillis()+"";
        String sign = c2BHttpRequest.getKey(USERID, timestamp);
        // Page size 15 here must agree with the size check in OnResponse.
        String url="http://203.0.113.1:8080/chcloud/appCommInformation/hiddendangerList"+"?USERID="+USERID+"&MOBILE="+MOBILE+"&SCOPE=O&PAGE="+page+"&NUM=15&FKEY="+sign+"&TIMESTAMP="+timestamp;
        loading = true;
        c2BHttpRequest.getHttpResponse(url,1);
    }


    private void initEvent() {
        smartRefresh.setRefreshHeader(new BezierCircleHeader(mContext));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                dataList.clear();
                adapter.notifyDataSetChanged();
                initData();
                refreshLayout.finishRefresh(2000);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
             currentPosition=lvMessage.getFirstVisiblePosition();
                if (moreData){
                    if (!loading) {
                        initData();
                    }
                    refreshLayout.finishLoadMore();
                }else {
                    refreshLayout.finishLoadMore();
                    ToastUtil.showMessage(getActivity(),"数据已全部加载完毕!");
                }


            }
        });

        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RsManageVO.ManageList  manageList=dataList.get(position);
                Intent intent=new Intent(mContext, ManageDetails.class);
                intent.putExtra("manageList",manageList);
                // Request code 1; onActivityResult only logs, so returning from the details screen
                // does not reload the list.
                startActivityForResult(intent,1);
            }
        });
    }

    /**
     * 重置数据
     */
    public void resetData(){
        // Resets paging state without notifying the adapter or sending a request; the caller has
        // to do both, for example by calling initData next.
        page=1;
        dataList.clear();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.w("1234","进入Fragment刷新");
    }

    @Override
    public void OnResponse(String result, int tag) {
        loading = false;
        //处理请求到的数据
        if (lvMessage == null) {
            // After onDestroyView the unbinder has nulled the views, so a late response is dropped
            // here, after loading has already been reset.
            return;
        }
        MyHandleActivity host = (MyHandleActivity) getActivity();
        RsManageVO rsManageVO = DataPaser.json2Bean(result, RsManageVO.class);
        if (rsManageVO!=null){
            if (rsManageVO.getCode().equals("101")){
                if (rsManageVO.getData()!=null && rsManageVO.getData().size()>0){
                    for (int i = 0; i < rsManageVO.getData().size(); i++) {
                        // Rows in any state other than Y or P are dropped, so the list can grow by
                        // fewer rows than the server sent.
                        if (rsManageVO.getData().get(i).getSTATE().equals("Y")||rsManageVO.getData().get(i).getSTATE().equals("P")){
                            dataList.add(rsManageVO.getData().get(i));
                        }
                    }
                    // Paging follows the raw response size, not the kept count: 15 rows with only
                    // 9 kept still move page forward and leave moreData true.
                    if (rsManageVO.getData().size()<15){
                        moreData=false;
                    }else{ page++;Log.w("123","有余数");moreData=true;}
                    adapter.setData(dataList);

                    lvMessage.setSelection(currentPosition);
                    // The map's STATE decides the host button: S shows it, H hides it, and
                    // anything else leaves it as it was; the cast of getActivity above assumes the
                    // host is a MyHandleActivity.
                    if (rsManageVO.getMap().getSTATE().equals("S")){
                        host.showBtn();
                    }else if (rsManageVO.getMap().getSTATE().equals("H")){
                        host.hideBtn();
                    }
                }
            }else if (rsManageVO.getCode().equals("204")){
                if (page == 1) {
                    // On page 1 a new empty list replaces dataList and reaches the adapter through
                    // setData; on later pages the rows already loaded stay.
                    dataList=new ArrayList<>();
                }
                adapter.setData(dataList);//最后一页之后的情况
                moreData=false;
            }
        }


    }
}
