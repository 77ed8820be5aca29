/*
 * Collects a title and content and, on a publish tap, posts them to the server with the user id,
 * community id and the TYPE extra. The reply is parsed into a BaseModel, and its message is shown.
 * Code "101" closes the screen with RESULT_OK. init creates the text fields and the request object
 * before initEvent wires the publish button, so the click handler can rely on them.
 */
package com.ch.changhai.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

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
 * Writes a letter to the people's congress (suggestion, voter mailbox...) under the TYPE of the
 * list that opened it (RenDaNewsActivity); on success the list reloads (RESULT_OK).
 */
public class AddRenDaMailActivity extends BaseActivity implements HttpListener {

    private EditText etTitle;
    private EditText etContent;
    private C2BHttpRequest c2BHttpRequest;
    /**
     * The TYPE extra as received. It is null when the opener passed none, and it is sent unchanged
     * as the TYPE parameter.
     */
    private String type;

    @Override
    protected int getContentView() {
        return R.layout.jobs_activity_add_renda_mail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("我要留言");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        type = getIntent().getStringExtra("TYPE");
        etTitle = (EditText) findViewById(R.id.et_title);
        etContent = (EditText) findViewById(R.id.et_content);
        // This activity is both the context and the HttpListener, so the reply to the one request
        // lands in OnResponse.
        c2BHttpRequest = new C2BHttpRequest(this, this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.tv_publish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = etTitle.getText().toString().trim();
                String content = etContent.getText().toString().trim();
                // Both texts are trimmed first, so a title of only spaces, say "  ", becomes ""
                // and counts as empty, and nothing is sent.
                if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
                    ToastUtil.showMessage(AddRenDaMailActivity.this, "请输入标题和内容");
                    return;
                }
                String userId = PrefrenceUtils.getStringUser("userId", AddRenDaMailActivity.this);
                // One timestamp string is both passed to getKey for FKEY and sent as TIMESTAMP, so
                // the two always carry the same value.
                String timeStamp = System.currentTimeMillis() + "";
                RequestParams params = new RequestParams();
                params.addBodyParameter("USERID", userId);
                params.addBodyParameter("COMMUNITYID", PrefrenceUtils.getStringUser("COMMUNITYID", AddRenDaMailActivity.this));
                params.addBodyParameter("TYPE", type);
                params.addBodyParameter("TITLE", title);
                params.addBodyParameter("CONTENT", content);
                params.addBodyParameter("FKEY", c2BHttpRequest.getKey(userId, timeStamp));
                params.addBodyParameter("TIMESTAMP", timeStamp);
                c2BHttpRequest.postHttpResponse("http://203.0.113.10:8080/chcloud/appGovernment/addNpcInformation", params, 1);
            }
        });
    }

    @Override
    public void OnResponse(String result, int requestCode) {
        // A null reply, or one that parses to null, ends here with no message. requestCode is not
        // checked, because this screen sends only request 1.
        BaseModel model = result == null ? null : DataPaser.json2Bean(result, BaseModel.class);
        if (model == null) return;
        ToastUtil.showMessage(this, model.getMsg());
        if ("101".equals(model.getCode())) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
