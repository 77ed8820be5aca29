/*
 * Fetches the user's list records over HTTP for a MyHandleActivity host, keeps only entries whose
 * STATE is "Y", and shows them in a pull-to-refresh list whose rows open ZhiPaiDetails. initData
 * sends a signed request and C2BHttpRequest calls OnResponse back with way 1. OnResponse rebuilds
 * the filtered list, pushes it to the adapter, and uses the response map's STATE to show or hide
 * the host's button. The host reference is also kept in a static field that is shared by every
 * instance and cleared on destroy.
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
import com.ch.changhai.activity.MyHandleActivity;
import com.ch.changhai.activity.ZhiPaiDetails;
import com.ch.changhai.adapter.ZhiPaiAdapter;
import com.ch.changhai.base.RsZhipai;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ZhiPaiFragment extends Fragment implements HttpListener {
    Context mContext;
    @BindView(R.id.lv_message)
    ListView lvMessage;
    /**
     * Static, so it is shared across all instances; newInstance sets it, and onDestroy clears it
     * only while it still matches this fragment's own host.
     */
    public static MyHandleActivity activity;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    Unbinder unbinder;
    private View mView;
    private ZhiPaiAdapter adapter;
    /**
     * Replaced with a new list on each successful response and handed to the adapter, so row
     * positions in the list index straight into it.
     */
    private List<RsZhipai.ZhiPaiList> dataList;
    private C2BHttpRequest c2BHttpRequest;

    /**
     * The host is stored in the static field instead of fragment arguments, so the new fragment
     * carries no bundle of its own.
     */
    public static ZhiPaiFragment newInstance(MyHandleActivity a) {
        ZhiPaiFragment fragment = new ZhiPaiFragment();
        activity = a;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_zhipai, container, false);
        unbinder = ButterKnife.bind(this, mView);
        mContext = getActivity();
        // The adapter outlives the view, so when the view is rebuilt the rows from the last
        // response reappear before the new request returns.
        if (adapter != null) lvMessage.setAdapter(adapter);
        // The cast means the host must be a MyHandleActivity; this fragment is registered as the
        // listener that receives OnResponse.
        c2BHttpRequest = new C2BHttpRequest((MyHandleActivity) getActivity(),this);
        c2BHttpRequest.setShow(false);
        // initData reads mContext and c2BHttpRequest, so both must be assigned above before this
        // call.
        initData();
        initEvent();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The identity check keeps a reference that newInstance set for a different host from
        // being wiped when this fragment goes away.
        if (activity == getActivity()) activity = null;
    }

    public void initData() {
        Log.w("1234", "刷新已指派");

        String userId = PrefrenceUtils.getStringUser("userId", mContext);
        String MOBILE = PrefrenceUtils.getStringUser("MOBILE", mContext);
        String timestamp = System.currentTimeMillis() + "";
        // The request key is derived from the user id and the same timestamp that is sent as
        // TIMESTAMP, so the two must come from this one value.
        String key = c2BHttpRequest.getKey(userId, timestamp);
        // SCOPE is fixed at O, and way 1 is the tag that OnResponse receives with the result.
        c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud/appCommInformation/hiddendangerList?USERID=" + userId + "&MOBILE=" + MOBILE + "&SCOPE=O&FKEY=" + key + "&TIMESTAMP=" + timestamp, 1);
    }

    private void initEvent() {
        smartRefresh.setRefreshHeader(new BezierCircleHeader(mContext));
        //刷新
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                // Ends the refresh animation after 2000 ms whether or not the response has arrived
                // by then.
                refreshlayout.finishRefresh(2000);
            }
        });
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position maps directly into dataList because the adapter was built from, or last
                // given, this same list.
                RsZhipai.ZhiPaiList zhiPaiList = dataList.get(position);
                Intent intent = new Intent(mContext, ZhiPaiDetails.class);
                // The whole record goes into the intent as an extra, so ZhiPaiList must be
                // Serializable or Parcelable for this putExtra overload to compile.
                intent.putExtra("zhiPaiList",zhiPaiList);
                startActivity(intent);
            }
        });
    }

    @Override
    public void OnResponse(final String result, int way) {
        // lvMessage is null once the view has been unbound, so a response that arrives after
        // onDestroyView is dropped.
        if (lvMessage == null) return;
        MyHandleActivity host = (MyHandleActivity) getActivity();
        RsZhipai rsZhipai = DataPaser.json2Bean(result, RsZhipai.class);
        if (rsZhipai != null) {
            // Only code "101" updates the screen; any other code leaves the current list and the
            // button state as they were.
            if (rsZhipai.getCode().equals("101")) {
                dataList = new ArrayList<>();
                for (int i = 0; i < rsZhipai.getData().size(); i++) {
                    // Filtering example: if five records come back and two of them have STATE "Y",
                    // the list shows just those two, in server order.
                    if (rsZhipai.getData().get(i).getSTATE().equals("Y")) {
                        dataList.add(rsZhipai.getData().get(i));
                    }
                }
                // The first successful response creates the adapter; later responses pass the
                // freshly built list in through setData.
                if (adapter == null) {
                    adapter = new ZhiPaiAdapter(getActivity(), dataList);
                    lvMessage.setAdapter(adapter);
                } else adapter.setData(dataList);
                // Map STATE "S" shows the host's button and "H" hides it; any other value leaves
                // it unchanged.
                if (rsZhipai.getMap().getSTATE().equals("S")) {
                    host.showBtn();
                } else if (rsZhipai.getMap().getSTATE().equals("H")) {
                    host.hideBtn();
                }
            }
        }
    }
}
