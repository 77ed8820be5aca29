/*
 * Shows one skill-training entry passed in through the Intent and lets the user apply for it. init
 * binds the views and reads the serialized RsTyJnpx.Bean into data. initEvent renders that entry,
 * adding a name/value row and a 1dp divider to llDynamic for each DETAILLIST item. On submit, an
 * entry with at least one detail item is handed to TyAddJnpxActivity with request code 1001, while
 * an entry with none is posted directly from here. Either a RESULT_OK from that screen or a server
 * code of "101" sets RESULT_OK and closes this activity.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.StatusBarUtil;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.RsTyJnpx;
import com.lidroid.xutils.http.RequestParams;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TyJnpxDetails extends BaseActivity implements HttpListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_dynamic)
    LinearLayout llDynamic;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Entry received under the "data" extra; initEvent and the submit handler both dereference it.
     */
    private RsTyJnpx.Bean data;
    private C2BHttpRequest c2BHttpRequest;

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("技能培训");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        // The activity is also the HttpListener, so the apply request's result comes back through
        // OnResponse.
        c2BHttpRequest = new C2BHttpRequest(this, this);
        data = (RsTyJnpx.Bean) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void initEvent() {
        // The status bar and the toolbar are given the same ARGB color.
        StatusBarUtil.setColor(this, 0xFF18388C, 1);
        getToolbar().setBackgroundColor(0xFF18388C);
        tvTitle.setText(data.getNAME());
        tvDate.setText(data.getCREATETIME());
        tvContent.setText(data.getCONTENT());
        List<RsTyJnpx.DetailList> detaillist = data.getDETAILLIST();
        if (detaillist != null) {
            for (RsTyJnpx.DetailList detail : detaillist) {
                // Inflated with a null parent, so the row root's XML layout params are not applied
                // and addView gives it llDynamic's default params.
                View view = LayoutInflater.from(this).inflate(R.layout.ty_jnpx_request_item, null);
                ((TextView) view.findViewById(R.id.tv_name)).setText(detail.getKEYNAME());
                ((TextView) view.findViewById(R.id.tv_value)).setText(detail.getKEYVALUE());
                llDynamic.addView(view);
                // A plain View, MATCH_PARENT wide and 1dp high (converted to pixels by
                // Util.dip2px), follows every row, including the last one.
                View line = new View(this);
                line.setBackgroundColor(0xFFF2F2F2);
                llDynamic.addView(line, ViewGroup.LayoutParams.MATCH_PARENT, Util.dip2px(this, 1.0f));
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_ty_jnpx_details;
    }

    /**
     * Only tv_submit is wired to this handler, so the switch has a single case.
     */
    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                List<RsTyJnpx.DetailList> detaillist = data.getDETAILLIST();
                // Example: a DETAILLIST of three items opens TyAddJnpxActivity so the user can
                // fill them in; a null or empty list skips that screen and submits at once.
                if (detaillist != null && detaillist.size() >= 1) {
                    //有动态需要填写
                    startActivityForResult(new Intent(this, TyAddJnpxActivity.class).putExtra("data", data), 1001);
                } else {
                    //直接提交
                    JSONObject jsonObject = new JSONObject();
                    // The payload sent as DATA is {"detail":[]}, an empty array, because this
                    // branch has no dynamic fields.
                    JSONArray jsonArray = new JSONArray();
                    try {
                        jsonObject.put("detail", jsonArray);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // FKEY is derived by getKey from the user id and the same millisecond time
                    // string that is sent as TIMESTAMP, so both use one value.
                    RequestParams params = new RequestParams();
                    String userId = PrefrenceUtils.getStringUser("userId", this);
                    String time = System.currentTimeMillis() + "";
                    params.addBodyParameter("FKEY", c2BHttpRequest.getKey(userId, time));
                    params.addBodyParameter("TIMESTAMP", time);
                    params.addBodyParameter("USERID", userId);
                    // TID identifies the training entry by its RID.
                    params.addBodyParameter("TID", data.getRID());
                    params.addBodyParameter("DATA", jsonObject.toString());
                    // Request code 1 comes back in OnResponse, which does not check it.
                    c2BHttpRequest.postHttpResponse("http://203.0.113.10:8080/chcloud/appSoldier/aplyTechnical.do?", params, 1);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the screen started with 1001 is passed on; a cancel leaves this
        // screen open.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void OnResponse(String response, int requestCode) {
        if (null != response) {
            // A null response or an unparsable body is ignored silently; any code other than "101"
            // shows the server message and keeps the screen open.
            BaseModel baseModel = DataPaser.json2Bean(response, BaseModel.class);
            if (null != baseModel) {
                if ("101".equals(baseModel.getCode())) {
                    ToastUtil.showMessage(this, baseModel.getMsg());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtil.showMessage(this, baseModel.getMsg());
                }
            }
        }
    }
}
