/*
 * Lists the user's projects page by page and keeps only entries whose join or publish flag
 * qualifies. It offers pull-to-refresh, load-more, and a tap that opens the project editing screen
 * for a result. initData sends one page request under code 1 and raises the loading flag.
 * OnResponse lowers the flag, filters and appends the beans, and advances paging. Together, page,
 * loading and the static moreData flag stop load-more from asking again while a request is pending
 * or after the last page.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ch.changhai.R;
import com.ch.changhai.adapter.ZhiYZFWProjAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.view.MyListView;
import com.ch.changhai.vo.RsZhiYZFWProj;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ZhiYZFWMyProjActivity extends BaseActivity implements HttpListener {
    @BindView(R.id.lv_message)
    MyListView lvMessage;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.scrollView_showMessages)
    NestedScrollView scrollViewShowMessages;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;

    private C2BHttpRequest c2BHttpRequest;
    private int page=1;
    /**
     * This flag is set by initData and cleared at the start of every OnResponse, so load-more
     * skips a new request while one is outstanding.
     */
    private boolean loading = false;
    /**
     * The flag is static, so it is shared by all instances of this activity, and refresh resets it
     * to true.
     */
    public static boolean moreData=true;

    private List<RsZhiYZFWProj.Bean>data;
    ZhiYZFWProjAdapter adapter;

    @Override
    protected int getContentView() {
        return R.layout.fragment_item_list2;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("我的项目");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        c2BHttpRequest=new C2BHttpRequest(this,this);
    }

    @Override
    protected void initData() {
        String USERID = PrefrenceUtils.getStringUser("userId", this);//String	用户ID
        long timestamp = System.currentTimeMillis();
        String key = c2BHttpRequest.getKey(USERID + "", timestamp + "");
        // The flag is raised before the call, so any load-more fired meanwhile sees the request as
        // pending.
        loading = true;
        // Asks for 15 entries per page, which must match the size check in OnResponse.
        c2BHttpRequest.getHttpResponse("http://203.0.113.1:8080/chcloud/appVolunteers/voProgramlistAll.do?"
                + "USERID=" + USERID
                + "&PAGE=" + page
                + "&NUM=15"
                + "&FKEY=" + key
                + "&TIMESTAMP=" + timestamp, 1);
    }

    @Override
    protected void initEvent() {
        scrollViewShowMessages.smoothScrollTo(0, 20);
        lvMessage.setFocusable(false);
        data=new ArrayList<>();
        adapter=new ZhiYZFWProjAdapter(ZhiYZFWMyProjActivity.this,data);
        lvMessage.setAdapter(adapter);

        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh always re-requests after emptying the list, even while loading is set.
                // The header closes after 2000 ms.
                page=1;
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
                if (moreData) {
                    // While a request is pending, only the footer is closed, and the rows come
                    // from that pending response.
                    if (!loading) {
                        initData();
                    }
                    refreshlayout.finishLoadMore();
                } else {
                    refreshlayout.finishLoadMore();
                    ToastUtil.showMessage(ZhiYZFWMyProjActivity.this, "数据已全部加载完毕!");
                }
            }
        });
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    RsZhiYZFWProj.Bean bean = data.get(position);
                    Intent intent = new Intent(ZhiYZFWMyProjActivity.this, AddZhiYZFWProjActivity.class);
                    intent.putExtra("data",bean);
                    // Opens the editing screen for a result under request code 103, passing the
                    // tapped bean as the data extra.
                    startActivityForResult(intent,103);
                }

        });
    }

    @Override
    public void OnResponse(String result, int requestCode) {
        // The flag is cleared before the request-code check, so any response ends the pending
        // state.
        loading = false;
        if (requestCode==1 && result!=null){
            RsZhiYZFWProj rsZhiYZFWProj=DataPaser.json2Bean(result,RsZhiYZFWProj.class);
            if (rsZhiYZFWProj!=null){
                if(rsZhiYZFWProj.getCode().equals("101")){
                    if(rsZhiYZFWProj.getData()!=null){
                        // only projects the user has joined or applied to, or published ones, are listed
                        for (int i = 0; i < rsZhiYZFWProj.getData().size(); i++) {
                            RsZhiYZFWProj.Bean bean=rsZhiYZFWProj.getData().get(i);
                            if ("W".equals(bean.getJOINFLAG())||"Y".equals(bean.getJOINFLAG())
                                    ||"N".equals(bean.getJOINFLAG())||"1".equals(bean.getPUBLISHFLAG())){
                                data.add(bean);
                            }
                        }
                        // Paging follows the server's raw page size, not the filtered count. A
                        // full page of 15 where only 9 pass the filter still advances page and
                        // keeps moreData true, while 12 returned ends paging even if all 12 were
                        // kept.
                        if (rsZhiYZFWProj.getData().size()<15) {
                            moreData = false;
                        }else{
                            page++;
                            moreData = true;
                        }
                    }
                }
            }
            // The image depends on the filtered list, so it shows even when the server returned
            // rows that all failed the filter.
            if(null!=data&&data.size()>0){
                ivNoData.setVisibility(View.GONE);
            }else{
                ivNoData.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
