/*
 * Form for filing or editing a help request (帮扶解困): the user enters a title, a reason of up to
 * 2000 characters and a phone number, and the form is posted to the server. init binds the views
 * and reads an optional "data" extra. initEvent fills the phone number from stored preferences
 * and, when the extra is present, overwrites the reason and phone from it. On submit each field is
 * checked for emptiness, a signed parameter set is built, and the request goes to the edit
 * endpoint when data exists or to the add endpoint when it does not. OnResponse closes the screen
 * only on code "101".
 */
package com.ch.changhai.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;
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
import com.ch.changhai.util.StatusBarUtil;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.RsTySuggestionList;
import com.lidroid.xutils.http.RequestParams;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TyAddBfjkActivity extends BaseActivity implements HttpListener {

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_font)
    TextView tvFont;
    @BindView(R.id.et_phone)
    TextView etPhone;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private C2BHttpRequest c2BHttpRequest;
    /**
     * Null when the screen opens for a new request; non-null means edit mode, which drives both
     * the prefill and the choice of endpoint.
     */
    private RsTySuggestionList.Bean data;

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("帮扶解困");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        c2BHttpRequest = new C2BHttpRequest(this, this);
        // getSerializableExtra returns null when the launching intent carries no "data" extra,
        // leaving the screen in add mode.
        data = (RsTySuggestionList.Bean) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void initEvent() {
        StatusBarUtil.setColor(this, 0xff18388c, 1);
        getToolbar().setBackgroundColor(0xff18388c);
        // The limit shown here must stay equal to the 2000 handed to the watcher on the next line.
        tvFont.setText("2000");
        etContent.addTextChangedListener(new MaxInputTextWatcher(this, etContent, 2000));

        // The stored phone is set first so that, in edit mode, the record's MOBILE replaces it.
        String phone = PrefrenceUtils.getStringUser("TY_MOBILE", this);
        etPhone.setText(phone);
        if (data != null) {
            etContent.setText(data.getCONTENT());
            // Puts the cursor after the prefilled text; a null CONTENT gives position 0.
            etContent.setSelection(data.getCONTENT() == null ? 0 : data.getCONTENT().length());
            etPhone.setText(data.getMOBILE());
        }
    }

    /**
     * Inner (non-static) class because it writes the activity's tvNumber counter while it enforces
     * the length limit on the watched EditText.
     */
    public class MaxInputTextWatcher implements TextWatcher {

        private int maxLength = 0;
        private EditText editText = null;
        private Context context = null;

        public MaxInputTextWatcher(Context context, EditText editText, int maxLength) {
            this.context = context;
            this.editText = editText;
            this.maxLength = maxLength;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The counter first shows the raw length. When text grows past maxLength, the text is
            // cut to its first maxLength characters wherever the insertion happened, and setText
            // calls this method again with the cut text. Example: pasting into 1998 characters
            // gives 2005, the counter briefly reads 2005, the text is cut to 2000, and the second
            // call sets the counter to 2000 and stops because 2000 is not greater than 2000.
            tvNumber.setText(String.valueOf(s.length()));
            /** 得到输入框的内容 */
            Editable editable = editText.getText();
            /** 内容的长度 */
            int length = editable.length();
            /** 如果长度超过特定长度 */
            if (length > maxLength) {
                /** 截取前段字符集 */
                CharSequence newStr = editable.toString().substring(0, maxLength);
                /** 获取光标位置 */
                int selEndIndex = Selection.getSelectionEnd(editable);
                /** 设置新内容 */
                editText.setText(newStr);
                /** 获取新的内容 */
                editable = editText.getText();

                /** 新内容长度 */
                int newLen = editable.length();
                /** 光标位置超过新内容长度 */
                if (selEndIndex > newLen) {
                    /** 把光标位置移动到最后 */
                    selEndIndex = editable.length();
                    // Reached only when the old cursor lay past the cut end, so selEndIndex now
                    // equals the new length and the toast shows the limit, for example 2000.
                    Toast.makeText(context, "最多只能输入" + selEndIndex + "个字哦", Toast.LENGTH_SHORT).show();
                }
                // Restores the old cursor position, or the end of the text when that position was
                // clamped above.
                Selection.setSelection(editable, selEndIndex);

            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

    }

    /**
     * Fields are checked in the order title, reason, phone, and the first empty one shows a toast
     * and aborts. Only the empty string is rejected, so whitespace-only input passes.
     */
    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                String title = etTitle.getText().toString();
                if(title.equals("")){
                    ToastUtil.showMessage(this,"申请事项不能为空！");
                    return;
                }
                String content = etContent.getText().toString();
                if(content.equals("")){
                    ToastUtil.showMessage(this,"申请理由不能为空！");
                    return;
                }
                if(etPhone.getText().toString().equals("")){
                    ToastUtil.showMessage(this,"联系方式不能为空！");
                    return;
                }

                RequestParams params = new RequestParams();
                String userId = PrefrenceUtils.getStringUser("userId", this);
                String name = PrefrenceUtils.getStringUser("TY_NAME", this);
                // One timestamp string is both sent as TIMESTAMP and combined with userId to
                // compute FKEY, so both values must come from this same variable.
                String timestamp = "" + System.currentTimeMillis();
                params.addBodyParameter("FKEY", c2BHttpRequest.getKey(userId, timestamp));
                params.addBodyParameter("TIMESTAMP", timestamp);
                params.addBodyParameter("USERID", userId);
                params.addBodyParameter("NAME", name);
                params.addBodyParameter("MOBILE", etPhone.getText().toString());
                params.addBodyParameter("TITLE", title);
                params.addBodyParameter("REASON", content);
                // Edit mode also sends the record's RID and posts to the edit endpoint; add mode
                // posts the same fields without RID to the add endpoint.
                if (data != null) {
                    params.addBodyParameter("RID", data.getRID());
                    // The request code 1 is passed back as the type argument of OnResponse, which
                    // does not read it.
                    c2BHttpRequest.postHttpResponse("http://203.0.113.10:8080/chcloud/appSoldier/editSuggestion.do?", params, 1);
                } else {
                    c2BHttpRequest.postHttpResponse("http://203.0.113.10:8080/chcloud/appSoldier/addPoor.do?", params, 1);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_ty_add_bfjk;
    }

    @Override
    protected void initData() {

    }

    private void showDateDialog(final int id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.dialog_date_time, null);
        final DatePicker datePicker = (DatePicker) dialogView.findViewById(R.id.datePicker);
        final TimePicker timePicker = (TimePicker) dialogView.findViewById(R.id.timePicker);

        timePicker.setVisibility(View.GONE);
        Util.resizePikcer(datePicker);
        Util.resizePikcer(timePicker);

        builder.setView(dialogView);
        builder.setView(dialogView);
        if (id == R.id.rel_start_date) {
            builder.setTitle("出生年月");
        }

        timePicker.setIs24HourView(true);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Calendar calendar = Calendar.getInstance();
                // DatePicker months are zero-based like Calendar's, so the values carry over
                // without adjustment.
                calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());

                // getHour and getMinute exist from API 23 (M); older devices fall back to the
                // deprecated getCurrentHour and getCurrentMinute.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    calendar.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
                    calendar.set(Calendar.MINUTE, timePicker.getMinute());
                } else {
                    calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
                    calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());
                }
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String date = format.format(calendar.getTime());
                switch (id) {
                    case R.id.rel_start_date:
                        break;
                    default:
                        break;
                }

            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }


    /**
     * A null body or a body DataPaser cannot turn into a BaseModel is ignored without feedback.
     * Code "101" shows the server message and closes the form; any other code shows the message
     * and keeps the form open for another try.
     */
    @Override
    public void OnResponse(String results, int type) {
        if (results != null) {
            BaseModel bean = DataPaser.json2Bean(results, BaseModel.class);
            if (bean != null) {
                String code = bean.getCode();
                if ("101".equals(code)) {
                    ToastUtil.showMessage(this, bean.getMsg());
                    finish();
                } else {
                    ToastUtil.showMessage(this, bean.getMsg());
                }
            }
        }
    }
}
