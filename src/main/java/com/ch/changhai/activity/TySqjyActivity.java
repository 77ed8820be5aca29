/*
 * Lets the user submit a new appeal or suggestion, or edit an existing one passed in as the
 * serializable "data" extra. init binds the views and reads that extra. initEvent pre-fills the
 * form from it, or from the stored TY_MOBILE phone, and caps the content at 2000 characters
 * through the inner watcher. The submit click checks the fields and posts them. Whether data is
 * set decides both the endpoint (edit with RID, or add) and, in OnResponse, whether the suggestion
 * list is flagged for refresh before the screen closes.
 */
package com.ch.changhai.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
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
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.StatusBarUtil;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.RsTySuggestionList;
import com.lidroid.xutils.http.RequestParams;

/**
 * 诉求建议
 */

public class TySqjyActivity extends BaseActivity implements HttpListener {

    @BindView(R.id.rg_type)
    RadioGroup rgType;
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

    /**
     * Created in init with this activity as both context and HttpListener, so the replies to
     * requests sent through it come back to OnResponse.
     */
    private C2BHttpRequest c2BHttpRequest;
    /**
     * Non-null only when an existing suggestion is being edited; it switches the form into edit
     * mode here, in onViewClicked and in OnResponse.
     */
    private RsTySuggestionList.Bean data;


    @Override
    protected int getContentView() {
        return R.layout.activity_ty_sqjy;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("诉求建议");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        c2BHttpRequest = new C2BHttpRequest(this, this);
        // May be null when the screen was opened to create a new entry.
        data = (RsTySuggestionList.Bean) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        StatusBarUtil.setColor(TySqjyActivity.this, 0xFF18388C, 1);
        getToolbar().setBackgroundColor(0xFF18388C);
        // Shows the limit beside the live count in tvNumber; it must match the 2000 passed to the
        // watcher on the next line.
        tvFont.setText("2000");
        etContent.addTextChangedListener(new MaxInputTextWatcher(TySqjyActivity.this, etContent, 2000));
        // Default contact number; when editing, it is replaced by the stored suggestion's MOBILE a
        // few lines down.
        String phone = PrefrenceUtils.getStringUser("TY_MOBILE", TySqjyActivity.this);
        etPhone.setText(phone);
        if (data != null) {
            // TYPE "2" maps to rb_jy, and any other value, including null, selects rb_sq,
            // mirroring the codes sent in onViewClicked.
            if ("2".equals(data.getTYPE())) {
                rgType.check(R.id.rb_jy);
            } else {
                rgType.check(R.id.rb_sq);
            }
            etTitle.setText(data.getTITLE());
            etContent.setText(data.getCONTENT());
            // Moves the cursor to the end of the loaded text; the null check keeps the position at
            // 0 when the content is missing.
            etContent.setSelection(data.getCONTENT() != null ? data.getCONTENT().length() : 0);
            etPhone.setText(data.getMOBILE());
        }
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                String title = etTitle.getText().toString();
                // Checks run in the order title, content, phone and stop at the first empty one;
                // text made only of spaces passes.
                if (title.equals("")) {
                    ToastUtil.showMessage(TySqjyActivity.this, "标题不能为空！");
                    return;
                }
                String content = etContent.getText().toString();
                if (content.equals("")) {
                    ToastUtil.showMessage(TySqjyActivity.this, "内容不能为空！");
                    return;
                }
                String phone = etPhone.getText().toString();
                if (phone.equals("")) {
                    ToastUtil.showMessage(TySqjyActivity.this, "联系方式不能为空！");
                    return;
                }
                RequestParams params = new RequestParams();
                String userId = PrefrenceUtils.getStringUser("userId", TySqjyActivity.this);
                String name = PrefrenceUtils.getStringUser("TY_NAME", TySqjyActivity.this);
                String address = PrefrenceUtils.getStringUser("TY_ADDRESS", TySqjyActivity.this);
                // The same timestamp string is sent as TIMESTAMP and fed into getKey, so FKEY is
                // derived from exactly the values carried in the request.
                String timestamp = System.currentTimeMillis() + "";
                String fkey = c2BHttpRequest.getKey(userId, timestamp);
                params.addBodyParameter("FKEY", fkey);
                params.addBodyParameter("TIMESTAMP", timestamp);
                params.addBodyParameter("USERID", userId);
                params.addBodyParameter("TITLE", title);
                params.addBodyParameter("CONTENT", content);
                params.addBodyParameter("NAME", name);
                params.addBodyParameter("MOBILE", etPhone.getText().toString());
                params.addBodyParameter("ADDRESS", address);
                // rb_jy sends TYPE "2" and rb_sq sends "1"; if neither is checked, no TYPE
                // parameter is added.
                switch (rgType.getCheckedRadioButtonId()) {
                    case R.id.rb_jy:
                        params.addBodyParameter("TYPE", "2");
                        break;
                    case R.id.rb_sq:
                        params.addBodyParameter("TYPE", "1");
                        break;
                }
                // Editing sends RID to identify the record and uses the edit endpoint; otherwise
                // the add endpoint is used. Both use request type 1, which OnResponse does not
                // check.
                if (data != null) {
                    params.addBodyParameter("RID", data.getRID());
                    c2BHttpRequest.postHttpResponse(
                            "http://203.0.113.10:8080/chcloud/appSoldier/editSuggestion.do?", params, 1);
                } else {
                    c2BHttpRequest.postHttpResponse(
                            "http://203.0.113.10:8080/chcloud/appSoldier/addSuggestion.do?", params, 1);
                }
                break;
        }
    }

    @Override
    public void OnResponse(String result, int requestType) {
        // Code "101" is treated as success: the server message is shown and the screen closes,
        // after setting TyMySuggestionActivity.needRefresh when an existing entry was edited. Any
        // other code only shows the message and keeps the form open; a null result or a null parse
        // result does nothing.
        if (result != null) {
            BaseModel model = DataPaser.json2Bean(result, BaseModel.class);
            if (model != null) {
                if ("101".equals(model.getCode())) {
                    ToastUtil.showMessage(TySqjyActivity.this, model.getMsg());
                    if (data != null) {
                        TyMySuggestionActivity.needRefresh = true;
                    }
                    finish();
                } else {
                    ToastUtil.showMessage(TySqjyActivity.this, model.getMsg());
                }
            }
        }
    }


    /**
     * Caps an EditText at maxLength characters by truncating after each change, and mirrors the
     * current length into tvNumber of the enclosing activity.
     */
    public class MaxInputTextWatcher implements TextWatcher {

        private int maxLength = 0;
        private EditText editText = null;
        private Context mContext;


        public MaxInputTextWatcher(Context context, EditText editText, int maxLength) {
            super();
            this.mContext = context;
            this.editText = editText;
            this.maxLength = maxLength;
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // s.length() is taken before any truncation below.
            tvNumber.setText(String.valueOf(s.length()));
            Editable editable = editText.getText();
            int len = editable.length();
            // Calling setText inside this callback fires onTextChanged again, but the new length
            // equals maxLength, so this branch is not entered a second time. Example with
            // maxLength 2000: pasting until the text is 2010 long with the cursor at 2010 keeps
            // the first 2000 characters, moves the cursor back to 2000 and shows the toast. If the
            // cursor was at 500, the tail is cut, the cursor stays at 500 and no toast appears.
            if (len > maxLength) {
                int selEndIndex = Selection.getSelectionEnd(editable);
                String str = editable.toString();
                //截取新字符串
                String newStr = str.substring(0, maxLength);
                editText.setText(newStr);
                editable = editText.getText();

                //新字符串的长度
                len = editable.length();
                //旧光标位置超过字符串长度
                if (selEndIndex > len) {
                    selEndIndex = editable.length();
                    Toast.makeText(mContext, "最多只能输入" + selEndIndex + "个字哦", Toast.LENGTH_SHORT).show();
                }
                Selection.setSelection(editable, selEndIndex);
            }
        }
    }
}
