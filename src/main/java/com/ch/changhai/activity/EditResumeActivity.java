/*
 * Lets the user edit an existing resume: the views are pre-filled from a serialized resume passed
 * in the launching intent, then changed by typing or by picking from fixed-choice dialogs and a
 * region picker. Tapping save copies every view's text into fields, checks that the required ones
 * are non-empty and posts them, together with the resume's RID, to the edit endpoint. The server's
 * reply comes back through OnResponse, which shows its message and closes the screen only on code
 * "101". A nested TextWatcher caps the self-introduction length and keeps the visible character
 * count current.
 */
package com.ch.changhai.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.LayoutInflater;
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
import com.ch.changhai.util.DBCopyUtil;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.StatusBarUtil;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.RsResume;
import com.lidroid.xutils.http.RequestParams;

/**
 * Implements HttpListener so that the C2BHttpRequest built with this instance delivers the save
 * reply to OnResponse.
 */
public class EditResumeActivity extends BaseActivity implements HttpListener {

    @BindView(R.id.regis_back)
    ImageView regisBack;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_font)
    TextView tvFont;
    @BindView(R.id.et_jl_name)
    EditText etJlName;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_sex)
    TextView etSex;
    @BindView(R.id.et_age)
    EditText etAge;
    @BindView(R.id.et_education)
    TextView etEducation;
    @BindView(R.id.et_callphone)
    EditText etCallphone;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_work)
    TextView etWork;
    @BindView(R.id.et_experience)
    TextView etExperience;
    @BindView(R.id.et_qiuzhi)
    TextView etQiuzhi;
    @BindView(R.id.et_saraly)
    TextView etSaraly;
    @BindView(R.id.et_city)
    TextView etCity;
    @BindView(R.id.et_introduce)
    EditText etIntroduce;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.rel_sex)
    RelativeLayout relSex;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.rel_education)
    RelativeLayout relEducation;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.rel_work)
    RelativeLayout relWork;
    @BindView(R.id.tv_work)
    TextView tvWork;
    @BindView(R.id.rel_experience)
    RelativeLayout relExperience;
    @BindView(R.id.tv_experience)
    TextView tvExperience;
    @BindView(R.id.rel_qiuzhi)
    RelativeLayout relQiuzhi;
    @BindView(R.id.tv_qiuzhi)
    TextView tvQiuzhi;
    @BindView(R.id.rel_saraly)
    RelativeLayout relSaraly;
    @BindView(R.id.tv_saraly)
    TextView tvSaraly;
    @BindView(R.id.rel_city)
    RelativeLayout relCity;
    @BindView(R.id.tv_city)
    TextView tvCity;

    /**
     * Set only in initData from the "editResume" intent extra; save() and showSaveResume() both
     * read from it.
     */
    RsResume.myResume editMyResume;//要编辑的简历信息

    /**
     * Created in init with this activity as both context and listener; save() uses it to sign and
     * post the request.
     */
    private C2BHttpRequest c2BHttpRequest;
    /**
     * These string fields hold a snapshot of the view texts taken when save is tapped, and save()
     * reads them rather than the views; showSaveResume can overwrite resumeName before calling
     * save().
     */
    private String resumeName;
    private String userName = "", userAge = "", userPhone = "", userIntroduce = "";
    private String email = "";
    private String gender;
    private String education;
    private String job;
    private String experience;
    private String character;
    private String salary;
    private String city;

    /**
     * Request code used when launching RegionSelectActivity and checked again in onActivityResult.
     */
    private static final int REGION_REQUEST_CODE = 1;

    @Override
    protected int getContentView() {
        return R.layout.activity_edit_resume;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Binding fills every @BindView field, and initData, initEvent and the click handler all
        // rely on those views.
        ButterKnife.bind(this);
        c2BHttpRequest = new C2BHttpRequest(this, this);

    }

    @Override
    protected void initData() {
        StatusBarUtil.setColor(this, 0xff18388c, 1);
        // When the extra is absent the null check below skips pre-filling, and every view keeps
        // its layout default.
        editMyResume = (RsResume.myResume) getIntent().getSerializableExtra("editResume");
        if (editMyResume != null) {
            etJlName.setText(editMyResume.getRESUMENAME());
            etName.setText(editMyResume.getREALNAME());
            etSex.setText(editMyResume.getSEX());
            etAge.setText(editMyResume.getAGE());
            etEducation.setText(editMyResume.getEDUCATION());
            etCallphone.setText(editMyResume.getMOBILE());
            etEmail.setText(editMyResume.getEMAIL());
            etWork.setText(editMyResume.getJOB());
            etExperience.setText(editMyResume.getJOBEXPERIENCE());
            etQiuzhi.setText(editMyResume.getJOBCHARACTER());
            etSaraly.setText(editMyResume.getSALARY());
            etCity.setText(editMyResume.getCITY());
            etIntroduce.setText(editMyResume.getEVALUATION());
        }
    }

    /**
     * Attaches the 200-character limit to the introduction box only; the other EditTexts have no
     * length check here.
     */
    @Override
    protected void initEvent() {
        //给EditText设置长度过滤
        etIntroduce.addTextChangedListener(new MaxInputTextWatcher(this, etIntroduce, 200));
    }

    @Override
    protected boolean isNeedToolBar() {
        return false;
    }


    @OnClick({R.id.regis_back, R.id.rel_sex, R.id.rel_education, R.id.rel_work,
            R.id.rel_experience, R.id.rel_qiuzhi, R.id.rel_saraly, R.id.rel_city, R.id.tv_save})
    public void onViewClicked(View view) {
        // Each row click only opens a picker that writes into its matching TextView, so the chosen
        // values reach the server only when tv_save is tapped later.
        switch (view.getId()) {
            case R.id.regis_back:
                finish();
                break;
            case R.id.rel_sex:
                showSexDialog();
                break;
            case R.id.rel_education:
                showEducation();
                break;
            case R.id.rel_work:
                showJob();
                break;
            case R.id.rel_experience:
                showJobExperience();
                break;
            case R.id.rel_qiuzhi:
                showJobCharacter();
                break;
            case R.id.rel_saraly:
                showSalaryDialog();
                break;
            case R.id.rel_city:
                //先复制数据库
                DBCopyUtil.copyDataBaseFromAssets(this, "region.db");
                // The region database is copied from assets before the picker is started; the
                // picker's answer arrives in onActivityResult under REGION_REQUEST_CODE.
                Intent intent = new Intent(this, RegionSelectActivity.class);
                startActivityForResult(intent, REGION_REQUEST_CODE);
                break;
            case R.id.tv_save:
                // Typed fields are trimmed, so input made only of spaces counts as empty in the
                // check below.
                resumeName = etJlName.getText().toString().trim();
                userName = etName.getText().toString().trim();
                userAge = etAge.getText().toString().trim();
                userPhone = etCallphone.getText().toString().trim();
                email = etEmail.getText().toString().trim();
                userIntroduce = etIntroduce.getText().toString().trim();
                // Dialog-set fields are not trimmed; their text is exactly one of the fixed option
                // strings, or whatever initData loaded.
                gender = etSex.getText().toString();
                education = etEducation.getText().toString();
                job = etWork.getText().toString();
                experience = etExperience.getText().toString();
                character = etQiuzhi.getText().toString();
                salary = etSaraly.getText().toString();
                city = etCity.getText().toString();
                // Email is the one field left out of this check, so an empty email still passes
                // and is sent as an empty string.
                if (resumeName.equals("") || userName.equals("") || userAge.equals("") || userPhone.equals("") || userIntroduce.equals("") ||
                        gender.equals("") || education.equals("") ||
                        job.equals("") || experience.equals("") ||
                        character.equals("") || salary.equals("") || city.equals("")) {
                    ToastUtil.showMessage1(this, "请输入完整信息！", 300);
                } else {
                    save();//保存
                }

                break;
        }
    }

    /**
     * Builds the form body from the snapshot fields and posts it. The reply is handled
     * asynchronously in OnResponse, with requestCode 1.
     */
    private void save() {
        RequestParams params = new RequestParams();
        String userId = PrefrenceUtils.getStringUser("userId", this);
        // One timestamp string is used both to derive FKEY and as the TIMESTAMP parameter, so the
        // two always carry the same value.
        String timestamp = System.currentTimeMillis() + "";
        params.addBodyParameter("FKEY", c2BHttpRequest.getKey(userId + "", timestamp));
        params.addBodyParameter("TIMESTAMP", timestamp);
        params.addBodyParameter("USERID", userId);
        // RID identifies which stored resume the server updates; it comes from the resume passed
        // in, not from anything the user edits.
        params.addBodyParameter("RID", editMyResume.getRID() + "");
        params.addBodyParameter("REALNAME", userName);
        params.addBodyParameter("AGE", userAge);
        params.addBodyParameter("SEX", gender);
        params.addBodyParameter("EDUCATION", education);
        params.addBodyParameter("MOBILE", userPhone);
        params.addBodyParameter("EMAIL", email);
        params.addBodyParameter("JOB", job);
        params.addBodyParameter("JOBEXPERIENCE", experience);
        params.addBodyParameter("JOBCHARACTER", character);
        params.addBodyParameter("SALARY", salary);
        params.addBodyParameter("CITY", city);
        params.addBodyParameter("EVALUATION", userIntroduce);
        params.addBodyParameter("RESUMENAME", resumeName);
        c2BHttpRequest.postHttpResponse("http://203.0.113.13:8080/chcloud/appGovernment/editResume?", params, 1);
    }

    /**
     * Shows a dialog pre-filled with the current resume name. A confirmed empty name only shows a
     * toast and keeps the old name; any other text replaces resumeName and triggers save()
     * directly, without the completeness check in onViewClicked.
     */
    private void showSaveResume() {
        View view = LayoutInflater.from(this).inflate(R.layout.resume_save, null);
        final EditText etResumeName = (EditText) view.findViewById(R.id.et_save);
        etResumeName.setFocusable(true);
        etResumeName.setFocusableInTouchMode(true);
        etResumeName.setText(editMyResume.getRESUMENAME());
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请编辑名称");
        builder.setView(view);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (etResumeName.getText().toString().equals("")) {
                    Toast.makeText(EditResumeActivity.this, "简历名称不能为空！", Toast.LENGTH_SHORT).show();
                } else {
                    resumeName = etResumeName.getText().toString();
                    save();
                }
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    private void showSexDialog() {
        // Each picker below works the same way: the tapped item's text is copied as-is into its
        // TextView, so the server receives the display string itself, not an index.
        final String[] gender = new String[]{"男", "女"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择性别");
        builder.setItems(
                gender, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        etSex.setText(gender[which]);
                    }
                }
        );
        builder.show();

    }

    private void showEducation() {
        // Eight education levels, from highest to lowest; the chosen label lands in etEducation.
        final String[] education = new String[]{"博士后", "博士", "研究生", "本科", "大专", "高中", "中学", "小学及以下"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择学历");
        builder.setItems(
                education, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        etEducation.setText(education[which]);
                    }
                }
        );
        builder.show();
    }

    private void showJob() {
        // Thirteen job categories; the last one is the catch-all choice.
        final String[] job = new String[]{"计算机/互联网/通信",
                "生产/工艺/制造",
                "医疗/护理/制药",
                "金融/银行/投资/保险",
                "商业/服务体/个体经营",
                "文化/公告/传媒",
                "律师/法务",
                "教育/培训",
                "公务员/行政/事业单位",
                "模特",
                "空姐",
                "学生",
                "其他职位"
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择应聘岗位");
        builder.setItems(
                job, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        etWork.setText(job[which]);
                    }
                }
        );
        builder.show();
    }

    private void showJobExperience() {
        // Experience options run from "fresh graduate" up to "over 10 years"; the selected label
        // goes to etExperience.
        final String[] experience = new String[]{"应届毕业生", "1年以下", "1年", "2年", "3年", "3-5年", "5年以上",
                "10年", "10年以上"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择工作经验");
        builder.setItems(
                experience, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        etExperience.setText(experience[which]);
                    }
                }
        );
        builder.show();
    }

    private void showJobCharacter() {
        // Two choices, full-time and part-time.
        final String[] character = new String[]{"全职", "兼职"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择求职性质");
        builder.setItems(
                character, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        etQiuzhi.setText(character[which]);
                    }
                }
        );
        builder.show();
    }

    private void showSalaryDialog() {
        // Salary bands are plain strings; no number is parsed from them anywhere here.
        final String[] salary = new String[]{"面议", "3000以下", "3000-5000元",
                "5000-8000元", "8000-10000元", "10000-15000元",
                "20000以上"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择薪资待遇");
        builder.setItems(
                salary, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        etSaraly.setText(salary[which]);
                    }
                }
        );
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result code of 200 from the region picker is accepted; any other code leaves the
        // city text unchanged.
        if (requestCode == REGION_REQUEST_CODE && resultCode == 200) {
            String city = data.getStringExtra("region_city");
            etCity.setText(city);
        }
    }

    /**
     * 给EditText增加一个长度的限制
     */
    public class MaxInputTextWatcher implements TextWatcher {
        /**
         * Used only to show the over-limit toast.
         */
        private Context context;
        // 允许的最大长度
        private int maxLength = 0;
        private EditText editText = null;

        /**
         * The EditText passed in must be the same one this watcher is attached to, because
         * onTextChanged reads and rewrites its text directly.
         */
        public MaxInputTextWatcher(Context context, EditText v, int maxLen) {
            this.context = context;
            editText = v;
            maxLength = maxLen;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Shows the length before any cut, so for a moment it can read above maxLength; the
            // setText below calls this method again and sets the counter back to the limit.
            tvNumber.setText(String.valueOf(s.length()));
            Editable editable = editText.getText();
            int len = editable.length();

            // Example with maxLength 200: a paste brings the text to 205 characters with the
            // cursor at 205. The text is cut to its first 200 characters, the cursor is moved back
            // to 200, and a toast is shown. If the cursor had been at 50 instead, the last 5
            // characters would be dropped silently and the cursor would stay at 50.
            if (len > maxLength) {
                // The cursor position is saved before setText, because replacing the text moves
                // the cursor to the start.
                int selEndIndex = Selection.getSelectionEnd(editable);
                String str = editable.toString();
                //截取新字符串
                String newStr = str.substring(0, maxLength);
                // Calling setText fires this watcher again. That nested call sees exactly
                // maxLength characters and does not cut again, so the recursion ends after one
                // level.
                editText.setText(newStr);
                editable = editText.getText();

                //新字符串的长度
                int newLen = editable.length();
                //旧光标位置超过字符串长度
                if (selEndIndex > newLen) {
                    // The cursor is clamped to the new end. The toast therefore reports the limit
                    // itself, for example "at most 200 characters".
                    selEndIndex = editable.length();
                    Toast.makeText(context, "最多只能输入" + selEndIndex + "个字哦", Toast.LENGTH_SHORT).show();
                }
                //设置新光标所在的位置
                Selection.setSelection(editable, selEndIndex);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    @Override
    public void OnResponse(String json, int requestCode) {
        // A null reply or one that fails to parse is ignored without any message, and the screen
        // stays open.
        if (json != null) {
            BaseModel baseModel = DataPaser.json2Bean(json, BaseModel.class);
            if (baseModel != null) {
                // Only code "101" closes the screen after showing the server message; any other
                // code shows the message and leaves the form open for another try.
                if (baseModel.getCode().equals("101")) {
                    ToastUtil.showMessage(getApplicationContext(), baseModel.getMsg());
                    finish();
                } else {
                    ToastUtil.showMessage(getApplicationContext(), baseModel.getMsg());
                }
            }
        }
    }
}
