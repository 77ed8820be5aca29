/*
 * Loads the meetings for the user's community and company in one request, with no paging.
 * onCreateView sets up the list view and adapter over the shared list, then initData sends the
 * request. OnResponse replaces the list's contents in place and redraws. The static isRefresh is
 * read only in onResume.
 */
package com.ch.changhai.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ch.changhai.R;
import com.ch.changhai.activity.SHYKDetailActivity;
import com.ch.changhai.adapter.SanHuiYiKeAdapter;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.RsSanHuiYiKeVO;

import java.util.ArrayList;
import java.util.List;

/**
 * Party building tab "three meetings and one lesson": the branch's meetings; a tap opens
 * SHYKDetailActivity (join, summary). The list reloads on return when the detail set isRefresh.
 */
public class SanHuiYiKeFragment extends Fragment implements HttpListener {

    /**
     * Static, so one flag is shared by every instance and can be set by any code.
     */
    public static boolean isRefresh = false;

    private ListView lvMessage;
    private SanHuiYiKeAdapter adapter;
    private final List<RsSanHuiYiKeVO.SanHuiYiKeBean> list = new ArrayList<>();
    private C2BHttpRequest c2BHttpRequest;
    private Context mContext;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.jobs_activity_list, container, false);
        mContext = getActivity();
        lvMessage = (ListView) view.findViewById(R.id.lv_message);
        adapter = new SanHuiYiKeAdapter(getActivity(), list);
        lvMessage.setAdapter(adapter);
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent intent = new Intent(mContext, SHYKDetailActivity.class);
                // The row's bean goes out as the "data" extra; the activity is started without a
                // result, so any reload depends on the flag.
                intent.putExtra("data", list.get(position));
                startActivity(intent);
            }
        });
        c2BHttpRequest = new C2BHttpRequest(getActivity(), this);
        initData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so one setting causes one reload.
        if (isRefresh) {
            isRefresh = false;
            initData();
        }
    }

    private void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", mContext);
        String communityId = PrefrenceUtils.getStringUser("COMMUNITYID", mContext);
        String companyId = PrefrenceUtils.getStringUser("MYCOMPANYID", mContext);
        // COMPANYID is sent instead when MYCOMPANYID is empty or absent.
        if (TextUtils.isEmpty(companyId)) {
            companyId = PrefrenceUtils.getStringUser("COMPANYID", mContext);
        }
        String timeStamp = System.currentTimeMillis() + "";
        String key = c2BHttpRequest.getKey(userId, timeStamp);
        c2BHttpRequest.getHttpResponse("http://203.0.113.1:8080/chcloud/appGovernment/meetingList?USERID=" + userId
                + "&COMMUNITYID=" + communityId + "&COMPANYID=" + companyId + "&FKEY=" + key + "&TIMESTAMP=" + timeStamp, 1);
    }

    @Override
    public void OnResponse(String result, int requestCode) {
        RsSanHuiYiKeVO vo = result == null ? null : DataPaser.json2Bean(result, RsSanHuiYiKeVO.class);
        // Only a parsed result with code "101" and a data list changes anything. The list is then
        // cleared and refilled, so a reload replaces rows rather than duplicating them. A null or
        // failed response keeps the rows already shown.
        if (vo != null && "101".equals(vo.getCode()) && vo.getData() != null) {
            list.clear();
            list.addAll(vo.getData());
            adapter.notifyDataSetChanged();
        }
    }
}
