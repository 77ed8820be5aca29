/*
 * Shows a list of lecture items and plays the chosen one's URL in a VideoView. onCreateView
 * inflates the layout, hooks the adapter to the shared list, builds the request helper and then
 * calls initData, so the helper exists before the request goes out. initData reads the user,
 * community and company ids from preferences and sends one request. OnResponse replaces the list
 * contents only for a result whose code is "101" and whose data is non-null.
 * stopPlaybackImmediately is the outside hook for halting the video.
 */
package com.ch.changhai.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.VideoView;

import com.ch.changhai.R;
import com.ch.changhai.adapter.ZhiBuJianSheAdapter;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.RsZhiBuJianSheList;

import java.util.ArrayList;
import java.util.List;

/**
 * Party building tab "lecture hall": the branch's lecture videos (representative list, TYPE 8); a
 * tap plays the lecture's URL above the list. The activity stops playback when the tab is left.
 */
public class JiangXiSuoFragment extends Fragment implements HttpListener {

    private VideoView videoView;
    private ZhiBuJianSheAdapter adapter;
    /**
     * Final and shared with the adapter, so OnResponse refills it in place and
     * notifyDataSetChanged is enough; assigning a new list would leave the adapter showing the old
     * one.
     */
    private final List<RsZhiBuJianSheList.ZhiBuJianSheList> list = new ArrayList<>();
    private C2BHttpRequest c2BHttpRequest;
    private Context mContext;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.jobs_fragment_jiangxisuo, container, false);
        mContext = getActivity();
        videoView = (VideoView) view.findViewById(R.id.video_view);
        ListView lvMessage = (ListView) view.findViewById(R.id.lv_message);
        adapter = new ZhiBuJianSheAdapter(mContext, list);
        lvMessage.setAdapter(adapter);
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // An item with an empty or null URL is ignored, and the VideoView stays as it was.
                String url = list.get(position).getURL();
                if (!TextUtils.isEmpty(url)) {
                    // The video view is shown only once something plays; stopPlaybackImmediately
                    // hides it again.
                    videoView.setVisibility(View.VISIBLE);
                    videoView.setVideoURI(Uri.parse(url));
                    videoView.start();
                }
            }
        });
        c2BHttpRequest = new C2BHttpRequest(getActivity(), this);
        initData();
        return view;
    }

    /** Stops the lecture that is playing, if any. */
    public void stopPlaybackImmediately() {
        // videoView is null until onCreateView runs, so an early call does nothing.
        if (videoView != null) {
            videoView.stopPlayback();
            videoView.setVisibility(View.GONE);
        }
    }

    private void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", mContext);
        String communityId = PrefrenceUtils.getStringUser("COMMUNITYID", mContext);
        String companyId = PrefrenceUtils.getStringUser("MYCOMPANYID", mContext);
        // Falls back to COMPANYID when MYCOMPANYID is empty or missing.
        if (TextUtils.isEmpty(companyId)) {
            companyId = PrefrenceUtils.getStringUser("COMPANYID", mContext);
        }
        // The same timestamp feeds both the key and the TIMESTAMP parameter, so both come from
        // this one value.
        String timeStamp = System.currentTimeMillis() + "";
        String key = c2BHttpRequest.getKey(userId, timeStamp);
        // Requests page 1 with NUM=15 under request code 1; initData runs only from onCreateView,
        // so no other page is requested and OnResponse does not look at requestCode.
        c2BHttpRequest.getHttpResponse("http://203.0.113.13:8080/chcloud/appGovernment/representative?USERID=" + userId
                + "&COMMUNITYID=" + communityId + "&TYPE=8&PAGE=1&NUM=15&FKEY=" + key + "&TIMESTAMP=" + timeStamp
                + "&COMPANYID=" + companyId, 1);
    }

    @Override
    public void OnResponse(String result, int requestCode) {
        // A null result, a code other than "101" or null data leave the shown list unchanged.
        RsZhiBuJianSheList vo = result == null ? null : DataPaser.json2Bean(result, RsZhiBuJianSheList.class);
        if (vo != null && "101".equals(vo.getCode()) && vo.getData() != null) {
            // Clearing before adding replaces the items rather than appending, so a repeated
            // response does not duplicate rows.
            list.clear();
            list.addAll(vo.getData());
            adapter.notifyDataSetChanged();
        }
    }
}
