/*
 * First step of editing a posted job: it fills the job title, sex, education, experience, job
 * type, company name and company introduction from the record passed as the "editSendJob" extra.
 * The four fixed-choice fields are picked from dialogs, and the introduction is capped at 500
 * characters with a live count. On next it checks that all seven values are filled and starts
 * EditSendJobActivity. That screen receives the values under upper-case keys and the same record
 * under "editSendJobNext", and it sends the combined edit. Nothing is saved here, and this screen
 * is not finished when it moves on.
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
import com.ch.changhai.vo.RsSendJobList;

/**
 * 主要作用：编辑职位
 */
public class EditSendJobNextActivity extends BaseActivity {


    @BindView(R.id.et_experience)
    TextView etExperience;
    @BindView(R.id.rel_experience)
    RelativeLayout relExperience;
    @BindView(R.id.et_education)
    TextView etEducation;
    @BindView(R.id.rel_education)
    RelativeLayout relEducation;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * The value fields are filled when next is tapped and are used only to build the intent for
     * the second step.
     */
    private String experience;
    private String education;
    @BindView(R.id.et_job)
    EditText etJob;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_company_introduce)
    EditText etCompanyIntroduce;
    @BindView(R.id.tv_font)
    TextView tvFont;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.et_sex)
    TextView etSex;
    @BindView(R.id.rel_sex)
    RelativeLayout relSex;
    @BindView(R.id.tv_character)
    TextView tvCharacter;
    @BindView(R.id.rel_character)
    RelativeLayout relCharacter;
    @BindView(R.id.et_character)
    TextView etCharacter;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.tv_experience)
    TextView tvExperience;
    private String userJob;
    private String companyName;
    private String companyIntroduce;
    private String gender;
    private String character;
    /**
     * The record being edited; it is forwarded to the second step as it is, and null here stays
     * null there.
     */
    private RsSendJobList.SendJobList sendJobList;

    @Override
    protected int getContentView() {
        return R.layout.activity_edit_send_job_next;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Must run before initData or initEvent touch any bound view.
        ButterKnife.bind(this);
        setTitle("编辑职位");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // The key must match the one used by whatever screen opens this step.
        sendJobList = (RsSendJobList.SendJobList) getIntent().getSerializableExtra("editSendJob");
        if (sendJobList != null) {
            etJob.setText(sendJobList.getJOB());
            etSex.setText(sendJobList.getSEX());
            etEducation.setText(sendJobList.getEDUCATION());
            etExperience.setText(sendJobList.getJOBEXPERIENCE());
            etCharacter.setText(sendJobList.getJOBCHARACTER());
            etCompanyName.setText(sendJobList.getCOMPANYNAME());
            etCompanyIntroduce.setText(sendJobList.getCOMPANYBRIEF());
        }
    }

    @Override
    protected void initEvent() {
        // The 500-character cap with its live counter applies only to the company introduction.
        etCompanyIntroduce.addTextChangedListener(new MaxInputTextWatcher(EditSendJobNextActivity.this, etCompanyIntroduce, 500));
    }

    @OnClick({R.id.rel_sex, R.id.rel_character, R.id.rel_education, R.id.rel_experience, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_sex:
                showSexDialog();
                break;
            case R.id.rel_character:
                showJobCharacter();
                break;
            case R.id.rel_education:
                showEducation();
                break;
            case R.id.rel_experience:
                showJobExperience();
                break;
            case R.id.tv_next:
                // Typed fields are trimmed; the dialog-driven fields (sex, experience, job type,
                // education) are read as they are.
                userJob = etJob.getText().toString().trim();
                companyName = etCompanyName.getText().toString().trim();
                companyIntroduce = etCompanyIntroduce.getText().toString().trim();
                gender = etSex.getText().toString();
                experience = etExperience.getText().toString();
                character = etCharacter.getText().toString();
                education = etEducation.getText().toString();
                // If any of the seven values is empty, a toast is shown and the second step is not
                // opened.
                if (userJob.equals("") || companyName.equals("") || companyIntroduce.equals("") || gender.equals("") || experience.equals("") || character.equals("") || education.equals("")) {
                    ToastUtil.showMessage1(EditSendJobNextActivity.this, "请输入完整信息！", 300);
                } else {
                    // These extra keys must match the getStringExtra calls in EditSendJobActivity,
                    // which sends them on to the server.
                    Intent intent = new Intent(EditSendJobNextActivity.this, EditSendJobActivity.class);
                    intent.putExtra("USERJOB", userJob);
                    intent.putExtra("COMPANYNAME", companyName);
                    intent.putExtra("COMPANYINTRODUCE", companyIntroduce);
                    intent.putExtra("GENDER", gender);
                    intent.putExtra("EXPERIENCE", experience);
                    intent.putExtra("CHARACTER", character);
                    intent.putExtra("EDUCATION", education);
                    // Edits made on this screen travel as separate extras; they are not written
                    // into the record, which still holds the old values.
                    intent.putExtra("editSendJobNext", sendJobList);
                    startActivity(intent);
                }
                break;
            default:
                break;

        }

    }

    //性别选择
    private void showSexDialog() {
        // The chosen label text itself, e.g. "不限", becomes the SEX value sent later.
        final String[] items = {"男", "女", "不限"};
        AlertDialog.Builder builder = new AlertDialog.Builder(EditSendJobNextActivity.this);
        builder.setTitle("请选择性别");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                etSex.setText(items[which]);
            }
        });
        builder.show();
    }

    //工作经验
    private void showJobExperience() {
        // The tapped index selects from this list, and that label is what is later sent as
        // JOBEXPERIENCE.
        final String[] items = {"应届毕业生", "1年以下", "1年", "2年", "3年", "3-5年", "5年以上", "10年", "10年以上"};
        AlertDialog.Builder builder = new AlertDialog.Builder(EditSendJobNextActivity.this);
        builder.setTitle("请选择工作经验");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                etExperience.setText(items[which]);
            }
        });
        builder.show();
    }

    //岗位性质
    private void showJobCharacter() {
        // The label picked here is what is later sent as JOBCHARACTER.
        final String[] items = { "全职", "兼职"};
        AlertDialog.Builder builder = new AlertDialog.Builder(EditSendJobNextActivity.this);
        builder.setTitle("请选择岗位性质");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                etCharacter.setText(items[which]);
            }
        });
        builder.show();
    }

    //学历
    private void showEducation() {
        // The label picked here is what is later sent as EDUCATION.
        final String[] items = { "博士后","博士", "研究生", "本科", "大专", "高中","中学","小学及以下"};
        AlertDialog.Builder builder = new AlertDialog.Builder(EditSendJobNextActivity.this);
        builder.setTitle("请选择学历");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                etEducation.setText(items[which]);
            }
        });
        builder.show();
    }


    /**
     * Behaves like the watcher in EditSendJobActivity, but writes its count to this screen's
     * tvNumber.
     */
    public class MaxInputTextWatcher implements TextWatcher {
        private int maxLength = 0;
        private EditText editText = null;
        private Context mcontext;
        public MaxInputTextWatcher(Context context, EditText editText, int maxLength) {
            this.mcontext = context;
            this.editText = editText;
            this.maxLength = maxLength;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The count first shows the incoming length; when truncation runs, the nested call
            // made by setText sets it to the capped length.
            tvNumber.setText(String.valueOf(s.length()));
            Editable editable = editText.getText();
            int len = editable.length();

            // Example: 495 characters plus a 10-character paste gives 505, which is cut to the
            // first 500.
            if (len > maxLength) {
                int selEndIndex = Selection.getSelectionEnd(editable);
                String str = editable.toString();
                //截取新字符串
                String newStr = str.substring(0, maxLength);
                // This setText fires the watcher again with exactly maxLength characters, so the
                // text is not cut a second time.
                editText.setText(newStr);
                editable = editText.getText();

                //新字符串的长度
                int newLen = editable.length();
                //旧光标位置超过字符串长度
                if (selEndIndex > newLen) {
                    selEndIndex = editable.length();
                    Toast.makeText(mcontext,"最多只能输入"+selEndIndex +"个字哦",Toast.LENGTH_SHORT).show();
                }
                //设置新光标所在的位置
                Selection.setSelection(editable, selEndIndex);

            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
