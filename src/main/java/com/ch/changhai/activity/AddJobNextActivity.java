/*
 * Collects the first half of a job posting: the job title, company name and company introduction
 * are typed, and gender, experience, job type and education are picked from list dialogs. When
 * every field is non-empty, the Next button passes them as Intent extras to AddJobActivity, which
 * sends the full posting. The activity itself makes no network call. The company introduction is
 * capped at 500 characters by the same truncating watcher pattern used in AddJobActivity.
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
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.dialog.ToastUtil;

public class AddJobNextActivity extends BaseActivity {

    @BindView(R.id.et_job)
    EditText etJob;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.et_sex)
    TextView etSex;
    @BindView(R.id.rel_sex)
    RelativeLayout relSex;
    @BindView(R.id.tv_experience)
    TextView tvExperience;
    @BindView(R.id.et_experience)
    TextView etExperience;
    @BindView(R.id.rel_experience)
    RelativeLayout relExperience;
    @BindView(R.id.tv_character)
    TextView tvCharacter;
    @BindView(R.id.et_character)
    TextView etCharacter;
    @BindView(R.id.rel_character)
    RelativeLayout relCharacter;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.et_education)
    TextView etEducation;
    @BindView(R.id.rel_education)
    RelativeLayout relEducation;
    @BindView(R.id.et_company_introduce)
    EditText etCompanyIntroduce;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_font)
    TextView tvFont;


    @Override
    protected int getContentView() {
        return R.layout.activity_add_job_next;
    }

    @Override
    protected void initData() {

    }

    /**
     * These fields are filled from the form only when Next is pressed, then copied into the
     * outgoing Intent.
     */
    private String userJob, companyName, companyIntroduce, gender, experience, character, education;


    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("发布职位");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void initEvent() {
        // Caps the company introduction at 500 characters and shows its running length in
        // tvNumber.
        etCompanyIntroduce.addTextChangedListener(new MaxInputTextWatcher(this, etCompanyIntroduce, 500));
    }

    /**
     * Works the same way as AddJobActivity's watcher, but this copy updates this activity's
     * tvNumber.
     */
    public class MaxInputTextWatcher implements TextWatcher {
        private Context context = null;
        private int maxLength = 0;
        private EditText editText = null;

        public MaxInputTextWatcher(Context context, EditText editText, int maxLength) {
            this.context = context;
            this.editText = editText;
            this.maxLength = maxLength;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Current length of the whole text.
            int number = s.length();
            // Example: typing one character after 12 existing ones sets the counter to 13.
            tvNumber.setText(String.valueOf(number));


            Editable editable = editText.getText();
            int len = editable.length();

            if (len > maxLength) {
                // Captured before setText, which would otherwise lose the cursor position.
                int selEndIndex = Selection.getSelectionEnd(editable);
                String str = editable.toString();
                //截取新字符串
                String newStr = str.substring(0, maxLength);
                // This re-enters onTextChanged with exactly maxLength characters, which refreshes
                // the counter without cutting again.
                editText.setText(newStr);
                editable = editText.getText();
                //新字符串的长度
                int newLen = editable.length();
                //旧光标位置超过字符串长度
                if (selEndIndex > newLen) {
                    selEndIndex = editable.length();
                    // Fires only when the cursor sat beyond the new end. Example: a cursor at 503
                    // in 503 characters moves to 500, and the toast names 500.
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

    /**
     * The four row clicks only open pickers that fill the matching TextView. Only tv_next
     * validates and moves on.
     */
    @OnClick({R.id.rel_sex, R.id.rel_experience, R.id.rel_character, R.id.rel_education, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_sex:
                showSexDialog();
                break;
            case R.id.rel_experience:
                showJobExperience();
                break;
            case R.id.rel_character:
                showJobCharacter();
                break;
            case R.id.rel_education:
                showEducation();
                break;
            case R.id.tv_next:
                userJob = etJob.getText().toString().trim();
                companyName = etCompanyName.getText().toString().trim();
                companyIntroduce = etCompanyIntroduce.getText().toString().trim();
                // The picked values are not trimmed because they only ever hold a dialog item, and
                // they stay empty until one is chosen.
                gender = etSex.getText().toString();
                experience = etExperience.getText().toString();
                character = etCharacter.getText().toString();
                education = etEducation.getText().toString();

                // One empty value blocks navigation with a toast, and the typed text stays in
                // place.
                if (userJob.equals("") || companyName.equals("") || companyIntroduce.equals("") || gender.equals("") || experience.equals("") || character.equals("") || education.equals("")) {
                    ToastUtil.showMessage1(AddJobNextActivity.this, "请输入完整信息！", 300);
                } else {
                    Intent intent = new Intent(this, AddJobActivity.class);
                    // These keys must match the keys AddJobActivity reads. There, COMPANYINTRODUCE
                    // is sent as COMPANYBRIEF, EXPERIENCE as JOBEXPERIENCE, GENDER as SEX and
                    // USERJOB as JOB.
                    intent.putExtra("USERJOB", userJob);
                    intent.putExtra("COMPANYNAME", companyName);
                    intent.putExtra("COMPANYINTRODUCE", companyIntroduce);
                    intent.putExtra("GENDER", gender);
                    intent.putExtra("EXPERIENCE", experience);
                    intent.putExtra("CHARACTER", character);
                    intent.putExtra("EDUCATION", education);
                    // This activity is not finished, so going back from AddJobActivity returns
                    // here with the entered values still shown.
                    startActivity(intent);
                }
                break;
        }
    }


    /**
     * 选择性别
     */
    private void showSexDialog() {
        // The tapped row index selects from this array, and that text goes to etSex and later to
        // the GENDER extra.
        final String[] gender = {"男", "女", "不限"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择性别");
        builder.setItems(gender, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                etSex.setText(gender[which]);
            }
        });
        builder.show();
    }


    /**
     * 选择经验要求
     */
    private void showJobExperience() {
        // The picked entry becomes the EXPERIENCE extra, which AddJobActivity sends as
        // JOBEXPERIENCE.
        final String[] experience = {"应届毕业生", "1年以下", "1年", "2年", "3年", "3-5年", "5年以上", "10年", "10年以上"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择工作经验");
        builder.setItems(experience, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                etExperience.setText(experience[which]);
            }
        });
        builder.show();
    }

    /**
     * 选择岗位性质
     */
    private void showJobCharacter() {
        // The picked entry becomes the CHARACTER extra, which AddJobActivity sends as
        // JOBCHARACTER.
        final String[] character = {"全职", "兼职"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择岗位性质");
        builder.setItems(character, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                etCharacter.setText(character[which]);
            }
        });
        builder.show();
    }

    /**
     * 选择学历
     */
    private void showEducation() {
        // The picked entry becomes the EDUCATION extra, which AddJobActivity sends unchanged under
        // the same name.
        final String[] education = {"博士后", "博士", "研究生", "本科", "大专", "高中", "中学", "小学及以下"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择学历");
        builder.setItems(education, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                etEducation.setText(education[which]);
            }
        });
        builder.show();
    }

}
