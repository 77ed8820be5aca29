/*
 * Shows one social-insurance entry passed as the "shebao" extra and, when the entry has FORMS,
 * offers an online form. The tv_table click reads the "state" preference. State "0" asks the user
 * to log in, "1" asks them to verify a house, and "2" forwards the same entry to
 * SocialTableActivity; any other value does nothing.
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
import com.ch.changhai.vo.RsSocialList;

public class SocialDetails extends BaseActivity {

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
    private RsSocialList.SheBaoList sheBaoList;

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // The "shebao" extra must be present; the screen title is read from it at once.
        sheBaoList = (RsSocialList.SheBaoList) getIntent().getSerializableExtra("shebao");
        setTitle(sheBaoList.getTITLE());
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        tvTitle.setText(sheBaoList.getTITLE());
        tvContent.setText(sheBaoList.getCONTENT());
        tvForm.setText(sheBaoList.getORIGIN());
        tvDate.setText(Util.getData(sheBaoList.getCREATEDATE()));
        // TextUtils.isEmpty is true for both null and "". The form link is shown only when FORMS
        // holds text, so SocialTableActivity is reached only for entries with forms.
        if (!TextUtils.isEmpty(sheBaoList.getFORMS())) {
            tvTable.setVisibility(View.VISIBLE);
        } else {
            tvTable.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_social_details;
    }

    @OnClick(R.id.tv_table)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_table:
                String state = PrefrenceUtils.getStringUser("state", this);
                //0.游客身份  1.业主未验证
                if (state.equals("0")) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                    dialog.setTitle("温馨提示");
                    dialog.setMessage("您尚未登录，是否前往登录？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(SocialDetails.this, LoginActivity.class));
                        }
                    });
                    // A null listener means the negative button only dismisses the dialog.
                    dialog.setNegativeButton("取消", null);
                    dialog.show();
                } else if (state.equals("1")) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                    dialog.setTitle("温馨提示");
                    dialog.setMessage("您尚未认证房屋，是否前往认证？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(SocialDetails.this, MyHouseActivity.class));
                        }
                    });
                    dialog.setNegativeButton("取消", null);
                    dialog.show();
                } else if (state.equals("2")) {
                    // The whole entry is forwarded because SocialTableActivity builds its request
                    // from its FORMS value.
                    Intent intent = new Intent(SocialDetails.this, SocialTableActivity.class);
                    intent.putExtra("shebao", sheBaoList);
                    startActivity(intent);
                }
                break;
        }
    }
}
