/*
 * Lets the user edit one profile field: the user name when the "index" extra is 1 (the default),
 * or the signature for any other value, starting from the UserInfo passed in the intent. One
 * TextWatcher serves both inputs and shows the save button only when the text differs from the
 * stored value and passes the emptiness and length checks. Saving writes the new value into that
 * UserInfo object and posts the whole profile with a key built from the user id and a timestamp.
 * OnResponse copies every profile field into preferences and closes the screen when the server
 * code is "101".
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.UserInfo;
import com.ch.changhai.widget.ClearEditText;
import com.lidroid.xutils.http.RequestParams;

public class NickNameActivity extends BaseActivity implements HttpListener {


    @BindView(R.id.et_nick)
    ClearEditText etNick;
    @BindView(R.id.regis_back)
    ImageView regisBack;
    @BindView(R.id.tv_save)
    TextView tvSave;
    private UserInfo userInfo;
    private String realName;
    private C2BHttpRequest c2BHttpRequest;
    /**
     * Chooses the edited field: 1 means user name and any other value means signature. The
     * watcher, the save handler and the response toast all read it.
     */
    private int index;
    private String title;
    @BindView(R.id.et_sintrue)
    EditText etSintrue;
    @BindView(R.id.tv_name)
    TextView tvName;

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        c2BHttpRequest = new C2BHttpRequest(this, this);

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        // A missing extra falls back to 1, so the screen edits the user name unless told
        // otherwise.
        index = intent.getIntExtra("index", 1);
        // This extra must be present, because every branch below dereferences it and the save step
        // mutates this same object before sending it.
        userInfo = (UserInfo) intent.getSerializableExtra("userInfo");
        tvName.setText(title);
        if (index == 1) {
            etNick.setText(userInfo.getUserName());
            etNick.setSelection(userInfo.getUserName().length());
            etNick.setVisibility(View.VISIBLE);
            etSintrue.setVisibility(View.GONE);
        } else {
            etNick.setVisibility(View.GONE);
            etSintrue.setVisibility(View.VISIBLE);
            etSintrue.setText(userInfo.getSignature());
            etSintrue.setSelection(userInfo.getSignature().length());
        }
        // The watcher is attached only after the initial setText calls, so prefilling the fields
        // does not toggle the save button; its starting visibility comes from the layout.
        etNick.addTextChangedListener(textWatcher);
        etSintrue.addTextChangedListener(textWatcher);
    }

    @Override
    protected boolean isNeedToolBar() {
        return false;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_nick_name;
    }


    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Example in name mode with stored name "Tom": typing "Tom" hides save and "Tim" shows
            // it. Clearing the field also shows it, so the empty-name toast can be reached on
            // click.
            if (index == 1) {
                if (userInfo.getUserName().equals(etNick.getText().toString()) && !etNick.getText().toString().equals("")) {
                    tvSave.setVisibility(View.GONE);
                } else {
                    tvSave.setVisibility(View.VISIBLE);
                }
            } else {
                // Signature mode is stricter: save appears only when the text is non-empty and
                // differs from the stored signature.
                if (!userInfo.getSignature().equals(etSintrue.getText().toString()) && !etSintrue.getText().toString().equals("")) {
                    tvSave.setVisibility(View.VISIBLE);
                } else {
                    tvSave.setVisibility(View.GONE);
                }
                // This runs after the visibility check, so any text of 51 characters or more ends
                // with save hidden and a toast shown on each further edit.
                if (etSintrue.getText().toString().length() > 50) {
                    Toast.makeText(NickNameActivity.this, "最多只能输入50个字符", Toast.LENGTH_SHORT).show();
                    tvSave.setVisibility(View.GONE);
                    return;
                }
            }

        }
    };


    @Override
    public void OnResponse(String result, int id) {
        if (result != null) {
            // The request id is not checked because this screen sends only one kind of request.
            BaseModel model = DataPaser.json2Bean(result, BaseModel.class);
            if ("101".equals(model.getCode())) {
                // These values come from userInfo, which the click handler already updated, so
                // preferences receive the new name or signature along with the unchanged fields.
                PrefrenceUtils.saveUser("REALNAME", userInfo.getRealName(), this);
                PrefrenceUtils.saveUser("USERNAME", userInfo.getUserName(), this);
                PrefrenceUtils.saveUser("SEX", userInfo.getSex(), this);
                PrefrenceUtils.saveUser("BIRTHDATE", userInfo.getBirthday(), this);
                PrefrenceUtils.saveUser("EDUCATION", userInfo.getSchool(), this);
                PrefrenceUtils.saveUser("JOB", userInfo.getJob(), this);
                PrefrenceUtils.saveUser("SIGNATURE", userInfo.getSignature(), this);
                finish();
                if (index == 1) {
                    Toast.makeText(this, "修改用户名成功！", Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(this, "修改个性签名成功！", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, model.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @OnClick({R.id.regis_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regis_back:
                finish();
                break;
            case R.id.tv_save:
                if (index == 1) {
                    // The name is trimmed before it is stored; the signature below is sent
                    // untrimmed.
                    userInfo.setUserName(etNick.getText().toString().trim());
                    if (etNick.getText().toString().trim().equals("")) {
                        Toast.makeText(this, "用户名不能为空！", Toast.LENGTH_SHORT).show();
                        break;
                    }
                } else {
                    if (etSintrue.getText().toString().equals("")) {
                        Toast.makeText(this, "个性签名不能为空！", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    userInfo.setSignature(etSintrue.getText().toString());
                }
                RequestParams param = new RequestParams();
                String time = System.currentTimeMillis() + "";
                // The same time string goes into the key and the TIMESTAMP parameter, so both
                // describe one moment.
                String fkey = c2BHttpRequest.getKey(userInfo.getUserId() + "", time);
                // Every profile field is sent, not just the edited one; the rest are taken
                // unchanged from the passed UserInfo.
                param.addBodyParameter("USERID", userInfo.getUserId());
                param.addBodyParameter("USERNAME", userInfo.getUserName());
                param.addBodyParameter("HEADIMGURL", userInfo.getHeadImgUrl());
                param.addBodyParameter("SEX", userInfo.getSex());
                param.addBodyParameter("BIRTHDATE", userInfo.getBirthday());
                param.addBodyParameter("EDUCATION", userInfo.getSchool());
                param.addBodyParameter("JOB", userInfo.getJob());
                param.addBodyParameter("SIGNATURE", userInfo.getSignature());
                param.addBodyParameter("REALNAME", userInfo.getRealName());
                param.addBodyParameter("FKEY", fkey);
                param.addBodyParameter("TIMESTAMP", time);
                c2BHttpRequest.postHttpResponse("http://203.0.113.10:8080/chcloud/appcity/perfectAppUser", param, 1);
                break;

        }
    }


}
