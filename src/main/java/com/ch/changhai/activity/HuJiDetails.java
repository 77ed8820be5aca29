/*
 * Shows one item passed in the Intent under "huji": its title, content, origin and formatted
 * creation date, plus a tv_table entry that appears only when the item has form data. Tapping that
 * entry reads the "state" user preference. Depending on its value, it offers to open login, offers
 * to open house certification, or opens HuJiTableActivity with the same item. initData reads the
 * item that init stores, so it relies on running after init.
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
import com.ch.changhai.vo.RsHuJiList;

public class HuJiDetails extends BaseActivity {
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
     * Holds the item received from the caller. init sets it, initData reads it, and it is
     * forwarded to HuJiTableActivity.
     */
    private RsHuJiList.HuJiList hujuList;

    @Override
    protected int getContentView() {
        return R.layout.activity_hu_ji_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // The caller must put a RsHuJiList.HuJiList under "huji", because its title is read right
        // away.
        hujuList = (RsHuJiList.HuJiList) getIntent().getSerializableExtra("huji");
        setTitle(hujuList.getTITLE());
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        tvTitle.setText(hujuList.getTITLE());
        tvContent.setText(hujuList.getCONTENT());
        tvForm.setText(hujuList.getORIGIN());
        // CREATEDATE is passed through Util.getData before display instead of being shown raw.
        tvDate.setText(Util.getData(hujuList.getCREATEDATE()));
        // tv_table is the only way into the form screen, so it is hidden when FORMS is null or
        // empty. HuJiTableActivity sends FORMS in its request.
        if (!TextUtils.isEmpty(hujuList.getFORMS())) {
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
                // state selects the outcome: "0" offers LoginActivity, "1" offers MyHouseActivity
                // and "2" opens HuJiTableActivity directly. Any other value does nothing.
                String state = PrefrenceUtils.getStringUser("state", this);
                if (state.equals("0")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("温馨提示");
                    builder.setMessage("您尚未登录，是否前往登录？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i) {
                            startActivity(new Intent(HuJiDetails.this, LoginActivity.class));
                        }
                    });
                    // A null negative listener just dismisses the dialog.
                    builder.setNegativeButton("取消", null);
                    builder.show();
                } else if (state.equals("1")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("温馨提示");
                    builder.setMessage("您尚未认证房屋，是否前往认证？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i) {
                            startActivity(new Intent(HuJiDetails.this, MyHouseActivity.class));
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.show();
                } else if (state.equals("2")) {
                    Intent intent = new Intent(HuJiDetails.this, HuJiTableActivity.class);
                    // The whole item is forwarded so HuJiTableActivity can read its FORMS.
                    intent.putExtra("huji", hujuList);
                    startActivity(intent);
                }
                break;
        }
    }
}
