/*
 * Loads a list of resident entries from the server, shows it, and opens DetailsActivity for a
 * tapped entry. initData sends a request answered as code 1; OnResponse keeps the parsed result
 * and sets a new ResidentAdapter on it, and the click handler reads the same result by position.
 * Loads happen when the view is created, after a pull-to-refresh with a 2-second delay, on
 * updateData, and on onResume when the static isRefresh flag is set. When the fragment becomes
 * visible to the user, it also reports a user action through UserActionUpload.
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
import com.ch.changhai.activity.DetailsActivity;
import com.ch.changhai.adapter.ActivityAdapter;
import com.ch.changhai.adapter.ResidentAdapter;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.UserActionUpload;
import com.ch.changhai.vo.ActivityBean;
import com.ch.changhai.vo.RsResidentVO;
import com.ch.changhai.vo.UserUpload;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ResidentFragment extends Fragment implements HttpListener {
    ActivityAdapter adapter;
    @BindView(R.id.lv_activity)
    ListView lvActivity;
    @BindView(R.id.srl_activity)
    SmartRefreshLayout srlActivity;
    Context mContext;
    RsResidentVO rsResidentVO;
    ActivityBean activityBean;
    /**
     * Public and static, so shared by every instance and settable from anywhere. initData clears
     * it, so onResume reloads only after something sets it back to true.
     */
    public static boolean isRefresh = true;
    private View mView;
    Unbinder unbinder;
    private C2BHttpRequest c2BHttpRequest;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_resident, container, false);
        unbinder = ButterKnife.bind(this, mView);
        mContext = getActivity();
        c2BHttpRequest = new C2BHttpRequest(getActivity(), this);
        initData();
        initEvent();

        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onCreateView has already loaded and cleared the flag, so the first resume does not
        // request a second time.
        if (isRefresh) {
            initData();
        }
    }

    /**
     * Reloads regardless of isRefresh.
     */
    public void updateData() {
        initData();
    }

    private void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", mContext);
        String time = "" + System.currentTimeMillis();
        // The key is built from the user id and the same timestamp that goes into the query.
        String fKEY = c2BHttpRequest.getKey(userId, time);
        c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud/appCommInformation/activityList?USERID="
                + userId + "&FKEY=" + fKEY + "&TIMESTAMP=" + time, 1);
        isRefresh = false;
    }


    private void initEvent() {
        srlActivity.setRefreshHeader(new BezierCircleHeader(mContext));
        srlActivity.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // The reload starts 2000 ms after the pull, and the header closes as soon as the
                // request is sent, not when its reply arrives.
                srlActivity.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // If the view was unbound during the delay, ButterKnife has nulled this
                        // field, and the reload is skipped.
                        if (srlActivity == null) {
                            return;
                        }
                        initData();
                        srlActivity.finishRefresh();
                    }
                }, 2000);
            }
        });
        lvActivity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // rsResidentVO is set only by a "101" response, the same one that fills the list's
                // adapter, so list positions map straight into its data.
                RsResidentVO.ResidentList residents = rsResidentVO.getData().get(position);
                Intent intent = new Intent(getActivity(), DetailsActivity.class);
                intent.putExtra("resident", residents);
                startActivity(intent);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility hints can arrive before onCreateView, so reporting waits until the request
        // helper exists.
        if (isVisibleToUser && c2BHttpRequest != null) {
            UserActionUpload.activeUpload(getActivity(), c2BHttpRequest, UserUpload.活动,
                    UserActionUpload.getUploadInternal(getActivity()), 1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void OnResponse(String result, int TYPE) {
        if (result != null) {
            switch (TYPE) {
                case 1:
                    RsResidentVO vo = DataPaser.json2Bean(result, RsResidentVO.class);
                    if (vo != null) {
                        // Any other code keeps the previous data and adapter.
                        if (vo.getCode().equals("101")) {
                            rsResidentVO = vo;
                            // Each successful reply installs a new adapter, replacing the whole
                            // list.
                            lvActivity.setAdapter(new ResidentAdapter(getActivity(), rsResidentVO.getData()));
                        }
                    }
                    break;
            }


        }
    }
}
