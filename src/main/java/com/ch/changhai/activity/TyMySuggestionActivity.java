/*
 * Lists the user's suggestions in pages of 15 with pull-to-refresh and load-more. A tap opens a
 * row's details, and a long press offers to delete rows not marked "Y". List pages and deletes
 * share one request helper and come back through OnResponse, told apart by request code 1 or 2. A
 * successful delete, a refresh and a resume with needRefresh set all run the same reset before
 * fetching page 1. The callbacks share page, loading and the static moreData.
 */
package com.ch.changhai.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ch.changhai.R;
import com.ch.changhai.adapter.TyMySuggestionAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.SPConfirmDialog;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.StatusBarUtil;
import com.ch.changhai.util.Util;
import com.ch.changhai.view.MyListView;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.RsTySuggestionList;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Function : 我的诉求建议
 */
public class TyMySuggestionActivity extends BaseActivity implements HttpListener {
    @BindView(R.id.lv_message)
    MyListView lvMessage;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.scrollView_showMessages)
    NestedScrollView scrollViewShowMessages;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    /**
     * Created in init and used for both list and delete requests, so init must run before either
     * one.
     */
    private C2BHttpRequest c2BHttpRequest;
    /**
     * Next page to request, starting at 1; it only advances after a full page of 15 rows.
     */
    private int page = 1;
    /**
     * Set only around list requests; delete requests do not touch it.
     */
    private boolean loading = false;
    TyMySuggestionAdapter adapter;
    /**
     * The adapter holds this same list, so it is only changed in place with clear and addAll.
     */
    private List<RsTySuggestionList.Bean> data;
    /**
     * Static, so one value is shared by every instance of this screen and outlives it; it is set
     * false after a short page and reset by each reload.
     */
    public static boolean moreData = true;

    /**
     * Static flag; when it is true at onResume, the list reloads from page 1 and the flag is
     * cleared.
     */
    public static boolean needRefresh = false;

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("我的诉求建议");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        c2BHttpRequest = new C2BHttpRequest(this, this);

    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_item_list2;
    }

    @Override
    protected void initData() {
        String USERID = PrefrenceUtils.getStringUser("userId", this);
        String TIME = "" + System.currentTimeMillis();
        String FKEY = c2BHttpRequest.getKey("" + USERID, TIME);
        // NUM=15 has to match the size test in OnResponse that sets moreData.
        String url = "http://203.0.113.10:8080/chcloud/appSoldier/suggestionlistAll.do?USERID=" + USERID + "&PAGE=" + page + "&NUM=15&FKEY=" + FKEY + "&TIMESTAMP=" + TIME;
        // Set before sending so a load-more that arrives meanwhile does not send a duplicate
        // request.
        loading = true;
        c2BHttpRequest.getHttpResponse(url, 1);
    }

    @Override
    protected void initEvent() {
        StatusBarUtil.setColor(this, 0xFF18388C, 1);
        getToolbar().setBackgroundColor(0xFF18388C);
        scrollViewShowMessages.smoothScrollTo(0, 20);
        lvMessage.setFocusable(false);
        data = new ArrayList<>();
        adapter = new TyMySuggestionAdapter(this, data);
        adapter.setStateViewHidden(false);
        lvMessage.setAdapter(adapter);
        lvMessage.setDividerHeight(Util.dip2px(this, 8));

        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Rows are emptied and redrawn before page 1 is requested, so stale rows never mix
                // with the new first page.
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                moreData = true;
                initData();
                // Closes the header after a fixed 2000 ms delay whether or not the reply has
                // arrived.
                refreshLayout.finishRefresh(2000);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (moreData) {
                    // While a request is outstanding the footer is only closed; the pending reply
                    // does the appending.
                    if (!loading) {
                        initData();
                    }
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMore();
                    ToastUtil.showMessage(TyMySuggestionActivity.this, "数据已全部加载完毕!");
                }

            }
        });
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes data directly, which holds only while the list has no header
                // rows.
                RsTySuggestionList.Bean bean = data.get(position);
                Intent intent = new Intent(TyMySuggestionActivity.this, TyMySuggestionDetails.class);
                intent.putExtra("data", bean);
                startActivityForResult(intent, 103);
            }
        });
        lvMessage.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                final RsTySuggestionList.Bean item = data.get(position);
                // Rows whose EXAM is "Y" get no dialog, and returning false leaves the long press
                // unconsumed.
                if ("Y".equals(item.getEXAM())) {
                    return false;
                }
                SPConfirmDialog.Builder builder;
                builder = new SPConfirmDialog.Builder(TyMySuggestionActivity.this);
                builder.setMessage("确认删除?");
                builder.setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String USERID = PrefrenceUtils.getStringUser_("userId", TyMySuggestionActivity.this);
                                String TIME = "" + System.currentTimeMillis();
                                String FKEY = c2BHttpRequest.getKey("" + USERID, TIME);
                                // RID identifies the row to delete; item is final so this dialog
                                // callback can still read it after the long-press handler returns.
                                String url = "http://203.0.113.10:8080/chcloud/appSoldier/deleteSuggestion.do?USERID=" + USERID + "&RID=" + item.getRID() + "&FKEY=" + FKEY + "&TIMESTAMP=" + TIME;
                                // Request code 2 sends the reply to the delete branch; loading is
                                // not set, so a list request can be in flight at the same time.
                                c2BHttpRequest.getHttpResponse(url, 2);
                                dialog.dismiss();
                            }
                        }
                );
                builder.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }
                );
                builder.create().show();
                // Returning true consumes the long press once the dialog is shown.
                return true;
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {
            // The flag is cleared first so later resumes do not reload again unless something sets
            // it anew.
            needRefresh = false;
            page = 1;
            data.clear();
            adapter.notifyDataSetChanged();
            moreData = true;
            initData();
        }
    }

    @Override
    public void OnResponse(String response, int requestCode) {
        switch (requestCode) {
            case 1:
                // Cleared on every outcome, so a failed reply does not block later load-more
                // attempts.
                loading = false;
                if (response != null) {
                    RsTySuggestionList rs = DataPaser.json2Bean(response, RsTySuggestionList.class);
                    if (rs != null) {
                        // Rows are added only when the code is "101"; any other code leaves the
                        // list unchanged.
                        if (rs.getCode().equals("101")) {
                            if (rs.getData() != null) {
                                data.addAll(rs.getData());
                                // 15 rows move page from 1 to 2 and keep moreData true; 6 rows
                                // leave page at 1 and set moreData false, so the next load-more
                                // only shows the toast.
                                if (rs.getData().size() < 15) {
                                    moreData = false;
                                } else {
                                    page += 1;
                                    moreData = true;
                                }
                            }
                        }
                    }
                }
                // Runs even when the reply failed, so an empty list after a failed first page
                // shows the no-data image.
                if (data != null && data.size() > 0) {
                    ivNoData.setVisibility(View.GONE);
                } else {
                    ivNoData.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();

                break;
            case 2:
                /**
                 * 删除
                 */
                if (response != null) {
                    BaseModel rs = DataPaser.json2Bean(response, BaseModel.class);
                    if (rs != null) {
                        // The constant is compared first, so a null code counts as failure instead
                        // of throwing.
                        if ("101".equals(rs.getCode())) {
                            ToastUtil.showMessage(this, rs.getMsg());

                            // On success the whole list reloads from page 1 instead of removing
                            // one row, so pages loaded earlier have to be paged in again.
                            page = 1;
                            data.clear();
                            adapter.notifyDataSetChanged();
                            moreData = true;
                            initData();
                        } else {
                            // On failure the server's message is shown and the list stays as it
                            // was; a null or unparsable reply shows nothing.
                            ToastUtil.showMessage(this, rs.getMsg());
                        }
                    }
                }
                break;
        }
    }

}
