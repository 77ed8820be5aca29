/*
 * Shows one item passed in under the "canlian" intent extra. init reads that extra and sets the
 * screen title; initData then fills the title, content, origin and formatted date views, and shows
 * the table link only when the item's FORMS value is non-empty. Tapping the link checks the stored
 * user "state" string and either offers LoginActivity, offers MyHouseActivity, or opens
 * CanLianTableActivity with the same item. All three steps read the canLianList field, so init
 * must have run before initData and before any click.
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
import com.ch.changhai.vo.RsCanLianVO;

public class CanLianDetails extends BaseActivity {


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
     * Item received from the caller; it is set once in init and forwarded unchanged to
     * CanLianTableActivity.
     */
    private RsCanLianVO.CanLianVO canLianList;

    @Override
    protected int getContentView() {
        return R.layout.activity_can_lian_details;
    }

    @Override
    protected void init(Bundle savedStateInstance) {
        ButterKnife.bind(this);
        // Precondition: the starting intent must carry a CanLianVO under "canlian", because the
        // next line reads from it directly.
        canLianList = (RsCanLianVO.CanLianVO) getIntent().getSerializableExtra("canlian");
        setTitle(canLianList.getTITLE());
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        tvTitle.setText(canLianList.getTITLE());
        tvContent.setText(canLianList.getCONTENT());
        tvForm.setText(canLianList.getORIGIN());
        tvDate.setText(Util.getData(canLianList.getCREATEDATE()));
        // TextUtils.isEmpty is true for both null and "", so in either case the link is hidden and
        // onViewClicked cannot be reached.
        if(!TextUtils.isEmpty(canLianList.getFORMS())){
            tvTable.setVisibility(View.VISIBLE);
        }else {
            tvTable.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.tv_table})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_table:
                // equals is called on the stored value directly, so a value must be present here;
                // any value other than "0", "1" or "2" makes the tap do nothing.
                String state = PrefrenceUtils.getStringUser("state", this);
                // Case "0" asks before opening LoginActivity; the negative button only closes the
                // dialog.
                if (state.equals("0")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("温馨提示");
                    builder.setMessage("您尚未登录，是否前往登录？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent mIntent = new Intent(CanLianDetails.this, LoginActivity.class);
                            startActivity(mIntent);
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.show();
                } else if (state.equals("1")) {
                    // Case "1" uses the same dialog shape but leads to MyHouseActivity.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("温馨提示");
                    builder.setMessage("您尚未认证房屋，是否前往认证？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent mIntent = new Intent(CanLianDetails.this, MyHouseActivity.class);
                            startActivity(mIntent);
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.show();
                } else if (state.equals("2")) {
                    // The item is forwarded under the same "canlian" key that CanLianTableActivity
                    // reads in its init.
                    Intent intent = new Intent(CanLianDetails.this, CanLianTableActivity.class);
                    intent.putExtra("canlian", canLianList);
                    startActivity(intent);
                }
                break;
        }
    }


}
