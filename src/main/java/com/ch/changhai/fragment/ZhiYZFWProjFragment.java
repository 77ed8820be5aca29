/*
 * Shows a paged, filterable list of volunteer-service projects and routes the page's buttons to
 * related screens. onCreateView binds the views, builds the request helper, fires the first
 * request through initData and wires the filter menu, pull-to-refresh, load-more and item clicks
 * in initEvent. Every reload path first changes the shared query fields (page, company, age, date,
 * keyword), clears the list and then calls initData. OnResponse appends each page, decides whether
 * more pages exist, stores the user's unit and volunteer flags and shows or hides the unit-only
 * controls. The search screen returns a keyword through onActivityResult, which resets the filters
 * and reloads.
 */
package com.ch.changhai.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ch.changhai.R;
import com.ch.changhai.activity.AddZhiYZFWProjActivity;
import com.ch.changhai.activity.ApplyToBeZhiYZActivity;
import com.ch.changhai.activity.ZhiYZFProjSearchActivity;
import com.ch.changhai.activity.ZhiYZFWActivity;
import com.ch.changhai.activity.ZhiYZFWExamActivity;
import com.ch.changhai.activity.ZhiYZFWGuideActivity;
import com.ch.changhai.adapter.ZhiYZFWProjAdapter;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.dropdownmenu.DropDownMenu;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.view.MyListView;
import com.ch.changhai.vo.RsZhiYZFWProj;
import com.ch.changhai.vo.TwoListItemEntity;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 志愿者服务页面
 */
public class ZhiYZFWProjFragment extends Fragment implements HttpListener {

    /**
     * Returned by ButterKnife.bind and released in onDestroyView; it nulls the bound view fields,
     * so they must not be used after the view is destroyed.
     */
    Unbinder unbinder;
    @BindView(R.id.drop_down_menu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.lv_message)
    MyListView lvMessage;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.scrollView_showMessages)
    NestedScrollView scrollViewShowMessages;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.fab)
    ImageButton ibFab;
    @BindView(R.id.ll_exam_zhiyz)
    LinearLayout llExamZhiYZ;
    Context mContext;
    private View mView;
    private C2BHttpRequest c2BHttpRequest;

    private List<RsZhiYZFWProj.Bean> data;
    ZhiYZFWProjAdapter adapter;
    /**
     * One-based page sent as PAGE; OnResponse only moves it forward when a full page of 15 comes
     * back.
     */
    private int page = 1;
    /**
     * Set when a load-more request is sent and cleared at the top of OnResponse, so a second
     * scroll to the bottom cannot send the same page twice.
     */
    private boolean loadingMore = false;

    // 获取数据要用到的参数
    private String COMPANYID = "";
    /**
     * Sent as CONDITIONAGE and DATEFLAG; each holds the raw position picked in its drop-down tab,
     * with 0 as the default.
     */
    private int CONDITIONAGE = 0;
    private int DATEFLAG = 0;
    private String KEYWORD = "";
    /**
     * Static, so its value is shared by every instance of the fragment; OnResponse sets it to
     * false once a page arrives with fewer than 15 items.
     */
    public static boolean moreData = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_zhi_yzfw_proj, container, false);
        // Binding must come before initData and initEvent because both use the injected views.
        unbinder = ButterKnife.bind(this, mView);
        mContext = getActivity();
        c2BHttpRequest = new C2BHttpRequest(getActivity(), this);
        // The request helper must exist before initData, which uses it to sign the key and send
        // the request.
        initData();
        initEvent();
        return mView;
    }

    /**
     * 网络请求josn数据
     */
    protected void initData() {

        String USERID = PrefrenceUtils.getStringUser("userId", mContext);
        String TIMESTAMP = "" + System.currentTimeMillis();
        // The key is derived from the user ID and the same timestamp sent in the URL, so both must
        // be passed together.
        String key = c2BHttpRequest.getKey("" + USERID, TIMESTAMP);
        String url = "http://203.0.113.10:8080/chcloud/appVolunteers/voProgramlistAll.do?USERID=" + USERID +
                "&COMPANYID=" + COMPANYID + "&KEYWORD=" + Uri.encode(KEYWORD) + "&CONDITIONAGE=" + CONDITIONAGE + "&DATEFLAG=" + DATEFLAG +
                "&PAGE=" + page + "&NUM=15&FKEY=" + key + "&TIMESTAMP=" + TIMESTAMP;
        // Flag 1 tags the reply so OnResponse knows it is the project list.
        c2BHttpRequest.getHttpResponse(url, 1);
    }

    /**
     * 初始化筛选数据和控件的监听操作
     */
    protected void initEvent() {

        List<String> tabTitles = new ArrayList<>();
        tabTitles.add("全部区域");
        tabTitles.add("不限年龄");
        tabTitles.add("日期");

        List<Object> popupViews = new ArrayList<>();

        // Tab 0 gets the district data; its items come back in the listener as TwoListItemEntity.
        Object district = Home3Fragment.getCommunityString();
        String[] age = {"不限", "10-17岁", "18-35岁", "36-50岁"};
        String[] date = {"不限", "3天内", "7天内","15天内", "30天内"};

        popupViews.add(district);
        popupViews.add(age);
        popupViews.add(date);
        dropDownMenu.setAddAllItem(true);
        dropDownMenu.setDengfen(true);

        try {
            // If the menu throws while being built, the stack trace is printed and the page
            // carries on without filters.
            dropDownMenu.setDropDownMenu(tabTitles, initDropViewData(popupViews), null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        dropDownMenu.addMenuSelectListener(new DropDownMenu.OnDefultMenuSelectListener() {

            @Override
            public void onSelectDefaultMenu(int index, int pos, Object obj) {
                if (index == 0) {
                    TwoListItemEntity entity = (TwoListItemEntity) obj;
                    // An ID of "0" stands for all districts and is sent as an empty COMPANYID.
                    if (entity.getId().equals("0")) {
                        COMPANYID = "";
                    } else {
                        COMPANYID = entity.getId();
                    }
                } else if (index == 1){
                    CONDITIONAGE = pos;
                } else {
                    DATEFLAG = pos;
                }
                // Choosing any filter drops a keyword set by an earlier search, then restarts from
                // page 1 with an empty list.
                KEYWORD = "";
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                moreData = true;
                initData();
            }
        });

        scrollViewShowMessages.smoothScrollTo(0, 20);
        // Keeps the list inside the scroll view from taking focus, which would otherwise scroll
        // the page to it.
        lvMessage.setFocusable(false);
        data = new ArrayList<>();
        adapter = new ZhiYZFWProjAdapter(mContext, data);
        lvMessage.setAdapter(adapter);
        smartRefresh.setRefreshHeader(new BezierCircleHeader(mContext));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                moreData = true;
                initData();
                // The header is closed after 2000 ms whatever the state of the request.
                refreshlayout.finishRefresh(2000);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (moreData) {
                    if (!loadingMore) {
                        loadingMore = true;
                        initData();
                    }
                    // The footer is closed at once; new rows appear later when OnResponse adds
                    // them and notifies the adapter.
                    refreshlayout.finishLoadMore();
                } else {
                    refreshlayout.finishLoadMore();
                    ToastUtil.showMessage(mContext, "数据已全部加载完毕!");
                }
            }
        });
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes data directly, so the adapter must show the list in the
                // same order.
                RsZhiYZFWProj.Bean bean = data.get(position);
                Intent intent = new Intent(mContext, AddZhiYZFWProjActivity.class);
                intent.putExtra("data", bean);
                startActivityForResult(intent, 103);
            }
        });
    }

    /**
     * 给dropDownMenu设置数据
     */
    private List<HashMap<String, Object>> initDropViewData(List<Object> typeData) {
        // Builds one map per tab, in tab order: the first tab uses type_key 4 with an extra
        // second_position, the others use type_key 2; every type_position starts at -1.
        List<HashMap<String, Object>> viewData = new ArrayList<>();
        for (int i = 0; i < typeData.size(); i++) {
            Object obj = typeData.get(i);
            HashMap<String, Object> item = new HashMap<>();
            if (i == 0) {
                item.put("type_key", 4);
                item.put("type_value", obj);
                item.put("type_position", -1);
                //设置左侧的位置
                item.put("second_position", -1);
            } else {
                item.put("type_key", 2);
                item.put("type_value", obj);
                item.put("type_position", -1);
            }
            viewData.add(item);
        }
        return viewData;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; any later access to them would hit null.
        unbinder.unbind();
    }

    @OnClick({R.id.rl_search, R.id.regis_back, R.id.ll_zhiyz, R.id.ll_zhiyzfw_guide, R.id.ll_zhiyzfw_encourage, R.id.fab, R.id.ll_exam_zhiyz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_search:
                startActivityForResult(new Intent(mContext, ZhiYZFProjSearchActivity.class), 101);
                break;
            case R.id.ll_exam_zhiyz:
                startActivity(new Intent(mContext, ZhiYZFWExamActivity.class));
                break;
            case R.id.regis_back:
                ((ZhiYZFWActivity) mContext).finish();
                break;
            case R.id.ll_zhiyz: // 申请成为志愿者
                startActivity(new Intent(mContext, ApplyToBeZhiYZActivity.class));
                break;
            case R.id.ll_zhiyzfw_guide: // 志愿服务指南说明
                startActivity(new Intent(mContext, ZhiYZFWGuideActivity.class).putExtra("TYPE", 1));
                break;
            case R.id.ll_zhiyzfw_encourage: // 志愿精神说明
                startActivity(new Intent(mContext, ZhiYZFWGuideActivity.class).putExtra("TYPE", 2));
                break;
            case R.id.fab: // 添加志愿服务信息
                Intent intent = new Intent(mContext, AddZhiYZFWProjActivity.class);
                // Reads the flag that OnResponse saved from the last list reply, so it is only set
                // once a reply with a map has arrived.
                intent.putExtra("DEPART_FLAG", PrefrenceUtils.getStringUser("DEPART_FLAG", mContext));
                startActivityForResult(intent, 102);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the search screen, request 101, reloads the list; results
        // for 102 and 103 are ignored here.
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            dropDownMenu.setTabText(0, "全部");
            dropDownMenu.setTabText(1, "不限年龄");
            dropDownMenu.setTabText(2, "不限日期");
            COMPANYID = "";
            CONDITIONAGE = 0;
            DATEFLAG = 0;
            // The search screen hands back its text under "keyword"; all other filters go back to
            // their defaults, so the search applies on its own.
            KEYWORD = data.getStringExtra("keyword");
            page = 1;
            this.data.clear();
            adapter.notifyDataSetChanged();
            moreData = true;
            initData();
        }
    }

    /**
     * 请求结果回调
     */
    @Override
    public void OnResponse(String response, int flag) {
        // Cleared before the detached check so load-more is not left blocked when the view is
        // already gone.
        loadingMore = false;
        if (isDetached() || getView() == null) {
            return;
        }
        if (flag == 1 && response != null) {
            RsZhiYZFWProj rsZhiYZFWProj = DataPaser.json2Bean(response, RsZhiYZFWProj.class);
            // Code "101" marks a successful reply; any other code or a parse failure adds nothing.
            if (rsZhiYZFWProj != null && rsZhiYZFWProj.getCode().equals("101")) {
                if (rsZhiYZFWProj.getData() != null) {
                    data.addAll(rsZhiYZFWProj.getData());
                    // A short page ends paging: with 15 items page moves from 1 to 2, with 7 items
                    // moreData becomes false and page stays at 1.
                    if (rsZhiYZFWProj.getData().size() < 15) {
                        moreData = false;
                    } else {
                        ++page;
                        moreData = true;
                    }
                }
            }
            if (rsZhiYZFWProj != null && rsZhiYZFWProj.getMap() != null) {
                String departFlag = rsZhiYZFWProj.getMap().getDEPART_FLAG(); // 判断是否单位 0 不是 1是
                String volunFlag = rsZhiYZFWProj.getMap().getVOLUNFLAG(); // 判断是否是志愿者 0不是 1是
                PrefrenceUtils.saveUser("DEPART_FLAG", departFlag, mContext);
                PrefrenceUtils.saveUser("VOLUNFLAG", volunFlag, mContext);
                // The post button and exam entry are shown only when DEPART_FLAG is non-empty and
                // not "0"; a null or "0" flag hides both.
                if (!TextUtils.isEmpty(departFlag) && !departFlag.equals("0")) {
                    ibFab.setVisibility(View.VISIBLE);
                    llExamZhiYZ.setVisibility(View.VISIBLE);
                } else {
                    ibFab.setVisibility(View.GONE);
                    llExamZhiYZ.setVisibility(View.GONE);
                }
            }
            // The empty-state image shows when nothing has been loaded, for example when the first
            // reply fails or returns no items.
            if (data != null && data.size() > 0) {
                ivNoData.setVisibility(View.GONE);
            } else {
                ivNoData.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
