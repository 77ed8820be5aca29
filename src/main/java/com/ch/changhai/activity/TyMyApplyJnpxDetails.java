/*
 * Shows a single skill-training application that the list screen passes in as a Bean under the
 * "data" extra. init reads the bean and sets the title, and initEvent fills the text views from
 * it. It then adds a name/value row to llDynamic for each detail entry and sets the status label.
 * init must run before initEvent because data is only assigned in init.
 */
package com.ch.changhai.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.util.StatusBarUtil;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.RsTyMyApplyJnpx;

import java.util.List;

public class TyMyApplyJnpxDetails extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_apply_date)
    TextView tvApplyDate;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_dynamic)
    LinearLayout llDynamic;
    private RsTyMyApplyJnpx.Bean data;

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });


        // A bean of this type must be present under "data"; the title and every field read in
        // initEvent dereference it.
        data = (RsTyMyApplyJnpx.Bean) getIntent().getSerializableExtra("data");
        setTitle(data.getNAME());
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_ty_my_apply_jnpx_details;
    }

    /**
     * Empty: everything shown comes from the intent, so no request is made.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        StatusBarUtil.setColor(this, 0xFF18388C, 1);
        getToolbar().setBackgroundColor(0xFF18388C);
        tvTitle.setText(data.getNAME());
        tvDate.setText(data.getCREATETIME());
        tvApplyDate.setText(data.getAPPLYTIME());
        tvContent.setText(data.getCONTENT());
        // A null list adds no rows; an empty list behaves the same way.
        List<RsTyMyApplyJnpx.DetailList> detaillist = data.getDETAILLIST();
        if (detaillist != null) {
            for (RsTyMyApplyJnpx.DetailList detailList : detaillist) {
                // Inflated with no parent, so the row's root layout parameters are not applied and
                // llDynamic's default parameters are used when it is added.
                View itemView = LayoutInflater.from(this).inflate(R.layout.ty_jnpx_request_item, null);
                TextView keyName = (TextView) itemView.findViewById(R.id.tv_name);
                keyName.setText(detailList.getKEYNAME());
                TextView content = (TextView) itemView.findViewById(R.id.tv_value);
                content.setText(detailList.getVALUE());
                llDynamic.addView(itemView);
                // A full-width divider 1 dp high in a light gray follows every row, including the
                // last, so n entries add 2n children.
                View line = new View(this);
                line.setBackgroundColor(0xFFF2F2F2);
                llDynamic.addView(line, LinearLayout.LayoutParams.MATCH_PARENT, Util.dip2px(this, 1));
            }
        }

        // Only EXAMSTATE "1" shows "已报名" (signed up); any other value, null included, shows "审核中"
        // (under review).
        tvSubmit.setText("1".equals(data.getEXAMSTATE()) ? "已报名" : "审核中");
    }

}
