/*
 * Lets the signed-in user change their password. A tap on submit reads the three fields and checks
 * them locally, then posts the old and new password with the stored user id, a millisecond
 * timestamp and a key computed from both. The reply arrives in OnResponse, because init registers
 * this activity as the request helper's HttpListener. Code "101" closes the screen, and any other
 * code only shows the server's message.
 */
package com.ch.changhai.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
import com.lidroid.xutils.http.RequestParams;

/**
 * 设置密码
 */
public class SetPwdActivity extends BaseActivity implements HttpListener {
    @BindView(R.id.old_pwd)
    EditText oldPwd;
    @BindView(R.id.new_pwd)
    EditText newPwd;
    @BindView(R.id.new_pwd_ok)
    EditText newPwdOk;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Created in init with this activity as both context and listener, so it exists before any
     * submit tap; request code 1 tags the password edit call.
     */
    private C2BHttpRequest c2BHttpRequest;

    @Override
    protected int getContentView() {
        return R.layout.activity_set_pwd;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Binding runs first so the EditText fields and the submit click handler are live before
        // the user can act.
        ButterKnife.bind(this);
        setTitle("密码管理");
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

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                String oldPW = oldPwd.getText().toString().trim();
                String newPW = newPwd.getText().toString().trim();
                String newPWOK = newPwdOk.getText().toString().trim();

                // Values are trimmed, so a field holding only spaces counts as empty and stops the
                // submit.
                if (oldPW.equals("") || newPW.equals("") || newPWOK.equals("")) {
                    ToastUtil.showMessage1(SetPwdActivity.this, "提交信息不能为空！", 300);
                    return;
                }
                if (!newPWOK.equals(newPW)) {
                    ToastUtil.showMessage1(SetPwdActivity.this, "两次输入的密码不一致！", 300);
                    return;
                }
                // By this point the two new entries are equal, so both length tests give the same
                // answer; a five-character entry such as "abc12" is rejected.
                if (newPW.length() < 6 || newPWOK.length() < 6) {
                    ToastUtil.showMessage1(SetPwdActivity.this, "密码长度不得低于6位", 300);
                    return;
                }
                RequestParams params = new RequestParams();
                String userId = PrefrenceUtils.getStringUser("userId", this);
                // One timestamp string feeds both the key and the TIMESTAMP parameter, so the two
                // describe the same moment.
                String time = System.currentTimeMillis() + "";
                params.addBodyParameter("FKEY", c2BHttpRequest.getKey("" + userId, time));
                params.addBodyParameter("TIMESTAMP", time);
                params.addBodyParameter("PASSWORD", oldPW);
                // newPWOK equals newPW here, so the confirmed value is the one sent.
                params.addBodyParameter("NEWPASSWORD", newPWOK);
                params.addBodyParameter("RID",  userId);
                c2BHttpRequest.postHttpResponse("http://203.0.113.10:8080/chcloud/appcity/editPassword.do", params, 1);
                break;
        }
    }

    @Override
    public void OnResponse(String response, int requestCode) {
        // A null reply, or a body that DataPaser cannot turn into a BaseModel, is ignored and
        // leaves the form as it was.
        if (null != response) {
            BaseModel paserModel = DataPaser.json2Bean(response, BaseModel.class);
            if (null != paserModel) {
                // Only code "101" finishes the activity; any other code keeps the form open so the
                // user can correct it and resubmit.
                if (paserModel.getCode().equals("101")) {//请求成功
                    ToastUtil.showMessage(this, paserModel.getMsg());
                    finish();
                } else {
                    ToastUtil.showMessage(this, paserModel.getMsg());
                }
            }
        }
    }
}
