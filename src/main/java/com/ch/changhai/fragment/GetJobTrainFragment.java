/*
 * Loads the full training list in one unpaged request and shows it in a ListView. Each reply with
 * code 101 replaces both the stored response and the list adapter. Pull-to-refresh sends the same
 * request again. Tapping a row opens TrainDetails with that entry taken from the stored response.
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
import com.ch.changhai.activity.TrainDetails;
import com.ch.changhai.adapter.TrainAdapter;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.RsTrainList;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 劳动技能培训
 */

public class GetJobTrainFragment extends Fragment implements HttpListener {
    private View mView;
    Context mContext;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.lv_message)
    ListView lvMessage;
    /**
     * Latest reply with code 101; row taps read entries from it, and it is set together with the
     * adapter that produces those rows.
     */
    RsTrainList rsTrainList;
    private C2BHttpRequest c2BHttpRequest;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_get_job_train, container, false);
        unbinder = ButterKnife.bind(this, mView);
        mContext = getActivity();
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

    private void initData() {

        String USERID = PrefrenceUtils.getStringUser("userId", mContext);
        String TIMESTAMP = System.currentTimeMillis() + "";
        // The key is built from the user id and the same TIMESTAMP value that is sent in the URL.
        String FKEY = c2BHttpRequest.getKey(USERID + "", TIMESTAMP);

        // No page or size is sent, so each reply carries the whole list and replaces what is
        // shown.
        c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080" +
                "/chcloud/appCommInformation/trainList?USERID=" + USERID +

                "&FKEY=" + FKEY +
                "&TIMESTAMP=" + TIMESTAMP, 1);
    }

    private void initEvent() {
        smartRefresh.setRefreshHeader(new BezierCircleHeader(mContext));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The old list stays on screen until a new reply with code 101 arrives.
                initData();
                // Closes the refresh header after a 2000 ms delay, whether or not the response has
                // arrived yet.
                refreshlayout.finishRefresh(2000);
            }
        });

        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Row i matches entry i because the adapter was built from this same data list.
                RsTrainList.TrainList train=rsTrainList.getData().get(i);
                Intent intent = new Intent(mContext, TrainDetails.class);
                intent.putExtra("train",train);
                startActivity(intent);
            }
        });
    }


    @Override
    public void OnResponse(String result, int state) {
        if (result != null) {
            RsTrainList response = DataPaser.json2Bean(result, RsTrainList.class);
            if (response != null) {
                // lvMessage is null after onDestroyView unbinds the views, so a reply that arrives
                // after the view is gone is ignored.
                if (response.getCode().equals("101") && lvMessage != null) {
                    rsTrainList = response;
                    // A new adapter is created for every reply rather than updating the old one,
                    // which also resets the list's scroll position.
                    lvMessage.setAdapter(new TrainAdapter(getActivity(), rsTrainList.getData()));
                }
            }
        }
    }
}
