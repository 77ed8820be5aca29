/*
 * Loads the full job policy list in one unpaged request and shows it in a ListView through
 * EmploymentAdapter. A reply with code 101 replaces the stored response and the adapter; any other
 * parsed code shows the server's msg in a toast. Pull-to-refresh repeats the request, and tapping
 * a row opens JobPolicyDetails with that entry taken from the stored response.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ch.changhai.R;
import com.ch.changhai.activity.JobPolicyDetails;
import com.ch.changhai.adapter.EmploymentAdapter;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.RsEmployment;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 招聘/就业
 */

public class GetjobPolicyFragment extends Fragment implements HttpListener {
    Context mContext;
    Unbinder unbinder;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.lv_getjob)
    ListView lvGetjob;
    private C2BHttpRequest c2BHttpRequest;
    /**
     * Latest reply with code 101; row taps read entries from it, and it is set together with the
     * adapter that produces those rows.
     */
    RsEmployment employments;
    private View mView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_getjob_policy, container, false);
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
        String FKEY = c2BHttpRequest.getKey("" + USERID, TIMESTAMP);

        // No page or size is sent, so each reply carries the whole list and replaces what is
        // shown.
        c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080" +
                "/chcloud/appCommInformation/policyList?USERID=" + USERID +
                "&FKEY=" + FKEY +
                "&TIMESTAMP=" + TIMESTAMP, 1);
    }

    private void initEvent() {
        smartRefresh.setRefreshHeader(new BezierCircleHeader(mContext));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The old list stays visible until a new reply with code 101 arrives.
                initData();
                // Closes the refresh header after a 2000 ms delay, whether or not the response has
                // arrived yet.
                refreshlayout.finishRefresh(2000);
            }
        });

        lvGetjob.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i matches entry i because the adapter was built from this same data
                // list.
                RsEmployment.Employment employment=employments.getData().get(i);
                Intent intent = new Intent(mContext, JobPolicyDetails.class);
                intent.putExtra("employment",employment);
                startActivity(intent);
            }
        });
    }



    @Override
    public void OnResponse(String result, int state) {
        // A null result or one that cannot be parsed is ignored, with no message shown.
        if (result != null) {
            RsEmployment parsed = DataPaser.json2Bean(result, RsEmployment.class);
            if (parsed != null) {
                String code = parsed.getCode();
                // Comparing from the literal side means a null code falls through to the else
                // branch instead of throwing.
                if ("101".equals(code)){
                    employments = parsed;
                    Log.e("1234",""+employments.getData().size());
                    // A new adapter is created for every reply rather than updating the old one,
                    // which also resets the list's scroll position.
                    lvGetjob.setAdapter(new EmploymentAdapter(employments.getData()));
                }else {
                    // Any code other than 101 leaves the current list on screen and only shows the
                    // reply's msg text.
                    Toast.makeText(mContext,parsed.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
