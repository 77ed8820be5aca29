/*
 * Shows one item passed in under the "wuzhuang" intent extra, filling in its title, origin,
 * formatted date and content. A form link is shown only when the item's FORMS value is non-empty.
 * Tapping the link reads the stored user "state" string. A value of "0" offers the login screen,
 * "1" offers house verification, and "2" forwards the same item to the form list screen.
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
import com.ch.changhai.vo.RsWuZhuangList;

public class WuZhuangDetails extends BaseActivity {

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
    private RsWuZhuangList.WuZhuangList wuZhuangList;

    @Override
    protected int getContentView() {
        return R.layout.activity_wu_zhuang_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // The extra is cast straight to the item type, and setTitle on the next line dereferences
        // it, so this screen expects to be started with that extra present.
        wuZhuangList = (RsWuZhuangList.WuZhuangList) getIntent().getSerializableExtra("wuzhuang");
        setTitle(wuZhuangList.getTITLE());
        //点击标题栏退出
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        tvTitle.setText(wuZhuangList.getTITLE());
        tvContent.setText(wuZhuangList.getCONTENT());
        //来源
        tvForm.setText(wuZhuangList.getORIGIN());
        // CREATEDATE is passed through Util.getData before display rather than shown as stored.
        tvDate.setText(Util.getData(wuZhuangList.getCREATEDATE()));

        //判断点击是否显示
        if(!TextUtils.isEmpty(wuZhuangList.getFORMS())){
            tvTable.setVisibility(View.VISIBLE);
        }else{
            tvTable.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvent() {

    }

    @OnClick(R.id.tv_table)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_table://填写问楼表
                // Each branch below matches one exact state string, so any value other than "0",
                // "1" or "2" leaves the tap with no visible effect.
                String state = PrefrenceUtils.getStringUser("state",this);

                if(state.equals("0")){//未登录
                    AlertDialog.Builder builder = new AlertDialog.Builder(WuZhuangDetails.this);
                    builder.setTitle("温馨提示");
                    builder.setMessage("您尚未登录，是否前往登录？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // The login screen is opened on top of this one without finishing it,
                            // so going back returns here.
                            startActivity(new Intent(WuZhuangDetails.this,LoginActivity.class));
                        }
                    });
                    // A null listener on the negative button just dismisses the dialog.
                    builder.setNegativeButton("取消",null);
                    builder.show();

                }
                else if(state.equals("1")){//未认证
                    AlertDialog.Builder builder = new AlertDialog.Builder(WuZhuangDetails.this);
                    builder.setTitle("温馨提示");
                    builder.setMessage("您尚未认证房屋，是否前往认证？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            startActivity(new Intent(WuZhuangDetails.this,MyHouseActivity.class));
                        }
                    });
                    builder.setNegativeButton("取消",null);
                    builder.show();


                }
                else if(state.equals("2")){//已认证
                    //跳转到问楼表
                    Intent intent = new Intent(WuZhuangDetails.this,WuZhuangTableActivity.class);
                    // The whole item is forwarded under the same "wuzhuang" key that
                    // WuZhuangTableActivity reads back, so both sides must keep that key in step.
                    intent.putExtra("wuzhuang", wuZhuangList);
                    startActivity(intent);
                }

                break;


        }
    }
}
