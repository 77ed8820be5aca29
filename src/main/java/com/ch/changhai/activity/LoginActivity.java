/*
 * Shows the login screen and turns a successful server login into stored user preferences. When a
 * stored "state" value is non-empty and not "0", init skips the form and opens MainActivity at
 * once. On submit, trimmed credentials are checked for emptiness and saved to the "userInfo"
 * preferences if the checkbox is ticked. They are then posted with a millisecond timestamp and a
 * key from C2BHttpRequest.getKey, and the request object reports back through OnResponse with flag
 * 1. putlogin parses the reply and, on code "101", saves profile and housing fields with
 * PrefrenceUtils, sets "state" to "1", "2" or "3", sends broadcasts and opens MainActivity. The
 * back key asks for confirmation, then sends the user to the home screen.
 */
package com.ch.changhai.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.base.CommMeth;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.RsHousing;
import com.ch.changhai.vo.RsSUserVO;
import com.ch.changhai.widget.ClearEditText;
import com.lidroid.xutils.http.RequestParams;

public class LoginActivity extends BaseActivity implements HttpListener {
    @BindView(R.id.to_register)
    TextView toRegister;
    @BindView(R.id.user_name)
    ClearEditText userName;
    @BindView(R.id.password)
    ClearEditText password;
    @BindView(R.id.bt_pwd_eye)
    TextView btPwdEye;
    @BindView(R.id.login_checkbox)
    CheckBox loginCheckbox;
    @BindView(R.id.forget_pwd)
    TextView forgetPwd;
    @BindView(R.id.commit_button)
    TextView commitButton;
    /**
     * Set to this activity in init and used as the Context for preference access, network checks
     * and the exit dialog.
     */
    private LoginActivity mContext;
/**
 * Trimmed user name captured on submit; putlogin(0) later stores it as MOBILE, so it must be set
 * before the response arrives.
 */
private String UserName;
private String Password;
    @Override
    protected int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean isNeedToolBar() {
        return false;
    }

    /**
     * Built in init with this activity as both context and HttpListener, so every reply comes back
     * through OnResponse.
     */
    private C2BHttpRequest c2BHttpRequest;
    /**
     * "userInfo" preferences for the remember-me feature, assigned in initEvent; the checkbox
     * listener and the submit branch both write through it.
     */
    private SharedPreferences sp;

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        mContext = this;
        c2BHttpRequest = new C2BHttpRequest(this, this);
        // putlogin writes "1" (no housing bound), "2" (housing bound) or "3" (first housing entry
        // has STATE "P"). Any non-empty value except "0" counts as logged in, so "2" jumps to
        // MainActivity, while an empty or "0" value keeps the form.
        String state = PrefrenceUtils.getStringUser("state", mContext);
        if (!TextUtils.isEmpty(state)) {
            if (!state.equals("0")) {
                startMain();
            }
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        sp = this.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        // Saved credentials are restored only when ISCHECK was stored as true; otherwise the
        // fields keep their layout defaults.
        if (sp.getBoolean("ISCHECK", false)) {
            loginCheckbox.setChecked(true);
            userName.setText(sp.getString("UserName", ""));
            password.setText(sp.getString("Password", ""));

        }
        loginCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unticking removes the saved UserName and Password along with the flag, so a
                // later launch starts with empty fields.
                if (loginCheckbox.isChecked()) {
                    sp.edit().putBoolean("ISCHECK", true).apply();
                } else {
                    sp.edit().putBoolean("ISCHECK", false).remove("UserName").remove("Password").apply();
                }
            }
        });
        // Places the caret after any restored user name.
        userName.setSelection(userName.getText().toString().length());

    }

    /**
     * Finishing here keeps the login screen out of the back stack behind MainActivity.
     */
    private void startMain(){
        startActivity(new Intent(this,MainActivity.class));
        finish();
    }
    @OnClick({R.id.to_register, R.id.bt_pwd_eye, R.id.forget_pwd,R.id.commit_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.to_register:
                startActivity(new Intent(this,RegisterActivity.class));
                break;
            case R.id.bt_pwd_eye:
                // Only this exact text-plus-password combination counts as hidden. Any other input
                // type, including the plain text set by the first branch, is switched back to
                // hidden and gets the hide icon.
                if (password.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    btPwdEye.setBackgroundResource(R.mipmap.see_pwd2x);
                    password.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    btPwdEye.setBackgroundResource(R.mipmap.hide_pwd2x);
                    password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Moves the caret back to the end after the input type changes.
                password.setSelection(password.getText().toString().length());

                break;
            case R.id.forget_pwd:
                startActivity(new Intent(this,ForgetActivity.class));
                break;
            case R.id.commit_button:
                // Both values are trimmed, so input made only of spaces fails the empty checks
                // below.
                UserName = userName.getText().toString().trim();
                Password = password.getText().toString().trim();
                if(UserName.equals("")){
                    ToastUtil.showMessage1(LoginActivity.this,"用户名不能为空！",3000);
                }else if(Password.equals("")){
                    ToastUtil.showMessage1(LoginActivity.this,"密码不能为空！",3000);
                }else{
                    // Credentials are remembered before the network check, so they are kept even
                    // when no request is sent.
                    if (loginCheckbox.isChecked()){
                        sp.edit().putString("UserName",UserName).apply();
                        sp.edit().putString("Password",Password).apply();
                    }
                    if (CommMeth.checkNetworkState(mContext))
                    {
                        Util.showLoadDialog(LoginActivity.this, "加载中，请稍后...");
                        RequestParams params = new RequestParams();

                        // The same millisecond string is sent as TIMESTAMP and passed with the
                        // mobile number to getKey for FKEY, so both parameters come from one
                        // value.
                        String time = System.currentTimeMillis() + "";
                        params.addBodyParameter("FKEY", c2BHttpRequest.getKey(UserName + "", time));
                        params.addBodyParameter("TIMESTAMP", time);//时间戳
                        params.addBodyParameter("MOBILE", UserName);
                        params.addBodyParameter("PASSWORD", Password);
                        // Flag 1 is the only flag OnResponse handles, so it routes this reply to
                        // putlogin.
                        c2BHttpRequest.postHttpResponse("http://203.0.113.10:8080/chcloud/appcity/login.do", params, 1);
                    }
                }
                break;
        }
    }
    RsSUserVO rsSUserInfoResultVO;
    private String result = "";

    /**
     * Ignores null messages and any flag other than 1. It keeps the body in result and runs
     * putlogin with JorZ 0.
     */
    @Override
    public void OnResponse(String msg, int flag) {
        if (msg != null) {

            switch (flag) {
                case 1:
                    result = msg;
                    putlogin(0);
                    break;
            }
        }
    }

    /**
     * JorZ selects where MOBILE and userId come from. With 0, the typed UserName and the top-level
     * getRid are used; with any other value, both come from getMap. This class only passes 0.
     */
    private void putlogin(int JorZ) {

        if (result != null) {

            rsSUserInfoResultVO  = DataPaser.json2Bean(result, RsSUserVO.class);


            if (rsSUserInfoResultVO  != null) {

                // "101" is the success code. Any other code only shows the server's msg as a toast
                // and leaves the stored state untouched.
                if (rsSUserInfoResultVO .getCode().equals("101")) {
                    PrefrenceUtils.saveUser("LOGIN", "true", mContext);


                    PrefrenceUtils.saveUser("SERVICEPHONE",rsSUserInfoResultVO.getMap().getSERVICEPHONE(), mContext);
                    PrefrenceUtils.saveUser("REALNAME",rsSUserInfoResultVO.getMap().getREALNAME(), mContext);
                    PrefrenceUtils.saveUser("USERNAME",rsSUserInfoResultVO.getMap().getUSERNAME(), mContext);
                    PrefrenceUtils.saveUser("IDCARD",rsSUserInfoResultVO.getMap().getIDCARD(), mContext);
                    PrefrenceUtils.saveUser("SEX",rsSUserInfoResultVO.getMap().getSEX(), mContext);
                    PrefrenceUtils.saveUser("BIRTHDATE",rsSUserInfoResultVO.getMap().getBIRTHDATE(), mContext);
                    PrefrenceUtils.saveUser("EDUCATION",rsSUserInfoResultVO.getMap().getEDUCATION(), mContext);
                    PrefrenceUtils.saveUser("JOB",rsSUserInfoResultVO.getMap().getJOB(), mContext);
                    PrefrenceUtils.saveUser("SIGNATURE",rsSUserInfoResultVO.getMap().getSIGNATURE(), mContext);
                    PrefrenceUtils.saveUser("ABOUT",rsSUserInfoResultVO.getMap().getABOUT(), mContext);
                    PrefrenceUtils.saveUser("COMPANYNAME",rsSUserInfoResultVO.getMap().getCOMPANYNAME(), mContext);
                    PrefrenceUtils.saveUser("MYCOMPANYNAME",rsSUserInfoResultVO.getMap().getCOMPANYNAME(), mContext);
                    PrefrenceUtils.saveUser("COPYRIGHT",rsSUserInfoResultVO.getMap().getCOPYRIGHT(), mContext);
                    PrefrenceUtils.saveUser("TELPHONE",rsSUserInfoResultVO.getMap().getTELPHONE(), mContext);

                    // An empty housing list means no housing is bound, and state "1" is stored.
                    if (rsSUserInfoResultVO.getData().size() == 0) {//未绑定
                        PrefrenceUtils.saveUser("state", "1", mContext);

                    } else {
                        // Only the first housing entry is examined. STATE "P" gives state "3" and
                        // clears COMMUNITYID.
                        if (rsSUserInfoResultVO.getData().get(0).getSTATE().equals("P")) {
                            PrefrenceUtils.saveUser("state", "3", mContext);
                            PrefrenceUtils.saveUser("COMMUNITYID", "", this);
                        } else {
                            RsHousing.Housing ho = rsSUserInfoResultVO.getData().get(0);
                            // Builds a display label by plain concatenation. For example,
                            // community "A", block "B", a null cell and unit "101" give "AB101室",
                            // with the null cell dropped.
                            PrefrenceUtils.saveUser("HOUSING",ho.getCOMMUNITYNAME()+ho.getBLOCKNAME()+(ho.getCELLNAME()==null?"":ho.getCELLNAME())+ho.getUNITNO()+"室", mContext);
                            PrefrenceUtils.saveUser("BLOCKNO", ho.getBLOCKNO() + "", mContext);
                            PrefrenceUtils.saveUser("BLOCKID", ho.getBLOCKID() + "", mContext);
                            PrefrenceUtils.saveUser("OPERID", ho.getOPERID() + "", mContext);
                            PrefrenceUtils.saveUser("UNITID", ho.getUNITID() + "", mContext);
                            PrefrenceUtils.saveUser("UNITAREA", ho.getUNITAREA() + "", mContext);
                            PrefrenceUtils.saveUser("COMMUNITYID", ho.getCOMMUNITYID() + "", mContext);
                            PrefrenceUtils.saveUser("CELLID", ho.getCELLID() + "", mContext);
                            PrefrenceUtils.saveUser("CELLNO", ho.getCELLNO() + "", mContext);
                            PrefrenceUtils.saveUser("CELLNAME", ho.getCELLNAME() + "", mContext);
                            PrefrenceUtils.saveUser("state", "2", mContext);
                            // Joins community id, block number, cell number and unit number with
                            // no separators.
                            PrefrenceUtils.saveUser("CALLINFO", ho.getCOMMUNITYID()+ho.getBLOCKNO()+ho.getCELLNO()+ho.getUNITNO(), mContext);

                            PrefrenceUtils.saveUser("COMPANYID",ho.getCOMPANYID()+"", this);
                            PrefrenceUtils.saveUser("MYCOMPANYID",ho.getCOMPANYID()+"", this);
                            PrefrenceUtils.saveUser("COMPANYNAME",ho.getCOMPANYNAME(), mContext);
                            PrefrenceUtils.saveUser("MYCOMPANYNAME",ho.getCOMPANYNAME(), mContext);
                            PrefrenceUtils.saveUser("LOGINTOKEN",rsSUserInfoResultVO.getMap().getLOGINTOKEN() + "", mContext);
                            String LOGINTOKEN =rsSUserInfoResultVO.getMap().getLOGINTOKEN() + "";
                            // Sent only once the bound housing's ids have been stored.
                            sendBroadcast(new Intent("YZXLOGIIN"));
                        }

                    }
                    if (JorZ == 0) {
                        PrefrenceUtils.saveUser("MOBILE", UserName, mContext);
                        PrefrenceUtils.saveUser("userId", rsSUserInfoResultVO .getRid()+ "", mContext);

                    } else {
                        PrefrenceUtils.saveUser("MOBILE", rsSUserInfoResultVO.getMap().getMOBILE(), mContext);
                        PrefrenceUtils.saveUser("userId", rsSUserInfoResultVO.getMap().getRID() + "", mContext);
                    }
                    // These profile fields are stored whether or not housing is bound; string
                    // concatenation turns a null value into the text "null".
                    PrefrenceUtils.saveUser("photo",rsSUserInfoResultVO.getMap().getHEADIMGURL() + "",mContext);
                    PrefrenceUtils.saveUser("STATIONID",rsSUserInfoResultVO.getMap().getSTATIONID() + "",mContext);
                    PrefrenceUtils.saveUser("JUDGEFLAG",rsSUserInfoResultVO.getMap().getJUDGEFLAG() + "",mContext);
                    Log.i("image", rsSUserInfoResultVO.getMap().getHEADIMGURL()+"");
                    // Sent on every successful login, after all user keys are written.
                    sendBroadcast(new Intent("JPush"));
                    ToastUtil.showMessage(this,rsSUserInfoResultVO.getMsg());
                    Util.dismissLoadDialog();
                    startMain();
                    finish();
                }else {
                    ToastUtil.showMessage(this,rsSUserInfoResultVO.getMsg());
                }
            }
        }

    }
    /**
     * Back is consumed (true is returned) and replaced by the exit confirmation; other keys go to
     * the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Exit();
            return true;

        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Confirming starts the home screen with NEW_TASK, which sends the app to the background
     * without finishing this activity; cancelling only closes the dialog.
     */
    private void Exit() {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(mContext);
        builder1.setTitle("系统提示");
        builder1.setMessage("确定要退出软件？");
        builder1.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Intent home = new Intent(Intent.ACTION_MAIN);
                        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        home.addCategory(Intent.CATEGORY_HOME);
                        startActivity(home);
                        dialog.dismiss();

                    }
                });
        builder1.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });
        builder1.show();
    }

}
