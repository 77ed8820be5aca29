/*
 * Edits the profile's ID card number in a one-field form that starts out holding the current
 * number. On submit, save rejects an empty or invalid entry with a toast. Otherwise it posts every
 * profile field, with the new number, to the server. OnResponse handles the reply: on success it
 * stores the number in preferences and closes; on failure it shows the server message. initData
 * and save both rely on init having loaded userInfo first.
 */
package com.ch.changhai.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.UserInfo;
import com.lidroid.xutils.http.RequestParams;

/**
 * The profile's ID card number (checked before it is sent), saved with the rest of the profile
 * (the "userInfo" extra).
 */
public class UpdateIdCardActivity extends BaseActivity implements HttpListener {

    private EditText etContent;
    /**
     * The profile from the "userInfo" extra. save overwrites its ID card in place and sends all of
     * its fields.
     */
    private UserInfo userInfo;
    private C2BHttpRequest c2BHttpRequest;

    @Override
    protected int getContentView() {
        return R.layout.start_update_field;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("身份证号");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        // This activity is also the HttpListener, so server replies come back through OnResponse.
        c2BHttpRequest = new C2BHttpRequest(this, this);
        // The caller must supply a UserInfo under "userInfo", because initData reads it straight
        // away with no null check.
        userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
    }

    @Override
    protected void initData() {
        etContent = (EditText) findViewById(R.id.et_content);
        etContent.setHint("请输入身份证号");
        etContent.setText(userInfo.getIdCard());
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        // Trimmed, so an entry of only spaces counts as empty.
        String value = etContent.getText().toString().trim();
        if (value.equals("")) {
            ToastUtil.showMessage(this, "身份证号不能为空！");
            return;
        }
        // IDCardValidate yields the literal "true" for an accepted number. Any other string is
        // shown as the reason, and nothing is sent.
        String check = Util.IDCardValidate(value);
        if (!"true".equals(check)) {
            ToastUtil.showMessage(this, check);
            return;
        }
        // Set before the request so the body carries the new number. userInfo keeps it even when
        // the server refuses.
        userInfo.setIdCard(value);
        RequestParams param = new RequestParams();
        // The same timestamp goes into both FKEY and TIMESTAMP, so the two always match.
        String time = System.currentTimeMillis() + "";
        param.addBodyParameter("USERID", userInfo.getUserId());
        param.addBodyParameter("USERNAME", userInfo.getUserName());
        param.addBodyParameter("HEADIMGURL", userInfo.getHeadImgUrl());
        param.addBodyParameter("SEX", userInfo.getSex());
        param.addBodyParameter("BIRTHDATE", userInfo.getBirthday());
        param.addBodyParameter("EDUCATION", userInfo.getSchool());
        param.addBodyParameter("JOB", userInfo.getJob());
        param.addBodyParameter("SIGNATURE", userInfo.getSignature());
        param.addBodyParameter("REALNAME", userInfo.getRealName());
        param.addBodyParameter("IDCARD", userInfo.getIdCard());
        param.addBodyParameter("FKEY", c2BHttpRequest.getKey(userInfo.getUserId() + "", time));
        param.addBodyParameter("TIMESTAMP", time);
        // Request code 1 is passed, but OnResponse does not look at it.
        c2BHttpRequest.postHttpResponse("http://203.0.113.10:8080/chcloud/appcity/perfectAppUser", param, 1);
    }

    @Override
    public void OnResponse(String result, int requestCode) {
        // A missing reply, or one that does not parse, ends here without a message, and the form
        // stays open for another try.
        if (result == null) {
            return;
        }
        BaseModel model = DataPaser.json2Bean(result, BaseModel.class);
        if (model == null) {
            return;
        }
        // "101" is the only code taken as success. Only then is the stored IDCARD preference
        // updated and the screen closed.
        if ("101".equals(model.getCode())) {
            PrefrenceUtils.saveUser("IDCARD", userInfo.getIdCard(), this);
            ToastUtil.showMessage(this, "修改身份证号成功！");
            finish();
        } else {
            // Any other code shows the server's message and leaves the form open.
            ToastUtil.showMessage(this, model.getMsg());
        }
    }
}
