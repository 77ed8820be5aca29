/*
 * Shows one resume handed over by the previous screen and lets the user either reject it or send
 * an invitation for it. `init` binds the views and creates the request helper, `initData` copies
 * the resume fields into the text views, and `onViewClicked` builds a signed URL from the stored
 * user id, a millisecond timestamp and the resume's RID and JID. Each request carries a type tag,
 * 1 for refuse and 2 for receive, and `OnResponse` uses that tag to choose its branch. On code
 * "101" either branch sets `GetResumeActivity.isRefresh` and closes the screen.
 */
package com.ch.changhai.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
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
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.RsgetResume;

/**
 * Implements `HttpListener` so the request helper, created with this activity as its listener,
 * delivers replies to `OnResponse`.
 */
public class GetResumeDetails extends BaseActivity implements HttpListener {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_jobExeperice)
    TextView tvJobExeperice;
    @BindView(R.id.tv_qiuzhi)
    TextView tvQiuzhi;
    @BindView(R.id.tv_saraly)
    TextView tvSaraly;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.rel_refuse)
    TextView relRefuse;
    @BindView(R.id.tv_invitation)
    TextView tvInvitation;
    /**
     * Used both to compute the FKEY value and to send the two action requests.
     */
    private C2BHttpRequest c2BHttpRequest;
    /**
     * Filled from the intent in `initData`; its RID and JID identify the resume in both request
     * URLs.
     */
    RsgetResume.getResume resume;
    /**
     * Parsed reply of the refuse request (type 1); `guestModel` below holds the reply of the
     * receive request (type 2).
     */
    BaseModel baseModel;
    BaseModel guestModel;



    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        c2BHttpRequest = new C2BHttpRequest(this,this);

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The launching screen must put a `RsgetResume.getResume` under the key "getResume", or
        // this cast fails.
        resume = (RsgetResume.getResume) intent.getSerializableExtra("getResume");
        tvName.setText(resume.getREALNAME());
        tvSex.setText(resume.getSEX());
        tvEducation.setText(resume.getEDUCATION());
        tvPhone.setText(resume.getMOBILE());
        tvJob.setText(resume.getJOB());
        tvJobExeperice.setText(resume.getJOBEXPERIENCE());
        tvQiuzhi.setText(resume.getJOBCHARACTER());
        tvSaraly.setText(resume.getSALARY());
        tvCity.setText(resume.getCITY());
        tvIntroduce.setText(resume.getEVALUATION());
        // Only a resume whose state is neither "N" nor "Y" keeps the refuse and invite buttons;
        // the comparison is exact and case-sensitive.
        if (resume.getSTATE().equals("N") ||resume.getSTATE().equals("Y")){
            relRefuse.setVisibility(View.GONE);
            tvInvitation.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initEvent() {
        setTitle("简历详情");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_get_resume_details;
    }


    @OnClick({R.id.rel_refuse, R.id.tv_invitation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_refuse:
                // Refusing asks for confirmation first; the request is sent only from the positive
                // button, and the negative button's null listener just closes the dialog.
                AlertDialog.Builder alert = new AlertDialog.Builder(this);
                alert.setMessage("不符合面试条件？");
                alert.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String USERID = PrefrenceUtils.getStringUser("userId", GetResumeDetails.this);
                        // One timestamp string feeds both `getKey` and the TIMESTAMP parameter, so
                        // the key and the parameter share the same value.
                        String  TIMESTAMP = System.currentTimeMillis()+"";
                        String  key=c2BHttpRequest.getKey(USERID,TIMESTAMP);
                        String url = "http://203.0.113.1:8080/chcloud/appGovernment/refuse?USERID="+USERID+"&RID="+resume.getRID()+"&JID="+resume.getJID()+"&FKEY="+key+"&TIMESTAMP="+TIMESTAMP;
                        // Tag 1 routes the reply to the refuse branch of `OnResponse`.
                        c2BHttpRequest.getHttpResponse(url,1);
                    }
                });
                alert.setNegativeButton("取消",null);
                alert.show();
                break;
            // Inviting sends at once with no confirmation and tags its reply 2.
            case R.id.tv_invitation:
                String USERID = PrefrenceUtils.getStringUser("userId", GetResumeDetails.this);
                String  TIMESTAMP = System.currentTimeMillis()+"";
                String  key=c2BHttpRequest.getKey(USERID,TIMESTAMP);
                String url = "http://203.0.113.1:8080/chcloud/appGovernment/receive?USERID="+USERID+"&RID="+resume.getRID()+"&JID="+resume.getJID()+"&FKEY="+key+"&TIMESTAMP="+TIMESTAMP;
                c2BHttpRequest.getHttpResponse(url,2);
                break;
        }
    }

    @Override
    public void OnResponse(String result, int type) {
        // A null result shows nothing and leaves the screen open.
        if (result != null) {
            switch (type) {
                case 1:
                    baseModel = DataPaser.json2Bean(result,BaseModel.class);
                    if (baseModel != null){
                        // Only code "101" counts as success; any other code shows the server's
                        // message and keeps the screen open so the user can retry.
                        if (baseModel.getCode().equals("101")){
                            ToastUtil.showMessage(this,baseModel.getMsg());
                            GetResumeActivity.isRefresh = true;
                            finish();
                        }else {
                            ToastUtil.showMessage(this,baseModel.getMsg());
                        }
                    }
                    break;
                case 2:
                    guestModel = DataPaser.json2Bean(result,BaseModel.class);
                    if (guestModel != null){
                        if (guestModel.getCode().equals("101")){
                            ToastUtil.showMessage(this,guestModel.getMsg());
                            GetResumeActivity.isRefresh = true;
                            finish();
                        }else {
                            ToastUtil.showMessage(this,guestModel.getMsg());
                        }
                    }
                    break;
            }
        }
    }
}
