/*
 * Collects a job resume through a form and posts it to the server in one request. Text fields are
 * typed in, while sex, education, job, experience, job type and salary are picked from list
 * dialogs, and the city comes back from RegionSelectActivity through onActivityResult. Pressing
 * save reads all thirteen values and checks that none is empty. save() then builds the request
 * body with a key derived from the user id and a timestamp, and posts it with query type 1.
 * OnResponse parses the reply, shows its message, and closes the screen only on code "101".
 * MaxInputTextWatcher caps the self-introduction at 200 characters and keeps the counter label
 * current.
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
import com.lidroid.xutils.http.RequestParams;

/**
 * Receives server replies through OnResponse as the HttpListener; all view fields are filled by
 * ButterKnife.bind in init.
 */
public class AddResume extends BaseActivity implements HttpListener {

    @BindView(R.id.regis_back)
    ImageView regisBack;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.et_jl_name)
    EditText etJlName;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_age)
    EditText etAge;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.et_sex)
    TextView etSex;
    @BindView(R.id.rel_sex)
    RelativeLayout relSex;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.et_education)
    TextView etEducation;
    @BindView(R.id.rel_education)
    RelativeLayout relEducation;
    @BindView(R.id.et_callphone)
    EditText etCallphone;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.tv_work)
    TextView tvWork;
    @BindView(R.id.et_work)
    TextView etWork;
    @BindView(R.id.rel_work)
    RelativeLayout relWork;
    @BindView(R.id.tv_experience)
    TextView tvExperience;
    @BindView(R.id.et_experience)
    TextView etExperience;
    @BindView(R.id.rel_experience)
    RelativeLayout relExperience;
    @BindView(R.id.tv_qiuzhi)
    TextView tvQiuzhi;
    @BindView(R.id.et_qiuzhi)
    TextView etQiuzhi;
    @BindView(R.id.rel_qiuzhi)
    RelativeLayout relQiuzhi;
    @BindView(R.id.tv_saraly)
    TextView tvSaraly;
    @BindView(R.id.et_saraly)
    TextView etSaraly;
    @BindView(R.id.rel_saraly)
    RelativeLayout relSaraly;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.et_city)
    TextView etCity;
    @BindView(R.id.rel_city)
    RelativeLayout relCity;
    @BindView(R.id.et_introduce)
    EditText etIntroduce;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_font)
    TextView tvFont;

    /**
     * These start empty and are overwritten from the inputs on every save click, so they always
     * hold the last submitted values.
     */
    private String userName = "";
    private String userAge = "";
    private String userPhone = "";
    private String email = "";
    private String userIntroduce = "";
    private String userId;
    private C2BHttpRequest c2BHttpRequest;
    /**
     * Filled from the picker TextViews on a save click; resumeName can also be set by
     * showSaveResume before it calls save.
     */
    private String gender, education, job, experience, character, salary, city, resumeName;
    /**
     * Matched in onActivityResult to recognise the reply from RegionSelectActivity.
     */
    private static final int REGION_REQUEST_CODE = 1;

    @Override
    protected int getContentView() {
        return R.layout.activity_add_resume;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Fills every @BindView field; any code that touches those views, such as initEvent adding
        // the watcher, needs this to have run first.
        ButterKnife.bind(this);
        // The activity is passed as both constructor arguments, and it is the object here that
        // implements HttpListener with OnResponse.
        c2BHttpRequest = new C2BHttpRequest(this, this);
    }

    @Override
    protected void initEvent() {
        StatusBarUtil.setColor(this, 0xFF18388C, 1);
        // Caps the introduction at 200 characters; the same watcher writes the current length into
        // tvNumber.
        etIntroduce.addTextChangedListener(new MaxInputTextWatcher(this, etIntroduce, 200));
    }

    @Override
    protected boolean isNeedToolBar() {
        return false;
    }

    /**
     * One handler serves all nine clickable ids and branches on the id of the clicked view.
     */
    @OnClick({R.id.regis_back, R.id.rel_sex, R.id.rel_education, R.id.rel_work, R.id.rel_experience, R.id.rel_qiuzhi, R.id.rel_saraly, R.id.rel_city, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regis_back:
                finish();
                break;
            case R.id.rel_sex:
                showSexDialog();
                break;
            case R.id.rel_education:
                showEducationDialog();
                break;
            case R.id.rel_work:
                showJobDialog();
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
                // The region database is copied out of assets each time, just before the picker
                // activity is started for a result.
                DBCopyUtil.copyDataBaseFromAssets(this, "region.db");
                Intent intent = new Intent(this, RegionSelectActivity.class);
                startActivityForResult(intent, REGION_REQUEST_CODE);
                break;
            case R.id.tv_save:
                resumeName = etJlName.getText().toString().trim();
                userName = etName.getText().toString().trim();
                userAge = etAge.getText().toString().trim();
                userPhone = etCallphone.getText().toString().trim();
                email = etEmail.getText().toString().trim();
                userIntroduce = etIntroduce.getText().toString().trim();
                gender = etSex.getText().toString();
                education = etEducation.getText().toString();
                job = etWork.getText().toString();
                experience = etExperience.getText().toString();
                character = etQiuzhi.getText().toString();
                salary = etSaraly.getText().toString();
                city = etCity.getText().toString();
                // Any one of the thirteen values being empty blocks the request and shows a toast.
                // A picker field passes only once its TextView holds text.
                if (resumeName.equals("") || userName.equals("") || userAge.equals("") || userPhone.equals("") || userIntroduce.equals("")
                        || email.equals("") || gender.equals("") || education.equals("") || job.equals("") || experience.equals("") || character.equals("") || salary.equals("") || city.equals("")) {
                    ToastUtil.showMessage1(this, "请输入完整信息！", 300);
                } else {
                    save();
                }
                break;
        }
    }

    /**
     * 保存
     */
    private void save() {
        // Every value is sent as a body parameter; the server reads them by these upper-case keys.
        RequestParams params = new RequestParams();
        // The user id is read from stored preferences on each save, not from the userId field.
        String userId = PrefrenceUtils.getStringUser("userId", this);
        // The same timestamp string is used to build FKEY and is sent as TIMESTAMP, so both come
        // from this one value.
        String currentTimeMillis = System.currentTimeMillis() + "";
        params.addBodyParameter("FKEY", c2BHttpRequest.getKey(userId + "", currentTimeMillis));
        params.addBodyParameter("TIMESTAMP", currentTimeMillis);
        params.addBodyParameter("USERID", userId);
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

        // Query type 1 is handed back to OnResponse, which does not branch on it.
        c2BHttpRequest.postHttpResponse("http://203.0.113.13:8080/chcloud/appGovernment/addResume?", params, 1);

    }

    /**
     * 输入简历名称后保存
     */
    private void showSaveResume() {
        // Asks for a resume name in a dialog. On confirm, a non-empty name is stored in resumeName
        // and save is called directly, without the completeness check done in onViewClicked.
        final View layout = LayoutInflater.from(this).inflate(R.layout.resume_save, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(AddResume.this);
        builder.setTitle("请输入简历名称");
        builder.setView(layout);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                EditText editText = (EditText) layout.findViewById(R.id.et_save);
                if (editText.getText().toString().equals("")) {
                    Toast.makeText(AddResume.this, "简历名不能为空！", Toast.LENGTH_SHORT).show();
                } else {
                    resumeName = editText.getText().toString();
                    save();
                }
            }
        });
        // With a null listener, the cancel button only dismisses the dialog.
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * 性别
     */
    private void showSexDialog() {

        // Each picker follows the same pattern: the chosen label is written into its TextView, and
        // that exact text is what save later sends. For example, choosing the second item writes
        // gender[1].
        final String[] gender = new String[]{"男", "女",};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择性别");
        builder.setItems(gender, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                etSex.setText(gender[i]);
            }
        });
        builder.show();
    }

    /**
     * 学历
     */
    private void showEducationDialog() {

        // Index i from the list dialog selects the label directly; there is no separate code
        // value.
        final String[] education = new String[]{"博士后", "博士", "研究生", "本科", "大专", "高中", "中学", "小学及以下"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择学历");
        builder.setItems(education, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                etEducation.setText(education[i]);
            }
        });
        builder.show();
    }

    /**
     * 应聘岗位
     */
    private void showJobDialog() {

        // The labels here are sent unchanged as the JOB parameter.
        final String[] job = new String[]{"计算机/互联网/通信", "生产/工艺/制造", "医疗/护理/制药", "金融/银行/投资/保险", "商业/服务体/个体经营", "文化/公告/传媒", "律师/法务", "教育/培训", "公务员/行政/事业单位", "模特", "空姐", "学生", "其他职位"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择应聘岗位");
        builder.setItems(job, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                etWork.setText(job[i]);
            }
        });
        builder.show();
    }

    /**
     * 工作经验
     */
    private void showJobExperience() {

        // The chosen label becomes the JOBEXPERIENCE parameter.
        final String[] experience = new String[]{"应届毕业生", "1年以下", "1年", "2年", "3年", "3-5年", "5年以上", "10年", "10年以上"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择工作经验");
        builder.setItems(experience, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                etExperience.setText(experience[i]);
            }
        });
        builder.show();
    }

    /**
     * 求职性质
     */
    private void showJobCharacter() {

        // Two choices only; the label becomes JOBCHARACTER.
        final String[] character = new String[]{"全职", "兼职"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择求职性质");
        builder.setItems(character, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                etQiuzhi.setText(character[i]);
            }
        });
        builder.show();
    }

    /**
     * 薪资待遇
     */
    private void showSalaryDialog() {

        // The chosen label is sent as SALARY exactly as shown.
        final String[] salary = new String[]{"面议", "3000以下", "3000-5000元", "5000-8000元", "8000-10000元", "10000-15000元", "20000以上",};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择薪资待遇");
        builder.setItems(salary, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                etSaraly.setText(salary[i]);
            }
        });
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The region picker signals success with result code 200 rather than RESULT_OK. Any other
        // code, such as a cancel, leaves the city unchanged.
        if (requestCode == REGION_REQUEST_CODE && resultCode == 200) {
            String region_city = data.getStringExtra("region_city");
            etCity.setText(region_city);
        }
    }

    @Override
    public void OnResponse(String json, int queryType) {
        // A null or unparsable reply shows nothing, and the screen stays open.
        if (json != null) {
            BaseModel baseModel = DataPaser.json2Bean(json, BaseModel.class);
            if (baseModel != null) {
                // Code "101" means success: the server message is shown and the activity finishes.
                // Any other code shows the message and leaves the form filled so the user can
                // retry.
                if (baseModel.getCode().equals("101")) {
                    ToastUtil.showMessage(getApplicationContext(), baseModel.getMsg());
                    finish();
                } else {
                    ToastUtil.showMessage(getApplicationContext(), baseModel.getMsg());
                }
            }
        }

    }

    /**
     * An inner class so it can write to the activity's tvNumber. It trims the text back to
     * maxLength whenever an edit makes it longer.
     */
    public class MaxInputTextWatcher implements TextWatcher {
        private Context context;

        public MaxInputTextWatcher(Context context, EditText editText, int maxLength) {
            this.context = context;
            this.editText = editText;
            this.maxLength = maxLength;
        }

        private int maxLength = 0;

        private EditText editText = null;

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // Shows the length before trimming. Example: pasting 5 characters at 198 makes 203 and
            // the text is cut to 200. setText below runs this method again with 200, which updates
            // the counter to 200 and skips the branch.
            tvNumber.setText(String.valueOf(s.length()));
            Editable editable = editText.getText();
            int len = editable.length();
            if (len > maxLength) {
                // The cursor end is saved before the text is replaced, because setText resets the
                // selection.
                int selEndIndex = Selection.getSelectionEnd(editable);
                String str = editable.toString();
                //截取新字符串

                String newStr = str.substring(0, maxLength);
                editText.setText(newStr);
                editable = editText.getText();
                //新字符串的长度
                int newLen = editable.length();
                //旧光标位置超过字符串长度
                if (selEndIndex > newLen) {
                    selEndIndex = editable.length();
                    Toast.makeText(context, "最多只能输入" + selEndIndex + "个字哦", Toast.LENGTH_SHORT).show();
                }
                //设置新光标位置
                Selection.setSelection(editable, selEndIndex);

            }
        }


        /**
         * Not used; the interface requires it, and all the work happens in onTextChanged.
         */
        public void afterTextChanged(Editable arg0) {

        }

        /**
         * Not used; the interface requires it.
         */
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {

        }
    }
}
