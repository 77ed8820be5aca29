/*
 * Skill-training application form whose input rows are built at runtime from the DETAILLIST of the
 * training record passed as "data". For each detail, initEvent inflates a row holding a label and
 * an EditText tagged with that detail's RID, keeps the EditText in editTextList, and adds a 1 dp
 * divider. On submit each answer becomes a {VALUE, DID} object in a "detail" array, which is
 * posted along with the record's RID as TID. On code "101" the screen returns RESULT_OK to its
 * caller and closes.
 */
package com.ch.changhai.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.ch.changhai.vo.RsTyJnpx;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TyAddJnpxActivity extends BaseActivity implements HttpListener {

    @BindView(R.id.ll_dynamic)
    LinearLayout llDynamic;

    private C2BHttpRequest c2BHttpRequest;
    private RsTyJnpx.Bean data;
    /**
     * Holds the answer fields in the same order as the rows in llDynamic, each tagged with its
     * detail RID; submit reads both the text and the tag from here.
     */
    private List<EditText> editTextList;

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("技能培训申请");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        c2BHttpRequest = new C2BHttpRequest(this, this);
        data = (RsTyJnpx.Bean) getIntent().getSerializableExtra("data");
        editTextList = new ArrayList<>();
    }

    @Override
    protected void initEvent() {
        StatusBarUtil.setColor(this, 0xff18388c, 1);
        getToolbar().setBackgroundColor(0xff18388c);
        if (data != null) {
            // A null DETAILLIST builds no rows, and submit then sends an empty "detail" array.
            List<RsTyJnpx.DetailList> list = data.getDETAILLIST();
            if (list != null) {
                for (RsTyJnpx.DetailList bean : list) {
                    View view = LayoutInflater.from(TyAddJnpxActivity.this).inflate(R.layout.ty_jnpx_answer_item, null);
                    TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
                    tv_name.setText(bean.getKEYNAME() + "：");
                    EditText tv_value = (EditText) view.findViewById(R.id.tv_value);
                    // The tag carries the detail's RID, which submit sends as DID so the server
                    // can match each answer to its question.
                    tv_value.setTag(bean.getRID());
                    editTextList.add(tv_value);
                    llDynamic.addView(view);
                    View v_line = new View(TyAddJnpxActivity.this);
                    v_line.setBackgroundColor(0xfff2f2f2);
                    // The divider height is 1 dp converted to pixels for the device density.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Util.dip2px(TyAddJnpxActivity.this, 1.0F));
                    llDynamic.addView(v_line, layoutParams);
                }
            }
        }
    }


    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                JSONObject jsonObject = new JSONObject();
                JSONArray jsonArray = new JSONArray();
                try {
                    // The array is attached before it is filled; the object keeps a reference to
                    // it, so answers added below still appear in the serialized output.
                    jsonObject.put("detail", jsonArray);
                    if (data != null) {
                        // No field is validated, so blank answers are sent as empty VALUE strings.
                        for (int i = 0; i < editTextList.size(); i++) {
                            EditText editText = editTextList.get(i);
                            JSONObject answer = new JSONObject();
                            answer.put("VALUE", editText.getText().toString());
                            answer.put("DID", editText.getTag());
                            jsonArray.put(answer);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                RequestParams params = new RequestParams();
                String userId = PrefrenceUtils.getStringUser("userId", this);
                String timestamp = "" + System.currentTimeMillis();
                params.addBodyParameter("FKEY", c2BHttpRequest.getKey(userId, timestamp));
                params.addBodyParameter("TIMESTAMP", timestamp);
                params.addBodyParameter("USERID", userId);
                // TID is the RID of the training record the rows were built from.
                params.addBodyParameter("TID", data.getRID());
                params.addBodyParameter("DATA", jsonObject.toString());
                // Request code 1 comes back as OnResponse's type argument, which is not read.
                c2BHttpRequest.postHttpResponse("http://203.0.113.10:8080/chcloud/appSoldier/aplyTechnical.do?", params, 1);

                break;
            default:
                break;
        }
    }


    @Override
    public void OnResponse(String results, int type) {
        if (results != null) {
            BaseModel bean = DataPaser.json2Bean(results, BaseModel.class);
            if (bean != null) {
                String code = bean.getCode();
                if ("101".equals(code)) {
                    ToastUtil.showMessage(this, bean.getMsg());
                    // RESULT_OK lets the launching screen know an application went through; other
                    // codes only show the server's message.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtil.showMessage(this, bean.getMsg());
                }
            }
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_ty_add_jnpx;
    }

    @Override
    protected void initData() {

    }

}
