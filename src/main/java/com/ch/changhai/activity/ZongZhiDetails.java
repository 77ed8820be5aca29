/*
 * Displays one entry passed in as the serializable "zongzhi" extra: its title, shown in the
 * toolbar and in the body, content, origin and formatted creation date. A table link appears only
 * when the entry has FORMS. Tapping that link branches on the stored "state" value: "0" offers the
 * login screen, "1" offers house verification, and "2" opens ZongZhiTableActivity with the same
 * entry. Any other value does nothing.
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
import com.ch.changhai.vo.RsZongZhi;

//综治详情
public class ZongZhiDetails extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_form)
    TextView tvForm;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_table)
    TextView tvTable;
    /**
     * Set in init and read by initData and the click handler without a null check, so the extra
     * must be present.
     */
    private RsZongZhi.ZongZhiBean zongZhiBean;

    @Override
    protected int getContentView() {
        return R.layout.activity_zong_zhi_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // The cast requires a RsZongZhi.ZongZhiBean; the title is read immediately after, so a
        // missing extra fails here.
        zongZhiBean = (RsZongZhi.ZongZhiBean) getIntent().getSerializableExtra("zongzhi");
        setTitle(zongZhiBean.getTITLE());
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        tvTitle.setText(zongZhiBean.getTITLE());
        tvContent.setText(zongZhiBean.getCONTENT());
        tvForm.setText(zongZhiBean.getORIGIN());
        tvDate.setText(Util.getData(zongZhiBean.getCREATEDATE()));
        // Null or empty FORMS hides the link, and a GONE view takes no clicks, so the table path
        // is reached only for entries with forms.
        if (!TextUtils.isEmpty(zongZhiBean.getFORMS())) {
            tvTable.setVisibility(View.VISIBLE);
        } else {
            tvTable.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvent() {

    }

    @OnClick(R.id.tv_table)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_table:
                // The state stored in preferences decides which of the three branches runs.
                String identity = PrefrenceUtils.getStringUser("state", this);
                if (identity.equals("0")) {
                    //登录用户
                    android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
                    builder.setTitle("温馨提示");
                    builder.setMessage("您尚未登录，是否前往登录？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            startActivity(new Intent(ZongZhiDetails.this, LoginActivity.class));
                        }
                    });
                    // A null listener lets the cancel button just dismiss the dialog.
                    builder.setNegativeButton("取消", null);
                    builder.show();
                } else if (identity.equals("1")) {
                    //前往认证
                    android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
                    builder.setTitle("温馨提示");
                    builder.setMessage("您尚未认证房屋，是否前往认证？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            startActivity(new Intent(ZongZhiDetails.this, MyHouseActivity.class));
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.show();
                } else if (identity.equals("2")) {
                    //认证成功
                    Intent intent = new Intent(this, ZongZhiTableActivity.class);
                    // The same bean is passed on under the same "zongzhi" key this activity read
                    // it from.
                    intent.putExtra("zongzhi", zongZhiBean);
                    startActivity(intent);
                }
                // Any state other than "0", "1" or "2" falls through to here with no dialog and no
                // navigation.
                break;
        }
    }
}
