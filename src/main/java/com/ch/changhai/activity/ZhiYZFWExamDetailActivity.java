/*
 * Shows one volunteer application passed in by the launching screen and lets a reviewer approve or
 * reject it. init reads the Serializable bean from the "data" extra, initData fills the views from
 * it, and updateExamState shows either the review outcome or the approve and reject buttons. A
 * button click opens ZhiYZFWExamSuggestionActivity with request code 101. When that screen returns
 * RESULT_OK, the bean takes the chosen state and reason, and the state section is drawn again.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.vo.RsZhiYZFWEXAM;
import com.ch.changhai.widget.photoview.CircleImageView;

/**
 * Description：志愿者审核详情
 */
public class ZhiYZFWExamDetailActivity extends BaseActivity {

    @BindView(R.id.iv_img)
    CircleImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_exam_state)
    TextView tvExamState;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_id_card)
    TextView tvIdCard;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_political)
    TextView tvPolitical;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_introduction)
    TextView tvIntroduction;
    @BindView(R.id.tv_apply_no)
    TextView tvApplyNo;
    @BindView(R.id.tv_apply_date)
    TextView tvApplyDate;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.tv_remark_title)
    TextView tvRemarkTitle;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.ll_operate)
    LinearLayout llOperate;

    /**
     * The application on display. It is set once in init and changed only in onActivityResult, so
     * later redraws show the submitted review.
     */
    private RsZhiYZFWEXAM.Bean data;

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("志愿者详情");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        //接收数据
        data = (RsZhiYZFWEXAM.Bean) this.getIntent().getSerializableExtra("data");
    }

    @Override
    protected void initData() {
        // The bean's head image name is appended to a fixed image URL. If loading fails, the
        // default account head icon is shown instead.
        Glide.with(this)
                .load("http://203.0.113.10:8080/images/" + data.getHEAD_IMG())
                .centerCrop()
                .error(R.mipmap.icon_myaccount_head_setting)
                .into(imgHead);
        tvName.setText(data.getNAME());
        tvPhone.setText(data.getMOBILE());
        updateExamState();
        tvSex.setText(data.getSEX());
        String idCard ="";
        if (!TextUtils.isEmpty(data.getID_CARD())) {
            // Only the first three characters of the ID number are kept, followed by fifteen
            // asterisks, so a number starting 110 shows as 110 and then the asterisks. A null or
            // empty number shows as an empty string.
            idCard = data.getID_CARD().substring(0, 3) + "***************";
        }
        tvIdCard.setText(idCard);
        tvBirthday.setText(data.getBIRTHDAY());
        String politicalText = "";
        // Codes 1, 2 and 3 map to party member, league member and ordinary citizen. Any other code
        // leaves the field empty.
        switch (data.getPOLITICAL()) {
            case 1:
                politicalText = "党员";
                break;
            case 2:
                politicalText = "团员";
                break;
            case 3:
                politicalText = "群众";
                break;
        }
        tvPolitical.setText(politicalText);
        tvJob.setText(data.getJOB());
        tvIntroduction.setText(data.getINTRODUCTION() == null ? "" : "\t\t" + data.getINTRODUCTION());
        tvApplyNo.setText(data.getEXAMNO());
        tvApplyDate.setText(data.getCREATEDATE());
    }

    /**
     * Chooses the layout from EXAM. "Y" (approved) and "N" (rejected) both show the remark block,
     * with an opinion or reason heading, and hide the buttons. Any other value, null included,
     * counts as pending: the remark block is hidden and the buttons are shown. The remark text is
     * set in every case.
     */
    private void updateExamState() {
        String examStateText = "待审核";
        if ("Y".equals(data.getEXAM())) {
            examStateText = "已同意";
            llRemark.setVisibility(View.VISIBLE);
            llOperate.setVisibility(View.GONE);
            tvRemarkTitle.setText("意见：");
        } else if ("N".equals(data.getEXAM())) {
            examStateText = "已拒绝";
            llRemark.setVisibility(View.VISIBLE);
            llOperate.setVisibility(View.GONE);
            tvRemarkTitle.setText("原因：");
        }else{
            llRemark.setVisibility(View.GONE);
            llOperate.setVisibility(View.VISIBLE);
        }
        tvExamState.setText(examStateText);
        tvRemark.setText(data.getREASON() == null ? "" : "\t\t" + data.getREASON());
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.tv_agree, R.id.tv_disagree})
    public void onViewClicked(View view) {
        // Both buttons send the target state and the application's RID. The suggestion screen
        // submits them and returns the state and the written reason.
        Intent intent = new Intent(ZhiYZFWExamDetailActivity.this, ZhiYZFWExamSuggestionActivity.class);
        switch (view.getId()) {
            case R.id.tv_agree:
                intent.putExtra("willExamState", "Y");
                intent.putExtra("RID",data.getRID());
                break;
            case R.id.tv_disagree:
                intent.putExtra("willExamState", "N");
                intent.putExtra("RID",data.getRID());
                break;
        }
        startActivityForResult(intent,101);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_zhi_yzfwexam_detail;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The suggestion screen sets RESULT_OK only after the server answers with code 101.
        // Checking request code 101 ignores results from any other request.
        if (resultCode == RESULT_OK && requestCode == 101) {
            if (data != null) {
                // The intent parameter shadows the field called data, so this.data is needed to
                // reach the bean.
                this.data.setEXAM(data.getStringExtra("willExamState"));
                this.data.setREASON(data.getStringExtra("content"));
            }
            updateExamState();
        }
    }
}
