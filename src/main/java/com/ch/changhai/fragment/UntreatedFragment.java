/*
 * Lists the user's unprocessed items, 15 per page. initData sends a page request with code 1, and
 * OnResponse appends the items whose STATE is "W" to dataList, which the adapter shows, advancing
 * page when a full page came back. Pull-to-refresh clears the list and reloads page 1; pull-up
 * loads the next page while moreData holds and no request is in flight. A tap opens the item's
 * details. A long press asks for confirmation and sends a delete request with code 2, after whose
 * success the list is reloaded from page 1.
 */
package com.ch.changhai.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ch.changhai.R;
import com.ch.changhai.activity.UntreatedDetails;
import com.ch.changhai.adapter.UntreatedAdapter;
import com.ch.changhai.base.RsUntreated;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.SPConfirmDialog;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.BaseModel;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 未处理的消息页展示
 */

public class UntreatedFragment extends Fragment implements HttpListener {

    private View mView;
    /**
     * Next page to request; it starts at 1 and only grows after a reply holding 15 items.
     */
    private int page = 1;
    /**
     * True from sending a list request until its reply, so load-more does not send a second
     * request for the same page.
     */
    private boolean loading = false;
    Unbinder unbinder;
    Context mContext;
    @BindView(R.id.lv_message)
    ListView lvMessage;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private List<RsUntreated.UntreatedList> dataList;
    /**
     * Static, so the flag is shared by every instance of this fragment and keeps its value when
     * the view is recreated.
     */
    private static boolean moreData = true;
    private C2BHttpRequest c2BHttpRequest;
    private UntreatedAdapter adapter;
    private RsUntreated.UntreatedList untreatedLists;
    private int currentPosition = 0;      //listView的位置
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_untreated, container, false);
        unbinder = ButterKnife.bind(this, mView);
        mContext = getActivity();
        c2BHttpRequest = new C2BHttpRequest(getActivity(), this);
        // The list and the adapter share one List instance, so appending to dataList and calling
        // notifyDataSetChanged is how new rows appear.
        dataList = new ArrayList<>();
        adapter = new UntreatedAdapter(getActivity(), dataList);
        lvMessage.setAdapter(adapter);
        initData();
        initEvent();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    //重置数据
    public void resetData(){
        // Page goes back to 1 and the list is emptied before a reload; otherwise the next reply
        // would be appended after the old rows.
        page=1;
        dataList.clear();
        adapter.notifyDataSetChanged();
    }
    public void initData() {
        Log.w("1234","刷新未处理");
        String USERID = PrefrenceUtils.getStringUser("userId", mContext);
        String MOBILE = PrefrenceUtils.getStringUser("MOBILE", mContext);
        String TIMESTAMP = "" + System.currentTimeMillis();
        String FKEY = c2BHttpRequest.getKey(USERID, TIMESTAMP);
        StringBuilder url = new StringBuilder();
        url.append("http://203.0.113.10:8080/chcloud/appCommInformation/hiddendangerList?");
        url.append("USERID=" + USERID);
        url.append("&MOBILE=" + MOBILE);
        // NUM=15 here matches the size OnResponse compares each reply against to decide whether
        // more pages exist.
        url.append("&SCOPE=O");
        url.append("&PAGE=" + page);
        url.append("&NUM=15");
        url.append("&FKEY=" + FKEY);
        url.append("&TIMESTAMP=" + TIMESTAMP);
        // Set just before sending; cleared in OnResponse when a code-1 reply arrives.
        loading = true;
        c2BHttpRequest.getHttpResponse(url.toString(), 1);
    }

    private void initEvent() {
        smartRefresh.setRefreshHeader(new BezierCircleHeader(mContext));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts from page 1 with an empty list; finishRefresh(2000) ends the
                // animation after a fixed delay, not when the reply arrives.
                page = 1;
                dataList.clear();
                adapter.notifyDataSetChanged();
                initData();
                refreshlayout.finishRefresh(2000);
            }
        });

        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                currentPosition = lvMessage.getFirstVisiblePosition();
                // With moreData false no request is sent and a toast says all data is loaded; with
                // a request already in flight the gesture only closes the indicator.
                if (moreData) {
                    if (!loading) {
                        initData();
                    }
                    // The indicator is closed at once; new rows arrive later through OnResponse.
                    refreshlayout.finishLoadMore();
                } else {
                    refreshlayout.finishLoadMore();
                    ToastUtil.showMessage(getActivity(), "数据已全部加载完毕!");
                }
            }
        });


        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes dataList directly, since this ListView has no header rows.
                RsUntreated.UntreatedList untreatedList = dataList.get(position);
                Intent intent = new Intent(mContext, UntreatedDetails.class);
                intent.putExtra("untreatedList", untreatedList);
                // The result returns to onActivityResult with code 1, which only logs and does not
                // reload the list.
                startActivityForResult(intent, 1);
            }
        });


        // listView长按事件
        lvMessage.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Final so the confirm handler can read the item's RID after the dialog is
                // answered.
                final RsUntreated.UntreatedList untreatedList = dataList.get(position);

                SPConfirmDialog.Builder builder = new SPConfirmDialog.Builder(mContext);
                builder.setMessage("确认删除该条金点子?");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The user id here comes from getStringUser_ rather than getStringUser,
                        // and the key is built from it and the same timestamp sent below.
                        String USERID = PrefrenceUtils.getStringUser_("userId", mContext);
                        String TIMESTAMP = System.currentTimeMillis() + "";
                        String FKEY = c2BHttpRequest.getKey(USERID + "", TIMESTAMP );
                        StringBuilder deleteUrl = new StringBuilder();
                        deleteUrl.append("http://203.0.113.10:8080/chcloud/appCommInformation/editHiddendanger?");
                        deleteUrl.append("USERID=" + USERID);
                        deleteUrl.append("&RID=" + untreatedList.getRID() );
                        // The confirmed item is identified by its RID and sent with STATE=D; the
                        // reply comes back with request code 2.
                        deleteUrl.append("&STATE=D");
                        deleteUrl.append("&FKEY=" + FKEY);
                        deleteUrl.append("&TIMESTAMP=" + TIMESTAMP);
                        c2BHttpRequest.getHttpResponse(deleteUrl.toString(),2);
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
                // Returning true consumes the long press, so the ordinary item click does not fire
                // as well.
                return true;
            }
        });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.w("1234","进入Fragment刷新");
    }

    @Override
    public void OnResponse(String result, int method) {
        // Only list replies clear the in-flight flag; a delete reply leaves it unchanged.
        if (method == 1) {
            loading = false;
        }
        // Every reply, a delete reply included, is first parsed as RsUntreated; if that gives null
        // nothing below runs, so the code-2 branch is reached only when this parse succeeds.
        RsUntreated rsUntreated = DataPaser.json2Bean(result, RsUntreated.class);
        if (rsUntreated != null) {
            switch (method) {
                case 1: {
                    // 101:请求成功
                    if (rsUntreated.getCode().equals("101")) {
                        if(rsUntreated.getData()!=null &&rsUntreated.getData().size()>0) {
                            for(int i=0;i<rsUntreated.getData().size();i++){
                                // Items in any state other than "W" are skipped, so a page can add
                                // fewer than 15 rows.
                                if(rsUntreated.getData().get(i).getSTATE().equals("W")){
                                    dataList.add(rsUntreated.getData().get(i));
                                }
                            }

                            // The test uses the raw reply size, not the number kept: 15 items of
                            // which 10 are "W" still advance page and keep moreData true, while 14
                            // items end paging.
                            if (rsUntreated.getData().size() < 15) {
                                moreData = false;
                            } else {
                                page++;
                                Log.w("123","有余数");
                                moreData = true;
                            }
                            adapter.notifyDataSetChanged();
                        }
                    } else if (rsUntreated.getCode().equals("204")) {
                        // A 204 code only redraws the list, leaving page and moreData as they
                        // were.
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
                case 2:
                    BaseModel model = DataPaser.json2Bean(result, BaseModel.class);
                    if (model != null) {
                        if ("101".equals(model.getCode())) {
                            Toast.makeText(getActivity(),model.getMsg(),Toast.LENGTH_SHORT).show();
                            // After a successful delete the list is rebuilt from page 1, so paging
                            // starts over; on failure only the server's message is shown.
                            resetData();
                            initData();
                        } else {
                            Toast.makeText(getActivity(),model.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
            }
        }
    }
}
