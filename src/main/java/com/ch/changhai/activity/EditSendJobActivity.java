/*
 * Second step of editing a posted job: it fills the contact, contact phone, headcount, salary,
 * city, address and description fields from the job record passed in as the "editSendJobNext"
 * extra. Salary and city are picked from fixed dialogs, and the description is capped at 500
 * characters with a live count. On commit it checks that all seven fields are filled, then posts
 * them as one form request. The request also carries the job, sex, company, experience, job-type
 * and education values that the previous step passed as extras, plus the record's JID. A reply
 * with code "101" closes the screen and sets SendJobActivity.isRefresh.
 */
package com.ch.changhai.activity;

import android.content.Context;
import android.content.DialogInterface;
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
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.RsSendJobList;
import com.lidroid.xutils.http.RequestParams;

/**
 * 身份：政府----编辑职位 依赖于EditSendJobNextActivity
 * 主要作用：编辑职位
 */
public class EditSendJobActivity extends BaseActivity implements HttpListener {

    /**
     * Last parsed server reply; it is written only in OnResponse.
     */
    BaseModel baseModel;
    /**
     * Built in init with this activity as listener, so replies to postHttpResponse come back
     * through OnResponse; it also builds the FKEY value.
     */
    private C2BHttpRequest c2BHttpRequest;
    @BindView(R.id.et_concart)
    EditText etConcart;
    @BindView(R.id.et_concart_phone)
    EditText etConcartPhone;
    @BindView(R.id.et_people)
    EditText etPeople;
    @BindView(R.id.tv_salary)
    TextView tvSalary;
    /**
     * A TextView, not an EditText: its text is set only from the job record or the salary dialog.
     */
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
    @BindView(R.id.et_evaluation)
    EditText etEvaluation;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_font)
    TextView tvFont;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    /**
     * Snapshots of the form taken when commit is tapped; they are used only to validate and build
     * that one request.
     */
    private String contacts;
    private String contactsPhone;
    private String people;
    private String salary;
    private String city;
    private String address;
    private String evaluation;
    /**
     * The job record being edited; its JID names the job in the request. It is null when the extra
     * is missing, and the fields then stay empty.
     */
    private RsSendJobList.SendJobList sendJobList;

    @Override
    protected int getContentView() {
        return R.layout.activity_edit_send_job;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Binding must run before any bound view field is read, because those fields are null
        // until then.
        ButterKnife.bind(this);
        setTitle("编辑职位");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });

        c2BHttpRequest = new C2BHttpRequest(EditSendJobActivity.this, this);

    }

    @Override
    protected void initData() {
        // The key must match the one EditSendJobNextActivity uses when it starts this screen.
        sendJobList = (RsSendJobList.SendJobList) getIntent().getSerializableExtra("editSendJobNext");
        if (sendJobList != null) {
            etConcart.setText(sendJobList.getREALNAME());
            etConcartPhone.setText(sendJobList.getMOBILE());
            etPeople.setText(sendJobList.getNUMBER());
            etSalary.setText(sendJobList.getSALARY());
            etCity.setText(sendJobList.getCITY());
            etAddress.setText(sendJobList.getPLACE());
            etEvaluation.setText(sendJobList.getJOBDESCRIPTION());
        }
    }

    @Override
    protected void initEvent() {
        // Caps the description at 500 characters and keeps tvNumber showing the current length.
        etEvaluation.addTextChangedListener(new MaxInputTextWatcher(EditSendJobActivity.this, etEvaluation, 500));
    }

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
                // Typed fields are trimmed, so input made only of spaces counts as empty; salary
                // and city come from a dialog list or the record and are read as they are.
                address = etAddress.getText().toString().trim();
                people = etPeople.getText().toString().trim();
                contacts = etConcart.getText().toString().trim();
                contactsPhone = etConcartPhone.getText().toString().trim();
                evaluation = etEvaluation.getText().toString().trim();
                salary = etSalary.getText().toString();
                city = etCity.getText().toString();
                // If any of the seven values is empty, only a toast is shown and nothing is sent.
                if (address.equals("") || people.equals("") || contacts.equals("") || contactsPhone.equals("") || evaluation.equals("") || salary.equals("") || city.equals("")) {
                    ToastUtil.showMessage1(EditSendJobActivity.this, "请输入完整信息！", 300);
                } else {
                    RequestParams params = new RequestParams();
                    String uId = PrefrenceUtils.getStringUser("userId", EditSendJobActivity.this);
                    // One time string is used both to build FKEY and as TIMESTAMP, so the two
                    // always agree.
                    String time = System.currentTimeMillis() + "";
                    params.addBodyParameter("FKEY", c2BHttpRequest.getKey(uId + "", time));
                    params.addBodyParameter("TIMESTAMP", time);
                    params.addBodyParameter("USERID", uId);
                    // These values come from the previous step's extras; some are sent under other
                    // names, e.g. COMPANYINTRODUCE goes out as COMPANYBRIEF and GENDER as SEX.
                    params.addBodyParameter("JOB", getIntent().getStringExtra("USERJOB"));
                    params.addBodyParameter("SEX", getIntent().getStringExtra("GENDER"));
                    params.addBodyParameter("SALARY", salary);
                    params.addBodyParameter("CITY", city);
                    params.addBodyParameter("JID", sendJobList.getJID() + "");
                    params.addBodyParameter("COMPANYNAME", getIntent().getStringExtra("COMPANYNAME"));
                    params.addBodyParameter("COMPANYBRIEF", getIntent().getStringExtra("COMPANYINTRODUCE"));
                    params.addBodyParameter("JOBEXPERIENCE", getIntent().getStringExtra("EXPERIENCE"));
                    params.addBodyParameter("JOBCHARACTER", getIntent().getStringExtra("CHARACTER"));
                    params.addBodyParameter("EDUCATION", getIntent().getStringExtra("EDUCATION"));
                    params.addBodyParameter("PLACE", address);
                    params.addBodyParameter("NUMBER", people);
                    params.addBodyParameter("JOBDESCRIPTION", evaluation);
                    params.addBodyParameter("REALNAME", contacts);
                    params.addBodyParameter("MOBILE", contactsPhone);
                    // The flag 1 is handed back to OnResponse, which does not look at it.
                    c2BHttpRequest.postHttpResponse("http://203.0.113.10:8080/chcloud/appGovernment/editJob?", params, 1);
                }
                break;
            default:
                break;
        }
    }

    //薪资待遇选择
    private void showSalaryDialog() {
        // The tapped index picks straight from this array, and the label text itself (e.g.
        // "5K-8K") is what gets sent as SALARY.
        final String[] items = { "面议", "3K-5K", "5K-8K", "8K-10K", "10K-15K", "20K-30K"};
        AlertDialog.Builder builder = new AlertDialog.Builder(EditSendJobActivity.this);
        builder.setTitle("请选择薪资待遇");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                etSalary.setText(items[which]);
            }
        });
        builder.show();
    }

    //发布城市
    private void showCityDialog() {
        // As with salary, the chosen city label is sent as CITY exactly as written here.
        final String[] items = { "桂林","深圳"};
        AlertDialog.Builder builder = new AlertDialog.Builder(EditSendJobActivity.this);
        builder.setTitle("请选择发布城市");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                etCity.setText(items[which]);
            }
        });
        builder.show();
    }

    @Override
    public void OnResponse(String s, int flag) {
        // A null reply, or JSON that parses to null, does nothing and leaves the form open so the
        // user can retry.
        if (s != null) {
            baseModel = DataPaser.json2Bean(s, BaseModel.class);
            if (baseModel != null) {
                // Only code "101" counts as success; the server's message is shown either way.
                if (baseModel.getCode().equals("101")) {
                    ToastUtil.showMessage(getApplicationContext(), baseModel.getMsg());
                    finish();
                    // finish() does not end this method, so the refresh flag is still set after
                    // it.
                    SendJobActivity.isRefresh = true;
                } else {
                    ToastUtil.showMessage(getApplicationContext(), baseModel.getMsg());
                }
            }
        }
    }

    /**
     * Counts the characters in one EditText and cuts its text back to maxLength whenever an edit
     * makes it longer.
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
            // The count is the length of the incoming text. When truncation runs, setText calls
            // this method again with the shortened text, so the counter ends at the capped length
            // (e.g. 500, not 510).
            tvNumber.setText(String.valueOf(s.length()));
            Editable editable = editText.getText();
            int len = editable.length();

            // Example: pasting 30 characters into 480 gives 510 > 500, so the first 500 characters
            // are kept; text past position 500 is dropped wherever it was typed.
            if (len > maxLength) {
                int selEndIndex = Selection.getSelectionEnd(editable);
                String str = editable.toString();
                //截取新字符串
                String newStr = str.substring(0, maxLength);
                // This setText fires this watcher again; the nested call sees exactly maxLength
                // characters and does not truncate, so there is no loop.
                editText.setText(newStr);
                editable = editText.getText();
                //新字符串的长度
                int newLen = editable.length();
                //旧光标位置超过字符串长度
                if (selEndIndex > newLen) {
                    selEndIndex = editable.length();
                    Toast.makeText(mcontext, "最多只能输入" + selEndIndex + "个字哦", Toast.LENGTH_SHORT).show();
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
