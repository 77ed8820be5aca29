/*
 * Lists worker records from the server page by page, filtered by sex, age and skill category and
 * by a name search. Both requests go through one C2BHttpRequest, and the replies arrive in
 * OnResponse: key 1 carries a page of records and key 2 the skill categories. Only the key 2 reply
 * builds the drop-down filter menu. Every filter change, debounced search, pull-to-refresh or
 * keyword result resets page, data and moreData and then calls initData, while load-more calls
 * initData for the next page. page, loading and moreData form the paging state shared by these
 * paths and OnResponse.
 */
package com.ch.changhai.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ch.changhai.R;
import com.ch.changhai.activity.HouseHoldActivity;
import com.ch.changhai.activity.HouseHoldMemberIntroduction;
import com.ch.changhai.adapter.HouseHoldMemberAdapter;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.dropdownmenu.DropDownMenu;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.view.MyListView;
import com.ch.changhai.vo.RsHouseHoldMember;
import com.ch.changhai.vo.RsJZFWMenu;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HouseHoldMemberFragment extends Fragment implements HttpListener {


    @BindView(R.id.drop_down_menu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.lv_message)
    MyListView lvMessage;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.scrollView_showMessages)
    NestedScrollView scrollViewShowMessages;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    Unbinder unbinder;


    private View mView;
    Context mContext;
    HouseHoldMemberAdapter adapter;
    /**
     * The 1-based page number sent as PAGE. OnResponse advances it only after a full page of 15
     * records arrives.
     */
    private int page = 1;
    /**
     * True from the moment a list request is sent until its reply arrives, so load-more never
     * starts a second request for the same page.
     */
    private boolean loading = false;
    /**
     * Static, so it is shared by every instance of this fragment. It turns false once a reply
     * returns fewer than 15 records.
     */
    public static boolean moreData = true;
    private List<RsHouseHoldMember.Bean> data;
    private String COMPANYID = "";
    private int CONDITIONAGE = 0;
    private int DATEFLAG = 0;
    private String KEYWORD = "";
    private C2BHttpRequest c2BHttpRequest;
    /**
     * -1 means the first, unrestricted menu item is chosen. Otherwise sexId and ageId hold the
     * chosen item's index, and categoryId holds the chosen category's RID; choosing "36-50岁",
     * which is index 2, sends AGE=2.
     */
    private int sexId = -1;
    private int ageId = -1;
    private int categoryId = -1;
    /**
     * Filled by the key 2 reply. Skill menu item i, for i of 1 or more, is categoryList.get(i -
     * 1).
     */
    private List<RsJZFWMenu.Bean> categoryList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // Created before onCreateView because the search box watcher set up in initEvent posts to
        // it.
        myHandler = new MyHandler((Activity) mContext);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_house_hold_member, container, false);
        unbinder = ButterKnife.bind(this, mView);
        // Must exist before initData and getSkillData run, since both build their key with it and
        // send through it.
        c2BHttpRequest = new C2BHttpRequest(getActivity(), this);
        data = new ArrayList<>();
        categoryList = new ArrayList<>();
        initData();
        getSkillData();
        initEvent();
        return mView;
    }

    protected void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", mContext);
        String ts = System.currentTimeMillis() + "";
        // The key is computed from the user id and this timestamp, and the same ts is sent as
        // TIMESTAMP.
        String fkey = c2BHttpRequest.getKey(userId + "", ts);
        c2BHttpRequest.setShow(false);
        // NUM is fixed at 15, the page size that OnResponse compares against. With the female
        // filter on page 3, the query carries SEX=2 and PAGE=3.
        String url = "http://203.0.113.1:8080/chcloud/" + "appHomeMarking/workerRecordlistAll.do?USERID=" + userId + "&SEX=" +
                sexId + "&AGE=" + ageId + "&CATEGORYID=" + categoryId + "&NAME=" + Uri.encode(KEYWORD) + "&PAGE=" + page + "&NUM=" + 15 + "&FKEY=" + fkey + "&TIMESTAMP=" + ts;
        loading = true;
        c2BHttpRequest.getHttpResponse(url, 1);
    }

    private void getSkillData() {
        String userId = PrefrenceUtils.getStringUser("userId", mContext);
        String ts = System.currentTimeMillis() + "";
        String fkey = c2BHttpRequest.getKey(userId + "", ts);
        String url = "http://203.0.113.1:8080/chcloud/" + "appHomeMarking/categorylistAll.do?USERID=" + userId + "&FKEY=" + fkey + "&TIMESTAMP=" + ts;
        // Key 2 routes the reply to the category branch of OnResponse, which then builds the
        // filter menu.
        c2BHttpRequest.getHttpResponse(url, 2);
    }

    protected void initEvent() {

        scrollViewShowMessages.smoothScrollTo(0, 20);
        lvMessage.setFocusable(false);
        // The adapter is backed by the same data list, so clearing or appending to data shows on
        // screen after notifyDataSetChanged.
        adapter = new HouseHoldMemberAdapter(mContext, data);
        lvMessage.setAdapter(adapter);

        smartRefresh.setRefreshHeader(new BezierCircleHeader(mContext));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts from page 1. The refresh indicator is closed 2000 ms
                // later whether or not the reply has arrived.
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
            public void onLoadMore(RefreshLayout refreshlayout) {
                // While a request is in flight no new one starts, but the load-more indicator is
                // still closed. Once moreData is false, only a notice is shown.
                if (moreData) {
                    if (!loading) {
                        initData();
                    }
                    refreshlayout.finishLoadMore();/*结束增加内容*/
                } else {
                    refreshlayout.finishLoadMore();
                    ToastUtil.showMessage(mContext, "数据已全部加载完毕!");
                }
            }
        });

        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions map straight into data because the adapter shows that same list. The
                // chosen record is passed to the detail screen as the "data" extra.
                RsHouseHoldMember.Bean detailInfo = data.get(position);
                Intent mIntent = new Intent(mContext, HouseHoldMemberIntroduction.class);
                mIntent.putExtra("data", detailInfo);
                startActivity(mIntent);
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Debounce: each change cancels the pending search and schedules a new one 500 ms
                // later. Typing three characters 200 ms apart therefore runs one search, 500 ms
                // after the last character.
                myHandler.removeMessages(1);
                myHandler.sendEmptyMessageDelayed(1, 500); //延迟发送
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Builds the three filter menus. It runs from the key 2 reply even when that reply failed, and
     * in that case the skill menu holds only its unrestricted entry.
     */
    private void initDropView() {
        /**
         * 添加菜单项标题
         */
        List<String> titleArray = new ArrayList<>();
        List<Object> itemArray = new ArrayList<>();
        String[] sex = {"不限性别", "男", "女"};
        String[] age = {"不限年龄", "18-35岁", "36-50岁", "51-60岁"};

        titleArray.add("不限性别");
        titleArray.add("不限年龄");
        titleArray.add("不限技能");
        // One extra slot holds the unrestricted entry at index 0, so three categories give a
        // four-entry menu.
        String[] category = new String[categoryList.size() + 1];
        category[0] = "不限技能";
        for (int i = 0; i < categoryList.size(); i++) {
            category[i + 1] = categoryList.get(i).getNAME();
        }
        itemArray.add(sex);
        itemArray.add(age);
        itemArray.add(category);

        dropDownMenu.setAddAllItem(false);
        dropDownMenu.setDengfen(true);
        // Exceptions from setDropDownMenu are printed and swallowed, so the fragment keeps
        // running.
        try {
            dropDownMenu.setDropDownMenu(titleArray, initDropViewData(itemArray), null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        dropDownMenu.addMenuSelectListener(new DropDownMenu.OnDefultMenuSelectListener() {

            @Override
            public void onSelectDefaultMenu(int indexTitle, int indexItem,
                                            Object defaultItem) {

                // indexTitle 0 is sex, 1 is age, and any other value is skill. For example, skill
                // item 1 sets categoryId to the RID of categoryList.get(0).
                if (indexTitle == 0) {
                    if (indexItem == 0) {
                        sexId = -1;
                    } else {
                        sexId = indexItem;
                    }
                } else if (indexTitle == 1) {
                    if (indexItem == 0) {
                        ageId = -1;
                    } else {
                        ageId = indexItem;
                    }
                } else {
                    if (indexItem == 0) {
                        categoryId = -1;
                    } else {
                        categoryId = categoryList.get(indexItem - 1).getRID();
                    }
                }
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                moreData = true;
                initData();
            }
        });
    }

    /**
     * Wraps each item array, in menu order, in a map with type_key 2, the array as type_value and
     * type_position -1; this is the form passed to setDropDownMenu.
     */
    private List<HashMap<String, Object>> initDropViewData(List<Object> itemArray) {
        List<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();
        for (int i = 0; i < itemArray.size(); i++) {
            Object object = itemArray.get(i);
            HashMap<String, Object> m = new HashMap<String, Object>();
            m.put("type_key", 2);
            m.put("type_value", object);
            m.put("type_position", -1);
            data.add(m);
        }
        return data;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending search messages are dropped before unbinding; otherwise a delayed message could
        // read etSearch after unbind has set it to null.
        myHandler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }

    /**
     * Casts the context to HouseHoldActivity, so this fragment must be hosted by that activity.
     */
    @OnClick(R.id.regis_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regis_back:
                ((HouseHoldActivity) mContext).finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 999 with a returned intent is handled. Its "keyword" extra replaces
        // KEYWORD, and the list reloads from page 1.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 999:
                    if (intent != null) {
                        KEYWORD = intent.getStringExtra("keyword");
                        data.clear();
                        page = 1;
                        moreData = true;
                        adapter.notifyDataSetChanged();
                        initData();

                    }
                    break;

            }
        }
    }

    /**
     * A non-static inner class, so it can reach the fragment's fields. The weak activity reference
     * only lets it skip messages once the activity is gone, and message 1 is the debounced search.
     */
    private class MyHandler extends Handler {
        private final WeakReference<Activity> mActivty;

        private MyHandler(Activity activity) {
            mActivty = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity activity = mActivty.get();
            if (activity != null) {
                switch (msg.what) {
                    case 1:
                        moreData = true;
                        data.clear();
                        adapter.notifyDataSetChanged();
                        page = 1;
                        // The text is read when the message runs, so the search uses what was
                        // typed last.
                        KEYWORD = etSearch.getText().toString();
                        initData();
                        break;

                }
            }
        }
    }

    MyHandler myHandler;


    @Override
    public void OnResponse(String Data, int key) {
        // Responses that arrive after the fragment is detached or its view is destroyed are dropped.
        if (isDetached() || getView() == null) {
            return;
        }
        switch (key) {
            case 1:
                // Cleared on every key 1 reply, whether it failed or not, so load-more can try
                // again.
                loading = false;
                if (Data != null) {
                    RsHouseHoldMember rs = DataPaser.json2Bean(Data, RsHouseHoldMember.class);
                    // Only a reply with code "101" and non-null data is used; any other reply
                    // leaves the list as it was.
                    if (rs != null && rs.getCode().equals("101") && rs.getData() != null) {
                        data.addAll(rs.getData());
                        // A short page ends paging and a full one moves on. For example, 15
                        // records on page 1 set page to 2; then 7 records on page 2 are appended,
                        // moreData turns false and page stays at 2.
                        if (rs.getData().size() < 15) {
                            moreData = false;
                        } else {
                            page++;
                            moreData = true;
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            case 2:
                if (Data != null) {
                    RsJZFWMenu rs = DataPaser.json2Bean(Data, RsJZFWMenu.class);
                    if (rs != null && rs.getCode().equals("101") && rs.getData() != null) {
                        categoryList.addAll(rs.getData());
                    }
                }
                initDropView();
                break;
        }
    }
}
