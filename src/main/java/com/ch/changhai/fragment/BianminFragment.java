/*
 * Fetches the current user's contact list and shows it in a ListView. The request is signed with a
 * key derived from the user id and the current timestamp. It is sent on create and again on each
 * pull-to-refresh. The reply is parsed in OnResponse: code "101" fills a new adapter, and any
 * other code shows the server's message.
 */
package com.ch.changhai.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ch.changhai.R;
import com.ch.changhai.adapter.BianminAdapter;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.Rsbianmin;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class BianminFragment extends Fragment implements HttpListener{
    Unbinder unbinder;
    @BindView(R.id.lv_bianmin)
    ListView lvBianmin;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private C2BHttpRequest c2BHttpRequest;
    private View mView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_bianmin, container, false);
        // The binding is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, mView);
        mContext=getActivity();
        c2BHttpRequest=new C2BHttpRequest(getActivity(), this);
        initData();
        initEvent();
        return mView;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    private void initData(){
        String key,url;
        // The key must be built from the same user id and timestamp that go into the query string.
        String userid= PrefrenceUtils.getStringUser("userId",mContext);
        String TIMESTAMP=System.currentTimeMillis()+"";
        key=c2BHttpRequest.getKey(userid+"",TIMESTAMP);//userid时间戳
        url="http://203.0.113.10:8080/chcloud/appGovernment/getContact"+"?USERID="+userid+"&FKEY="+key+"&TIMESTAMP="+TIMESTAMP;
        c2BHttpRequest.getHttpResponse(url,1);
    }
    private void initEvent() {
        smartRefresh.setRefreshHeader(new BezierCircleHeader(mContext));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {


            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                // The refresh indicator closes after a fixed 2000 ms delay, whether or not the
                // reply has arrived.
                refreshlayout.finishRefresh(2000);
            }
        });
    }

    Rsbianmin rsBianmin;
    Context mContext;
    @Override
    public void OnResponse(String jsonR, int tag) {
        if(jsonR!=null){
            rsBianmin= DataPaser.json2Bean(jsonR, Rsbianmin.class);
            if(rsBianmin!=null){
                if("101".equals(rsBianmin.getCode())){
                    // A reply can arrive after onDestroyView has unbound the views; the null check
                    // drops it instead of using a released list.
                    if(lvBianmin==null){
                        return;
                    }
                    BianminAdapter adapter=new BianminAdapter(mContext,rsBianmin.getData());
                    lvBianmin.setAdapter(adapter);
                }else{
                    Toast.makeText(mContext,rsBianmin.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
