/*
 * Shows the second-hand market list with a banner header, pull-to-refresh, a detail page on tap
 * and deletion of the user's own items on long press. Requests go through C2BHttpRequest, signed
 * with a key made from the user id and a timestamp, and every reply comes back to OnResponse
 * tagged with an action code: 1 loads the list and 2 reports a deletion, after which the list is
 * reloaded. rsTiaoZaoVO holds the last list that loaded successfully, and the click handlers index
 * into it. The floating button opens the add page only when the stored user state allows it, and
 * otherwise offers login or house verification.
 */
package com.ch.changhai.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ch.changhai.R;
import com.ch.changhai.activity.AddTiaoZaoActivity;
import com.ch.changhai.activity.ImagePagerActivity;
import com.ch.changhai.activity.LoginActivity;
import com.ch.changhai.activity.MyHouseActivity;
import com.ch.changhai.activity.TiaoZaoDetails;
import com.ch.changhai.adapter.TiaoZaoAdapter;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.RsTiaoZaoVO;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：跳蚤市场
 */
public class TiaozaoFragment extends Fragment implements OnBannerListener,HttpListener {
    @BindView(R.id.lv_tiaozao)
    ListView lvTiaoZao;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.fab)
    ImageButton fab;
    //轮播图
    private Banner banner;
    //网络请求
    private C2BHttpRequest c2BHttpRequest;
    //列表数据
    private RsTiaoZaoVO rsTiaoZaoVO;
    //是否需要刷新
    public static boolean isRefresh = true;
    private String imageMe;
    //给轮播图准备的图片
    private List<String> images = new ArrayList<>();
    /**
     * Holds the view bindings made in onCreateView; onDestroyView releases them, which sets the
     * bound view fields back to null.
     */
    Unbinder unbinder;
    private View mView;
    Context mContext;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Each call inflates a new view and binds it again, and initEvent adds a fresh banner
        // header to the new list.
        mView = inflater.inflate(R.layout.fragment_tiaozao, container, false);
        unbinder = ButterKnife.bind(this, mView);
        mContext = getActivity();
        c2BHttpRequest = new C2BHttpRequest(getActivity(), this);
        //初始化数据
        initData();
        //初始化view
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
        if (isRefresh) {
            initData();
        }
    }

    //初始化数据
    private void initData() {
        // The user id and current time make the key sent with the request, and the same timestamp
        // goes along so both values match.
        String userId = PrefrenceUtils.getStringUser("userId", mContext);
        String timeStamp = System.currentTimeMillis() + "";
        String fkey = c2BHttpRequest.getKey(userId + "", timeStamp);
        // Action 1 marks this reply as the list load in OnResponse.
        c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud/appCommInformation/secondhandList?USERID=" + userId + "&FKEY=" + fkey + "&TIMESTAMP=" + timeStamp, 1);
        isRefresh = false;
    }

    //初始化view
    private void initEvent() {
        View bannerView = LayoutInflater.from(mContext).inflate(R.layout.head_image_tiaozao, null);
        banner = (Banner) bannerView.findViewById(R.id.banner);
        // With the banner as header at position 0, list positions are one ahead of the data
        // indexes.
        lvTiaoZao.addHeaderView(bannerView);

        smartRefresh.setRefreshHeader(new BezierCircleHeader(mContext));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
                // The refresh animation is closed after a fixed 2000 ms delay, whether or not the
                // reply has arrived.
                refreshLayout.finishRefresh(2000);
            }
        });
        lvTiaoZao.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //头部轮播图不对应数据
                if (position < 1) {
                    return;
                }
                // Tapping position 3 opens data item 2. This relies on rsTiaoZaoVO having been
                // loaded before any row is shown.
                RsTiaoZaoVO.TiaoZaoList tiaoZaoList = rsTiaoZaoVO.getData().get(position - 1);
                Intent intent = new Intent(mContext, TiaoZaoDetails.class);
                intent.putExtra("tiaozao", tiaoZaoList);
                startActivity(intent);
            }
        });
        lvTiaoZao.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                //头部轮播图不对应数据
                if (position < 1) {
                    return false;
                }
                //得到当前数据
                final RsTiaoZaoVO.TiaoZaoList tiaoZaoList = rsTiaoZaoVO.getData().get(position - 1);
                //得到当前用户id
                final String USERID = PrefrenceUtils.getStringUser("userId", mContext);
                //判断是不是当前用户
                if (String.valueOf(tiaoZaoList.getUSERID()).equals(USERID)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setMessage("确定删除该商品信息吗？");
                    //监听
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            //进行删除操作
                            String timeStamp = System.currentTimeMillis() + "";
                            String fkey = c2BHttpRequest.getKey(USERID + "", timeStamp);
                            // Action 2 routes the reply to the deletion branch, which shows the
                            // server message and reloads the list.
                            c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud/appCommInformation/deleteSecondhand?USERID=" + USERID + "&RID=" + tiaoZaoList.getRID() + "&FKEY=" + fkey + "&TIMESTAMP=" + timeStamp, 2);
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.show();
                    // Returning true consumes the long press once the dialog is shown; for other
                    // users' items false is returned and nothing happens.
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick(R.id.fab)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fab:
                String state = PrefrenceUtils.getStringUser("state", mContext);
                // State "0" leads to login and "1" to house verification; only "2" opens the add
                // page, and any other value does nothing.
                if (state.equals("0")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle("温馨提示");
                    builder.setMessage("您尚未登录，是否前往登录？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //前往登陆页面
                            startActivity(new Intent(mContext, LoginActivity.class));
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.show();
                } else if (state.equals("1")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle("温馨提示");
                    builder.setMessage("您尚未认证房屋，是否前往认证？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //前往绑定房屋页面
                            startActivity(new Intent(mContext, MyHouseActivity.class));
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.show();
                } else if (state.equals("2")) {
                    //前往添加跳蚤商品界面
                    mContext.startActivity(new Intent(mContext,AddTiaoZaoActivity.class));
                }
                break;
        }
    }

    //联网返回
    @Override
    public void OnResponse(String json, int action) {
        if (json != null) {
            switch (action) {
                case 1:
                    RsTiaoZaoVO vo = DataPaser.json2Bean(json, RsTiaoZaoVO.class);
                    // lvTiaoZao is null once the view has been unbound, so a reply arriving after
                    // the view is destroyed is ignored.
                    if (vo != null && lvTiaoZao != null) {
                        // Only code "101" with data replaces the list; any other result keeps the
                        // previous list and adapter.
                        if (vo.getCode().equals("101")) {
                            if (vo.getData() != null) {
                                rsTiaoZaoVO = vo;
                                TiaoZaoAdapter tiaoZaoAdapter = new TiaoZaoAdapter((getActivity()), rsTiaoZaoVO.getData());
                                lvTiaoZao.setAdapter(tiaoZaoAdapter);
                            }
                        }
                    }
                    break;
                case 2:
                    BaseModel baseModel = DataPaser.json2Bean(json, BaseModel.class);
                    if (baseModel != null) {
                        Toast.makeText(mContext, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                    // The list is reloaded after any deletion reply, even when it could not be
                    // parsed.
                    initData();
                    break;
            }
        }
    }

    //轮播图点击
    @Override
    public void OnBannerClick(int position) {
        // Opens the full-screen image pager at the tapped banner index, using the images list as
        // it stands.
        ImagePagerActivity.startImagePagerActivity(mContext, images, position, new ImagePagerActivity.ImageSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

}
