/*
 * Shows the user's identity record passed in the Intent and lets an unverified user verify it by
 * submitting an ID-card number. Name, address, phone and sex are display-only. The ID field, scan
 * button and save button are usable only when neither the record's STATE nor the stored TY_STATE
 * preference is "1". The number can be typed or filled from an OCR scan whose JSON result arrives
 * in onActivityResult; save validates it with Util.IDCardValidate and posts it together with the
 * phone number. A "101" response switches to the verified look, stores the form values in user
 * preferences with TY_STATE "1", and sets RESULT_OK.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.popuwindow.BottomSheetPW;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.StatusBarUtil;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.RsTyMeInfo;
import com.lidroid.xutils.http.RequestParams;
import com.msd.ocr.idcard.LibraryInitOCR;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class TyMeInfoActivity extends BaseActivity implements HttpListener, BottomSheetPW.OnItemClickListener {

    @BindView(R.id.ic_scan)
    TextView icScan;
    @BindView(R.id.iv_uncheck)
    ImageView ivUncheck;
    @BindView(R.id.iv_checked)
    ImageView ivChecked;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_idcard)
    EditText etIdcard;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.et_huji_address)
    EditText etHuJiAddress;
    @BindView(R.id.et_contact_phone)
    EditText etContactPhone;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * Passed to the OCR scanner in its bundle and matched again in onActivityResult.
     */
    private final int SCAN_IDCARD_REQUEST = 101;

    /**
     * Options for the bottom-sheet picker opened from rl_sex.
     */
    private String[] sexArray = {"男", "女"};
    private String[] shenfentypeArray = {"身份证", "护照", "军官证"};
    private C2BHttpRequest c2BHttpRequest;
    private RsTyMeInfo.Bean data;

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        c2BHttpRequest = new C2BHttpRequest(this, this);
        // May be null; initEvent then skips filling the form and only disables the fields.
        data = (RsTyMeInfo.Bean) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void initEvent() {
        StatusBarUtil.setColor(this, 0xFF18388C, 1);
        // These fields are never enabled again here; only the ID field stays editable, and only in
        // the unverified state.
        etName.setEnabled(false);
        etHuJiAddress.setEnabled(false);
        etContactPhone.setEnabled(false);
        rlSex.setEnabled(false);
        if (data != null) {
            etName.setText(data.getNAME());
            // SEX "1" and "2" map to the two labels also listed in sexArray; any other value
            // leaves tvSex at its layout text.
            if ("1".equals(data.getSEX())) {
                tvSex.setText("男");
            } else if ("2".equals(data.getSEX())) {
                tvSex.setText("女");
            }
            etContactPhone.setText(data.getMOBILE());
            etHuJiAddress.setText(data.getADDRESS());
            // Verification is read from two sources: the record's own STATE, or the TY_STATE flag
            // saved locally by OnResponse after a successful submit. The record's STATE is checked
            // first.
            String state = PrefrenceUtils.getStringUser("TY_STATE", this);
            if ("1".equals(data.getSTATE())) {
                etIdcard.setText(data.getIDCARD());
                etIdcard.setEnabled(false);
                icScan.setVisibility(View.GONE);
                ivUncheck.setVisibility(View.GONE);
                ivChecked.setVisibility(View.VISIBLE);
                tvSave.setVisibility(View.GONE);
            } else if ("1".equals(state)) {
                etIdcard.setText(PrefrenceUtils.getStringUser("TY_IDCARD", this));
                etIdcard.setEnabled(false);
                icScan.setVisibility(View.GONE);
                ivUncheck.setVisibility(View.GONE);
                ivChecked.setVisibility(View.VISIBLE);
                tvSave.setVisibility(View.GONE);
            } else {
                etIdcard.setText("");
                ivUncheck.setVisibility(View.VISIBLE);
                icScan.setVisibility(View.VISIBLE);
                ivChecked.setVisibility(View.GONE);
                tvSave.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_ty_me_info;
    }

    @Override
    protected boolean isNeedToolBar() {
        return false;
    }

    @OnClick({R.id.ic_scan, R.id.rl_sex, R.id.tv_save,R.id.regis_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regis_back:
                finish();
                break;
            case R.id.ic_scan:
                // The OCR library is initialized before each scan. The bundle turns off image
                // saving, sets the request code the result returns with, and passes type 0.
                LibraryInitOCR.initOCR(this);
                Bundle bundle = new Bundle();
                bundle.putBoolean("saveImage", false);
                bundle.putInt("requestCode", SCAN_IDCARD_REQUEST);
                bundle.putInt("type", 0);
                LibraryInitOCR.startScan(this, bundle);
                break;
            case R.id.rl_sex:
                Util.hideInput(this);
                new BottomSheetPW(this, view, Arrays.asList(sexArray)).setListener(this);
                break;
            case R.id.tv_save:
                // Two checks run before sending. Empty text shows a prompt. Otherwise
                // Util.IDCardValidate must return exactly "true", and any other string it returns
                // is shown as the error message.
                if (TextUtils.isEmpty(etIdcard.getText())) {
                    Toast.makeText(this, "请输入身份证后再认证！", Toast.LENGTH_SHORT).show();
                    return;
                }
                String checkResult = Util.IDCardValidate(etIdcard.getText().toString());
                if (!"true".equals(checkResult)) {
                    Toast.makeText(this, checkResult, Toast.LENGTH_SHORT).show();
                    return;
                }
                RequestParams params = new RequestParams();
                String userId = PrefrenceUtils.getStringUser("userId", this);
                String time = System.currentTimeMillis() + "";
                // Signed the same way as the other requests: FKEY comes from the user id and the
                // same time string that is sent as TIMESTAMP.
                params.addBodyParameter("FKEY", c2BHttpRequest.getKey("" + userId, time));
                params.addBodyParameter("TIMESTAMP", time);
                params.addBodyParameter("USERID", userId);
                params.addBodyParameter("IDCARD", etIdcard.getText().toString());
                params.addBodyParameter("MOBILE", etContactPhone.getText().toString());
                c2BHttpRequest.postHttpResponse("http://203.0.113.10:8080/chcloud/appSoldier/updateSodierState.do?", params, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, and the returned Intent is dereferenced.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SCAN_IDCARD_REQUEST:
                    // Of the keys in the OCR JSON, only name, num, sex and addr are copied into
                    // the form.
                    String result = data.getStringExtra("OCRResult");
                    JSONObject obj = null;
                    try {
                        obj = new JSONObject(result);
                        StringBuffer sb = new StringBuffer();
                        String type = "type";
                        String name = "name";
                        String sex = "sex";
                        String folk = "folk";
                        String birt = "birt";
                        String num = "num";
                        String addr = "addr";
                        String issue = "issue";
                        String valid = "valid";
                        String imgPath = "imgPath";// 切边图片文件路径
                        String headPath = "headPath";// 身份证头像的文件路径
                        sb.append(String.format("正面 = %s\n", obj.opt(type)))
                                .append(String.format("姓名 = %s\n", obj.opt(name)))
                                .append(String.format("性别 = %s\n", obj.opt(sex)))
                                .append(String.format("民族 = %s\n", obj.opt(folk)))
                                .append(String.format("日期 = %s\n", obj.opt(birt)))
                                .append(String.format("号码 = %s\n", obj.opt(num)))
                                .append(String.format("住址 = %s\n", obj.opt(addr)))
                                .append(String.format("签发机关 = %s\n", obj.opt(issue)))
                                .append(String.format("有效期限 = %s\n", obj.opt(valid)))
                                .append(String.format("整体照片 = %s\n", obj.opt(imgPath)))
                                .append(String.format("头像路径 = %s\n", obj.opt(headPath)));
                        // optString returns an empty string for a missing key, so a partial scan
                        // blanks those fields instead of failing.
                        etName.setText(obj.optString(name));
                        if (!TextUtils.isEmpty(obj.optString(name))) {
                            // Moves the cursor to the end of the scanned name.
                            etName.setSelection(obj.optString(name).length());
                        }
                        etIdcard.setText(obj.optString(num));
                        tvSex.setText(obj.optString(sex));
                        etHuJiAddress.setText(obj.optString(addr));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    @Override
    public void onPWItemClick(View clickView, List<String> list, int position, long id) {
        switch (clickView.getId()) {
            case R.id.rl_sex:
                break;
        }
    }

    @Override
    public void OnResponse(String response, int requestCode) {
        // A null response is ignored. An unparsable body shows a retry toast. "101" means success;
        // any other code shows the server message.
        if (null != response) {
            BaseModel baseModel = DataPaser.json2Bean(response, BaseModel.class);
            if (null != baseModel) {
                if ("101".equals(baseModel.getCode())) {
                    ivUncheck.setVisibility(View.GONE);
                    icScan.setVisibility(View.GONE);
                    ivChecked.setVisibility(View.VISIBLE);
                    // These saved values let initEvent show the verified state on a later visit,
                    // even when the record passed in does not have STATE "1".
                    PrefrenceUtils.saveUser("TY_NAME", etName.getText().toString().trim(), this);
                    PrefrenceUtils.saveUser("TY_IDCARD", etIdcard.getText().toString().trim(), this);
                    PrefrenceUtils.saveUser("TY_MOBILE", etContactPhone.getText().toString().trim(), this);
                    PrefrenceUtils.saveUser("TY_SEX",tvSex.getText().toString().trim(), this);
                    PrefrenceUtils.saveUser("TY_STATE", "1", this);
                    PrefrenceUtils.saveUser("TY_ADDRESS", etHuJiAddress.getText().toString().trim(), this);
                    // The screen stays open after success; the caller receives RESULT_OK only when
                    // the user leaves.
                    setResult(RESULT_OK);
                } else {
                    ToastUtil.show(this, baseModel.getMsg(), Toast.LENGTH_SHORT);
                }
            } else {
                ToastUtil.show(this, "身份校验失败，请重试", Toast.LENGTH_SHORT);
            }
        }
    }
}
