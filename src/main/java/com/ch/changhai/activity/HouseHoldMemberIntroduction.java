/*
 * Shows one household-service member's profile, taken from a serializable "data" extra read in
 * init and written into the bound views by initEvent. The title, photo, personal details, scores,
 * skills, company and profile text all come from that one object. Fallback text is shown where a
 * field is null or empty.
 */
package com.ch.changhai.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.vo.RsHouseHoldMember;
import com.ch.changhai.widget.photoview.CircleImageView;

/**
 * 家政服务成员介绍
 */
public class HouseHoldMemberIntroduction extends BaseActivity implements HttpListener {
    @BindView(R.id.me_image)
    CircleImageView meImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_working_seniority)
    TextView tvWorkingSeniority;
    @BindView(R.id.tv_attendance)
    TextView tvAttendance;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_score_level)
    TextView tvScoreLevel;
    @BindView(R.id.tv_satisfaction)
    TextView tvSatisfaction;
    @BindView(R.id.tv_server_quality)
    TextView tvServerQuality;
    @BindView(R.id.tv_skill)
    TextView tvSkill;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_personal_profile)
    TextView tvPersonalProfile;
    @BindView(R.id.ll_fuwu_score)
    LinearLayout llFuWuScore;
    private RsHouseHoldMember.Bean data;
    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        // Null when the intent has no "data" extra; an extra of another type fails this cast.
        data = (RsHouseHoldMember.Bean) getIntent().getSerializableExtra("data");
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_house_hold_member_introduction;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        // Without a member, every view keeps its layout default and the title is left unchanged.
        if (data==null){
            return;
        }
        setTitle(data.getNAME());
        // The HEADIMG path is appended to a fixed image address and cropped to fill the circle.
        // The default head icon replaces it if loading fails.
        Glide.with(HouseHoldMemberIntroduction.this)
                .load("http://203.0.113.10:8080/images/" + data.getHEADIMG())
                .centerCrop()
                .error(R.mipmap.icon_myaccount_head_setting)
                .into(meImage);
        tvName.setText(data.getNAME());
        tvSex.setText(data.getSEX());
        tvAge.setText(data.getAGE()+"岁");
        // A null or empty work-year value is passed to the work_year string resource as "0".
        tvWorkingSeniority.setText(getResources().getString(R.string.work_year,TextUtils.isEmpty(data.getWORKYEAR())?"0":data.getWORKYEAR()));
        tvAttendance.setText("出勤"+(TextUtils.isEmpty(data.getCHUQING())?"0":data.getCHUQING())+"次");
        // An empty score shows "暂无". Otherwise "分" is appended, so "85" becomes "85分".
        if (TextUtils.isEmpty(data.getZONGHE())){
            tvScore.setText("暂无");
        }else{
            tvScore.setText(data.getZONGHE()+"分");
        }
        tvScoreLevel.setText("(用户推荐)");
        // Satisfaction and service quality each fall back to "暂无" when null or empty.
        tvSatisfaction.setText(TextUtils.isEmpty(data.getMANYIDU())?"暂无":data.getMANYIDU());
        tvServerQuality.setText(TextUtils.isEmpty(data.getZHILIANG())?"暂无":data.getZHILIANG());
        // Each category name is followed by a space, so A and B give "A B " with the trailing
        // space kept. A null list gives empty text.
        StringBuilder skill = new StringBuilder();
        if(data.getCATEGORYLIST()!=null) {
            for (int i = 0; i < data.getCATEGORYLIST().size(); i++) {
                skill.append(data.getCATEGORYLIST().get(i).getCATEGORYNAME());
                skill.append(" ");
            }
        }
        tvSkill.setText(skill.toString());
        tvCompany.setText(TextUtils.isEmpty(data.getCOMPANYNAME())?"暂无": data.getCOMPANYNAME());
        tvPersonalProfile.setText(TextUtils.isEmpty(data.getDETAIL())?"暂无": data.getDETAIL());
    }

    @Override
    public void OnResponse(String data, int requestCode) {

    }
}
