/*
 * Shows the signed-in user's resumes in a pull-to-refresh list and lets the user open, delete or
 * add one. Each time the screen resumes, and on each pull, initData requests the list with request
 * code 1. Deleting after a long-press confirmation sends request code 2. Both replies arrive in
 * OnResponse, which switches on that code. Code 1 parses the list into rsMyResume and swaps
 * between the list and the empty-state layout; code 2 shows the server's message and reloads. The
 * item handlers index into rsMyResume, the last loaded list.
 */
package com.ch.changhai.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.adapter.MyResumeAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.StatusBarUtil;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.RsResume;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 我的简历
 */
public class MyResume extends BaseActivity implements HttpListener{
    @BindView(R.id.regis_back)
    ImageView regisBack;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.lv_resume)
    ListView lvResume;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_no_resume)
    LinearLayout llNoResume;
    /**
     * Created in init with this activity as both context and listener, so every request's reply
     * comes back through OnResponse.
     */
    private C2BHttpRequest c2BHttpRequest;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_resume;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        c2BHttpRequest = new C2BHttpRequest(this,this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading on every resume means that returning from another screen, such as AddResume,
        // shows the current list.
        initData();
    }

    @Override
    protected void initData() {
        String userId = PrefrenceUtils.getStringUser("userId",this);
        // The current time in milliseconds is both the TIMESTAMP parameter and an input to getKey,
        // so the FKEY sent is derived from this exact userId and timestamp pair.
        String timeStamp = System.currentTimeMillis()+"";
        String fkey = c2BHttpRequest.getKey(userId + "", timeStamp);
        // The trailing 1 is the request code OnResponse uses to treat the reply as the resume
        // list.
        c2BHttpRequest.getHttpResponse("http://203.0.113.1:8080/chcloud/appGovernment/listResumesByUserId?" +
                "USERID=" + userId +
                "&FKEY=" + fkey +
                "&TIMESTAMP=" + timeStamp,1);
    }

    @Override
    protected void initEvent() {
        StatusBarUtil.setColor(this, 0xFF18388C, 1);
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));//贝塞尔圆形Header
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {//刷新
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //刷新数据
                initData();
                // The refresh header closes after a fixed 2000 ms, not when the reply arrives.
                refreshlayout.finishRefresh(2000);
            }
        });
        lvResume.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes straight into rsMyResume's data because the adapter was
                // built from that same list in OnResponse.
                RsResume.myResume bean = rsMyResume.getData().get(position);
                Intent intent = new Intent(MyResume.this,ResumeDetails.class);
                intent.putExtra("resume",bean);
                startActivity(intent);
            }
        });
        //长按删除简历
        lvResume.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                final RsResume.myResume bean = rsMyResume.getData().get(position);
                AlertDialog.Builder builder = new AlertDialog.Builder(MyResume.this);
                // The dialog names the resume by its RESUMENAME. bean is final so the confirm
                // handler can read its RID.
                builder.setMessage("确认删除简历\"" + bean.getRESUMENAME() + "\"?");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String userId = PrefrenceUtils.getStringUser("userId",MyResume.this);
                        String timeStamp = System.currentTimeMillis()+"";
                        String fkey = c2BHttpRequest.getKey(userId + "", timeStamp);
                        // Request code 2 makes OnResponse show the server's message and reload the
                        // list instead of parsing resumes.
                        c2BHttpRequest.getHttpResponse("http://203.0.113.1:8080/chcloud/appGovernment/deleteResume?" +
                                "USERID=" + userId +
                                "&RID=" + bean.getRID() +
                                "&FKEY=" + fkey +
                                "&TIMESTAMP=" + timeStamp,2);
                    }
                });
                builder.setNegativeButton("取消", null);
                builder.show();
                // Returning true consumes the long press, so the normal item click does not also
                // fire.
                return true;
            }
        });
    }

    @OnClick({R.id.iv_right, R.id.regis_back, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                startActivity(new Intent(MyResume.this,PostResumeRecordActivity.class));
                break;
            case R.id.regis_back:
                finish();
                break;
            case R.id.tv_add:
                // A stored state of "0" counts as not logged in, so the user is offered the login
                // screen instead of the add-resume form.
                if (PrefrenceUtils.getStringUser("state",this).equals("0")){
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("温馨提示");
                    builder.setMessage("您尚未登录，是否前往登录？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(MyResume.this,LoginActivity.class));
                        }
                    });
                    builder.setNegativeButton("取消",null);
                    builder.show();
                }else {
                    startActivity(new Intent(MyResume.this,AddResume.class));
                }
                break;
        }
    }

    /**
     * Holds the last parsed list reply. It is null until the first code 1 response and is replaced
     * on each reload.
     */
    RsResume rsMyResume;
    @Override
    public void OnResponse(String content, int status) {
        // A null content is ignored for both request codes, leaving the screen as it was.
        if (content != null) {
            switch (status) {
                case 1:
                    rsMyResume = DataPaser.json2Bean(content,RsResume.class);
                    if (rsMyResume !=null){
                        // "101" is the code this screen treats as success. Any other code shows
                        // the empty-state layout, and an empty data list also clears the adapter.
                        if (rsMyResume.getCode().equals("101")){
                            if (rsMyResume.getData().size()>0){
                                llNoResume.setVisibility(View.GONE);
                                smartRefresh.setVisibility(View.VISIBLE);
                                MyResumeAdapter adapter = new MyResumeAdapter(MyResume.this,rsMyResume.getData(),1);
                                lvResume.setAdapter(adapter);
                            }else {
                                llNoResume.setVisibility(View.VISIBLE);
                                smartRefresh.setVisibility(View.GONE);
                                lvResume.setAdapter(null);
                            }
                        }else {
                            llNoResume.setVisibility(View.VISIBLE);
                            smartRefresh.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 2:
                    BaseModel bean = DataPaser.json2Bean(content,BaseModel.class);
                    Toast.makeText(this,bean.getMsg(),Toast.LENGTH_SHORT).show();
                    // The list is reloaded after every delete reply, whatever its code, so it
                    // matches the server.
                    initData();
                    break;
            }
        }
    }

    @Override
    protected boolean isNeedToolBar() {
        // No shared toolbar: the layout supplies its own back (regis_back) and right-hand
        // (iv_right) controls.
        return false;
    }
}
