/*
 * Resets a password in two server calls made through C2BHttpRequest. get_validate posts the
 * 11-character mobile to request an SMS code and starts a 60-second countdown on the button;
 * commit_button posts the mobile, code and new password once the local checks pass. Both replies
 * come back to OnResponse, told apart by request code 1 or 2. Every parsed reply is toasted, and
 * only a successful reset closes the screen; the two eye buttons switch their fields between
 * hidden and visible text.
 */
package com.ch.changhai.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.widget.ClearEditText;
import com.lidroid.xutils.http.RequestParams;

/**
 * 忘记密码: the mobile, the SMS code sent to it and the new password twice.
 */
public class ForgetActivity extends BaseActivity implements HttpListener {
    @BindView(R.id.user_phone)
    ClearEditText userPhone;
    @BindView(R.id.et_validate)
    ClearEditText etValidate;
    @BindView(R.id.get_validate)
    TextView getValidate;
    @BindView(R.id.et_pwd)
    ClearEditText etPwd;
    @BindView(R.id.tv_pwd_eye)
    TextView tvPwdEye;
    @BindView(R.id.et_pwd_ok)
    ClearEditText etPwdOk;
    @BindView(R.id.pwd_eye_ok)
    TextView pwdEyeOk;
    @BindView(R.id.commit_button)
    TextView commitButton;

    /**
     * Created in init and shared by both posts; this activity is also its response listener.
     */
    private C2BHttpRequest c2BHttpRequest;
    private CountDownTimer timer;

    @Override
    protected int getContentView() {
        return R.layout.activity_forget;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("忘记密码");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        c2BHttpRequest = new C2BHttpRequest(this, this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.get_validate, R.id.tv_pwd_eye, R.id.pwd_eye_ok, R.id.commit_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_validate: {
                String mobile = userPhone.getText().toString().trim();
                // Only the length is checked: any 11 characters pass, while 10 or 12 show the
                // toast.
                if (mobile.length() != 11) {
                    ToastUtil.showMessage1(this, "请输入正确的手机号！", 300);
                    return;
                }
                RequestParams params = new RequestParams();
                String time = System.currentTimeMillis() + "";
                params.addBodyParameter("FKEY", c2BHttpRequest.getKey(mobile, time));
                params.addBodyParameter("TIMESTAMP", time);
                params.addBodyParameter("MOBILE", mobile);
                params.addBodyParameter("TYPE", "2");
                c2BHttpRequest.postHttpResponse("http://203.0.113.10:8080/chcloud/appcity/getValidateCode.do", params, 1);
                // The countdown starts as soon as the request is posted, without waiting for the
                // reply.
                startCountDown();
                break;
            }
            case R.id.tv_pwd_eye:
                togglePassword(etPwd, tvPwdEye);
                break;
            case R.id.pwd_eye_ok:
                togglePassword(etPwdOk, pwdEyeOk);
                break;
            case R.id.commit_button: {
                String mobile = userPhone.getText().toString().trim();
                String code = etValidate.getText().toString().trim();
                String pwd = etPwd.getText().toString().trim();
                String pwdOk = etPwdOk.getText().toString().trim();
                // Checks run in order: any empty field, then a mismatch, then length. For example,
                // "12345" typed twice passes the match but fails the six-character minimum. The
                // mobile is not length-checked here.
                if (mobile.equals("") || code.equals("") || pwd.equals("") || pwdOk.equals("")) {
                    ToastUtil.showMessage1(this, "提交信息不能为空！", 300);
                    return;
                }
                if (!pwd.equals(pwdOk)) {
                    ToastUtil.showMessage1(this, "两次输入的密码不一致！", 300);
                    return;
                }
                if (pwd.length() < 6) {
                    ToastUtil.showMessage1(this, "密码长度不得低于6位", 300);
                    return;
                }
                RequestParams params = new RequestParams();
                String time = System.currentTimeMillis() + "";
                params.addBodyParameter("FKEY", c2BHttpRequest.getKey(mobile, time));
                params.addBodyParameter("TIMESTAMP", time);
                params.addBodyParameter("MOBILE", mobile);
                params.addBodyParameter("CODE", code);
                params.addBodyParameter("NEWPASSWORD", pwd);
                c2BHttpRequest.postHttpResponse("http://203.0.113.10:8080/chcloud/appcity/forgetPassword.do", params, 2);
                break;
            }
        }
    }

    /**
     * Switches one password field between masked and plain text and swaps its eye icon to match.
     */
    private void togglePassword(ClearEditText field, TextView eye) {
        // Only an exact text-plus-password type counts as hidden; any other type, including plain
        // text, goes to the else branch and becomes hidden.
        if (field.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            eye.setBackgroundResource(R.mipmap.see_pwd2x);
            field.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            eye.setBackgroundResource(R.mipmap.hide_pwd2x);
            field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Puts the cursor back at the end after the input type change.
        field.setSelection(field.getText().toString().length());
    }

    private void startCountDown() {
        // The button stays disabled for the whole countdown, so a second code request cannot start
        // a second timer.
        getValidate.setEnabled(false);
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds come from integer division: 45300 ms left shows "45秒后重发".
                getValidate.setText(millisUntilFinished / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                getValidate.setEnabled(true);
                getValidate.setText("获取验证码");
            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching the views after the screen is gone;
        // timer is null if no code was ever requested.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void OnResponse(String response, int requestCode) {
        if (response == null) {
            return;
        }
        BaseModel model = DataPaser.json2Bean(response, BaseModel.class);
        // Replies that do not parse into BaseModel are ignored without a toast.
        if (model == null) {
            return;
        }
        ToastUtil.showMessage(this, model.getMsg());
        // The code request (1) only toasts. A reset (2) with code "101" also closes the screen,
        // and any other code leaves it open for another try.
        if (requestCode == 2 && "101".equals(model.getCode())) {
            finish();
        }
    }
}
