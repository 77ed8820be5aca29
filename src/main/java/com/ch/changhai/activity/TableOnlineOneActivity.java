/*
 * Shows one online form entry passed in through the intent, and gates the step to fill it in on
 * the user state stored in preferences. init binds the views and sets the title and back button.
 * initData reads the serializable "tableItem" extra and fills in the title, content, origin and
 * date. A tap on tv_table reads "state": "0" and "1" open a confirm dialog leading to
 * LoginActivity or MyHouseActivity, and "2" forwards the same item to TableOnlineTwoActivity.
 */
package com.ch.changhai.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.RsTableOnline;

public class TableOnlineOneActivity extends BaseActivity {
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
     * Set from the intent in initData and kept so the tap handler can pass it on unchanged.
     */
    private RsTableOnline.TableItem tableItem;

    @Override
    protected int getContentView() {
        return R.layout.activity_table_online_one;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The @BindView fields stay null until this call, so it must come before any use of them.
        ButterKnife.bind(this);
        setTitle("政务一键通");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // The extra is cast without a check, so the caller must put a RsTableOnline.TableItem
        // under "tableItem". A missing extra leaves tableItem null, and the next line then throws.
        tableItem = (RsTableOnline.TableItem) getIntent().getSerializableExtra("tableItem");
        tvTitle.setText(tableItem.getTITLE());
        tvContent.setText(tableItem.getCONTENT());
        tvForm.setText(tableItem.getORIGIN());
        // The raw CREATEDATE value goes through Util.getData rather than being shown as it is.
        tvDate.setText(Util.getData(tableItem.getCREATEDATE()));
    }

    @Override
    protected void initEvent() {
    }


    @OnClick(R.id.tv_table)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_table:
                // equals is called on the stored value, so "state" must not be null. Any value
                // other than "0", "1" or "2" makes the tap do nothing.
                String state = PrefrenceUtils.getStringUser("state",TableOnlineOneActivity.this);
                if (state.equals("0")){
                    AlertDialog.Builder builder = new AlertDialog.Builder(TableOnlineOneActivity.this);
                    builder.setTitle("温馨提示");
                    builder.setMessage("您尚未登录，是否前往登录？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(TableOnlineOneActivity.this,LoginActivity.class));
                        }
                    });
                    // A null listener on the negative button means the button only dismisses the
                    // dialog.
                    builder.setNegativeButton("取消",null);
                    builder.show();
                }else if (state.equals("1")){
                    AlertDialog.Builder builder = new AlertDialog.Builder(TableOnlineOneActivity.this);
                    builder.setTitle("温馨提示");
                    builder.setMessage("您尚未认证房屋，是否前往认证？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(TableOnlineOneActivity.this,MyHouseActivity.class));
                        }
                    });
                    builder.setNegativeButton("取消",null);
                    builder.show();
                }else if (state.equals("2")){
                    // Only state "2" moves on, and it passes the same serializable item under the
                    // same "tableItem" key.
                    Intent intent = new Intent(TableOnlineOneActivity.this,TableOnlineTwoActivity.class);
                    intent.putExtra("tableItem",tableItem);
                    startActivity(intent);
                }
                break;
        }
    }
}
