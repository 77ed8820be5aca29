/*
 * Rights-protection (权益维护) form in which the user writes a title, up to 2000 characters of content
 * and a contact number, then posts them to the server as a new entry. init binds the views and
 * creates the request helper with this activity as its listener. initEvent styles the bar,
 * installs the length watcher and prefills the phone number from stored preferences. Submit checks
 * that each field is non-empty, signs the request with a key built from the user id and a
 * timestamp, and posts it. OnResponse closes the form on code "101" and otherwise only shows the
 * server's message.
 */
package com.ch.changhai.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.ch.changhai.util.StatusBarUtil;
import com.ch.changhai.vo.BaseModel;
import com.lidroid.xutils.http.RequestParams;

public class TyAddQywhActivity extends BaseActivity implements HttpListener{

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

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("权益维护");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        c2BHttpRequest = new C2BHttpRequest(this, this);
    }

    @Override
    protected void initEvent() {
        StatusBarUtil.setColor(this, 0xff18388c, 1);
        getToolbar().setBackgroundColor(0xff18388c);
        // The displayed limit must match the 2000 passed to the watcher on the next line.
        tvFont.setText("2000");
        etContent.addTextChangedListener(new MaxInputTextWatcher(this, etContent, 2000));

        // The phone field starts with the number stored under TY_MOBILE; the user can still change
        // it before submitting.
        String phone = PrefrenceUtils.getStringUser("TY_MOBILE", this);
        etPhone.setText(phone);
    }

    /**
     * Updates tvNumber with the current length on every change and cuts the text back to maxLength
     * characters whenever it grows past that limit.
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
            // The counter shows the raw length first. When the text exceeds maxLength, only its
            // first maxLength characters are kept, and setText calls this method again so the
            // counter settles at the limit. Example: typing the 2001st character briefly shows
            // 2001, then the text is cut to 2000, and the nested call shows 2000 and makes no
            // further change.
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
                    // Shown only when the old cursor lay beyond the cut text, so selEndIndex
                    // equals the new length and the toast reports the limit.
                    Toast.makeText(context, "最多只能输入" + selEndIndex +"个字哦", Toast.LENGTH_SHORT).show();
                }
                // Puts the cursor back where it was, or at the end of the text when it was
                // clamped.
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

    @Override
    protected int getContentView() {
        return R.layout.activity_ty_add_qywh;
    }

    @Override
    protected void initData() {

    }

    /**
     * The checks run in the order title, content, phone, and the first empty field stops the
     * submit with a toast. Whitespace-only text is accepted.
     */
    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                String title = etTitle.getText().toString();
                if(title.equals("")){
                    ToastUtil.showMessage(this,"标题不能为空！");
                    return;
                }
                String content = etContent.getText().toString();
                if(content.equals("")){
                    ToastUtil.showMessage(this,"内容不能为空！");
                    return;
                }
                if(etPhone.getText().toString().equals("")){
                    ToastUtil.showMessage(this,"联系方式不能为空！");
                    return;
                }

                RequestParams params = new RequestParams();
                String userId = PrefrenceUtils.getStringUser("userId", this);
                // This single timestamp is both sent and used with userId to derive FKEY, so the
                // two must stay in step.
                String timestamp = "" + System.currentTimeMillis();
                params.addBodyParameter("FKEY", c2BHttpRequest.getKey(userId, timestamp));
                params.addBodyParameter("TIMESTAMP", timestamp);
                params.addBodyParameter("USERID", userId);
                params.addBodyParameter("TITLE", title);
                params.addBodyParameter("CONTENT", content);
                params.addBodyParameter("MOBILE", etPhone.getText().toString());
                // Request code 1 is handed back to OnResponse as type, which ignores it.
                c2BHttpRequest.postHttpResponse("http://203.0.113.10:8080/chcloud/appSoldier/addQuanyi.do?", params, 1);
                break;
            default:
                break;
        }
    }

    /**
     * A null body or a body that does not parse into a BaseModel is ignored. Code "101" shows the
     * message and closes the form; other codes leave the form open with the message shown.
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
