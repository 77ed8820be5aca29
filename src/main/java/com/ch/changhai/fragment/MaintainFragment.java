/*
 * Lists the user's repair entries page by page from the server, with pull-to-refresh, load-more
 * and a detail screen for each row. initData sends a signed request for the current page and marks
 * loading. OnResponse appends the items, decides from the page size whether another page exists,
 * and advances page itself. The loading flag, the static moreData flag and page together govern
 * load-more, while the public static isRefresh flag lets onResume start the list over.
 */
package com.ch.changhai.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ch.changhai.R;
import com.ch.changhai.activity.MaintainInfo;
import com.ch.changhai.adapter.MaintainListAdapter;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.RsMaintainListment;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MaintainFragment extends Fragment implements HttpListener {
    @BindView(R.id.lv_weixiu)
    ListView lvWeixiu;
    private C2BHttpRequest c2BHttpRequest;
    private MaintainListAdapter adapter;
    private List<RsMaintainListment.MaintainListment> dataList;
    private View mView;
    private int page=1;
    /**
     * True from sending a request until its response arrives; load-more skips sending while it is
     * set, so one page is not requested twice.
     */
    private boolean loading = false;
    /**
     * Static, so its value is shared by every instance of this fragment and carries over to a new
     * instance.
     */
    private static boolean moreData= true;
    Context mContext;
    Unbinder unbinder;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    private int currentPosition=0;

    /**
     * Starts true, but initData clears it; since onCreateView already calls initData before
     * onResume, a resume reloads only if the flag is set true again afterwards.
     */
    public static boolean isRefresh=true;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,  @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_maintain,container,false);
        unbinder = ButterKnife.bind(this, mView);
        mContext = getActivity();
        c2BHttpRequest=new C2BHttpRequest(getActivity(),this);
        dataList=new ArrayList<>();
        // The "1" passed here matches the TYPE sent with the request and the TYPE extra given to
        // the detail screen.
        adapter=new MaintainListAdapter(mContext,dataList,"1");
        lvWeixiu.setAdapter(adapter);
        initData();
        initEvent();

        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isRefresh){
            // Reloads from the first page, clearing the list first so old rows are not kept beside
            // the new ones.
            page = 1;
            dataList.clear();
            adapter.notifyDataSetChanged();
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    //请求数据
    private void initData() {
        String USERID = PrefrenceUtils.getStringUser("userId", mContext);
        String UNITID=PrefrenceUtils.getStringUser("UNITID", mContext);
        String timestamp = System.currentTimeMillis()+"";
        String sign = c2BHttpRequest.getKey(USERID, timestamp);
        loading = true;
        // page is not advanced here or on load-more; OnResponse moves it forward only after a full
        // page arrives.
        c2BHttpRequest.getHttpResponse("http://203.0.113.1:8080/chcloud/appcity/getMyTrouble.do"+"?USERID="+USERID+ "&UNITID=" +UNITID
                                        +"&PAGE="+page+"&NUM=15&TYPE=1"+"&FKEY="+sign+"&TIMESTAMP="+ timestamp,1);
        isRefresh=false;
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
                currentPosition=lvWeixiu.getFirstVisiblePosition();
                // When a request is already in flight the pull only closes, and the data arrives
                // through that pending request.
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

        lvWeixiu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(mContext, MaintainInfo.class);
                // The row goes to MaintainInfo as a Serializable extra, so its class must
                // implement Serializable or this cast throws.
                intent.putExtra("maintainListment",(Serializable) dataList.get(position));
                intent.putExtra("TYPE","1");
                startActivity(intent);
            }
        });
    }

    RsMaintainListment rsMaintainListVO;
    @Override
    public void OnResponse(String result, int tag) {
        loading = false;
        if (result!=null){
            rsMaintainListVO = DataPaser.json2Bean(result, RsMaintainListment.class);
            if (rsMaintainListVO!=null){
                if (rsMaintainListVO.getCode().equals("101")){
                    if (rsMaintainListVO.getData()!=null && rsMaintainListVO.getData().size()>0){

                        dataList.addAll(rsMaintainListVO.getData());
                        // A short page ends paging: 15 items move page from 1 to 2 and keep
                        // moreData true, while 7 items leave page at 1 and set moreData false.
                        if (rsMaintainListVO.getData().size()<15){
                            moreData=false;
                        }else{ page++;moreData=true;}

                        adapter.notifyDataSetChanged();
                        if (lvWeixiu!=null) {
                            lvWeixiu.setSelection(currentPosition);
                        }
                    }
                }else if (rsMaintainListVO.getCode().equals("204")){
                    // Code "204" also ends paging; on page 1 the list is emptied, and on later
                    // pages the rows already shown are kept.
                    if (page == 1) dataList.clear();
                    adapter.notifyDataSetChanged();
                    moreData=false;
                }
            }
        }
    }
}
