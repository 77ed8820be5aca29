/*
 * Collects the second half of a job posting and sends the whole posting to the server. Salary and
 * city are picked from dialogs, while address, headcount, contact name, phone and description are
 * typed in. These are merged with the job, company and requirement extras that AddJobNextActivity
 * put into the launching Intent. init binds the views and creates the HTTP helper, and the commit
 * click uses that helper to post the form with request code 1. The server's reply comes back
 * through OnResponse, where code "101" flags ApplyJobFragment and SendJobActivity for refresh and
 * opens SendJobActivity.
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
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.fragment.ApplyJobFragment;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.BaseModel;
import com.lidroid.xutils.http.RequestParams;

public class AddJobActivity extends BaseActivity implements HttpListener {

    @BindView(R.id.tv_salary)
    TextView tvSalary;
    @BindView(R.id.et_salary)
    TextView etSalary;
    @BindView(R.id.rel_salary)
    RelativeLayout relSalary;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.et_city)
    TextView etCity;
    @BindView(R.id.rel_city)
    RelativeLayout relCity;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_people)
    EditText etPeople;
    @BindView(R.id.et_concart)
    EditText etConcart;
    @BindView(R.id.et_concart_phone)
    EditText etConcartPhone;
    @BindView(R.id.et_evaluation)
    EditText etEvaluation;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_font)
    TextView tvFont;
    /**
     * Form values are copied into these fields only when commit is pressed, so they hold stale or
     * null values between clicks and are read only while building the request.
     */
    private String address, people, contacts, contactsPhone, evaluation, salary, city;
    /**
     * Holds the last parsed server reply; it stays null if nothing has been parsed or the JSON
     * could not be mapped.
     */
    BaseModel baseModel;

    @Override
    protected int getContentView() {
        return R.layout.activity_add_job;
    }

    @Override
    protected void initData() {

    }

    /**
     * Assigned in init, so init must have run before a commit click posts through it.
     */
    private C2BHttpRequest c2BHttpRequest;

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

        // The activity is both the context and the HttpListener, so every reply for this helper
        // arrives in OnResponse.
        c2BHttpRequest = new C2BHttpRequest(this, this);
    }

    @Override
    protected void initEvent() {
        // Caps the job description at 500 characters and keeps tvNumber showing its current
        // length.
        etEvaluation.addTextChangedListener(new MaxInputTextWatcher(this, etEvaluation, 500));
    }


    /**
     * Cuts the watched EditText back to maxLength whenever an edit makes it longer, keeping the
     * cursor where it can. It writes the length counter into the enclosing activity's tvNumber,
     * not into a view of its own.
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
            // Total length of the current text. For example, typing one character after 12 existing
            // ones gives 13.
            int number = s.length();
            tvNumber.setText(String.valueOf(number));


            // Reads the text from the EditText itself rather than from s, so the value that gets
            // trimmed is the live editable.
            Editable editable = editText.getText();
            int len = editable.length();

            if (len > maxLength) {
                // The cursor end is saved before setText, because setText replaces the text and
                // with it the selection.
                int selEndIndex = Selection.getSelectionEnd(editable);
                String str = editable.toString();
                //截取新字符串
                String newStr = str.substring(0, maxLength);
                // setText fires onTextChanged again with the cut text, so tvNumber ends up showing
                // maxLength. That nested call does not cut again, because the length now equals
                // maxLength.
                editText.setText(newStr);
                editable = editText.getText();
                //新字符串的长度
                int newLen = editable.length();
                //旧光标位置超过字符串长度
                if (selEndIndex > newLen) {
                    selEndIndex = editable.length();
                    // Shown only when the old cursor lay past the cut. Example: pasting 10
                    // characters at the end of 495 gives 505 with the cursor at 505, so the cursor
                    // moves to 500 and the toast names 500. Pasting in the middle at position 100
                    // leaves the cursor at 110, so there is no toast, yet the last 5 characters
                    // are silently dropped.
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
     * The two row clicks open pickers that only fill etSalary or etCity. Only the commit button
     * validates and sends.
     */
    @OnClick({R.id.rel_salary, R.id.rel_city, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_salary:
                showSalaryDialog();
                break;
            case R.id.rel_city:
                showCityDialog();
                break;
            case R.id.tv_commit:
                address = etAddress.getText().toString().trim();
                people = etPeople.getText().toString().trim();
                contacts = etConcart.getText().toString().trim();
                contactsPhone = etConcartPhone.getText().toString().trim();
                evaluation = etEvaluation.getText().toString().trim();
                // Salary and city are not trimmed because they only ever hold a picked dialog
                // item, and they stay empty until one is chosen.
                salary = etSalary.getText().toString();
                city = etCity.getText().toString();

                // Any empty field stops the request, showing a toast instead.
                if (address.equals("") || people.equals("") || contacts.equals("") || contactsPhone.equals("") || evaluation.equals("") || salary.equals("") || city.equals("")) {
                    ToastUtil.showMessage1(AddJobActivity.this, "请输入完整信息！", 300);
                } else {


                    RequestParams params = new RequestParams();
                    String userId = PrefrenceUtils.getStringUser("userId",AddJobActivity.this);
                    // The same timestamp string feeds both FKEY and TIMESTAMP, so the key matches
                    // the timestamp the server receives.
                    Long time = System.currentTimeMillis();
                    String timeStr = "" + time;
                    params.addBodyParameter("FKEY", c2BHttpRequest.getKey("" + userId, timeStr));
                    params.addBodyParameter("TIMESTAMP", timeStr);
                    params.addBodyParameter("USERID", userId);

                    //上个页面传过来的数据
                    params.addBodyParameter("JOB", getIntent().getStringExtra("USERJOB"));       //岗位
                    // These extras are read anew on each commit. getStringExtra gives null for any
                    // key the launching Intent did not carry.
                    params.addBodyParameter("SEX", getIntent().getStringExtra("GENDER"));        //性别要求
                    params.addBodyParameter("SALARY", salary);        //薪资范围
                    params.addBodyParameter("CITY", city);          //发布城市
                    params.addBodyParameter("COMPANYNAME", getIntent().getStringExtra("COMPANYNAME"));  //公司名称
                    params.addBodyParameter("COMPANYBRIEF", getIntent().getStringExtra("COMPANYINTRODUCE"));   //公司简介
                    params.addBodyParameter("JOBEXPERIENCE", getIntent().getStringExtra("EXPERIENCE"));  //工作经验
                    params.addBodyParameter("JOBCHARACTER", getIntent().getStringExtra("CHARACTER"));  //职位性质
                    params.addBodyParameter("EDUCATION", getIntent().getStringExtra("EDUCATION"));   //学历要求

                    //在这个页面输入的数据
                    params.addBodyParameter("PLACE", address);  //地址
                    params.addBodyParameter("NUMBER", people);    //人数
                    params.addBodyParameter("JOBDESCRIPTION", evaluation); //职位描述
                    params.addBodyParameter("REALNAME", contacts);    //联系人
                    params.addBodyParameter("MOBILE", contactsPhone);   //联系电话

                    // Request code 1 comes back as the what argument of OnResponse, which does not
                    // check it.
                    c2BHttpRequest.postHttpResponse("http://203.0.113.13:8080/chcloud/appGovernment/publishJob?", params, 1);

                }

                break;
        }
    }

    /**
     * 选择薪资待遇
     */
    private void showSalaryDialog() {
        // Each tap sets etSalary to salary[which], where which is the tapped row's index in this
        // array.
        final String[] salary = {"面议", "3K-5K", "5K-8K", "8K-10K", "10K-15K", "20K-30K"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择薪资待遇");
        builder.setItems(salary, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                etSalary.setText(salary[which]);
            }
        });
        builder.show();
    }


    /**
     * 选择城市
     */
    private void showCityDialog() {
        // The picked name is copied as it stands into etCity, and from there into the CITY
        // parameter.
        final String[] city = {"桂林", "深圳"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择发布城市");
        builder.setItems(city, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                etCity.setText(city[which]);
            }
        });
        builder.show();
    }

    @Override
    public void OnResponse(String s, int what) {
        // A null reply, or one that does not parse into a BaseModel, is ignored with no message to
        // the user.
        if (s != null) {
            baseModel = DataPaser.json2Bean(s, BaseModel.class);
            if (baseModel != null) {

                // Only code "101" counts as success. Any other code just shows the server's
                // message and leaves the form as it is.
                if (baseModel.getCode().equals("101")) {
                    ApplyJobFragment.isRefresh = true;
                    ToastUtil.showMessage(getApplicationContext(), baseModel.getMsg());
                    startActivity(new Intent(this, SendJobActivity.class));
                    // This activity is not finished here, so it stays on the back stack under
                    // SendJobActivity.
                    SendJobActivity.isRefresh=true;
                } else {
                    ToastUtil.showMessage(getApplicationContext(), baseModel.getMsg());
                }
            }
        }
    }

}
