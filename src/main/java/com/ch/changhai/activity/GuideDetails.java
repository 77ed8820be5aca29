/*
 * Shows one guide entry taken from the launching intent: its title, content, origin and formatted
 * creation date fill four bound text views. The entry travels as a serialized RsGuide.GuideList
 * under the key "guide". initData reads the views bound in init, so the binding has to happen
 * first.
 */
package com.ch.changhai.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.RsGuide;

public class GuideDetails extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_form)
    TextView tvForm;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_content)
    TextView tvContent;
    private RsGuide.GuideList guideList;

    @Override
    protected int getContentView() {
        return R.layout.activity_guide_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("政务一键通");
        // The top-left button just closes this screen and returns to whatever launched it.
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // The launcher must put a RsGuide.GuideList under "guide"; with no such extra, guideList
        // is null and the setText calls below cannot run.
        guideList= (RsGuide.GuideList) getIntent().getSerializableExtra("guide");
        tvTitle.setText(guideList.getTITLE());
        tvContent.setText(guideList.getCONTENT());
        tvForm.setText(guideList.getORIGIN());
        tvDate.setText(Util.getData(guideList.getCREATEDATE()));
    }

    @Override
    protected void initEvent() {

    }
}
