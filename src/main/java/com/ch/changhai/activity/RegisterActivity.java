/*
 * Collects registration data and talks to the server through one C2BHttpRequest, whose answers
 * come back to OnResponse told apart by request code: 1 asks for an SMS code and 2 submits the
 * account. Each request is signed the same way, with an FKEY made by getKey from the mobile number
 * and the current millisecond timestamp, which is also sent as TIMESTAMP. A 60-second countdown
 * locks the code button after each request. The two eye buttons switch their password fields
 * between hidden and plain text.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.view.View;
import android.widget.LinearLayout;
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
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.widget.ClearEditText;
import com.lidroid.xutils.http.RequestParams;

/**
 * 注册: mobile, SMS code, user and real name, password twice, an invitation code and the service
 * station; a new account logs in from the login screen.
 */
public class RegisterActivity extends BaseActivity implements HttpListener {
    @BindView(R.id.et_user)
    ClearEditText etUser;
    @BindView(R.id.user_name)
    ClearEditText etUserName;
    @BindView(R.id.validate)
    ClearEditText validate;
    @BindView(R.id.get_validate)
    TextView getValidate;
    @BindView(R.id.et_realname)
    ClearEditText etRealname;
    @BindView(R.id.password)
    ClearEditText password;
    @BindView(R.id.bt_pwd_eye)
    TextView btPwdEye;
    @BindView(R.id.et_pwd_ok)
    ClearEditText etPwdOk;
    @BindView(R.id.pwd_eye_ok)
    TextView pwdEyeOk;
    @BindView(R.id.commit_button)
    TextView commitButton;
    @BindView(R.id.ll_user)
    LinearLayout llUser;
    @BindView(R.id.ll_realname)
    LinearLayout llRealName;
    @BindView(R.id.tv_fuwuzhan)
    TextView tvFWZ;
    @BindView(R.id.et_yqm)
    ClearEditText et_yqm;

    private C2BHttpRequest c2BHttpRequest;
    /**
     * The running countdown, kept so onDestroy can cancel it; null until the first code request.
     */
    private CountDownTimer timer;

    @Override
    protected int getContentView() {
        return R.layout.activity_register;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("注册");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        // This screen is both the context and the listener, so every reply arrives at OnResponse
        // below.
        c2BHttpRequest = new C2BHttpRequest(this, this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.get_validate, R.id.bt_pwd_eye, R.id.pwd_eye_ok, R.id.commit_button, R.id.tv_fuwuzhan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_validate: {
                String mobile = etUserName.getText().toString().trim();
                // Only the length is checked, so any 11-character input is sent.
                if (mobile.length() != 11) {
                    ToastUtil.showMessage1(this, "请输入正确的手机号！", 300);
                    return;
                }
                RequestParams params = new RequestParams();
                String time = System.currentTimeMillis() + "";
                params.addBodyParameter("FKEY", c2BHttpRequest.getKey(mobile, time));
                params.addBodyParameter("TIMESTAMP", time);
                params.addBodyParameter("MOBILE", mobile);
                params.addBodyParameter("TYPE", "1");
                c2BHttpRequest.postHttpResponse("http://203.0.113.10:8080/chcloud/appcity/getValidateCode.do", params, 1);
                // The countdown starts as soon as the request is posted, without waiting for the
                // server's answer.
                startCountDown();
                break;
            }
            case R.id.bt_pwd_eye:
                togglePassword(password, btPwdEye);
                break;
            case R.id.pwd_eye_ok:
                togglePassword(etPwdOk, pwdEyeOk);
                break;
            case R.id.tv_fuwuzhan:
                startActivity(new Intent(this, FuWuZhanActivity.class));
                break;
            case R.id.commit_button: {
                String mobile = etUserName.getText().toString().trim();
                String code = validate.getText().toString().trim();
                String user = etUser.getText().toString().trim();
                String realName = etRealname.getText().toString().trim();
                String pwd = password.getText().toString().trim();
                String pwdOk = etPwdOk.getText().toString().trim();
                // User name, real name and invitation code may be empty; only these four fields
                // are required.
                if (mobile.equals("") || code.equals("") || pwd.equals("") || pwdOk.equals("")) {
                    ToastUtil.showMessage1(this, "提交信息不能为空！", 300);
                    return;
                }
                if (mobile.length() != 11) {
                    ToastUtil.showMessage1(this, "请输入正确的手机号！", 300);
                    return;
                }
                // Both passwords are trimmed before this comparison, so leading or trailing spaces
                // never count; for example, 'abc123 ' and 'abc123' match.
                if (!pwd.equals(pwdOk)) {
                    ToastUtil.showMessage1(this, "两次输入的密码不一致！", 300);
                    return;
                }
                // Length is checked after the match, so a matching five-character pair such as
                // 'abc12' passes the previous check and stops here.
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
                params.addBodyParameter("PASSWORD", pwd);
                params.addBodyParameter("USERNAME", user);
                params.addBodyParameter("REALNAME", realName);
                params.addBodyParameter("INVITECODE", et_yqm.getText().toString().trim());
                // The station ID comes from the user preferences under STATIONID rather than from
                // any field on this screen.
                params.addBodyParameter("STATIONID", PrefrenceUtils.getStringUser("STATIONID", this));
                c2BHttpRequest.postHttpResponse("http://203.0.113.10:8080/chcloud/appcity/register.do", params, 2);
                break;
            }
        }
    }

    private void togglePassword(ClearEditText field, TextView eye) {
        // Only the exact text-password type counts as hidden; any other input type is treated as
        // visible and is switched to password on the next tap.
        if (field.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            eye.setBackgroundResource(R.mipmap.see_pwd2x);
            field.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            eye.setBackgroundResource(R.mipmap.hide_pwd2x);
            field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Puts the cursor back at the end of the text after the input type changes.
        field.setSelection(field.getText().toString().length());
    }

    private void startCountDown() {
        getValidate.setEnabled(false);
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left, rounded down: 45300 ms remaining shows as 45秒后重发.
                getValidate.setText(millisUntilFinished / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                // Re-enables the button only when the full 60 seconds have run.
                getValidate.setEnabled(true);
                getValidate.setText("获取验证码");
            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            // Cancelling stops further onTick and onFinish calls from touching the views after the
            // screen is gone.
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void OnResponse(String response, int requestCode) {
        // A null response, or one DataPaser cannot turn into a BaseModel, is dropped without any
        // message.
        if (response == null) {
            return;
        }
        BaseModel model = DataPaser.json2Bean(response, BaseModel.class);
        if (model == null) {
            return;
        }
        ToastUtil.showMessage(this, model.getMsg());
        // Every parsed answer shows its msg; only a register reply with code '101' closes the
        // screen, so the code request never does.
        if (requestCode == 2 && "101".equals(model.getCode())) {
            finish();
        }
    }
}
