/*
 * Collects a reviewer's written opinion or reason and submits it with the decision chosen on the
 * detail screen. init reads the target state and RID from the intent and creates the HTTP helper
 * with this activity as listener. initEvent caps the text at 200 characters. A submit click posts
 * the form. In OnResponse, server code 101 flags the list screen for refresh, returns the text and
 * state with RESULT_OK and closes the screen; any other code only shows the server message.
 */
package com.ch.changhai.activity;

import android.content.Context;
import android.content.Intent;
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
import com.ch.changhai.vo.BaseModel;
import com.lidroid.xutils.http.RequestParams;

/**
 * Description：审核意见
 */
public class ZhiYZFWExamSuggestionActivity extends BaseActivity implements HttpListener{
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_font)
    TextView tvFont;
    /**
     * Created with this activity as both context and listener, so replies come back through
     * OnResponse.
     */
    private C2BHttpRequest c2BHttpRequest;

    private String willExamState;
    /**
     * Defaults to 0 when the intent carries no RID.
     */
    private int RID;

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("志愿者审核");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        c2BHttpRequest = new C2BHttpRequest(this, this);
        willExamState = this.getIntent().getStringExtra("willExamState");
        RID=this.getIntent().getIntExtra("RID",0);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        // 200 is the character limit. The same watcher also keeps the counter view up to date.
        etContent.addTextChangedListener(new MaxInputTextWatcher(this, etContent, 200));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_zhi_yzfwexam_suggestion;
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                String content=etContent.getText().toString();
                // Only an exactly empty string is rejected. Text made only of spaces is sent as it
                // is.
                if(content.equals("")){
                    ToastUtil.showMessage(ZhiYZFWExamSuggestionActivity.this,"内容不能为空！");
                    return;
                }
                RequestParams params = new RequestParams();
                String userId = PrefrenceUtils.getStringUser("userId", this);
                // One timestamp feeds both the FKEY derived from the user id and the TIMESTAMP
                // field, so the two values match.
                final long timestamp = System.currentTimeMillis();
                params.addBodyParameter("FKEY", c2BHttpRequest.getKey(userId, "" + timestamp));
                params.addBodyParameter("TIMESTAMP", "" + timestamp);
                params.addBodyParameter("USERID", userId);
                params.addBodyParameter("RID",""+RID);
                params.addBodyParameter("EXAM",willExamState);
                params.addBodyParameter("REASON",content);
                String url = "http://203.0.113.10:8080/chcloud/appVolunteers/updateVolunteerExam.do?";
                // Tag 1 is passed with the request. OnResponse does not check the tag, because
                // this screen sends only one kind of request.
                c2BHttpRequest.postHttpResponse(url, params, 1);
                break;
        }
    }

    @Override
    public void OnResponse(String data, int tag) {
        // A null reply or a body that does not parse does nothing, which leaves the screen open
        // for another attempt.
        if (data != null) {
            BaseModel baseModel = DataPaser.json2Bean(data, BaseModel.class);
            if (baseModel != null) {
                if ("101".equals(baseModel.getCode())) {
                    ToastUtil.showMessage(ZhiYZFWExamSuggestionActivity.this, baseModel.getMsg());
                    //刷新前一个页面
                    ZhiYZFWExamActivity.isRefresh=true;
                    // The result carries the submitted text as content and the decision as
                    // willExamState, and the detail screen copies both into its bean.
                    Intent intent = new Intent();
                    intent.putExtra("content",etContent.getText().toString());
                    intent.putExtra("willExamState",willExamState);
                    setResult(RESULT_OK,intent);
                    finish();
                } else {
                    ToastUtil.showMessage(ZhiYZFWExamSuggestionActivity.this, baseModel.getMsg());
                }
            }
        }
    }

    //编辑框字数限制
    public class MaxInputTextWatcher implements TextWatcher {

        /**
         * Maximum number of characters kept. Anything beyond it is cut off in onTextChanged.
         */
        private int maxLength = 0;
        private EditText editText = null;
        private Context context;

        public MaxInputTextWatcher(Context context, EditText editText, int maxLength) {
            this.context = context;
            this.editText = editText;
            this.maxLength = maxLength;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        /**
         * The counter shows the length of the whole text. When
         * the text grows past maxLength, it is cut to its first maxLength characters. The cursor
         * stays where it was unless it now lies past the end. In that case it moves to the end and
         * a toast names the limit. Example: pasting up to 205 characters with the cursor at 205
         * leaves 200 characters, the cursor at 200, and a toast with 200.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            //所有的字数
            tvNumber.setText(String.valueOf(s.length()));
            // Reads the current text from the EditText itself, and the length test below uses that
            // text.
            Editable editable = editText.getText();
            int len = editable.length();
            if (len > maxLength) {
                int selEndIndex = Selection.getSelectionEnd(editable);
                String str = editable.toString();
                String newStr = str.substring(0, maxLength);
                // setText runs this watcher again with the shortened text. That text is within the
                // limit, so the nested call only updates the counter.
                editText.setText(newStr);
                editable = editText.getText();
                int newLen = editable.length();
                if (selEndIndex > newLen) {
                    selEndIndex = editable.length();
                    Toast.makeText(context, "最多只能输入" + selEndIndex + "个字哦", Toast.LENGTH_SHORT).show();
                }
                // Places the cursor at the kept position, or at the clamped one, in the new text.
                Selection.setSelection(editable, selEndIndex);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
