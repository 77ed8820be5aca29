/*
 * Shows the details of one volunteer item, passed in through the Intent extra "data", and lets the
 * current user sign up for it. init reads the item and the "apply_state" flag. initEvent then
 * fills the text views and disables the submit view if the flag is set or the stored userId is
 * among the item's participants. A click on submit posts a signed form built from stored user
 * preferences plus the item's RID. OnResponse shows the server message, and on code "101" it
 * returns RESULT_OK and closes.
 */
package com.ch.changhai.activity;

import android.os.Bundle;
import android.view.View;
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
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.RsTyZhiYuan;
import com.lidroid.xutils.http.RequestParams;

public class TyZhiYuanDetails extends BaseActivity implements HttpListener {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_organizer)
    TextView tvOrganizer;
    @BindView(R.id.tv_activity_date)
    TextView tvActivityDate;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_apply_person)
    TextView tvApplyPerson;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Created in init with this activity as the listener, so the result of the submit post arrives
     * in OnResponse.
     */
    private C2BHttpRequest c2BHttpRequest;

    /**
     * Read from the "data" extra in init. initEvent dereferences it without a null check, so
     * callers must always supply that extra.
     */
    private RsTyZhiYuan.Bean data;
    /**
     * Falls back to false when the caller does not pass the extra.
     */
    private boolean apply_state;

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("志愿服务");
        setTopLeftButton(new OnClickListener() {

            @Override
            public void onClick() {
                finish();
            }
        });
        c2BHttpRequest = new C2BHttpRequest(this, this);
        // Must run before initEvent, which reads every field of this item.
        data = (RsTyZhiYuan.Bean) getIntent().getSerializableExtra("data");
        apply_state=getIntent().getBooleanExtra("apply_state",false);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_ty_zhi_yuan_details;
    }


    @Override
    protected void initData() {


    }

    @Override
    protected void initEvent() {
        StatusBarUtil.setColor(this, 0xFF18388C, 1);
        getToolbar().setBackgroundColor(0xFF18388C);
        tvTitle.setText(data.getTITLE());
        // Only "1" and "2" get their own labels, and any other STATE, including null, gets the
        // third label. For example, "0" gives the third label.
        String state = "1".equals(data.getSTATE()) ? "进行中" : "2".equals(data.getSTATE()) ? "已结束" : "未开始";
        tvState.setText(state);
        tvOrganizer.setText(data.getORIGIN());
        tvActivityDate.setText(data.getSTARTTIME());
        tvAddress.setText(data.getADDRESS());
        tvPhone.setText(data.getMOBILE());
        tvDesc.setText(data.getCONTENT());
       // Disabling the view blocks a second sign-up for an item the caller already reports as
       // applied.
       if(apply_state){
           tvSubmit.setText("已报名");
           tvSubmit.setEnabled(false);
       }
        String userId = PrefrenceUtils.getStringUser("userId", this);
        StringBuilder stringBuilder = new StringBuilder();
        if (data.getPERLIST() != null){
            // Joins participant names with the separator and skips it after the last index, so
            // names A, B, C become "A、B、C".
            for (int i = 0; i < data.getPERLIST().size(); i++) {
                stringBuilder.append(data.getPERLIST().get(i).getNAME());
                if (i != data.getPERLIST().size() - 1) {
                    stringBuilder.append("、");
                }
                // A match does not break the loop, so every participant's name is still added to
                // the list.
                if (userId.equals(data.getPERLIST().get(i).getUSERID())) {
                    tvSubmit.setText("已报名");
                    tvSubmit.setEnabled(false);
                }
            }}
        tvApplyPerson.setText(stringBuilder);
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit: {
                RequestParams params = new RequestParams();
                String userId = PrefrenceUtils.getStringUser("userId", this);
                String mobile = PrefrenceUtils.getStringUser("TY_MOBILE", this);
                String name = PrefrenceUtils.getStringUser("TY_NAME", this);
                String idCard = PrefrenceUtils.getStringUser("TY_IDCARD", this);
                // The same timestamp is sent as TIMESTAMP and fed to getKey for FKEY, so both
                // parameters must come from this one value.
                long timestamp = System.currentTimeMillis();

                params.addBodyParameter("FKEY",c2BHttpRequest.getKey(userId, "" + timestamp));
                params.addBodyParameter("TIMESTAMP", "" + timestamp);
                params.addBodyParameter("USERID", userId);
                params.addBodyParameter("STATE", "0");
                params.addBodyParameter("MOBILE", mobile);
                params.addBodyParameter("NAME", name);
                params.addBodyParameter("IDCARD", idCard);
                params.addBodyParameter("VID", data.getRID());

                // OnResponse ignores requestType, so any response reaching this listener is
                // handled as a sign-up result.
                c2BHttpRequest.postHttpResponse("http://203.0.113.10:8080/chcloud/appSoldier/aplyVplan.do?", params, 1);
            }
            break;
        }
    }

    @Override
    public void OnResponse(String responseInfo, int requestType) {
        if (null != responseInfo) {
            BaseModel baseModel = DataPaser.json2Bean(responseInfo, BaseModel.class);
            if (null != baseModel) {
                // Both branches show the server message, but only "101" sets RESULT_OK and
                // finishes. A null or unparsable response does nothing.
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
