/*
 * Collects a suggestion or complaint of at most 200 characters and posts it with the user's
 * community and user ids. The two type buttons set type and swap their styles. Submit checks the
 * text and the stored community id before building a signed form body. A success response closes
 * the screen and sets FeedbackList.isRefresh, and the inner watcher keeps the live character count
 * and trims longer input.
 */
package com.ch.changhai.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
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
import com.ch.changhai.vo.BaseModel;
import com.lidroid.xutils.http.RequestParams;

/**
 * 意见反馈 投诉和建议
 */

public class FeedbackActivity extends BaseActivity implements HttpListener {
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tx_suggestion)
    TextView txSuggestion;
    @BindView(R.id.tx_complaints)
    TextView txComplaints;
    @BindView(R.id.tv_font)
    TextView tvFont;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private C2BHttpRequest c2BHttpRequest;
    /**
     * Sent as the TYPE form field, as the text 0 or 1. It stays 0 unless the complaint button is
     * tapped.
     */
    private int type = 0;//反馈类型 0建议 1投诉

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("意见反馈");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        c2BHttpRequest = new C2BHttpRequest(this, this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        // 最大文字长度
        int max = 200;
        // The watcher both updates tvNumber and trims input beyond max characters.
        etContent.addTextChangedListener(new MaxInputTextWatcher(this, etContent, max));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_feedback;
    }

    @OnClick({R.id.tx_suggestion, R.id.tx_complaints, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tx_suggestion://建议
                // Each branch picks one type and styles the chosen button with fd01 and
                // feedbackbtn1 and the other with q_black and feedbackbtn3, so exactly one looks
                // active.
                type = 0;
                txSuggestion.setTextColor(getResources().getColor(R.color.fd01));
                txSuggestion.setBackground(getResources().getDrawable(R.drawable.feedbackbtn1));
                txComplaints.setTextColor(getResources().getColor(R.color.q_black));
                txComplaints.setBackground(getResources().getDrawable(R.drawable.feedbackbtn3));
                break;
            case R.id.tx_complaints://投诉
                type = 1;
                txComplaints.setTextColor(getResources().getColor(R.color.fd01));
                txComplaints.setBackground(getResources().getDrawable(R.drawable.feedbackbtn1));
                txSuggestion.setTextColor(getResources().getColor(R.color.q_black));
                txSuggestion.setBackground(getResources().getDrawable(R.drawable.feedbackbtn3));
                break;
            case R.id.tv_submit://提交
                String etcontent = etContent.getText().toString();
                // Only an exactly empty string is rejected; text made only of spaces is still
                // sent.
                if (etcontent.equals("")) {
                    ToastUtil.showMessage(this, "内容不能为空！");
                    return;
                }
                RequestParams requestParams = new RequestParams();
                String COMMUNITYID = PrefrenceUtils.getStringUser("COMMUNITYID", this);
                // A missing community id stops the submit, because both the key and the
                // COMMUNITYID field depend on it.
                if (TextUtils.isEmpty(COMMUNITYID)) {
                    Toast.makeText(this, "请先去认证房屋！", Toast.LENGTH_SHORT).show();
                    return;
                }
                String userid = PrefrenceUtils.getStringUser("userId", this);
                String timestamp = System.currentTimeMillis() + "";
                // This key is derived from the community id, not the user id, and uses the same
                // timestamp that is sent as TIMESTAMP.
                String fkey = c2BHttpRequest.getKey(COMMUNITYID, timestamp);
                requestParams.addBodyParameter("FKEY", fkey);
                requestParams.addBodyParameter("TIMESTAMP", timestamp);
                requestParams.addBodyParameter("COMMUNITYID", COMMUNITYID);
                requestParams.addBodyParameter("USERID", userid);
                requestParams.addBodyParameter("MEMO", etcontent);
                requestParams.addBodyParameter("TYPE", "" + type);

                // OnResponse does not check request code 1, since this screen sends only one kind
                // of request.
                c2BHttpRequest.postHttpResponse("http://203.0.113.10:8080/chcloud/appcity/addSuggestion.do", requestParams, 1);
                break;
        }
    }

    @Override
    public void OnResponse(String result, int requestCode) {
        if (result != null) {
            BaseModel model = DataPaser.json2Bean(result, BaseModel.class);
            // A response that does not parse shows nothing. Any code other than 101 shows the
            // server message and keeps the screen open so the user can submit again.
            if (model != null) {
                if ("101".equals(model.getCode())) {
                    ToastUtil.showMessage(this, model.getMsg());
                    finish();
                    // Sets the static flag on FeedbackList. Setting it after finish() still takes
                    // effect, because finish only schedules the close.
                    FeedbackList.isRefresh = true;
                } else {
                    ToastUtil.showMessage(this, model.getMsg());
                }
            }
        }
    }

    /**
     * An inner class, so it can update tvNumber of the enclosing activity directly.
     */
    public class MaxInputTextWatcher implements TextWatcher {
        private int maxLength = 0;
        private EditText editText = null;
        private Context context;

        public MaxInputTextWatcher(Context context, EditText editText, int maxLength) {
            this.context = context;
            this.editText = editText;
            this.maxLength = maxLength;
        }

        @Override
        public void afterTextChanged(Editable arg0) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // s.length() is the length of the whole text. Typing one character after 5
            // characters shows 6.
            tvNumber.setText(String.valueOf(s.length()));

            // Reads the EditText's own text rather than s, so the trimmed result can be written
            // back to it.
            Editable editable = editText.getText();
            int len = editable.length();

            // For example, pasting text that makes 205 characters with the cursor at the end: the
            // text is cut to 200, the old end 205 exceeds 200, so the cursor moves to 200 and the
            // toast names that limit.
            if (len > maxLength) {
                int selEndIndex = Selection.getSelectionEnd(editable);
                // 截取新字符串
                String newStr = editable.toString().substring(0, maxLength);
                // setText calls this watcher again with 200 characters. That pass updates tvNumber
                // to 200 and skips this branch, so there is no loop.
                editText.setText(newStr);
                // editable is fetched again because setText replaced the text. The earlier
                // selection end is then clamped to the new length and restored, so a cursor inside
                // the kept text stays where it was.
                editable = editText.getText();

                // 新字符串的长度
                int newLen = editable.length();
                // 旧光标位置超过字符串长度
                if (selEndIndex > newLen) {
                    selEndIndex = editable.length();
                    Toast.makeText(context, "最多只能输入" + selEndIndex + "个字哦",
                            Toast.LENGTH_SHORT).show();

                }
                // 设置新光标所在的位置
                Selection.setSelection(editable, selEndIndex);

            }

        }

    }
}
