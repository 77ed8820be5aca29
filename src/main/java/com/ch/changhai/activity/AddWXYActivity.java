/*
 * Publishes a wish. ButterKnife binds the four text fields in init. A publish tap checks that all
 * four are filled, then posts them with the user id, the community id and a keyed timestamp. The
 * server's message is shown as a toast, and code "101" closes the screen. The back view just
 * closes it. Both taps reach onViewClicked, which tells them apart by view id.
 */
package com.ch.changhai.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.BaseModel;
import com.lidroid.xutils.http.RequestParams;

/** Publishing a wish (微心愿): title, content, people wanted and the sign-up deadline. */
public class AddWXYActivity extends BaseActivity implements HttpListener {
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.et_end_date)
    EditText etEndDate;
    private C2BHttpRequest c2BHttpRequest;

    @Override
    protected void init(Bundle savedInstanceState) {
        // Fills the four EditText fields and hooks both clickable views to onViewClicked. The
        // handler reads those fields, so this must run before any click.
        ButterKnife.bind(this);
        c2BHttpRequest = new C2BHttpRequest(this, this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_add_wxy;
    }

    @Override
    protected boolean isNeedToolBar() {
        return false;
    }

    @OnClick({R.id.regis_back, R.id.tv_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regis_back:
                finish();
                break;
            case R.id.tv_publish:
                String title = etTitle.getText().toString().trim();
                String content = etContent.getText().toString().trim();
                String num = etNum.getText().toString().trim();
                String endDate = etEndDate.getText().toString().trim();
                // Each value is trimmed first, so a field holding only spaces blocks the post. The
                // break leaves the switch without sending a request.
                if (title.equals("") || content.equals("") || num.equals("") || endDate.equals("")) {
                    Toast.makeText(this, "请输入完整信息", Toast.LENGTH_SHORT).show();
                    break;
                }
                String userId = PrefrenceUtils.getStringUser("userId", this);
                // The same time string feeds getKey for FKEY and goes out as TIMESTAMP.
                String time = System.currentTimeMillis() + "";
                RequestParams params = new RequestParams();
                params.addBodyParameter("FKEY", c2BHttpRequest.getKey(userId, time));
                params.addBodyParameter("TIMESTAMP", time);
                params.addBodyParameter("USERID", userId);
                params.addBodyParameter("COMMUNITYID", PrefrenceUtils.getStringUser("COMMUNITYID", this));
                params.addBodyParameter("TITLE", title);
                // The content text is sent under both CONTENTINFO and CONTENT.
                params.addBodyParameter("CONTENTINFO", content);
                params.addBodyParameter("CONTENT", content);
                // num and endDate go out as typed text. Nothing here checks that they hold a
                // number or a date.
                params.addBodyParameter("RPERNUM", num);
                params.addBodyParameter("ENDDATE", endDate);
                c2BHttpRequest.postHttpResponse("http://203.0.113.1:8080/chcloud/appCommInformation/welfareAdd.do", params, 1);
                break;
        }
    }

    @Override
    public void OnResponse(String result, int type) {
        // A null reply, or one that DataPaser turns into null, is dropped without a toast. No
        // result is set before finish.
        if (result == null) return;
        BaseModel model = DataPaser.json2Bean(result, BaseModel.class);
        if (model == null) return;
        Toast.makeText(this, model.getMsg(), Toast.LENGTH_SHORT).show();
        if ("101".equals(model.getCode())) {
            finish();
        }
    }
}
