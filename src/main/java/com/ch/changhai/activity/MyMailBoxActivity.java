/*
 * Shows the user's mailbox messages in a paged, pull-to-refresh list. A tap opens a message, and a
 * long press deletes one after a confirm dialog. initData requests page `page` with 15 rows as
 * request type 1. OnResponse appends the rows and either advances page or clears moreData when
 * fewer than 15 arrive. A delete is sent as type 2; on success the page, list and moreData are
 * reset and page 1 is reloaded. OnResponse uses the data list and adapter that initEvent creates.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ch.changhai.R;
import com.ch.changhai.adapter.MailBoxAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.Util;
import com.ch.changhai.view.CommonHintDialog;
import com.ch.changhai.view.MyListView;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.RsMailBox;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class MyMailBoxActivity extends BaseActivity implements HttpListener {
    /**
     * Static, so shared across instances; true while the last page came back full.
     */
    public static boolean moreData = true;
    @BindView(R.id.lv_message)
    MyListView lvMessage;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.scrollView_showMessages)
    ScrollView scrollViewShowMessages;
    @BindView(R.id.banner_home)
    Banner banner;

    MailBoxAdapter adapter;
    private List<RsMailBox.MailBoxBean> data;
    /**
     * Next page to request; it starts at 1 and grows only after a full page.
     */
    private int page = 1;
    /**
     * True while a type-1 request is outstanding, so load-more does not fetch the same page twice.
     */
    private boolean loading = false;
    private C2BHttpRequest c2BHttpRequest;

    @Override
    protected int getContentView() {
        return R.layout.layout_banner_listview_one;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("我的信箱");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        c2BHttpRequest = new C2BHttpRequest(this, this);
    }

    @Override
    protected void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", this);
        String JUDGEFLAG = PrefrenceUtils.getStringUser("JUDGEFLAG", this);
        String ts = System.currentTimeMillis() + "";
        // Appending an empty string turns a null user id into the text "null".
        String key = c2BHttpRequest.getKey(userId + "", ts);
        // NUM=15 must match the 15 tested in OnResponse, or paging stops early or never stops.
        String url = "http://203.0.113.10:8080/chcloud/appGovernment/findEmaillist.do" + "?USERID=" + userId + "&JUDGEFLAG=" + JUDGEFLAG + "&PAGE=" + page + "&NUM=15" + "&FKEY=" + key + "&TIMESTAMP=" + ts;
        // Set before sending so any load-more during the request is skipped.
        loading = true;
        c2BHttpRequest.getHttpResponse(url, 1);
    }


    @Override
    protected void initEvent() {
        scrollViewShowMessages.smoothScrollTo(0,20);//防止preview获取焦点
        lvMessage.setFocusable(false);//防止preview获取焦点
        banner.setVisibility(View.GONE);
        // The adapter reads this same list, so every change to it is followed by
        // notifyDataSetChanged.
        data = new ArrayList<>();
        adapter = new MailBoxAdapter(this, data);
        lvMessage.setAdapter(adapter);
        lvMessage.setDivider(new ColorDrawable(getResources().getColor(R.color.whitesmoke)));    //设置分割线
        lvMessage.setDividerHeight(Util.dip2px(this, 15f));       //分割线高度
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 and emptying the list first keeps the fresh page 1 from
                // being appended after the old rows.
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
                // When a request is already running, the gesture only ends the footer animation.
                if (moreData) {
                    if (!loading) {
                        initData();
                    }
                    refreshlayout.finishLoadMore();
                } else {
                    refreshlayout.finishLoadMore();
                    ToastUtil.showMessage(MyMailBoxActivity.this, "数据已全部加载完毕!");
                }
            }
        });

        //每条的点击事件
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes data directly, the list the adapter displays.
                RsMailBox.MailBoxBean bean = data.get(position);
                Intent intent = new Intent(MyMailBoxActivity.this, MailBoxDetail.class);
                intent.putExtra("data", bean);
                startActivity(intent);
            }
        });

        //每条的长按事件，提示可以删除留言
        lvMessage.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                CommonHintDialog hintDialog = new CommonHintDialog(MyMailBoxActivity.this, R.style.dialog, 9);
                hintDialog.setPosition(position);
                hintDialog.setOnCheckedChanged(new CommonHintDialog.onCheckedChanged() {
                    @Override
                    public void getChoiceData(int index) {
                        String userId = PrefrenceUtils.getStringUser("userId", MyMailBoxActivity.this);
                        String JUDGEFLAG = PrefrenceUtils.getStringUser("JUDGEFLAG", MyMailBoxActivity.this);
                        // The index handed back by the dialog selects the record whose RID is sent
                        // for deletion.
                        int rid = data.get(index).getRID();
                        String ts = System.currentTimeMillis() + "";
                        String key = c2BHttpRequest.getKey(userId, ts);
                        String url = "http://203.0.113.10:8080/chcloud/appGovernment/deleteEmail.do" + "?USERID=" + userId + "&JUDGEFLAG=" + JUDGEFLAG + "&RID=" + rid + "&FKEY=" + key + "&TIMESTAMP=" + ts;
                        c2BHttpRequest.getHttpResponse(url, 2);
                    }
                });
                hintDialog.show();
                // Returning true consumes the long press so the item click does not also fire.
                return true;
            }
        });

    }

    @Override
    public void OnResponse(String json, int requestType) {
        // Cleared before the null check, so a null reply still allows later loads.
        if (requestType == 1) {
            loading = false;
        }

        if (json != null) {
            switch (requestType) {
                case 1:      //获取我的信箱的信息
                    RsMailBox rsMailBox = DataPaser.json2Bean(json, RsMailBox.class);
                    if (rsMailBox != null && rsMailBox.getCode().equals("101")) {
                        // Example: with 37 messages, pages 1 and 2 return 15 each and page becomes
                        // 3; page 3 returns 7, so moreData turns false. An empty page changes
                        // neither page nor moreData.
                        if (rsMailBox.getData() != null && rsMailBox.getData().size() > 0) {
                            data.addAll(rsMailBox.getData());
                            if (rsMailBox.getData().size() < 15) {
                                moreData = false;
                            } else {
                                page++;
                                moreData = true;
                            }
                        }
                    }
                    //数据刷新
                    adapter.notifyDataSetChanged();
                    break;
                case 2:     //删除对应的信息
                    BaseModel baseModel = DataPaser.json2Bean(json, BaseModel.class);
                    if (baseModel != null && baseModel.getCode().equals("101")) {
                        ToastUtil.show(this, "删除成功！", Toast.LENGTH_SHORT);
                        //刷新数据
                        page = 1;
                        data.clear();
                        adapter.notifyDataSetChanged();
                        moreData = true;
                        initData();
                    } else if (baseModel != null) {
                        // On a failure code the server's own message is shown.
                        ToastUtil.show(this, baseModel.getMsg(), Toast.LENGTH_SHORT);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
