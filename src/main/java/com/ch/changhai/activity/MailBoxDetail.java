/*
 * Shows one mailbox letter with its replies, loads the replies from the server 15 at a time, and
 * posts a new reply. init reads the letter from the intent and creates the request helper, and
 * initData and initEvent use both. Every server answer arrives in OnResponse, and the operation
 * code picks the branch: 1 for a page of replies, 2 for a posted reply. The fields page, loading
 * and moreData are shared by the refresh and load-more listeners and by the response handler.
 */
package com.ch.changhai.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.adapter.MailBoxDetailAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.RsMailBox;
import com.ch.changhai.vo.RsMailReply;
import com.lidroid.xutils.http.RequestParams;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

//信件详细内容
public class MailBoxDetail extends BaseActivity implements HttpListener {

    @BindView(R.id.lv_message)
    ListView lvMessage;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private MailBoxDetailAdapter adapter;
    private List<RsMailReply.MailReplyBean> data;
    private C2BHttpRequest c2BHttpRequest;
    /**
     * Next page to request. It starts at 1, goes back to 1 on refresh, and advances only after a
     * full page arrives.
     */
    private int page = 1;
    /**
     * True while a page request is pending, so load-more does not send a second request at the
     * same time.
     */
    private boolean loading = false;
    /**
     * Static, so one value is shared by every instance of this activity. A short page sets it
     * false and a refresh sets it true.
     */
    public static boolean moreData = true;
    private RsMailBox.MailBoxBean mailBoxBean;
    @BindView(R.id.etComment)
    EditText etComment;

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("信件详情");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        c2BHttpRequest = new C2BHttpRequest(this, this);
        // The letter must be present, because initData and the adapter both read it.
        mailBoxBean = (RsMailBox.MailBoxBean) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void initData() {
        // The same timestamp string is used to build FKEY and is sent as TIMESTAMP, so both must
        // come from this one value.
        final String time = System.currentTimeMillis() + "";
        String key = c2BHttpRequest.getKey(mailBoxBean.getRID() + "", time);
        loading = true;
        // NUM=15 must match the check for 15 in OnResponse, which decides whether more pages
        // exist.
        c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud/appGovernment/findEmaillistDetail.do?&EID=" + mailBoxBean.getRID() + "&PAGE=" + page + "&NUM=15&FKEY=" + key + "&TIMESTAMP=" + time, 1);
    }

    @Override
    protected void initEvent() {
        //设置不抢占焦点
        lvMessage.setFocusable(false);
        data = new ArrayList<>();
        // A placeholder entry stays at index 0, ahead of the replies. Refresh adds it again after
        // clearing the list.
        data.add(new RsMailReply.MailReplyBean());
        adapter = new MailBoxDetailAdapter(this, mailBoxBean, data);
        lvMessage.setAdapter(adapter);

        //为SmartRefreshLayout设置刷新事件
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //刷新数据
                page = 1;
                data.clear();
                data.add(new RsMailReply.MailReplyBean());
                adapter.notifyDataSetChanged();
                moreData = true;
                initData();
                // Ends the refresh animation after a fixed delay, whether or not the response has
                // arrived by then.
                refreshlayout.finishRefresh(2000);
            }
        });

        //加载更多
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                if (moreData) {
                    // If a page is already loading, only the indicator is closed and no second
                    // request is sent.
                    if (!loading) {
                        initData();
                    }
                    refreshlayout.finishLoadMore();
                } else {
                    refreshlayout.finishLoadMore();
                    ToastUtil.showMessage(MailBoxDetail.this, "数据已全部加载完毕!");
                }
            }
        });
    }

    @OnClick(R.id.btnSendComment)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btnSendComment) {
            // Empty input is ignored and sends nothing.
            if (TextUtils.isEmpty(etComment.getText())) {
                return;
            }

            addRequest(etComment.getText().toString());
        }
    }

    @Override
    public void OnResponse(String response, int operation) {
        // loading is cleared before the null check, so a failed page request does not block later
        // loads.
        if (operation == 1) {
            loading = false;
        }
        if (response != null) {
            switch (operation) {
                case 1:
                    RsMailReply reply = DataPaser.json2Bean(response.toString(), RsMailReply.class);
                    // Only code "101" with a non-empty list appends anything. Otherwise the list
                    // and page stay as they were. For example, 15 rows on page 1 set page to 2 and
                    // keep moreData true, while 7 rows set moreData false and leave page
                    // unchanged.
                    if (reply != null && reply.getCode().equals("101") && reply.getData() != null && reply.getData().size() > 0) {
                        data.addAll(reply.getData());
                        if (reply.getData().size() < 15) {
                            moreData = false;
                        } else {
                            page++;
                            moreData = true;
                        }
                    }
                    // The list is refreshed even when nothing was appended.
                    adapter.notifyDataSetChanged();
                    break;
                case 2:
                    try {
                        JSONObject json = new JSONObject(response.toString());
                        if ("101".equals(json.getString("code"))) {
                            JSONObject jsonObject = json.getJSONObject("map");
                            if (jsonObject != null) {
                                // The new reply is built from the "map" object and appended
                                // locally rather than fetched again. The user's photo and name
                                // come from preferences.
                                RsMailReply.MailReplyBean mailReplyBean = DataPaser.json2Bean(jsonObject.toString(), RsMailReply.MailReplyBean.class);
                                mailReplyBean.setHEADIMGURL(PrefrenceUtils.getStringUser("photo", this));
                                mailReplyBean.setUSERNAME(PrefrenceUtils.getStringUser("USERNAME", this));
                                data.add(mailReplyBean);
                                adapter.notifyDataSetChanged();
                                etComment.setText("");
                            }
                        } else {
                            ToastUtil.show(this, "发送失败", Toast.LENGTH_SHORT);
                        }
                    } catch (Exception ex) {
                        // A malformed response is only logged, and the list and input stay
                        // unchanged.
                        ex.printStackTrace();
                    }
                    break;
            }
        }
    }

    private void addRequest(final String comment) {
        Util.showLoadDialog(this, "请求中, 请稍后...");
        // The request is built on a background thread. Its key comes from the user id and the
        // current time.
        new Thread() {
            @Override
            public void run() {
                String userId = PrefrenceUtils.getStringUser("userId", MailBoxDetail.this);
                String JUDGEFLAG = PrefrenceUtils.getStringUser("JUDGEFLAG", MailBoxDetail.this);
                String time = System.currentTimeMillis() + "";
                String key = c2BHttpRequest.getKey(userId + "", time);
                RequestParams params = new RequestParams();
                params.addBodyParameter("FKEY", key);
                params.addBodyParameter("TIMESTAMP", time);
                params.addBodyParameter("USERID", userId);
                params.addBodyParameter("EID", mailBoxBean.getRID() + "");
                params.addBodyParameter("JUDGEFLAG", JUDGEFLAG);
                params.addBodyParameter("CONTENT", comment);
                // Operation 2 sends the result to the posted-reply branch of OnResponse.
                c2BHttpRequest.postHttpResponse("http://203.0.113.10:8080/chcloud/appGovernment/replyEmail.do?", params, 2);
            }
        }.start();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_mail_box_detail;
    }
}
