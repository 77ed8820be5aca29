/*
 * Shows a list of posts for the signed-in user's community. initData reads stored user, community
 * and company ids, signs them with a timestamp-based key, and sends the request through
 * C2BHttpRequest. It runs on every resume and every pull-to-refresh. OnResponse parses the reply
 * and either installs a fresh adapter or shows the server message. initEvent adds a header row
 * with the user's avatar, which opens SpaceActivity, and configures the refresh header. initData
 * dereferences c2BHttpRequest, so init must have run before any fetch.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ch.changhai.R;
import com.ch.changhai.adapter.FriendCircleAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.RsFriendCicle;
import com.ch.changhai.widget.photoview.CircleImageView;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class FriendCircleActivity extends BaseActivity implements HttpListener {

    @BindView(R.id.regis_back)
    ImageView regisBack;
    @BindView(R.id.tv_addDynamic)
    TextView tvAddDynamic;
    @BindView(R.id.lv_dynamic)
    ListView lvDynamic;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private C2BHttpRequest c2BHttpRequest;
    /**
     * Stored photo file name. The value "0" means no photo, so no image is loaded. It is read at
     * click time and passed to SpaceActivity.
     */
    private String imgMe;
    /**
     * The most recently parsed reply, overwritten on every response.
     */
    RsFriendCicle rsFriendCicle;
    private CircleImageView userHead;
    @BindView(R.id.rel_neighbor)
    RelativeLayout relNeighbor;
    @BindView(R.id.btnSendComment)
    Button btnSendComment;
    @BindView(R.id.etComment)
    EditText etComment;
    @BindView(R.id.rel_comment)
    RelativeLayout relComment;

    @Override
    protected int getContentView() {
        return R.layout.activity_friend_circle;
    }

    @Override
    protected boolean isNeedToolBar() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Fills the @BindView fields and the click handler. Those fields stay null until this
        // runs.
        ButterKnife.bind(this);
        c2BHttpRequest = new C2BHttpRequest(this, this);
    }

    @Override
    protected void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", FriendCircleActivity.this);
        final String communityID = PrefrenceUtils.getStringUser("COMMUNITYID", FriendCircleActivity.this);
        String comID = PrefrenceUtils.getStringUser("MYCOMPANYID", FriendCircleActivity.this);
        String companyID = "";
        // Prefers MYCOMPANYID and falls back to COMPANYID only when the former is null or empty.
        if (TextUtils.isEmpty(comID)) {
            companyID = PrefrenceUtils.getStringUser("COMPANYID", FriendCircleActivity.this);
        } else {
            companyID = comID;
        }
        // The same timestamp is used to compute FKEY and is sent as TIMESTAMP, so both parameters
        // must come from this one value.
        String timeStamp = System.currentTimeMillis() + "";
        String key = c2BHttpRequest.getKey(userId, timeStamp);
        // The flag 1 comes back as whatFlag in OnResponse, which does not inspect it.
        c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud/appcf/getUfrienddatas.do?USERID=" + userId +
                "&COMMUNITYID=" + communityID +"&COMPANYID=" + companyID+ "&FKEY=" + key + "&TIMESTAMP=" + timeStamp, 1);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches again every time the activity returns to the foreground, for example after
        // AddDynamicActivity closes, so the list shows the server's current posts.
        initData();
    }

    @Override
    protected void initEvent() {
        //头部数据
        View head = LayoutInflater.from(this).inflate(R.layout.head_image_item, null);
        // The avatar lives in the list header, not in the activity layout, so it is looked up on
        // the inflated header view.
        userHead = (CircleImageView) head.findViewById(R.id.civ_userHead);
        userHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FriendCircleActivity.this, SpaceActivity.class);
                intent.putExtra("USERNAME", PrefrenceUtils.getStringUser("USERNAME", FriendCircleActivity.this));
                intent.putExtra("photo", imgMe);
                startActivity(intent);
            }
        });
        // The click listener above reads imgMe when tapped, so it sees the value set here even
        // though it was registered first.
        imgMe = PrefrenceUtils.getStringUser("photo", FriendCircleActivity.this);
        if (!imgMe.equals("0")) {
            // On a load failure Glide shows the default account icon instead.
            Glide.with(FriendCircleActivity.this).load("http://203.0.113.10:8080/images/" + imgMe)
                    .centerCrop().error(R.mipmap.icon_myaccount_head_setting).into(userHead);
        }
        relNeighbor.setVisibility(View.GONE);
        // The header stays in place when OnResponse later swaps adapters, because ListView wraps
        // each new adapter together with its headers.
        lvDynamic.addHeaderView(head);

        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));//下拉小球
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                // The refresh indicator closes after a fixed 2000 ms delay, whether or not the
                // response has arrived.
                refreshlayout.finishRefresh(2000);
            }
        });
    }

    @OnClick({R.id.regis_back, R.id.tv_addDynamic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regis_back:
                finish();
                break;
            case R.id.tv_addDynamic:
                //发表动态
                Intent intent = new Intent(FriendCircleActivity.this, AddDynamicActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 接收访问后台网络返回的数据
     *
     * @param response
     * @param whatFlag
     */
    @Override
    public void OnResponse(String response, int whatFlag) {
        // A null response, or one that fails to parse, is silently ignored. Code "101" is treated
        // as success, and any other code shows its message.
        if (response != null) {
            rsFriendCicle = DataPaser.json2Bean(response, RsFriendCicle.class);
            if (rsFriendCicle != null) {
                if (rsFriendCicle.getCode().equals("101")) {
                    //填充数据
                    FriendCircleAdapter adapter = new FriendCircleAdapter(FriendCircleActivity.this, rsFriendCicle.getData());
                    lvDynamic.setAdapter(adapter);
                } else {
                    Toast.makeText(FriendCircleActivity.this, rsFriendCicle.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }
        }
    }
}
