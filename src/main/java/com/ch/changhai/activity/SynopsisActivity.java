package com.ch.changhai.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.util.PrefrenceUtils;

public class SynopsisActivity extends BaseActivity {

    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.tv_phonetext)
    TextView tvPhonetext;
    @BindView(R.id.tv_comPhone)
    TextView tvComPhone;
    @BindView(R.id.rel_phone)
    RelativeLayout relPhone;
    @BindView(R.id.tx_ys)
    TextView txYs;
    @BindView(R.id.tv_copyright)
    TextView tvCopyright;
    @BindView(R.id.tv_comName)
    TextView tvComName;

    @Override
    protected int getContentView() {
        return R.layout.activity_synopsis;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Binding must come first, since initData writes to the bound text views.
        ButterKnife.bind(this);
        setTitle("关于我们");
        // This OnClickListener has a no-argument onClick, so it is the base class's callback type
        // rather than View.OnClickListener.
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Values are read each time initData runs, so the page shows whatever was last stored, or
        // the helper's default when a key is absent.
        tvAbout.setText(PrefrenceUtils.getStringUser("ABOUT", this));
        tvComName.setText(PrefrenceUtils.getStringUser("COMPANYNAME", this));
        tvComPhone.setText(PrefrenceUtils.getStringUser("SERVICEPHONE", this));
        tvCopyright.setText(PrefrenceUtils.getStringUser("COPYRIGHT", this));
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Only rel_phone is bound here, so the switch has a single case.
     */
    @OnClick(R.id.rel_phone)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_phone:
                showDialog();
                break;
        }
    }

    /**
     * 拨打电话对话框
     */
    private void showDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("拨打电话");

        // The number shown here and the number dialled below both come from the stored service phone.
        final String phone = PrefrenceUtils.getStringUser("SERVICEPHONE", this);
        builder.setMessage("客服热线: " + phone);

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                // ACTION_DIAL opens the dialer with the number filled in and needs no permission.
                Intent intent = new Intent(
                        Intent.ACTION_DIAL, Uri.parse("tel:" + phone)
                );
                startActivity(intent);

            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        // The negative button's empty handler just lets the dialog dismiss itself.
        builder.create().show();

    }
}
