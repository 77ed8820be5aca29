/*
 * Shows the RsTyBfjk.Bean passed in the intent extra "data": its title, name, mobile number,
 * reason and a state label. init binds the views, sets the toolbar and reads the bean. initEvent,
 * which runs after init, fills the text views from that bean. initData is empty because nothing is
 * fetched.
 */
package com.ch.changhai.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.util.StatusBarUtil;
import com.ch.changhai.vo.RsTyBfjk;

public class TyBfjkDetails extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_state)
    TextView tvState;
    private RsTyBfjk.Bean data;

    @Override
    protected int getContentView() {
        return R.layout.activity_ty_bfjk_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("帮扶解困详情");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        // The extra must be a serializable RsTyBfjk.Bean; any other type fails this cast with
        // ClassCastException.
        data= (RsTyBfjk.Bean) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        StatusBarUtil.setColor(TyBfjkDetails.this, 0xff18388c, 1);
        getToolbar().setBackgroundColor(0xff18388c);
        tvTitle.setText(data.getTITLE());
        tvName.setText(data.getNAME());
        tvPhone.setText(data.getMOBILE());
        tvContent.setText(data.getREASON());
        // Only states "0" and "1" map to labels; any other value, or null, leaves the state text
        // empty.
        String state="";
        if ("0".equals(data.getSTATE())){
            state="未受理";
        }else if ("1".equals(data.getSTATE())){
            state="已审核";
        }
        tvState.setText(state);
    }
}
