/*
 * Lists the rental houses of the user's community, taking the community from the stored
 * COMMUNITYID. initData sends one request, and OnResponse puts a non-empty, successful result into
 * the list view. Item clicks pass the chosen entry to the detail screen as an intent extra. The
 * static isRefresh flag decides whether onResume fetches again, while pull-to-refresh always
 * fetches.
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
import com.ch.changhai.activity.HouseLeaseDetails;
import com.ch.changhai.adapter.HouseLeaseAdapter;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.RsHouseLease;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 出租房
 */

public class HouseLeaseFragment extends Fragment implements HttpListener {

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.lv_houselease)
    ListView lvHouselease;
    private View mView;
    private Unbinder unbinder;
    Context mContext;
    /**
     * Last successful result. Item clicks index into its data list, which is the same list given
     * to the current adapter, so positions line up.
     */
    RsHouseLease rsHouseLease;
    private C2BHttpRequest c2BHttpRequest;
    /**
     * Static, so every instance shares it; initData clears it, and other code can set it to make
     * the next onResume reload. On first creation, onCreateView fetches and clears it, so the
     * onResume that follows does not fetch a second time.
     */
    public static boolean isRefresh=true;//判断是否需要刷新数据
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_house_lease, container, false);
        unbinder = ButterKnife.bind(this,mView);
        mContext=getActivity();
        c2BHttpRequest = new C2BHttpRequest(getActivity(), this);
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
    public void onResume() {
        super.onResume();
        if(isRefresh){
            initData();
        }
    }

    private void initData() {
        String communityId = PrefrenceUtils.getStringUser("COMMUNITYID", mContext);
        String timestamp = System.currentTimeMillis() + "";
        String fkey = c2BHttpRequest.getKey(communityId, timestamp);
        String url = "http://203.0.113.10:8080/chcloud/appcity/getAllLeaseHouse.do?COMMUNITYID=" + communityId + "&FKEY=" + fkey + "&TIMESTAMP=" + timestamp;
        c2BHttpRequest.getHttpResponse(url, 1);
        isRefresh=false;

    }

    private void initEvent() {
        smartRefresh.setRefreshHeader(new BezierCircleHeader(mContext));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                // The spinner closes after two seconds whatever the request's outcome, since
                // OnResponse never ends the refresh.
                refreshlayout.finishRefresh(2000);
            }
        });
        lvHouselease.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                RsHouseLease.HouseLease houseLease=rsHouseLease.getData().get(position);
                Intent intent=new Intent(mContext, HouseLeaseDetails.class);
                intent.putExtra("houselease",houseLease);
                startActivity(intent);
            }
        });
    }

    @Override
    public void OnResponse(String str, int urlType) {

        if (str != null) {
            RsHouseLease result = DataPaser.json2Bean(str, RsHouseLease.class);
            // Skips the update once the views are unbound or the fragment has left its activity.
            if (lvHouselease == null || getActivity() == null) {
                return;
            }
            if (result != null && "101".equals(result.getCode())) {
                // An empty list leaves the earlier result and adapter in place, so the screen
                // keeps showing the older entries.
                if (result.getData().size() > 0) {
                    rsHouseLease = result;
                    lvHouselease.setAdapter(new HouseLeaseAdapter(getActivity(), rsHouseLease.getData()));
                }
            }
        }
    }
}
