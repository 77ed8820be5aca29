/*
 * Shows a pull-to-refresh list of welfare items with an image banner as the list header, loaded
 * from the server. onCreateView builds the request helper, calls initData to send the list request
 * and initEvent to attach the banner header and refresh listener. The reply arrives in OnResponse,
 * which fills the shared images list, restarts the banner and sets a new adapter. A banner click
 * opens an image pager on that same images list. The static isRefresh flag decides whether
 * onResume fetches again.
 */
package com.ch.changhai.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ch.changhai.R;
import com.ch.changhai.activity.ImagePagerActivity;
import com.ch.changhai.adapter.GoodAdapter;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.GlideImageLoader;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.RsWelFareList;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class GoodFragment extends Fragment implements OnBannerListener, HttpListener{

    /**
     * Static, so it is shared by every instance of this fragment. initData clears it, so onResume
     * only reloads after some other code sets it back to true.
     */
    public static boolean isRefresh = true;
    Context mContext;
    private View mView;
    @BindView(R.id.lv_good)
    ListView lvGood;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    Unbinder unbinder;

    private Banner banner;
    private List<String> images = new ArrayList<>();
    private C2BHttpRequest c2BHttpRequest;
    private RsWelFareList rsWelFareList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_good, container, false);
        unbinder = ButterKnife.bind(this, mView);
        mContext = getActivity();
        // Passing this as the listener routes every reply to OnResponse. It must be created before
        // initData, which uses it to build the key and send the request.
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
        if (isRefresh){
            initData();
        }
    }

    /**
     * Reads the user, community and company ids from stored preferences and sends one request with
     * tag 1. It is called from onCreateView, from onResume while isRefresh is set, and on each
     * pull-to-refresh.
     */
    private void initData(){
        String userId = PrefrenceUtils.getStringUser("userId", mContext);
        String communityId = PrefrenceUtils.getStringUser("COMMUNITYID", mContext);
        String companyId = PrefrenceUtils.getStringUser("MYCOMPANYID", mContext);
        // If MYCOMPANYID is missing or empty, COMPANYID is used instead.
        if (TextUtils.isEmpty(companyId)){
            companyId = PrefrenceUtils.getStringUser("COMPANYID", mContext);
        }
        String timestamp = System.currentTimeMillis() + "";
        // The key is computed from the user id and this timestamp, and the same timestamp string
        // is sent as TIMESTAMP so both travel together.
        String fkey = c2BHttpRequest.getKey(userId,timestamp);
        String url =  "http://203.0.113.10:8080/chcloud/" + "appCommInformation/welfareList?USERID=" + userId +
                "&COMMUNITYID=" + communityId +
                "&FKEY=" + fkey + "&COMPANYID=" + companyId + "&TIMESTAMP=" + timestamp;
        c2BHttpRequest.getHttpResponse(url, 1);
        isRefresh = false;
    }
    private void initEvent(){
        // The header is added here, before OnResponse ever calls setAdapter. Older ListView
        // versions need headers added before an adapter is set.
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.head_good_item, null);
        banner = headerView.findViewById(R.id.banner);
        lvGood.addHeaderView(headerView);

        smartRefresh.setRefreshHeader(new BezierCircleHeader(mContext));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                // The refresh indicator closes after 2000 ms whether or not the reply has arrived.
                refreshlayout.finishRefresh(2000);
            }
        });
    }

    @Override
    public void OnResponse(String data, int tag) {
        // A null reply is ignored. So is a reply that comes after onDestroyView, because unbind
        // has set lvGood to null.
        if (data != null && lvGood != null){
            rsWelFareList = DataPaser.json2Bean(data, RsWelFareList.class);
            // The list is only updated when the parsed code is "101" and the data list has at
            // least one entry. Otherwise the banner and list keep their earlier content.
            if (rsWelFareList != null && rsWelFareList.getCode().equals("101") && rsWelFareList.getData().size() > 0){
                // The list object is reused rather than replaced, so clicks on the banner read the
                // current URLs.
                images.clear();
                for (RsWelFareList.ImagesBean imagesBean : rsWelFareList.getImages()) {
                    // Each image name from the reply is appended to the fixed images base path.
                    images.add("http://203.0.113.10:8080/images/" +imagesBean.getIMAGE());
                }
                banner.setBackground(null);
                banner.setImageLoader(new GlideImageLoader())
                        .setDelayTime(3000)
                        .setOnBannerListener(this)
                        .setImages(images)
                        //设置banner样式
                        .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                        //设置banner动画效果
                        .setBannerAnimation(Transformer.Default)
                        //banner设置方法全部调用完毕时最后调用
                        .start();

                // A new adapter is set on each successful reply, replacing any earlier one.
                lvGood.setAdapter(new GoodAdapter(getActivity(),rsWelFareList.getData()));
            }
        }
    }


    @Override
    public void OnBannerClick(int position) {
        // Passes the full images list and the clicked index, so the pager opens at the tapped
        // banner image.
        ImagePagerActivity.startImagePagerActivity(mContext, images, position,
                new ImagePagerActivity.ImageSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

}
