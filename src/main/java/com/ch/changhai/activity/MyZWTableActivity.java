/*
 * Lists the user's submitted forms page by page, 15 per request, with pull-to-refresh, load-more,
 * a detail view and long-press delete. initData requests the page given by page, with request code
 * 1. OnResponse appends the items to data, which the adapter shows directly, and advances page
 * only when a full page came back. The loading and moreData flags stop load-more from sending a
 * request while one is pending or after a short page. A delete uses request code 2 and, on
 * success, resets paging and reloads from page 1.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ch.changhai.R;
import com.ch.changhai.adapter.MyZWTableAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.view.CommonHintDialog;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.RsZWTable;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的表单列表
 */

public class MyZWTableActivity extends BaseActivity implements HttpListener{
    @BindView(R.id.lv_message)
    ListView lvMessage;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.banner_home)
    Banner bannerHome;

    /**
     * Set to false when a page returns fewer than 15 items. It is static, so every instance of
     * this screen shares its value.
     */
    public static boolean moreData = true;
    /**
     * Next page to request, starting at 1; it rises only after a full page arrives.
     */
    private int page = 1;
    /**
     * True from the moment a list request is sent until its code 1 reply arrives, whether or not
     * the content is null.
     */
    private boolean loading = false;
    /**
     * The same list instance is handed to the adapter, so changes here appear after
     * notifyDataSetChanged.
     */
    private List<RsZWTable.ZWTableBean> data;
    private MyZWTableAdapter adapter;
    private C2BHttpRequest c2BHttpRequest;

    @Override
    protected int getContentView() {
        return R.layout.layout_banner_listview_one;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("我的表单");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        c2BHttpRequest = new C2BHttpRequest(this,this);
        data = new ArrayList<>();
        adapter = new MyZWTableAdapter(this,data);
        lvMessage.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        String userId = PrefrenceUtils.getStringUser("userId",this);
        String timeStamp = System.currentTimeMillis() + "";
        String fKey = c2BHttpRequest.getKey(userId, timeStamp);
        // Set before sending so that a load-more triggered in the meantime does not request the
        // same page again.
        loading = true;
        // PAGE is the page counter, starting at 1. NUM fixes 15 items per page, the same size
        // OnResponse compares against.
        c2BHttpRequest.getHttpResponse("http://203.0.113.1:8080/chcloud/appHygiene/myFormList?"+
                "USERID="+userId+
                "&PAGE="+page+
                "&NUM="+"15"+
                "&FKEY="+fKey+
                "&TIMESTAMP="+timeStamp,1);
    }

    @Override
    protected void initEvent() {
        bannerHome.setVisibility(View.GONE);
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));//贝塞尔圆形Header
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {//刷新
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //刷新数据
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
                // When more pages are expected, a request is sent only if none is pending.
                // Otherwise the user is told that all data is loaded.
                if (moreData) {
                    if (!loading) {
                        initData();
                    }
                    refreshlayout.finishLoadMore(1000);
                } else {
                    refreshlayout.finishLoadMore(1000);
                    ToastUtil.showMessage(MyZWTableActivity.this, "数据已全部加载完毕!");
                }
            }
        });
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // data and the adapter share one list, so the position matches the row the user
                // tapped.
                RsZWTable.ZWTableBean bean = data.get(position);
                Intent intent = new Intent(MyZWTableActivity.this,MyZWTableDetailActivity.class);
                intent.putExtra("data",bean);
                startActivity(intent);
            }
        });
        //长按删除
        lvMessage.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // Deletion is confirmed through CommonHintDialog, whose getChoiceData callback
                // sends the request. position is final so that callback can read it.
                CommonHintDialog hintDialog = new CommonHintDialog(MyZWTableActivity.this, R.style.dialog, 8);
                hintDialog.setOnCheckedChanged(new CommonHintDialog.onCheckedChanged() {
                    @Override
                    public void getChoiceData(int selctId) {
                        String userId = PrefrenceUtils.getStringUser("userId",MyZWTableActivity.this);
                        data.get(position).getRID();
                        String timeStamp = System.currentTimeMillis() + "";
                        String fKey = c2BHttpRequest.getKey(userId, timeStamp);
                        // The form is identified by the user and the item's DATE. Code 2 routes
                        // the reply to the delete branch of OnResponse.
                        c2BHttpRequest.getHttpResponse("http://203.0.113.1:8080/chcloud/appHygiene/deleteMyForm?" +
                                "USERID=" + userId +
                                "&DATE=" + data.get(position).getDATE() +
                                "&FKEY=" + fKey +
                                "&TIMESTAMP=" + timeStamp, 2);
                    }

                });
                hintDialog.show();
                return true;
            }
        });
    }

    @Override
    public void OnResponse(String content, int status) {
        // Cleared before the null check, so a failed list request still lets load-more try again.
        if (status == 1) {
            loading = false;
        }
        if (content != null) {
            switch (status) {
                case 1:
                    RsZWTable zwTable = DataPaser.json2Bean(content,RsZWTable.class);
                    if (zwTable !=null){
                        // A success code with a null data list adds nothing and leaves page and
                        // moreData unchanged.
                        if (zwTable.getCode().equals("101")&&zwTable.getData()!=null){
                            data.addAll(zwTable.getData());
                            // Example: a reply with 15 items moves page from 1 to 2 and keeps
                            // moreData true. A reply with 9 items sets moreData false, so the next
                            // load-more shows the all-loaded message.
                            if (zwTable.getData().size()<15){
                                moreData = false;
                            }else {
                                page ++;
                                moreData = true;
                            }
                        }
                    }
                    // Runs even when parsing failed; in that case it only redraws the current
                    // items.
                    adapter.notifyDataSetChanged();
                    break;
                case 2:
                    BaseModel model = DataPaser.json2Bean(content,BaseModel.class);
                    // After a successful delete the whole list reloads from page 1, the same reset
                    // a pull-to-refresh does. On any other code the server's message is shown and
                    // the list is kept.
                    if (model!=null&&model.getCode().equals("101")){
                        ToastUtil.show(this, "删除成功！", Toast.LENGTH_SHORT);
                        page = 1;
                        data.clear();
                        adapter.notifyDataSetChanged();
                        moreData = true;
                        initData();
                    }else if (model != null){
                        ToastUtil.show(this, model.getMsg(), Toast.LENGTH_SHORT);
                    }
                    break;
            }
        }
    }
}
