/*
 * Form screen for creating or editing one resident record (ZhuHu) passed in through the Intent.
 * Its fields are filled from the passed record, from an ID-card OCR scan or from bottom-sheet
 * pickers. On save, onViewClicked validates the form and writes the labels back into the record as
 * codes. It then either posts the record to the server when online_edit is set, or rewrites the
 * record list kept in a per-user JSON file. Both paths return the record and its list index with
 * RESULT_OK: the server path from OnResponse, the offline path from a worker thread through
 * runOnUiThread.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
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
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.RsSQLZ;
import com.ch.changhai.vo.ZhuHu;
import com.ch.changhai.widget.cropimage.utils.FileUtils;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.http.RequestParams;
import com.msd.ocr.idcard.LibraryInitOCR;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class EditSQLZZhuHuActivity extends BaseActivity implements HttpListener, BottomSheetPW.OnItemClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_card_type)
    TextView tvCardType;
    @BindView(R.id.et_idcard)
    EditText etIdcard;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.et_huji_address)
    EditText etHuJiAddress;
    @BindView(R.id.et_contact_phone)
    EditText etContactPhone;
    @BindView(R.id.tv_shenfen)
    TextView tvShenfen;
    @BindView(R.id.rg_huji)
    RadioGroup rgHuJi;
    /**
     * Record being edited; null means a new entry, which is created only once a save passes
     * validation.
     */
    private ZhuHu data;
    /**
     * Index of the enclosing record in the offline JSON list; -1 when the extra is absent.
     */
    private int position;
    /**
     * Index of this person in that record's USERLIST; -1 makes the offline save append instead of
     * replace.
     */
    private int zhuhuPosition;
    /**
     * Request code passed to the OCR scanner and matched again in onActivityResult.
     */
    private final int SCAN_IDCARD_REQUEST = 101;
    private C2BHttpRequest c2BHttpRequest;
    /**
     * Picker options are copied into the labels as they are, and save maps the label text back to
     * codes, so these strings must match the literals compared in initEvent and onViewClicked.
     */
    private String[] sexArray = {"男", "女"};
    private String[] shenfenArray = {"业主", "家属", "租客"};
    private String[] shenfentypeArray = {"身份证", "护照", "军官证"};
    /**
     * Chooses between posting to the server and saving into the offline file.
     */
    private boolean online_edit = false;
    /**
     * Sent as UNITID on online saves; getStringExtra replaces the "" default, so this is null when
     * the extra is missing.
     */
    private String UNITID = "";

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // This activity is both the context and the HttpListener, so server replies arrive in
        // OnResponse.
        c2BHttpRequest = new C2BHttpRequest(this, this);
        data = (ZhuHu) getIntent().getSerializableExtra("data");
        position = getIntent().getIntExtra("position", -1);
        zhuhuPosition = getIntent().getIntExtra("zhuhu_position", -1);
        online_edit = getIntent().getBooleanExtra("online_edit", false);
        UNITID = getIntent().getStringExtra("UNITID");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        // An existing record fills the form, and its stored codes are turned back into the labels
        // the pickers use.
        if (data != null) {
            tvTitle.setText("人员编辑");
            etName.setText(data.getREALNAME());
            etIdcard.setText(data.getIDCARD());
            tvSex.setText(data.getSEX());
            etContactPhone.setText(data.getMOBILE());
            etHuJiAddress.setText(data.getADDRESS());

            // Codes O, F and R map to the three role labels in the same order used on save; any
            // other code leaves the label empty, and save then refuses until a role is picked.
            switch (data.getUSERTYPE()) {
                case "O":
                    tvShenfen.setText("业主");
                    break;
                case "F":
                    tvShenfen.setText("家属");
                    break;
                case "R":
                    tvShenfen.setText("租客");
                    break;
                default:
                    break;
            }

            // A null flag is treated as "" so the string switch can run; an unknown value leaves
            // no radio checked.
            switch (data.getADDRESS_FLAG() == null ? "" : data.getADDRESS_FLAG()) {
                case "0":
                    rgHuJi.check(R.id.rb_where);
                    break;
                case "1":
                    rgHuJi.check(R.id.rb_here);
                    break;
                case "2":
                    rgHuJi.check(R.id.rb_there);
                    break;
            }

            // A missing card type is read as S, which shows the ID card label, the same default a
            // new entry gets.
            String cardtype = data.getCARDTYPE() == null ? "S" : data.getCARDTYPE();
            switch (cardtype) {
                case "H":
                    tvCardType.setText("护照");
                    break;
                case "J":
                    tvCardType.setText("军官证");
                    break;
                case "S":
                default:
                    tvCardType.setText("身份证");
                    break;
            }

        } else {
            // New entries start as ID card, so save checks the ID number unless another type is
            // chosen.
            tvCardType.setText("身份证");
        }
    }

    @Override
    protected boolean isNeedToolBar() {
        return false;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_edit_sqlz_zhu_hu;
    }

    @OnClick({R.id.ic_scan, R.id.rl_sex, R.id.regis_back, R.id.rl_shenfen, R.id.rel_card_type, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_scan:
                // The OCR library is initialised before each scan; the result comes back through
                // onActivityResult under SCAN_IDCARD_REQUEST.
                LibraryInitOCR.initOCR(this);
                Bundle bundle = new Bundle();
                bundle.putBoolean("saveImage", false);
                bundle.putInt("requestCode", SCAN_IDCARD_REQUEST);
                bundle.putInt("type", 0);
                LibraryInitOCR.startScan(this, bundle);
                break;
            case R.id.regis_back:
                finish();
                break;
            case R.id.rl_sex:
                // The keyboard is hidden before each picker opens; the picker calls onPWItemClick
                // with this clicked view, whose id selects the label to fill.
                Util.hideInput(this);
                new BottomSheetPW(this, view, Arrays.asList(sexArray)).setListener(this);
                break;
            case R.id.rl_shenfen:
                Util.hideInput(this);
                new BottomSheetPW(this, view, Arrays.asList(shenfenArray)).setListener(this);
                break;
            case R.id.rel_card_type:
                Util.hideInput(this);
                new BottomSheetPW(this, view, Arrays.asList(shenfentypeArray)).setListener(this);
                break;
            case R.id.tv_save:
                // Name, sex, role and address are required; the phone number is never checked, and
                // the ID number only for the ID card type.
                if (TextUtils.isEmpty(etName.getText()) || TextUtils.isEmpty(tvSex.getText()) || TextUtils.isEmpty(tvShenfen.getText())
                        || TextUtils.isEmpty(etHuJiAddress.getText())) {
                    Toast.makeText(this, "请完善内容后再保存！", Toast.LENGTH_SHORT).show();
                    return;
                }

                if ("身份证".equals(tvCardType.getText().toString())) {
                    // The validator returns the string "true" on success; any other return is
                    // shown as the error toast.
                    String checkResult = Util.IDCardValidate(etIdcard.getText().toString());
                    if (!"true".equals(checkResult)) {
                        Toast.makeText(this, checkResult, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                if (data == null) {
                    data = new ZhuHu();
                }
                data.setIDCARD(etIdcard.getText().toString());
                data.setREALNAME(etName.getText().toString());
                data.setSEX(tvSex.getText().toString());
                data.setADDRESS(etHuJiAddress.getText().toString());
                data.setMOBILE(etContactPhone.getText().toString());
                data.setTYPENAME(tvShenfen.getText().toString());

                // A label matching none of the three keeps whatever CARDTYPE the record already
                // had; the same holds for USERTYPE below.
                if ("身份证".equals(tvCardType.getText().toString())) {
                    data.setCARDTYPE("S");
                } else if ("军官证".equals(tvCardType.getText().toString())) {
                    data.setCARDTYPE("J");
                } else if ("护照".equals(tvCardType.getText().toString())) {
                    data.setCARDTYPE("H");
                }

                if ("业主".equals(tvShenfen.getText().toString())) {
                    data.setUSERTYPE("O");
                } else if ("家属".equals(tvShenfen.getText().toString())) {
                    data.setUSERTYPE("F");
                } else if ("租客".equals(tvShenfen.getText().toString())) {
                    data.setUSERTYPE("R");
                }
                // Mirrors the mapping in initEvent (where 0, here 1, there 2); with no radio
                // checked the id is -1 and the flag stays unchanged.
                switch (rgHuJi.getCheckedRadioButtonId()) {
                    case R.id.rb_here:
                        data.setADDRESS_FLAG("1");
                        break;
                    case R.id.rb_there:
                        data.setADDRESS_FLAG("2");
                        break;
                    case R.id.rb_where:
                        data.setADDRESS_FLAG("0");
                        break;
                }

                // Every save, online or offline, marks the record as changed.
                data.setCHANGE_FLAG("1");

                // Both server calls send the same fields plus FKEY, computed from userId and the
                // current millisecond time, and that same time as TIMESTAMP. An empty RID selects
                // the add endpoint, otherwise the edit endpoint with RID. Flag 1 routes the reply
                // to OnResponse.
                if (online_edit) {
                    String userId = PrefrenceUtils.getStringUser("userId", this);
                    String newTime = System.currentTimeMillis() + "";
                    RequestParams params = new RequestParams();
                    params.addBodyParameter("USERID", userId);
                    params.addBodyParameter("REALNAME", data.getREALNAME());
                    params.addBodyParameter("CARDTYPE", data.getCARDTYPE());
                    params.addBodyParameter("IDCARD", data.getIDCARD());
                    params.addBodyParameter("SEX", data.getSEX());
                    params.addBodyParameter("MOBILE", data.getMOBILE());
                    params.addBodyParameter("USERTYPE", data.getUSERTYPE());
                    params.addBodyParameter("ADDRESS_FLAG", data.getADDRESS_FLAG());
                    params.addBodyParameter("ADDRESS", data.getADDRESS());
                    params.addBodyParameter("UNITID", UNITID);
                    if (TextUtils.isEmpty(data.getRID())) {
                        params.addBodyParameter("FKEY", c2BHttpRequest.getKey(userId + "", newTime));
                        params.addBodyParameter("TIMESTAMP", newTime + "");
                        c2BHttpRequest.postHttpResponse("http://203.0.113.13:8080/chcloud/appPerformDuty/addDutyUser.do?", params, 1);
                    } else {
                        params.addBodyParameter("FKEY", c2BHttpRequest.getKey(userId, newTime));
                        params.addBodyParameter("TIMESTAMP", newTime + "");
                        params.addBodyParameter("RID", data.getRID());
                        c2BHttpRequest.postHttpResponse("http://203.0.113.13:8080/chcloud/appPerformDuty/editDutyUser.do?", params, 1);
                    }
                } else {
                    saveOfflineData();
                }

                break;
        }
    }

    /**
     * File work runs on a plain thread while a loading dialog is shown; every exit dismisses the
     * dialog on the UI thread. The file holds a JSON array of RsSQLZ.Bean in the app's external
     * "sqlz" directory.
     */
    private void saveOfflineData() {
        Util.showLoadDialog(this, "请求中,请稍候...");
        new Thread() {
            @Override
            public void run() {
                // The file is named after the account MOBILE, or USERNAME when that is empty, so
                // one account always reads and writes the same file.
                String userMobile = PrefrenceUtils.getStringUser("MOBILE", EditSQLZZhuHuActivity.this);
                if (TextUtils.isEmpty(userMobile)) {
                    userMobile = PrefrenceUtils.getStringUser("USERNAME", EditSQLZZhuHuActivity.this);
                }

                // getExternalFilesDir returns null when external storage is unavailable, so the
                // save stops with a toast.
                if (getExternalFilesDir("sqlz") == null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Util.dismissLoadDialog();
                            Toast.makeText(EditSQLZZhuHuActivity.this, "存储器不可用", Toast.LENGTH_SHORT).show();
                        }
                    });
                    return;
                }

                String savedJson = FileUtils.readFromFile(EditSQLZZhuHuActivity.this, getExternalFilesDir("sqlz").getAbsolutePath(), userMobile + ".json");
                Type type = new TypeToken<ArrayList<RsSQLZ.Bean>>() {
                }.getType();
                ArrayList<RsSQLZ.Bean> savedRecords = (ArrayList<RsSQLZ.Bean>) DataPaser.json2Bean(savedJson, type);
                // A file that parses to null counts as an empty list, which then fails the index
                // check below.
                if (savedRecords == null) savedRecords = new ArrayList<>();
                // position must point at an existing record; with 3 saved records, position 3
                // fails here.
                if (position >= savedRecords.size()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Util.dismissLoadDialog();
                            Toast.makeText(EditSQLZZhuHuActivity.this, "离线保存失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                    return;
                }
                RsSQLZ.Bean record = savedRecords.get(position);
                List<ZhuHu> userList = record.getUSERLIST();
                if (userList == null) userList = new ArrayList<>();
                // -1 appends. Otherwise the entry is replaced in place by remove then add at the
                // same index, which keeps the order; an out-of-range index leaves the list as it
                // was.
                if (zhuhuPosition == -1) {
                    userList.add(EditSQLZZhuHuActivity.this.data);
                } else {
                    if (userList.size() > zhuhuPosition) {
                        userList.remove(zhuhuPosition);
                        userList.add(zhuhuPosition, EditSQLZZhuHuActivity.this.data);
                    }
                }
                // Needed when the list was newly created above, so the record holds it before
                // serialising.
                record.setUSERLIST(userList);

                // The whole list is written back, so the other records are kept unchanged.
                FileUtils.saveStr2File(EditSQLZZhuHuActivity.this, getExternalFilesDir("sqlz").getAbsolutePath(), userMobile + ".json",
                        DataPaser.bean2Json(savedRecords));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Util.dismissLoadDialog();
                        Toast.makeText(EditSQLZZhuHuActivity.this, "离线保存成功", Toast.LENGTH_SHORT).show();
                        // The caller receives the edited record and zhuhuPosition, so it can tell
                        // an append (-1) from a replacement.
                        Intent intent = new Intent().putExtra("zhuhu", EditSQLZZhuHuActivity.this.data).putExtra("zhuhu_position", zhuhuPosition);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
            }
        }.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case SCAN_IDCARD_REQUEST:
                        String result = data.getStringExtra("OCRResult");
                        try {
                            JSONObject mJSONObject = new JSONObject(result);
                            StringBuffer info = new StringBuffer();
                            info.append(String.format("正面 = %s\n", mJSONObject.opt("type")))
                                    .append(String.format("姓名 = %s\n", mJSONObject.opt("name")))
                                    .append(String.format("性别 = %s\n", mJSONObject.opt("sex")))
                                    .append(String.format("民族 = %s\n", mJSONObject.opt("folk")))
                                    .append(String.format("日期 = %s\n", mJSONObject.opt("birt")))
                                    .append(String.format("号码 = %s\n", mJSONObject.opt("num")))
                                    .append(String.format("住址 = %s\n", mJSONObject.opt("addr")))
                                    .append(String.format("签发机关 = %s\n", mJSONObject.opt("issue")))
                                    .append(String.format("有效期限 = %s\n", mJSONObject.opt("valid")))
                                    .append(String.format("整体照片 = %s\n", mJSONObject.opt("imgPath")))
                                    .append(String.format("头像路径 = %s\n", mJSONObject.opt("headPath")));
                            etName.setText(mJSONObject.optString("name"));
                            // Moves the cursor to the end of the scanned name.
                            if (!TextUtils.isEmpty(mJSONObject.optString("name")))
                                etName.setSelection(mJSONObject.optString("name").length());
                            etIdcard.setText(mJSONObject.optString("num"));
                            tvSex.setText(mJSONObject.optString("sex"));
                            etHuJiAddress.setText(mJSONObject.optString("addr"));
                            tvCardType.setText("身份证");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    default:
                        break;
                }
                break;
        }

    }

    @Override
    public void onPWItemClick(View view, List<String> strs, int position, long id) {
        switch (view.getId()) {
            case R.id.rl_sex:
                tvSex.setText(strs.get(position));
                break;
            case R.id.rl_shenfen:
                tvShenfen.setText(strs.get(position));
                break;
            case R.id.rel_card_type:
                tvCardType.setText(strs.get(position));
                break;
        }
    }

    @Override
    public void OnResponse(String json, int flag) {
        if (flag == 1) {
            BaseModel rsBase = DataPaser.json2Bean(json, BaseModel.class);
            if (rsBase != null) {
                if ("101".equals(rsBase.getCode())) {
                    Intent intent = new Intent().putExtra("zhuhu", data);
                    if (!TextUtils.isEmpty(data.getRID())) {
                        intent.putExtra("zhuhu_position", zhuhuPosition);
                    }
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtil.show(EditSQLZZhuHuActivity.this, rsBase.getMsg(), Toast.LENGTH_SHORT);
                }
            } else {
                ToastUtil.show(EditSQLZZhuHuActivity.this, "保存失败", Toast.LENGTH_SHORT);
            }
        }
    }
}
