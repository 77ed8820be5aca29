/*
 * Collects one resident's details (name, ID type and number, sex, registered address, phone, role
 * and household-registration option) and hands them back to the calling screen as a ZhuHu,
 * together with the list position it was opened with. init reads the incoming record, position and
 * edit flag from the intent and creates myHandler. initEvent then fills the form from that record
 * or, when none was passed, from a draft kept through PrefrenceUtils.getSQLZ. Each edit writes
 * back to that draft: text fields through a 500 ms debounced MyHandler message, pickers and the
 * radio group directly, and an ID-card scan in onActivityResult. Save validates the form, maps
 * labels to codes and finishes with RESULT_OK.
 */
package com.ch.changhai.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.ch.changhai.popuwindow.BottomSheetPW;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.ZhuHu;
import com.msd.ocr.idcard.LibraryInitOCR;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class AddSQLZZhuHuActivity extends BaseActivity implements BottomSheetPW.OnItemClickListener {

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
     * Choices shown in the sex bottom sheet. On save and in onPWItemClick the chosen text is
     * compared by value, so these strings must match the literals used there exactly.
     */
    private String[] sexArray = {"男", "女"};
    /**
     * Role choices (owner, family member, tenant). Each label maps to the code O, F or R, both
     * when saving and in the SHENFEN draft.
     */
    private String[] shenfenArray = {"业主", "家属", "租客"};
    /**
     * Document-type choices for the card-type sheet (ID card, passport, officer's card), mapped to
     * the codes S, H and J.
     */
    private String[] shenfentypeArray = {"身份证", "护照", "军官证"};
    /**
     * Record being edited; null means a new entry, and the form is filled from the saved draft
     * instead.
     */
    private ZhuHu data;
    /**
     * Defaults to -1 when the caller sends no position; it is returned unchanged in the result so
     * the caller can tell which row to replace.
     */
    private int position;
    /**
     * Sent to the OCR library inside the scan bundle and matched again in onActivityResult.
     */
    private final int SCAN_IDCARD_REQUEST = 101;//扫描身份证
    private boolean online_edit = false;//在线编辑标识，默认false

    @Override
    protected boolean isNeedToolBar() {
        return false;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_add_sqlz_zhu_hu;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // May be null; initEvent branches on it.
        data = (ZhuHu) getIntent().getSerializableExtra("data");
        position = getIntent().getIntExtra("position", -1);
        online_edit = getIntent().getBooleanExtra("online_edit", false);
        // The text watchers attached in initEvent post to this handler, so it has to exist before
        // they fire.
        myHandler = new MyHandler(this);
    }

    @Override
    protected void initEvent() {
        // Each field gets its own watcher, whose message code is that field's view id; MyHandler
        // uses the id to choose the draft key.
        etName.addTextChangedListener(new MaxInputTextWatcher(this, etName));
        etIdcard.addTextChangedListener(new MaxInputTextWatcher(this, etIdcard));
        etContactPhone.addTextChangedListener(new MaxInputTextWatcher(this, etContactPhone));
        etHuJiAddress.addTextChangedListener(new MaxInputTextWatcher(this, etHuJiAddress));

        // A passed-in record takes priority over the draft. Codes not listed in the switches below
        // leave the view as the layout set it.
        if (data != null) {
            etName.setText(data.getREALNAME());
            etIdcard.setText(data.getIDCARD());
            tvSex.setText(data.getSEX());
            etContactPhone.setText(data.getMOBILE());
            etHuJiAddress.setText(data.getADDRESS());
            // USERTYPE codes O, F and R become the role labels that tv_save maps back to codes.
            switch (data.getUSERTYPE()) {
                case "O"://业主
                    tvShenfen.setText("业主");
                    break;
                case "F"://家属
                    tvShenfen.setText("家属");
                    break;
                case "R"://租客
                    tvShenfen.setText("租客");
                    break;
            }
            // A null flag is treated as empty, which matches no case, so no radio button is
            // checked by this code.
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
            // A null or unknown card type falls back to the ID-card label, and that label switches
            // on ID-number validation at save.
            switch (data.getCARDTYPE() == null ? "S" : data.getCARDTYPE()) {
                case "S"://身份证
                    tvCardType.setText("身份证");
                    break;
                case "J"://军官证
                    tvCardType.setText("军官证");
                    break;
                case "H"://护照
                    tvCardType.setText("护照");
                    break;
                default:
                    tvCardType.setText("身份证");
                    break;
            }
        } else {
            // Draft values default to "" when nothing has been stored under the key yet.
            etName.setText((String) PrefrenceUtils.getSQLZ(this, "NAME", ""));
            etIdcard.setText((String) PrefrenceUtils.getSQLZ(this, "IDCARD", ""));
            tvSex.setText((String) PrefrenceUtils.getSQLZ(this, "SEX", ""));
            etContactPhone.setText((String) PrefrenceUtils.getSQLZ(this, "MOBILE", ""));
            etHuJiAddress.setText((String) PrefrenceUtils.getSQLZ(this, "HUJI_ADDRESS", ""));
            // SHENFEN holds the role code written by onPWItemClick, not the label.
            switch ((String) PrefrenceUtils.getSQLZ(this, "SHENFEN", "")) {
                case "O"://业主
                    tvShenfen.setText("业主");
                    break;
                case "F"://家属
                    tvShenfen.setText("家属");
                    break;
                case "R"://租客
                    tvShenfen.setText("租客");
                    break;
            }
            // HUJI uses the same 0/1/2 codes as ADDRESS_FLAG: 0 for rb_where, 1 for rb_here, 2 for
            // rb_there.
            switch ((String) PrefrenceUtils.getSQLZ(this, "HUJI", "")) {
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
            switch ((String) PrefrenceUtils.getSQLZ(this, "CARDTYPE", "")) {
                case "S"://身份证
                    tvCardType.setText("身份证");
                    break;
                case "J"://军官证
                    tvCardType.setText("军官证");
                    break;
                case "H"://护照
                    tvCardType.setText("护照");
                    break;
                default:
                    tvCardType.setText("身份证");
                    break;
            }
        }
        // Attached after the pre-fill above, so the check() calls made there do not write back to
        // the draft; only later user changes do.
        rgHuJi.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_here:
                        PrefrenceUtils.saveSQLZ(AddSQLZZhuHuActivity.this, "HUJI", "1");
                        break;
                    case R.id.rb_there:
                        PrefrenceUtils.saveSQLZ(AddSQLZZhuHuActivity.this, "HUJI", "2");
                        break;
                    case R.id.rb_where:
                        PrefrenceUtils.saveSQLZ(AddSQLZZhuHuActivity.this, "HUJI", "0");
                        break;
                }
            }
        });
    }

    /**
     * Writes debounced text to the draft. Messages that arrive after the weakly held activity has
     * been collected are dropped.
     */
    private class MyHandler extends Handler {
        private final WeakReference<Activity> mActivty;

        private MyHandler(Activity activty) {
            mActivty = new WeakReference<Activity>(activty);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity activity = mActivty.get();
            if (activity != null) {
                // what is the view id set by MaxInputTextWatcher, and obj is that field's
                // Editable.
                switch (msg.what) {
                    case R.id.et_name://姓名
                        PrefrenceUtils.saveSQLZ(AddSQLZZhuHuActivity.this, "NAME", msg.obj);
                        break;
                    case R.id.et_idcard://证件号码
                        PrefrenceUtils.saveSQLZ(AddSQLZZhuHuActivity.this, "IDCARD", msg.obj);
                        break;
                    case R.id.et_contact_phone://联系电话
                        PrefrenceUtils.saveSQLZ(AddSQLZZhuHuActivity.this, "MOBILE", msg.obj);
                        break;
                    case R.id.et_huji_address://户籍地址
                        PrefrenceUtils.saveSQLZ(AddSQLZZhuHuActivity.this, "HUJI_ADDRESS", msg.obj);
                        break;
                }
            }
        }
    }

    /**
     * Assigned in init.
     */
    MyHandler myHandler;


    @OnClick({R.id.regis_back, R.id.tv_save, R.id.rl_shenfen, R.id.ic_scan, R.id.rl_sex, R.id.rel_card_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regis_back:
                finish();
                break;
            // The keyboard is hidden before the sheet opens. The tapped view is passed as the
            // anchor, and onPWItemClick later switches on its id.
            case R.id.rel_card_type:
                Util.hideInput(this);
                new BottomSheetPW(this, view, Arrays.asList(shenfentypeArray)).setListener(this);
                break;
            case R.id.tv_save:
                // Name, sex, role and address are required. Phone is never checked, and the ID
                // number is checked only for the ID-card type below.
                if (TextUtils.isEmpty(etName.getText()) || TextUtils.isEmpty(tvSex.getText()) || TextUtils.isEmpty(tvShenfen.getText()) || TextUtils.isEmpty(etHuJiAddress.getText())) {
                    Toast.makeText(this, "请完善内容后再保存！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if ("身份证".equals(tvCardType.getText().toString())) {
                    // Util.IDCardValidate returns the string "true" on success and a message
                    // otherwise. For example, a malformed number shows the returned text as a
                    // toast and the screen stays open.
                    String checkResult = Util.IDCardValidate(etIdcard.getText().toString());
                    if (!("true".equals(checkResult))) {
                        Toast.makeText(this, checkResult, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // A new object is built, so the passed-in data is left unchanged; the caller
                // receives a fresh record.
                ZhuHu zhuHu = new ZhuHu();
                zhuHu.setIDCARD(etIdcard.getText().toString());
                zhuHu.setREALNAME(etName.getText().toString());
                zhuHu.setSEX(tvSex.getText().toString());
                zhuHu.setADDRESS(etHuJiAddress.getText().toString());
                zhuHu.setMOBILE(etContactPhone.getText().toString());
                zhuHu.setTYPENAME(tvShenfen.getText().toString());

                // Reverse of the code-to-label mapping in initEvent. Labels are compared as text,
                // so the label list order does not matter.
                if ("身份证".equals(tvCardType.getText().toString())) {
                    zhuHu.setCARDTYPE("S");
                } else if ("军官证".equals(tvCardType.getText().toString())) {
                    zhuHu.setCARDTYPE("J");
                } else if ("护照".equals(tvCardType.getText().toString())) {
                    zhuHu.setCARDTYPE("H");
                }
                if ("业主".equals(tvShenfen.getText().toString())) {
                    zhuHu.setUSERTYPE("O");
                } else if ("家属".equals(tvShenfen.getText().toString())) {
                    zhuHu.setUSERTYPE("F");
                } else if ("租客".equals(tvShenfen.getText().toString())) {
                    zhuHu.setUSERTYPE("R");
                }
                // If no radio button is checked, ADDRESS_FLAG is left unset on the returned
                // record.
                switch (rgHuJi.getCheckedRadioButtonId()) {
                    case R.id.rb_here:
                        zhuHu.setADDRESS_FLAG("1");
                        break;
                    case R.id.rb_there:
                        zhuHu.setADDRESS_FLAG("2");
                        break;
                    case R.id.rb_where:
                        zhuHu.setADDRESS_FLAG("0");
                        break;
                }
                // Every saved record is marked with CHANGE_FLAG "1", both for new entries and for
                // edits.
                zhuHu.setCHANGE_FLAG("1");

                // The caller reads the record under "zhuhu" and the row under "position" (-1 for a
                // new entry).
                Intent intent = new Intent().putExtra("zhuhu", zhuHu);
                intent.putExtra("position", position);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.rl_shenfen:
                Util.hideInput(this);
                new BottomSheetPW(this, view, Arrays.asList(shenfenArray)).setListener(this);
                break;

            case R.id.rl_sex:
                Util.hideInput(this);
                new BottomSheetPW(this, view, Arrays.asList(sexArray)).setListener(this);
                break;
            case R.id.ic_scan://扫描身份证
                //初始化OCR
                LibraryInitOCR.initOCR(this);
                Bundle bundle = new Bundle();
                bundle.putBoolean("saveImage", false);//不保存识别图片
                // The scan reports back through onActivityResult with this code.
                bundle.putInt("requestCode", SCAN_IDCARD_REQUEST);//startActivityForResult的请求码
                bundle.putInt("type", 0);
                //启动身份证ocr识别
                LibraryInitOCR.startScan(this, bundle);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for the scan request are handled; cancelled scans change
        // nothing.
        if (resultCode == RESULT_OK && requestCode == SCAN_IDCARD_REQUEST) {
            String OCRResult = data.getStringExtra("OCRResult");
            //OCRResult为识别结果的json数据
            try {
                // A JSON parse failure is caught and printed, and the form is left as it was.
                JSONObject object = new JSONObject(OCRResult);
                StringBuffer info = new StringBuffer();
                info.append(String.format("正面 = %s\n", object.opt("type")))
                        .append(String.format("姓名 = %s\n", object.opt("name")))
                        .append(String.format("性别 = %s\n", object.opt("sex")))
                        .append(String.format("民族 = %s\n", object.opt("folk")))
                        .append(String.format("日期 = %s\n", object.opt("birt")))
                        .append(String.format("号码 = %s\n", object.opt("num")))
                        .append(String.format("住址 = %s\n", object.opt("addr")))
                        .append(String.format("签发机关 = %s\n", object.opt("issue")))
                        .append(String.format("有效期限 = %s\n", object.opt("valid")))
                        .append(String.format("整体照片 = %s\n", object.opt("imgPath")))
                        .append(String.format("头像路径 = %s\n", object.opt("headPath")));
                // optString returns "" for a missing key, so a scan without a name clears the
                // field instead of keeping the old text.
                etName.setText(object.optString("name"));
                if (!TextUtils.isEmpty(object.optString("name"))) {
                    // Places the cursor at the end of the scanned name.
                    etName.setSelection(object.optString("name").length());
                }
                etIdcard.setText(object.optString("num"));
                tvSex.setText(object.optString("sex"));
                etHuJiAddress.setText(object.optString("addr"));
                // A scan always reads an ID card, so the type is forced to match.
                tvCardType.setText("身份证");
                // Saved immediately rather than through the 500 ms watcher delay, so the scanned
                // values reach the draft even if the screen closes at once. The sex field has no
                // watcher at all.
                PrefrenceUtils.saveSQLZ(this, "NAME", etName.getText());
                PrefrenceUtils.saveSQLZ(this, "IDCARD", etIdcard.getText());
                PrefrenceUtils.saveSQLZ(this, "SEX", tvSex.getText());
                PrefrenceUtils.saveSQLZ(this, "HUJI_ADDRESS", etHuJiAddress.getText());
                PrefrenceUtils.saveSQLZ(this, "CARDTYPE", "S");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPWItemClick(View view, List<String> array, int position, long id) {
        switch (view.getId()) {
            case R.id.rl_sex:
                tvSex.setText(array.get(position));
                PrefrenceUtils.saveSQLZ(this, "SEX", array.get(position));
                break;
            case R.id.rl_shenfen:
                tvShenfen.setText(array.get(position));
                // The draft stores the role code. For example, picking the tenant label saves "R",
                // which initEvent turns back into the label.
                if ("业主".equals(tvShenfen.getText().toString())) {
                    PrefrenceUtils.saveSQLZ(this, "SHENFEN", "O");
                } else if ("家属".equals(tvShenfen.getText().toString())) {
                    PrefrenceUtils.saveSQLZ(this, "SHENFEN", "F");
                } else if ("租客".equals(tvShenfen.getText().toString())) {
                    PrefrenceUtils.saveSQLZ(this, "SHENFEN", "R");
                }
                break;
            case R.id.rel_card_type:
                // The order here differs from shenfentypeArray; this does not matter, because the
                // match is on the text.
                tvCardType.setText(array.get(position));
                if ("身份证".equals(tvCardType.getText().toString())) {
                    PrefrenceUtils.saveSQLZ(this, "CARDTYPE", "S");
                } else if ("护照".equals(tvCardType.getText().toString())) {
                    PrefrenceUtils.saveSQLZ(this, "CARDTYPE", "H");
                } else if ("军官证".equals(tvCardType.getText().toString())) {
                    PrefrenceUtils.saveSQLZ(this, "CARDTYPE", "J");
                }
                break;
        }
    }

    /**
     * Debounces saving: each keystroke cancels the pending message for the same field and posts a
     * new one 500 ms later. For example, typing "abc" quickly yields one save, 500 ms after the
     * "c".
     */
    public class MaxInputTextWatcher implements TextWatcher {

        private Context context;
        private EditText editText = null;

        public MaxInputTextWatcher(Context context, EditText editText) {
            super();
            this.context = context;
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Removing by id affects only this field's pending save, so edits in different fields
            // do not cancel each other.
            myHandler.removeMessages(editText.getId());
            Message message = new Message();
            message.what = editText.getId();
            // The live Editable is sent, so the handler saves the field's contents as they are
            // when the message is delivered.
            message.obj = editText.getText();
            myHandler.sendMessageDelayed(message, 500);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

}
