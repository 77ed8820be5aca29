package com.ch.changhai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;

/**
 * Shows the result of a finished payment: the amount, the payment method and the points earned.
 * The fields start as "W", "0" and "0"; init replaces them with the intent's "PayType", "Money"
 * and "Points" extras.
 */
public class PaySuccessActivity extends BaseActivity {

    private String payType = "W";
    private String money = "0";
    private String points = "0";
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_points)
    TextView tvPoints;

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        // Replaces the "W" default with the "PayType" extra. Only the codes "W", "Y", "Z" and "C"
        // set a label in initEvent; any other code leaves tvPayType showing its layout text.
        this.payType = getIntent().getStringExtra("PayType");
        // The amount paid and the points earned, as the paying screen puts them.
        this.money = getIntent().getStringExtra("Money");
        this.points = getIntent().getStringExtra("Points");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        tvMoney.setText(money);
        switch (payType){
            case "W":
                tvPayType.setText("微信支付");
                break;
            case "Y":
                tvPayType.setText("Y银联支付");
                break;
            case "Z":
                tvPayType.setText("支付宝支付");
                break;
            case "C":
                tvPayType.setText("现金支付");
                break;
        }
        // points is the format argument of the get_points_by_pay string.
        tvPoints.setText(getResources().getString(R.string.get_points_by_pay,points));

    }




    @Override
    protected boolean isNeedToolBar() {
        return false;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_pay_success;
    }

    /**
     * Back and complete both just close this screen. Only go-to-order opens another screen.
     */
    @OnClick({R.id.regis_back, R.id.tv_complete, R.id.tv_go_to_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regis_back:
            case R.id.tv_complete:
                finish();
                break;
            case R.id.tv_go_to_order:

                // Passes an empty "orderType" extra to HJSCOrderActivity.
                startActivity(new Intent(this, HJSCOrderActivity.class).putExtra("orderType",""));

                break;
        }
    }
}
