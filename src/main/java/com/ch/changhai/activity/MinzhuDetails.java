/*
 * Shows one discussion item handed over through BigDataHolder under the key "data": its title,
 * date, vote counts and HTML body in a WebView, plus either the two vote buttons or a disabled
 * label naming the vote already cast. Tapping a vote button reads the stored user "state" and then
 * offers login, offers house verification, or asks to confirm the vote. A confirmed vote sends a
 * GET request tagged 1 (agree) or 2 (against), and OnResponse uses that tag to pick its branch. On
 * code "101" it marks the list screen for reload and closes this one. init must run before
 * initData, since initData reads the item that init loads.
 */
package com.ch.changhai.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.base.HtmlFormat;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.BigDataHolder;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.RsMinzhuList;
import com.tencent.smtt.sdk.WebView;

public class MinzhuDetails extends BaseActivity implements HttpListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.tv_disagree)
    TextView tvDisagree;
    @BindView(R.id.tv_agree_ok)
    TextView tvAgreeOk;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.show)
    WebView show;
    /**
     * Item shown on this screen. It is never null after init, because an empty item replaces a
     * missing one.
     */
    private RsMinzhuList.MinZhuList minZhuList;
    /**
     * Request helper that calls back OnResponse on this activity with the tag passed to
     * getHttpResponse.
     */
    private C2BHttpRequest c2BHttpRequest;

    @Override
    protected int getContentView() {
        return R.layout.activity_minzhu_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // The item is removed from the holder right after it is read, so it is handed over only
        // once. If the screen is created again without a fresh hand-off, the read returns null and
        // the empty fallback below is used.
        minZhuList = (RsMinzhuList.MinZhuList) BigDataHolder.getInstance().getData("data");
        BigDataHolder.getInstance().clear("data");
        if (minZhuList == null) {
            minZhuList = new RsMinzhuList.MinZhuList();
        }
        setTitle(minZhuList.getTITLE());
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
        tvTitle.setText(minZhuList.getTITLE());
        tvDate.setText(minZhuList.getCREATEDATE());
        // Counts come from the item as it was handed over. No request here refreshes them.
        tvCount.setText("总票数: (赞成票有" + minZhuList.getAGREE() + "票,不赞成票有" + minZhuList.getAGAINST() + "票)");
        initWebView(this, show);
        // The base URL is null, so the body is loaded as a string after HtmlFormat.getNewContent
        // has rewritten it.
        show.loadDataWithBaseURL(null, HtmlFormat.getNewContent(minZhuList.getCONTENT()), "text/html", "utf-8", null);
        // STATE "N" with STATUS "N" means a vote against is on record, so only the disabled label
        // is shown. For example, AGAINST 3 gives label text ending in "+3". The vote buttons keep
        // whatever visibility the layout gives them.
        if (minZhuList.getSTATE().equals("N") && minZhuList.getSTATUS().equals("N")) {
            tvAgreeOk.setText("已投不赞成票+" + minZhuList.getAGAINST());
            tvAgreeOk.setBackgroundColor(getResources().getColor(R.color.sale_pay));
            tvAgreeOk.setEnabled(false);
            tvAgreeOk.setVisibility(View.VISIBLE);
            tvCount.setText("总票数: (赞成票有" + minZhuList.getAGREE() + "票,不赞成票有" + minZhuList.getAGAINST() + "票)");
        } else if (minZhuList.getSTATE().equals("N") && minZhuList.getSTATUS().equals("Y")) {
            tvAgreeOk.setText("已投赞成票+" + minZhuList.getAGREE());
            tvAgreeOk.setBackgroundColor(getResources().getColor(R.color.sale_pay));
            tvAgreeOk.setEnabled(false);
            tvAgreeOk.setVisibility(View.VISIBLE);
            tvCount.setText("总票数: (赞成票有" + minZhuList.getAGREE() + "票,不赞成票有" + minZhuList.getAGAINST() + "票)");
        } else if (minZhuList.getSTATE().equals("Y")) {
            tvAgree.setBackground(getResources().getDrawable(R.drawable.blue_click_bg));
            tvAgree.setText("赞成");
            tvDisagree.setBackground(getResources().getDrawable(R.drawable.red_click_bg));
            tvDisagree.setText("不赞成");
            tvAgree.setVisibility(View.VISIBLE);
            tvDisagree.setVisibility(View.VISIBLE);
        } else {
            tvAgree.setVisibility(View.GONE);
            tvDisagree.setVisibility(View.GONE);
            tvAgreeOk.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Both buttons share this handler, and the view id decides which vote the confirm dialog leads
     * to. The stored "state" is read at tap time, so a login done in the meantime takes effect on
     * the next tap.
     */
    @OnClick({R.id.tv_agree, R.id.tv_disagree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_agree:
                String state = PrefrenceUtils.getStringUser("state", this);
                // "0" means not logged in. OK opens LoginActivity, and Cancel only closes the
                // dialog.
                if (state.equals("0")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("温馨提示");
                    builder.setMessage("您尚未登录，是否前往登录？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(MinzhuDetails.this, LoginActivity.class));
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.show();
                } else if (state.equals("1")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("温馨提示");
                    builder.setMessage("您尚未认证房屋，是否前往认证？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(MinzhuDetails.this, MyHouseActivity.class));
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.show();
                } else if (state.equals("2")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("投票");
                    builder.setMessage("确定要投【赞成票】吗？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            agreeDianzan();
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    builder.show();
                }
                break;
            // Same three-way check as the agree case, ending in disAgreeDianZan instead.
            case R.id.tv_disagree:
                String states = PrefrenceUtils.getStringUser("state", this);
                if (states.equals("0")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("温馨提示");
                    builder.setMessage("您尚未登录，是否前往登录？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(MinzhuDetails.this, LoginActivity.class));
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.show();
                } else if (states.equals("1")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("温馨提示");
                    builder.setMessage("您尚未认证房屋，是否前往认证？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(MinzhuDetails.this, MyHouseActivity.class));
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.show();
                } else if (states.equals("2")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("投票");
                    builder.setMessage("确定要投【不赞成票】吗？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            disAgreeDianZan();
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    builder.show();
                }
                break;
        }
    }

    //赞成票
    private void agreeDianzan() {
        // FKEY is derived by c2BHttpRequest.getKey from the user id and the current millisecond
        // timestamp. The same timestamp is sent as TIMESTAMP, so the two values match. RID names
        // the item being voted on.
        String userId = PrefrenceUtils.getStringUser("userId", this);
        String community_id = PrefrenceUtils.getStringUser("COMMUNITYID", this);
        String time = System.currentTimeMillis() + "";
        String key = c2BHttpRequest.getKey(userId + "", time);
        // Tag 1 makes OnResponse treat the reply as an agree vote.
        c2BHttpRequest.getHttpResponse("http://203.0.113.13:8080/chcloud/appGovernment/addAgree?" + "USERID=" + userId + "&COMMUNITYID=" + community_id + "&RID=" + minZhuList.getRID() + "&FKEY=" + key + "&TIMESTAMP=" + time, 1);
    }

    //不赞成票
    private void disAgreeDianZan() {
        String userId = PrefrenceUtils.getStringUser("userId", this);
        String community_id = PrefrenceUtils.getStringUser("COMMUNITYID", this);
        String time = System.currentTimeMillis() + "";
        String key = c2BHttpRequest.getKey(userId + "", time);
        // Tag 2 sends the reply to the against branch of OnResponse.
        c2BHttpRequest.getHttpResponse("http://203.0.113.13:8080/chcloud/appGovernment/addAgainst?" + "USERID=" + userId + "&COMMUNITYID=" + community_id + "&RID=" + minZhuList.getRID() + "&FKEY=" + key + "&TIMESTAMP=" + time, 2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view is emptied, stripped of history and detached from its parent before it is
        // destroyed.
        if (show != null) {
            show.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            show.clearHistory();
            ((ViewGroup) show.getParent()).removeView(show);
            show.destroy();
        }
    }

    @Override
    public void OnResponse(String result, int requestType) {
        // A null result is ignored, so a failed request leaves the screen unchanged.
        if (result != null)
            switch (requestType) {
                case 1:
                    BaseModel baseModel = DataPaser.json2Bean(result, BaseModel.class);
                    if (baseModel != null) {
                        // "101" is treated as success. Any other code only shows the server's
                        // message and leaves the buttons active.
                        if (baseModel.getCode().equals("101")) {
                            ToastUtil.showMessage(this, baseModel.getMsg());
                            // The label uses the AGREE count from the item loaded earlier, because
                            // the reply is not read for a new count.
                            tvAgreeOk.setText("已投赞成票+" + minZhuList.getAGREE());
                            tvAgreeOk.setBackgroundColor(getResources().getColor(R.color.sale_pay));
                            tvAgreeOk.setEnabled(false);
                            tvAgreeOk.setVisibility(View.VISIBLE);
                            tvCount.setText("总票数: (赞成票有" + minZhuList.getAGREE() + "票,不赞成票有" + minZhuList.getAGAINST() + "票)");
                            Toast.makeText(MinzhuDetails.this, "你已投了【赞成票】", Toast.LENGTH_SHORT).show();
                            // After finish(), the static flag is set, so the list screen reloads
                            // in its onResume when it returns to the front.
                            finish();
                            MinzhuYishiActivity.isRefersh=true;
                        } else {
                            ToastUtil.showMessage(this, baseModel.getMsg());
                        }
                    }
                    break;
                case 2:
                    BaseModel baseModel2 = DataPaser.json2Bean(result, BaseModel.class);
                    if (baseModel2 != null) {
                        if (baseModel2.getCode().equals("101")) {
                            ToastUtil.showMessage(this, baseModel2.getMsg());
                            tvAgreeOk.setText("已投不赞成票+" + minZhuList.getAGAINST());
                            tvAgreeOk.setBackgroundColor(getResources().getColor(R.color.sale_pay));
                            tvAgreeOk.setEnabled(false);
                            tvAgreeOk.setVisibility(View.VISIBLE);
                            // Unlike the other count texts, this one lists the against count
                            // before the agree count.
                            tvCount.setText("总票数: (不赞成票有" + minZhuList.getAGAINST() + "票,赞成票有" + minZhuList.getAGREE() + "票)");
                            Toast.makeText(MinzhuDetails.this, "你已投了【不赞成票】", Toast.LENGTH_SHORT).show();
                            finish();
                            MinzhuYishiActivity.isRefersh=true;
                        } else {
                            ToastUtil.showMessage(this, baseModel2.getMsg());
                        }
                    }
                    break;
            }
    }
}
