/*
 * Shows one guide entry passed in the launching intent under "minzheng": its title, content,
 * origin and formatted creation date, plus a form link only when the entry names forms. initData
 * reads the entry that init stored, so it relies on init having run first. Tapping the form link
 * checks the stored user state. "0" offers the login screen, "1" offers house verification, and
 * "2" opens the form list with the same entry. Any other value does nothing.
 */
package com.ch.changhai.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.RsGuide;

public class MinZhengDetails extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_form)
    TextView tvForm;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_table)
    TextView tvTable;
    /**
     * Entry received from the intent. It is used both to fill the views and to forward to the form
     * list screen.
     */
    private RsGuide.GuideList guideList;

    @Override
    protected int getContentView() {
        return R.layout.activity_min_zheng_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        guideList = (RsGuide.GuideList) getIntent().getSerializableExtra("minzheng");
        setTitle(guideList.getTITLE());
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        tvTitle.setText(guideList.getTITLE());
        tvContent.setText(guideList.getCONTENT());
        tvForm.setText(guideList.getORIGIN());
        tvDate.setText(Util.getData(guideList.getCREATEDATE()));
        // TextUtils.isEmpty treats null and "" alike, so either value hides the form link.
        if (!TextUtils.isEmpty(guideList.getFORMS())) {
            tvTable.setVisibility(View.VISIBLE);
        } else {
            tvTable.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Only the form link is bound here, so the switch has a single case. The user state is read
     * fresh on each tap, so a login made elsewhere takes effect without reopening this screen.
     */
    @OnClick(R.id.tv_table)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_table:
                String state = PrefrenceUtils.getStringUser("state", MinZhengDetails.this);
                // Each state leads to a different screen. Only "2" reaches the form list; the
                // other two states route the user through the step they still lack.
                if (state.equals("0")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("温馨提示");
                    builder.setMessage("您尚未登录，是否前往登录？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(MinZhengDetails.this, LoginActivity.class));
                        }
                    });
                    // A null listener makes the cancel button simply dismiss the dialog.
                    builder.setNegativeButton("取消", null);
                    builder.show();
                } else if (state.equals("1")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("温馨提示");
                    builder.setMessage("您尚未认证房屋，是否前往认证？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(MinZhengDetails.this, MyHouseActivity.class));
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.show();
                } else if (state.equals("2")) {
                    Intent intent = new Intent(MinZhengDetails.this, MinZhengTableActivity.class);
                    // The entry is forwarded under the same "minzheng" key, which
                    // MinZhengTableActivity reads back in its init.
                    intent.putExtra("minzheng", guideList);
                    startActivity(intent);
                }
                break;
        }
    }
}
