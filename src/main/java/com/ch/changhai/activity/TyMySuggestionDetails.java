/*
 * Shows one suggestion record from the "data" intent extra as read-only text and maps its TYPE and
 * EXAM codes to display labels. init binds the views and reads the record, and initEvent then
 * fills every field from it, so initEvent depends on init having run first. The edit control is
 * shown only for records whose EXAM is "W". A click on it forwards the same record to
 * TySqjyActivity.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.util.StatusBarUtil;
import com.ch.changhai.vo.RsTySuggestionList;

public class TyMySuggestionDetails extends BaseActivity {
    /**
     * Deserialized from the "data" extra in init. initEvent and the edit click use it without a
     * null check, so the caller must always supply the extra.
     */
    private RsTySuggestionList.Bean data;

    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_apply_person)
    TextView tvApplyPerson;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_apply_time)
    TextView tvApplyTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_exam)
    TextView tvExam;
    @BindView(R.id.tv_result)
    TextView tvResult;


    @Override
    protected void initData() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_ty_my_suggestion_details;
    }

    @Override
    protected boolean isNeedToolBar() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        data = (RsTySuggestionList.Bean) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void initEvent() {
        StatusBarUtil.setColor(this, 0xff18388c, 1);
        tvTitle.setText(data.getTITLE());
        // TYPE "1" and "2" get fixed labels. Any other value, including null, leaves the type text
        // empty.
        String type = "";
        if ("1".equals(data.getTYPE())) {
            type = "诉求";
        } else if ("2".equals(data.getTYPE())) {
            type = "建议";
        }
        tvType.setText(type);
        tvApplyPerson.setText(data.getNAME());
        tvApplyTime.setText(data.getCREATEDATE());
        tvPhone.setText(data.getMOBILE());
        tvContent.setText(data.getCONTENT());
        // Only "W" and "Y" change the edit control's visibility. Any other EXAM value shows an
        // empty status and keeps whatever visibility the layout declares.
        String exam = "";
        if ("W".equals(data.getEXAM())) {
            exam = "未审核";
            tvEdit.setVisibility(View.VISIBLE);
        } else if ("Y".equals(data.getEXAM())) {
            exam = "审核通过";
            tvEdit.setVisibility(View.GONE);
        }
        tvExam.setText(exam);
        tvResult.setText(data.getRESULT());
    }

    @OnClick({R.id.regis_back, R.id.tv_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regis_back:
                finish();
                break;
            case R.id.tv_edit:
                // Checks the status again at click time, so the editor opens only for records
                // still at "W", even if the control is visible by layout default.
                if ("W".equals(data.getEXAM())) {
                    Intent intent = new Intent(this, TySqjyActivity.class);
                    intent.putExtra("data", data);
                    startActivity(intent);
                }
                break;
        }
    }
}
