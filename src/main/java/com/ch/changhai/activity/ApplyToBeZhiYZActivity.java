/*
 * Collects and submits a volunteer application. initData sends two GET requests whose replies come
 * back to OnResponse, tagged by flag. Flag 1 returns the user's applications; the last one becomes
 * data and fills the form through initView. Flag 2 fills orgData with the organizations the picker
 * offers. Row clicks open pickers that write into the matching text view through onPWItemClick,
 * the date dialog or onActivityResult, which also sets headPath. submit validates in a fixed
 * order, stops at the first problem with a toast, and posts the form as flag 3; a success reply
 * finishes the screen with RESULT_OK.
 */
package com.ch.changhai.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ch.changhai.R;
import com.ch.changhai.adapter.ZhiYZFWOrgAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.popuwindow.BottomSheetPW;
import com.ch.changhai.popuwindow.CommonBottomSheetPw;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.RsZhiYZFWEXAM;
import com.ch.changhai.vo.RsZhiYZFWOrganiztion;
import com.ch.changhai.widget.cropimage.ImageConfig;
import com.ch.changhai.widget.cropimage.ImageSelector;
import com.ch.changhai.widget.cropimage.utils.GlideLoader;
import com.ch.changhai.widget.photoview.CircleImageView;
import com.lidroid.xutils.http.RequestParams;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own HttpListener and BottomSheetPW listener, so every network reply and every list
 * pick comes back into this one object. Several fields are package-private because
 * SubmitUploadThread reads them directly.
 */
public class ApplyToBeZhiYZActivity extends BaseActivity implements HttpListener, BottomSheetPW.OnItemClickListener {
    @BindView(R.id.civ_head_image)
    CircleImageView imgHead;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_relIdCard)
    EditText etRelIdCard;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_political)
    TextView tvPolitical;
    @BindView(R.id.et_nation)
    EditText etNation;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.et_cur_residential_address)
    EditText etCurResidentialAddress;
    @BindView(R.id.et_emergency_contact)
    EditText etEmergencyContact;
    @BindView(R.id.et_emergency_tel)
    EditText etEmergencyTel;
    @BindView(R.id.et_introduction)
    EditText etIntroduction;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.rel_head_image)
    RelativeLayout relHeadImage;
    @BindView(R.id.rel_sex)
    RelativeLayout relSex;
    @BindView(R.id.rel_birthday)
    RelativeLayout relBirthday;
    @BindView(R.id.rel_political)
    RelativeLayout relPolitical;
    @BindView(R.id.rel_job)
    RelativeLayout relJob;
    @BindView(R.id.rel_education)
    RelativeLayout relEducation;
    @BindView(R.id.rel_organization)
    RelativeLayout relOrganization;
    @BindView(R.id.tv_organization)
    TextView tvOrganization;
    @BindView(R.id.cb_protocal)
    CheckBox cbProtocal;
    @BindView(R.id.tv_protocal)
    TextView tvProtocal;
    /**
     * Sex choices; the picked string itself is shown and sent as SEX.
     */
    private String[] sexArray = {"男", "女"};
    /**
     * Political choices; the picked index plus one is the POLITICAL code, so the first entry is
     * code 1 and the third is code 3, and initView maps a code back by subtracting one.
     */
    private String[] politicalArray = {"党员", "团员", "群众"};
    /**
     * Education and job choices are sent as their display text, not as indexes.
     */
    private String[] eduArray = {"博士后", "博士", "硕士", "本科", "大专", "高中", "初中", "小学及以下"};
    private String[] jobArray = {"计算机/互联网/通信", "生产/工艺/制造", "医疗/护理/制药", "金融/银行/投资/保险", "商业/服务业/个体经营", "文化/广告/传媒", "律师/法务",
            "教育/培训", "公务员/行政/事业单位", "模特", "空姐", "学生", "其他职业"};
    private int selectOrganization;
    /**
     * Created in init and used for both GETs, the POST and the FKEY signature; SubmitUploadThread
     * also calls getKey on it.
     */
    C2BHttpRequest c2BHttpRequest;
    /**
     * Newest application from the flag 1 reply, or null when there is none; initView, the
     * organization picker and the flag 2 matching all read it.
     */
    private RsZhiYZFWEXAM.Bean data;
    /**
     * Organizations from the flag 2 reply, in the order the picker adapter shows them, so a picker
     * position indexes straight into this list; submit maps the chosen name back to its RID here.
     */
    private List<RsZhiYZFWOrganiztion.Bean> orgData = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_apply_to_be_zhi_yz;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Views must be bound before initData or initEvent touch them.
        ButterKnife.bind(this);
        setTitle("申请志愿者");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        // Passing this as listener routes every reply to OnResponse with the flag given at request
        // time.
        c2BHttpRequest = new C2BHttpRequest(this, this);
    }

    @Override
    protected void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", this);
        String timestamp = System.currentTimeMillis() + "";
        // One key and timestamp pair signs both requests; the key is derived from the user id and
        // this timestamp, which is also sent as TIMESTAMP.
        String key = c2BHttpRequest.getKey("" + userId, timestamp);
        // Flag 1: the user's applications, handled in OnResponse case 1.
        c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud/appVolunteers/volunteerslistAll.do?USERID=" + userId + "&USERFLAG=1&NUM=15&FKEY=" + key + "&TIMESTAMP=" + timestamp, 1);
        // Flag 2: the organization list, handled in case 2, which can only show the saved
        // organization if the flag 1 reply has already set data.
        c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud/appVolunteers/departlistAll.do?USERID=" + userId + "&FKEY=" + key + "&TIMESTAMP=" + timestamp, 2);
    }

    @Override
    protected void initEvent() {
        // Builds the protocol dialog once; each tap on the link reloads the page into the same web
        // view and shows the same dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        WebView mwebView = new WebView(this);
        initWebView(this, mwebView);
        builder.setView(mwebView);
        AlertDialog dialog = builder.create();
        // The span's onClick override loads the protocol page into the web view and then shows the
        // dialog.
        URLSpan urlSpan = new URLSpan("") {
            @Override
            public void onClick(View widget) {
                super.onClick(widget);
                mwebView.loadUrl("http://203.0.113.10:8080/user/protocol.html");
                dialog.show();
            }
        };
        SpannableString sp = new SpannableString(tvProtocal.getText());
        // The span covers the whole agreement label, so a tap anywhere on its text opens the
        // dialog.
        sp.setSpan(urlSpan, 0, sp.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvProtocal.setText(sp);
        // Without LinkMovementMethod the TextView would not pass taps on to the span.
        tvProtocal.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * With no existing application, seeds name, ID card, sex, birth date, education, job and
     * mobile from stored user values; otherwise copies every field of the application into the
     * form.
     */
    private void initView(RsZhiYZFWEXAM.Bean bean) {
        if (bean == null) {
            String realName = PrefrenceUtils.getStringUser("REALNAME", ApplyToBeZhiYZActivity.this);
            String idCard = PrefrenceUtils.getStringUser("IDCARD", ApplyToBeZhiYZActivity.this);
            String sex = PrefrenceUtils.getStringUser("SEX", ApplyToBeZhiYZActivity.this);
            String birthDate = PrefrenceUtils.getStringUser("BIRTHDATE", ApplyToBeZhiYZActivity.this);
            String education = PrefrenceUtils.getStringUser("EDUCATION", ApplyToBeZhiYZActivity.this);
            String job = PrefrenceUtils.getStringUser("JOB", ApplyToBeZhiYZActivity.this);
            String mobile = PrefrenceUtils.getStringUser("MOBILE", ApplyToBeZhiYZActivity.this);
            etName.setText(realName);
            etRelIdCard.setText(idCard);
            tvSex.setText(sex);
            tvBirthday.setText(birthDate);
            tvEducation.setText(education);
            tvJob.setText(job);
            etMobile.setText(mobile);
        } else {
            // An approved application locks the form
            if ("Y".equals(bean.getEXAM())) {
                relHeadImage.setEnabled(false);
                etName.setEnabled(false);
                relSex.setEnabled(false);
                etMobile.setEnabled(false);
                etRelIdCard.setEnabled(false);
                etEmail.setEnabled(false);
                relBirthday.setEnabled(false);
                relPolitical.setEnabled(false);
                etNation.setEnabled(false);
                relJob.setEnabled(false);
                relEducation.setEnabled(false);
                etCurResidentialAddress.setEnabled(false);
                etEmergencyContact.setEnabled(false);
                etEmergencyTel.setEnabled(false);
                relOrganization.setEnabled(false);
                etIntroduction.setEnabled(false);
            }
            // Shows the server-side photo and falls back to the default head icon on failure;
            // headPath is not set here, so submit still requires a newly picked photo.
            Glide.with(this).load("http://203.0.113.10:8080/images/" + bean.getHEAD_IMG()).error(R.mipmap.icon_myaccount_head_setting).into(imgHead);
            etName.setText(bean.getNAME());
            tvSex.setText(bean.getSEX());
            etMobile.setText(bean.getMOBILE());
            etRelIdCard.setText(bean.getID_CARD());
            etEmail.setText(bean.getEMAIL());
            tvBirthday.setText(bean.getBIRTHDAY());
            // POLITICAL is a 1-based code: a value of 2 shows politicalArray[1]. A code outside 1
            // to 3 throws on the array index and is swallowed, leaving the label and
            // selectPolitical as they were.
            try {
                tvPolitical.setText(politicalArray[bean.getPOLITICAL() - 1]);
                selectPolitical = bean.getPOLITICAL();
            } catch (Exception e) {
                e.printStackTrace();
            }
            etNation.setText(bean.getNATION());
            tvJob.setText(bean.getJOB());
            tvEducation.setText(bean.getEDU());
            etCurResidentialAddress.setText(bean.getADDRESS());
            etEmergencyContact.setText(bean.getEMERGENCY_CONTACT());
            etEmergencyTel.setText(bean.getEMERGENCY_TEL());
            etIntroduction.setText(bean.getINTRODUCTION());
        }
    }

    /**
     * Routes row clicks to the matching picker. Ids with no case below, such as rel_name or
     * rel_mobile, do nothing, and rows disabled by initView deliver no click at all.
     */
    @OnClick({R.id.rel_head_image, R.id.rel_name, R.id.rel_sex, R.id.rel_birthday, R.id.rel_nation, R.id.rel_political, R.id.rel_education, R.id.rel_job,
            R.id.rel_cur_residential_address, R.id.rel_mobile, R.id.rel_email, R.id.rel_emergency_contact, R.id.rel_emergency_tel, R.id.rel_organization, R.id.rel_introduction, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_sex:
                // The picker reports back through onPWItemClick with this row as the view, and the
                // row id decides which field is filled.
                new BottomSheetPW(this, view, Arrays.asList(sexArray)).setListener(this);
                break;
            case R.id.rel_birthday:
                showDateDialog();
                break;
            case R.id.rel_political:
                new BottomSheetPW(this, view, Arrays.asList(politicalArray)).setListener(this);
                break;
            case R.id.rel_job:
                new BottomSheetPW(this, view, Arrays.asList(jobArray)).setListener(this);
                break;
            case R.id.rel_head_image:
                // Request code 1 ties the selector's result to the check in onActivityResult.
                imageConfig = new ImageConfig.Builder(new GlideLoader()).steepToolBarColor(getResources().getColor(R.color.colorPrimary)).titleBgColor(getResources().getColor(R.color.colorPrimary)).titleSubmitTextColor(getResources().getColor(R.color.white)).titleTextColor(getResources().getColor(R.color.white)).singleSelect().crop(1, 1, 200, 200).showCamera().requestCode(1).build();
                ImageSelector.open(this, imageConfig);
                break;
            case R.id.rel_education:
                new BottomSheetPW(this, view, Arrays.asList(eduArray)).setListener(this);
                break;
            case R.id.rel_organization:
                // The adapter is given orgData, so a position reported by the picker indexes the
                // same list.
                CommonBottomSheetPw pw = new CommonBottomSheetPw(this, view, new ZhiYZFWOrgAdapter(this, orgData));
                pw.setButtonText("取消");
                pw.setSelectMode(CommonBottomSheetPw.SINGLE_MODE);
                pw.setListener(new CommonBottomSheetPw.OnItemClickListener() {
                    @Override
                    public void onPWItemClick(int position, long id, Map<String, Boolean> states) {
                        // Position -1 carries no organization, so the current choice is kept.
                        if (position == -1) {
                            return;
                        }
                        tvOrganization.setText(orgData.get(position).getNAME());
                        // An organization the user already joined blocks submission until another
                        // one is picked, which re-enables the button.
                        if ("Y".equals(orgData.get(position).getJOINFLAG())) {
                            Toast.makeText(ApplyToBeZhiYZActivity.this, "您已是该组织成员，无需再申请!", Toast.LENGTH_SHORT).show();
                            tvSubmit.setEnabled(false);
                            return;
                        } else {
                            tvSubmit.setEnabled(true);
                        }
                        // For an approved application, choosing an organization not yet joined
                        // reopens only the address, emergency contact, emergency phone and
                        // introduction inputs and moves focus to the address; the other fields
                        // stay locked.
                        if (data != null) {
                            if ("Y".equals(data.getEXAM())) {
                                etCurResidentialAddress.setEnabled(true);
                                etEmergencyContact.setEnabled(true);
                                etEmergencyTel.setEnabled(true);
                                etIntroduction.setEnabled(true);
                                etCurResidentialAddress.requestFocus();
                            }
                        }
                    }
                });
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    /**
     * Opens a date picker starting at 1 January 1999 and capped at today. On confirm the label
     * gets year, month and day, with the zero-based month shifted by one, so month 0, day 5 of
     * 1999 reads 1999年1月5日.
     */
    private void showDateDialog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_date, null);
        final DatePicker datePicker = view.findViewById(R.id.datePicker);
        PrefrenceUtils.getStringUser("BIRTHDATE", this);
        datePicker.updateDate(1999, 0, 1);
        datePicker.setMaxDate(new Date().getTime());
        builder.setView(view);
        builder.setTitle("出生年月");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tvBirthday.setText(datePicker.getYear() + "年" + (datePicker.getMonth() + 1) + "月" + datePicker.getDayOfMonth() + "日");
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    String headPath = "";
    int selectPolitical;
    private ImageConfig imageConfig;

    /**
     * Checks the photo, then each required field in this fixed order, and returns after the first
     * toast, so the user sees one problem at a time; email is the only form input not checked.
     */
    private void submit() {
        if (TextUtils.isEmpty(headPath)) {
            Toast.makeText(this, "请选择照片！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etName.getText())) {
            Toast.makeText(this, "姓名不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(tvSex.getText())) {
            Toast.makeText(this, "性别不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(tvBirthday.getText())) {
            Toast.makeText(this, "出生年月不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etNation.getText())) {
            Toast.makeText(this, "民族不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(tvPolitical.getText())) {
            Toast.makeText(this, "政治面貌不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(tvEducation.getText())) {
            Toast.makeText(this, "学历不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(tvJob.getText())) {
            Toast.makeText(this, "职业不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etCurResidentialAddress.getText())) {
            Toast.makeText(this, "现住地址不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etRelIdCard.getText())) {
            Toast.makeText(this, "身份证号不能为空！", Toast.LENGTH_SHORT).show();
            return;
        } else {
            try {
                // IDCardValidate returns the string "true" for a valid number and otherwise a
                // message, which is shown as is; a thrown exception is reported as a format error.
                String idcardResult = Util.IDCardValidate(etRelIdCard.getText().toString().trim());
                if (!idcardResult.equals("true")) {
                    Toast.makeText(this, idcardResult, Toast.LENGTH_SHORT).show();
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "身份证号格式不正确！", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if (TextUtils.isEmpty(etMobile.getText())) {
            Toast.makeText(this, "手机号码不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etEmergencyContact.getText())) {
            Toast.makeText(this, "紧急联系人不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etEmergencyTel.getText())) {
            Toast.makeText(this, "紧急联系人电话不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(tvOrganization.getText())) {
            Toast.makeText(this, "组织不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etIntroduction.getText())) {
            Toast.makeText(this, "个人简介不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!cbProtocal.isChecked()) {
            Toast.makeText(this, "必须同意阅读协议才能申请成为志愿者！", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestParams params = new RequestParams();
        String userId = PrefrenceUtils.getStringUser("userId", this);
        String timestamp = System.currentTimeMillis() + "";
        // Signs the POST with a fresh timestamp, separate from the one used by initData.
        String key = c2BHttpRequest.getKey(userId, timestamp);
        params.addBodyParameter("USERID", userId);
        if (!TextUtils.isEmpty(headPath)) {
            params.addBodyParameter("file", new File(headPath), "image/jpg");
        }
        params.addBodyParameter("NAME", etName.getText().toString());
        params.addBodyParameter("SEX", tvSex.getText().toString());
        params.addBodyParameter("MOBILE", etMobile.getText().toString());
        params.addBodyParameter("ID_CARD", etRelIdCard.getText().toString());
        params.addBodyParameter("EMAIL", etEmail.getText().toString());
        params.addBodyParameter("BIRTHDAY", tvBirthday.getText().toString());
        // selectPolitical is set together with the political label in initView and onPWItemClick,
        // and holds the 1-based code of the shown choice.
        params.addBodyParameter("POLITICAL", "" + selectPolitical);
        params.addBodyParameter("NATION", etNation.getText().toString());
        params.addBodyParameter("JOB", tvJob.getText().toString());
        params.addBodyParameter("EDU", tvEducation.getText().toString());
        params.addBodyParameter("ADDRESS", etCurResidentialAddress.getText().toString());
        params.addBodyParameter("EMERGENCY_CONTACT", etEmergencyContact.getText().toString());
        params.addBodyParameter("EMERGENCY_TEL", etEmergencyTel.getText().toString());
        // Maps the shown organization name back to its RID, taking the first match; if no name
        // matches, DEPARTID is left out of the request.
        if (orgData != null) {
            for (int i = 0; i < orgData.size(); i++) {
                if (tvOrganization.getText().toString().equals(orgData.get(i).getNAME())) {
                    params.addBodyParameter("DEPARTID", orgData.get(i).getRID() + "");
                    break;
                }
            }
        }
        params.addBodyParameter("INTRODUCTION", etIntroduction.getText().toString());
        params.addBodyParameter("FKEY", key);
        params.addBodyParameter("TIMESTAMP", timestamp);
        // Flag 3 sends the reply to OnResponse case 3.
        c2BHttpRequest.postHttpResponse("http://203.0.113.10:8080/chcloud/appVolunteers/toBeVolunteer.do?", params, 3);
    }

    /**
     * Accepts the image selector result for request code 1 only. The first returned path becomes
     * headPath and is previewed, but only if that file exists; otherwise the previous photo stays.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (requestCode == 1) {
                List<String> pathList = data.getStringArrayListExtra("select_result");
                if (new File(pathList.get(0)).exists()) {
                    headPath = pathList.get(0);
                    Glide.with(this).load(pathList.get(0)).into(imgHead);
                }
            }
        }
    }

    /**
     * Dispatches each reply by the flag passed when its request was made: 1 for applications, 2
     * for organizations, 3 for the submit result. A reply code of "101" is the only one treated as
     * success.
     */
    @Override
    public void OnResponse(String json, int flag) {
        switch (flag) {
            case 1:
                if (json != null) {
                    RsZhiYZFWEXAM exam = DataPaser.json2Bean(json, RsZhiYZFWEXAM.class);
                    if (exam != null) {
                        if (exam.getCode().equals("101")) {
                            if (exam.getData() != null && exam.getData().size() > 0) {
                                // The last entry is taken as the current application; with three
                                // entries, index 2 is used.
                                int size = exam.getData().size();
                                data = exam.getData().get(size - 1);
                            }
                        }
                    }
                }
                // Runs even when the reply is missing or not a success; data is then null and the
                // form is seeded from stored user values.
                initView(data);
                break;
            case 2:
                if (json != null) {
                    RsZhiYZFWOrganiztion organiztion = DataPaser.json2Bean(json, RsZhiYZFWOrganiztion.class);
                    if (organiztion != null) {
                        if ("101".equals(organiztion.getCode())) {
                            if (organiztion.getData() != null) {
                                // Appends into the same list the organization adapter is given,
                                // rather than replacing it.
                                orgData.addAll(organiztion.getData());
                            }
                        }
                    }
                }
                if (orgData != null) {
                    if (data != null) {
                        // Shows the organization of the existing application, found by comparing
                        // RID with DEPARTID; nothing is shown if data is still null.
                        for (int i = 0; i < orgData.size(); i++) {
                            if (orgData.get(i).getRID() == data.getDEPARTID()) {
                                tvOrganization.setText(orgData.get(i).getNAME());
                                break;
                            }
                        }
                    }
                }
                break;
            case 3:
                if (json != null) {
                    BaseModel model = DataPaser.json2Bean(json, BaseModel.class);
                    if (model != null) {
                        if ("101".equals(model.getCode())) {
                            Toast.makeText(this, "申请已提交！", Toast.LENGTH_SHORT).show();
                            // The caller receives RESULT_OK once this screen closes.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            // Any other code shows the server's message and keeps the form open
                            // for another try.
                            Toast.makeText(this, model.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Fills the field whose row opened the picker; position indexes the list shown, which is the
     * matching array.
     */
    @Override
    public void onPWItemClick(View view, List<String> datas, int position, long id) {
        switch (view.getId()) {
            case R.id.rel_sex:
                tvSex.setText(datas.get(position));
                break;
            case R.id.rel_political:
                // Stores the 1-based code: the third choice, at position 2, becomes 3.
                selectPolitical = position + 1;
                tvPolitical.setText(datas.get(position));
                break;
            case R.id.rel_job:
                tvJob.setText(datas.get(position));
                break;
            case R.id.rel_education:
                tvEducation.setText(datas.get(position));
                break;
        }
    }
}
