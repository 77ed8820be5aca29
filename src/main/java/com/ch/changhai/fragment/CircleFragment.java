/*
 * Shows a paged feed of neighbourhood posts in a pull-to-refresh list, with the user's photo as
 * the list header. Each load builds a GET URL from the stored user, community and company ids plus
 * the current page, and sends it through C2BHttpRequest. OnResponse appends up to 15 items per
 * page, advances page and updates the static moreData flag. Pull-to-refresh, onResume while
 * isRefresh is set, and updateData each reset page to 1 and clear the list before loading;
 * load-more requests only while moreData is true. The floating button checks the stored login
 * state before opening the post editor.
 */
package com.ch.changhai.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.ch.changhai.R;
import com.ch.changhai.activity.AddDynamicActivity;
import com.ch.changhai.activity.LoginActivity;
import com.ch.changhai.activity.MyHouseActivity;
import com.ch.changhai.adapter.FriendCircleAdapter;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.UserActionUpload;
import com.ch.changhai.vo.RsFriendCicle;
import com.ch.changhai.vo.UserUpload;
import com.ch.changhai.widget.photoview.CircleImageView;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 邻里圈
 */
public class CircleFragment extends Fragment implements HttpListener {
    @BindView(R.id.tv_addDynamic)
    TextView tvAddDynamic;
    @BindView(R.id.lv_dynamic)
    ListView lvDynamic;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.fab)
    ImageButton fab;

    Unbinder unbinder;
    Context mContext;
    private View mView;

    private FriendCircleAdapter adapter;

    /**
     * Last parsed response, replaced on each reply to request code 1.
     */
    RsFriendCicle rsFriendCicle;
    /**
     * Created in onCreateView and handed to the adapter. Loads append to it and resets clear it,
     * each followed by notifyDataSetChanged.
     */
    private List<RsFriendCicle.DataBean> data;

    /**
     * Found in the list header in initEvent. initImages writes into it, so initEvent must run
     * first.
     */
    private CircleImageView userHead;
    private String imgMe;
    private C2BHttpRequest c2BHttpRequest;

    /**
     * 当前页码
     **/
    private int page = 1;
    /**
     * 只初始化一次
     */
    public static boolean isRefresh = true;
    /**
     * Static, so shared by all instances. It turns false once a page returns fewer than 15 items,
     * and pull-to-refresh or a new view sets it back to true.
     */
    public static boolean moreData = true;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_circle, container, false);
        unbinder = ButterKnife.bind(this, mView);
        mContext = getActivity();

        c2BHttpRequest = new C2BHttpRequest(getActivity(), this);
        data = new ArrayList<>();
        // Reset on every new view, because page and the static moreData may hold values left by an
        // earlier view or another instance.
        page = 1;
        moreData = true;

        // Order matters: initEvent creates the adapter and userHead, initImages needs userHead,
        // and OnResponse needs the adapter.
        initData();
        initEvent();
        initImages();

        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reports a visit when the fragment is shown, not when it is hidden.
        if (!isVisibleToUser) return;
        // Uploads a visit record tagged for this screen, passing the shared request object and the
        // interval taken from UserActionUpload.
        UserActionUpload.activeUpload(((Activity) mContext), c2BHttpRequest,
                UserUpload.邻里圈, UserActionUpload.getUploadInternal(mContext),
                1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // initData clears isRefresh, so the first onResume after onCreateView does not repeat the
        // load already started there. A reload happens here only while isRefresh is true.
        if (isRefresh) {
            page = 1;
            data.clear();
            adapter.notifyDataSetChanged();
            initData();
        }
        // Reloads the photo on every resume, so a changed stored photo shows without rebuilding
        // the view.
        initImages();

    }

    private void initImages() {
        imgMe = PrefrenceUtils.getStringUser("photo", mContext);
        // The stored value "0" skips loading. Any other value is fetched from the server's images
        // path and cropped, and the head icon is shown if loading fails.
        if (!imgMe.equals("0")) {
            Glide.with(getActivity()).load("http://203.0.113.10:8080/images/" + imgMe).centerCrop().
                    error(R.mipmap.icon_myaccount_head_setting).into(userHead);
        }
    }

    public void updateData() {
        // data is null until the first onCreateView, so a call made before then returns without
        // loading.
        if (data == null) {
            return;
        }
        page = 1;
        data.clear();
        adapter.notifyDataSetChanged();
        initData();
    }

    private void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", mContext);
        String communityId = PrefrenceUtils.getStringUser("COMMUNITYID", mContext);
        String myCompanyId = PrefrenceUtils.getStringUser("MYCOMPANYID", mContext);
        String companyId;
        // A non-empty MYCOMPANYID wins; when it is empty, COMPANYID is used instead.
        if (TextUtils.isEmpty(myCompanyId)) {
            companyId = PrefrenceUtils.getStringUser("COMPANYID", mContext);
        } else {
            companyId = myCompanyId;
        }
        String timestamp = System.currentTimeMillis() + "";  //转成字符串类型
        // The request carries a key that C2BHttpRequest computes from the user id and this
        // timestamp, and the timestamp is sent alongside it.
        String fkey = c2BHttpRequest.getKey(userId, timestamp);
        // NUM=15 matches the page-size check in OnResponse, where a page shorter than 15 marks the
        // end of the feed.
        String url = "http://203.0.113.10:8080/chcloud/appcf/getUfrienddatas.do?USERID=" +
                userId + "&COMMUNITYID=" + communityId +
                "&COMPANYID=" + companyId + "&PAGE=" + page + "&NUM=15&FKEY=" + fkey + "&TIMESTAMP=" + timestamp;
        // Request code 1 routes the reply to the feed branch of OnResponse.
        c2BHttpRequest.getHttpResponse(url, 1);
        // Cleared when the request is sent, not when the reply arrives.
        isRefresh = false;
    }

    private void initEvent() {
        View headView = LayoutInflater.from(mContext)
                .inflate(R.layout.head_image_item, null);
        userHead = (CircleImageView) headView.findViewById(R.id.civ_userHead);
        // The header takes position 0 of the list, so list positions are one higher than the
        // matching data indices.
        lvDynamic.addHeaderView(headView);
        adapter = new FriendCircleAdapter((Activity) mContext, data);
        lvDynamic.setAdapter(adapter);

        smartRefresh.setRefreshHeader(new BezierCircleHeader(mContext));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Refresh restarts from page 1 and allows load-more again. The spinner closes
                // after a fixed 2000 ms delay, not when the reply arrives.
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                moreData = true;
                initData();
                refreshlayout.finishRefresh(2000);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                // While moreData is true, this requests the current page, which OnResponse
                // advanced after the last full page. The indicator closes at once, without waiting
                // for the reply.
                if (moreData) {
                    initData();
                    refreshlayout.finishLoadMore();
                } else {
                    refreshlayout.finishLoadMore();
                    ToastUtil.showMessage(mContext, "数据已全部加载完毕!");
                }
            }
        });
    }

    @OnClick(R.id.fab)
    public void onViewClicked(View view) {
        //判断用户是否登录
        if (view.getId() == R.id.fab) {
            String state = PrefrenceUtils.getStringUser("state", mContext);	//0未登录；1未认证房屋；2已认证
            if (state.equals("0")) {	//没登录，跳转登录页面
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("温馨提示");
                builder.setMessage("您尚未登录，是否前往登录？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                });
                builder.setNegativeButton("取消", null);
                builder.show();
            } else if (state.equals("1")) {	//登录，未认证

                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("温馨提示");
                builder.setMessage("您尚未认证房屋，是否前往认证？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(mContext, MyHouseActivity.class));
                    }
                });
                builder.setNegativeButton("取消", null);
                builder.show();

            } else if (state.equals("2")) {//登录，已认证
                // Only state "2" opens the editor; any other value does nothing.
                mContext.startActivity(new Intent(mContext, AddDynamicActivity.class));
            }
        }
    }

    @Override
    public void OnResponse(String s, int requestCode) {
        // A null reply skips parsing but still refreshes the list below.
        if (s != null) {
            if (requestCode == 1) {
                rsFriendCicle = DataPaser.json2Bean(s, RsFriendCicle.class);
                if (rsFriendCicle != null) {
                    String code = rsFriendCicle.getCode();
                    // Only code "101" appends items. Any other code shows the server's message and
                    // leaves page and moreData unchanged.
                    if (code.equals("101")) {

                        if (rsFriendCicle.getData() != null) {
                            if (rsFriendCicle.getData().size() > 0) {
                                data.addAll(rsFriendCicle.getData());
                            }
                            // Example: page 1 with 15 items moves page to 2. If page 2 then
                            // returns 7 items, they are appended, page stays at 2 and moreData
                            // becomes false, so further load-more only shows the all-loaded toast.
                            if (rsFriendCicle.getData().size() < 15) {
                                moreData = false;
                            } else {
                                page++;
                                moreData = true;
                            }
                        }
                    } else {
                        Toast.makeText(mContext, rsFriendCicle.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
        // Runs for every reply, including null replies and ones with a failing code.
        adapter.notifyDataSetChanged();
    }
}
