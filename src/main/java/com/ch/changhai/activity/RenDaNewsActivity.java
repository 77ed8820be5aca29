/*
 * Shows a paged, pull-to-refresh list of news items in one category chosen by the "TYPE" intent
 * extra, fetched from a remote endpoint 15 items at a time. init sets the title from TYPE and
 * builds the adapter over dataBeans. initData sends a signed request for the current page, and
 * OnResponse under request code 1 appends the results, advances page and sets moreData. page,
 * loading, currentPosition, dataBeans and the static isRefresh and moreData flags are shared
 * between the refresh, load-more, resume and activity-result paths. For two categories a submit
 * button opens an entry form depending on the stored login state, and an OK result from that form
 * reloads from page 1.
 */
package com.ch.changhai.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ch.changhai.R;
import com.ch.changhai.adapter.RenDaNewsAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.BigDataHolder;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.RsRenDaNewsVO;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class RenDaNewsActivity extends BaseActivity implements HttpListener{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_message)
    ListView lvMessage;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.regis_back)
    ImageView regisBack;
    @BindView(R.id.footer_layout)
    LinearLayout footerLayout;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private C2BHttpRequest c2BHttpRequest;
    private List<RsRenDaNewsVO.RenDaNewsBean> dataBeans;
    /**
     * Page numbers start at 1; page is reset to 1 on pull-to-refresh and after a successful
     * submission, and it goes up only when a full page of 15 items arrives.
     */
    private int page = 1;
    /**
     * Holds the first visible row, saved when load-more starts, so the list can scroll back there
     * after new items are appended.
     */
    private int currentPosition = 0;
    /**
     * Set true when a request is sent and false in OnResponse; load-more sends no new request
     * while it is set.
     */
    private boolean loading = false;

    /**
     * Static, so every instance shares these flags; isRefresh starts true so the first onResume
     * loads data, and initData sets it false so later resumes do not reload.
     */
    public static boolean isRefresh = true;
    public static boolean moreData = true;
    private String type = "";

    @Override
    protected boolean isNeedToolBar() {
        return false;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_ren_da_news;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        ButterKnife.bind(this);
        type = getIntent().getStringExtra("TYPE");

        // The TYPE extra is a precondition: a switch on a null String throws NullPointerException.
        switch (type){
            case "01":
                tvTitle.setText("人大监督");
                break;
            case "02":
                tvTitle.setText("人大公告");
                break;
            case "03":
                tvTitle.setText("人大要闻");
                break;
            case "04":
                tvTitle.setText("建议意见");
                break;
            case "05":
                tvTitle.setText("履职活动");
                break;
            case "06":
                tvTitle.setText("交流之窗");
                break;
            case "07":
                tvTitle.setText("法律法规");
                break;
            case "08":
                // Only "08" and "11" show the submit button; all other types leave it in its
                // layout state.
                tvSubmit.setVisibility(View.VISIBLE);
                tvTitle.setText("选民信箱");
                break;
            case "09":
                tvTitle.setText("工作动态");
                break;
            case "10":
                tvTitle.setText("委员风采");
                break;
            case "11":
                tvSubmit.setVisibility(View.VISIBLE);
                tvTitle.setText("服务群众");
                break;
                default:
                    tvTitle.setText("");
                    break;
        }
        c2BHttpRequest = new C2BHttpRequest(this,this);
        dataBeans = new ArrayList<>();
        // The adapter is given the same list that initData and OnResponse clear and fill, so
        // notifyDataSetChanged reflects those changes.
        adapter = new RenDaNewsAdapter(RenDaNewsActivity.this, dataBeans);
        lvMessage.setAdapter(adapter);

        regisBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The stored state chooses the action: "0" offers login, "1" offers house
                // verification, "2" opens the form, and any other value does nothing.
                String state = PrefrenceUtils.getStringUser("state", RenDaNewsActivity.this);
                if(state.equals("0")){
                    AlertDialog.Builder dialog = new AlertDialog.Builder(RenDaNewsActivity.this);
                    dialog.setTitle("温馨提示");
                    dialog.setMessage("您尚未登录，是否前往登录？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(RenDaNewsActivity.this,LoginActivity.class));
                        }
                    });
                    dialog.setNegativeButton("取消",null);
                    dialog.show();
                }else if(state.equals("1")){
                    AlertDialog.Builder dialog = new AlertDialog.Builder(RenDaNewsActivity.this);
                    dialog.setTitle("温馨提示");
                    dialog.setMessage("您尚未认证房屋，是否前往认证？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(RenDaNewsActivity.this,MyHouseActivity.class));
                        }
                    });
                    dialog.setNegativeButton("取消",null);
                    dialog.show();
                }else if(state.equals("2")){
                    Intent intent = new Intent(RenDaNewsActivity.this,AddRenDaMailActivity.class);
                    intent.putExtra("TYPE",type);
                    // Request code 1 is the one onActivityResult checks before reloading.
                    startActivityForResult(intent,1);
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume page is still 1, so this loads the first page into an empty list.
        if(isRefresh){
            dataBeans.clear();
            initData();
        }
    }

    @Override
    protected void initData() {
        // Page 1 always starts from an empty list, so a reload replaces the items instead of
        // appending duplicates.
        if(page == 1){
            dataBeans.clear();
        }
        Log.w("123","正在请求Page="+page);
        String userId = PrefrenceUtils.getStringUser("userId",this);
        PrefrenceUtils.getStringUser("MOBILE",this);
        String communityId = PrefrenceUtils.getStringUser("COMMUNITYID",this);
        String mycompanyId = PrefrenceUtils.getStringUser("MYCOMPANYID",this);
        String companyId = "";
        // MYCOMPANYID wins when it is set; TextUtils.isEmpty treats null and "" alike, so either
        // falls back to COMPANYID.
        if(TextUtils.isEmpty(mycompanyId)){
            companyId = PrefrenceUtils.getStringUser("COMPANYID",this);
        }else{
            companyId = mycompanyId;
        }
        long timeStamp = System.currentTimeMillis();
        String timestamp = timeStamp+"";
        // FKEY is derived from the user id and this exact timestamp, and the same timestamp string
        // is sent as TIMESTAMP alongside it.
        String key = c2BHttpRequest.getKey(userId,timestamp);
        loading = true;
        // NUM=15 matches the size check in OnResponse, and request code 1 routes the reply to case
        // 1 there.
        c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud/appGovernment/npcInformationList" + "?USERID=" + userId +"&COMMUNITYID=" + communityId
                +"&COMPANYID=" + companyId +"&PAGE=" + page + "&NUM=15&FKEY=" + key +"&TYPE=" + type +"&TIMESTAMP="+timestamp,1);
        isRefresh = false;
    }


    RenDaNewsAdapter adapter;
    @Override
    protected void initEvent() {

        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));

        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh resets paging and empties both the list and the adapter before
                // requesting; finishRefresh(2000) ends the animation after a fixed delay, whether
                // or not the reply has arrived.
                page = 1;
                dataBeans.clear();
                adapter.notifyDataSetChanged();
                moreData = true;
                initData();
                refreshlayout.finishRefresh(2000);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                //加载更多
                currentPosition = lvMessage.getFirstVisiblePosition();

                // When moreData is false no request is sent and only the end-of-data message
                // appears.
                if (moreData) {
                    if (!loading) {
                        initData();
                    }
                    refreshlayout.finishLoadMore(1000);
                } else {

                    refreshlayout.finishLoadMore(1000);
                    ToastUtil.showMessage(RenDaNewsActivity.this, "数据已全部加载完毕!");
                }
            }
        });

        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped item is handed to the detail screen through BigDataHolder under key
                // "data"; that screen reads the item and then clears the key.
                RsRenDaNewsVO.RenDaNewsBean renDaNewsBean = dataBeans.get(position);
                Intent intent = new Intent(RenDaNewsActivity.this,RenDaNewsDetailActivity.class);
                BigDataHolder.getInstance().setData("data",renDaNewsBean);
                intent.putExtra("TYPE",type);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the form started with request code 1 triggers a reload from page
        // 1.
        if(requestCode == 1 && resultCode == Activity.RESULT_OK){
            Log.w("1234","进入刷新");
            page = 1;
            dataBeans.clear();
            moreData = true;
            initData();
        }
    }

    @Override
    public void OnResponse(String json, int requstCode) {
        // loading is cleared first, even for a null reply, so a later load-more can retry.
        loading = false;

        if(json != null){
            switch (requstCode){
                case 1:
                    RsRenDaNewsVO rsRenDaNewsVO = DataPaser.json2Bean(json,RsRenDaNewsVO.class);
                    if(rsRenDaNewsVO != null){
                        String code = rsRenDaNewsVO.getCode();
                        // Example: page 1 returns 15 items, so page becomes 2 and moreData stays
                        // true; page 2 returns 7 items, which are appended while page stays 2 and
                        // moreData becomes false. Code "204" only stops paging.
                        if(code.equals("101")){
                            // A "101" reply with an empty data list leaves page, moreData and the
                            // list unchanged.
                            if(rsRenDaNewsVO.getData() != null && rsRenDaNewsVO.getData().size()>0){
                                dataBeans.addAll(rsRenDaNewsVO.getData());

                                if(rsRenDaNewsVO.getData().size() < 15){
                                    moreData = false;
                                }else {
                                    page++;
                                    moreData = true;
                                }
                                adapter.setData(dataBeans);
                                adapter.notifyDataSetChanged();
                                // Restores the row saved at load-more; after a refresh
                                // currentPosition still holds its last value.
                                lvMessage.setSelection(currentPosition);
                            }
                        }else if(code.equals("204")){
                            moreData = false;
                        }
                    }
                    break;
            }
        }
    }
}
