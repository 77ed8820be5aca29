/*
 * Collects and submits a house verification. initData builds the address line from the intent
 * extras and fills phone, name and ID number from the stored user profile. The status row cycles
 * through the relation choices, and the commit button checks name and ID before posting them with
 * the house's UNITID. A successful reply updates the stored user state and closes the screen.
 */
package com.ch.changhai.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.BaseModel;
import com.lidroid.xutils.http.RequestParams;

/**
 * 房屋认证, last step: the chosen house (extras from the house choice), the resident's name, ID
 * card and relation to the house (owner, family, tenant); sent for the community to check, the
 * house shows as under review until then.
 */
public class HousingAuthorityDetailsActivity extends BaseActivity implements HttpListener {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_address_content)
    TextView tvAddressContent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_idcard)
    EditText etIdcard;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_statuschoose)
    TextView tvStatuschoose;
    @BindView(R.id.ll_status)
    LinearLayout llStatus;
    @BindView(R.id.ll_statuschoose)
    LinearLayout llStatuschoose;
    @BindView(R.id.bt_commit)
    Button btCommit;

    /**
     * The position in this array decides what is sent: USERTYPE is the index plus one, so 业主 sends
     * 1, 家属 2 and 租客 3.
     */
    private static final String[] STATUS = {"业主", "家属", "租客"};
    /**
     * Starts at 0 so the screen opens on the first choice, and the modulo in onViewClicked keeps
     * it within 0..2.
     */
    private int status = 0;
    private C2BHttpRequest c2BHttpRequest;

    @Override
    protected int getContentView() {
        return R.layout.activity_housing_authority_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("房屋认证");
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
        Bundle b = getIntent().getExtras();
        // STRCELL is guarded by hand, and the other parts use getString's default, so a missing
        // key adds nothing instead of the text "null".
        String cell = b.getString("STRCELL") == null ? "" : b.getString("STRCELL");
        tvAddressContent.setText(b.getString("citys", "") + b.getString("communitys", "") + b.getString("blocks", "")
                + cell + b.getString("units", ""));
        tvNumber.setText(PrefrenceUtils.getStringUser("MOBILE", this));
        etName.setText(PrefrenceUtils.getStringUser("REALNAME", this));
        etIdcard.setText(PrefrenceUtils.getStringUser("IDCARD", this));
        tvStatuschoose.setText(STATUS[status]);
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.tv_status, R.id.bt_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_status:
                // Each tap moves one choice on and wraps around: from 2, (2+1)%3 gives 0, the
                // first choice again.
                status = (status + 1) % STATUS.length;
                tvStatuschoose.setText(STATUS[status]);
                break;
            case R.id.bt_commit: {
                String name = etName.getText().toString().trim();
                String idCard = etIdcard.getText().toString().trim();
                // Checked after trim, so input made only of spaces counts as empty.
                if (name.equals("") || idCard.equals("")) {
                    ToastUtil.showMessage(this, "姓名和身份证号不能为空！");
                    return;
                }
                // Only the exact string "true" passes; any other return is shown to the user as
                // the error text.
                String check = Util.IDCardValidate(idCard);
                if (!"true".equals(check)) {
                    ToastUtil.showMessage(this, check);
                    return;
                }
                // UNITID comes from the same extras as the displayed address, so the house sent
                // matches the one on screen.
                Bundle b = getIntent().getExtras();
                String userId = PrefrenceUtils.getStringUser("userId", this);
                String time = System.currentTimeMillis() + "";
                RequestParams params = new RequestParams();
                // The key is made from the user id and this exact time string, and the same string
                // goes in TIMESTAMP so the two stay paired.
                params.addBodyParameter("FKEY", c2BHttpRequest.getKey(userId, time));
                params.addBodyParameter("TIMESTAMP", time);
                params.addBodyParameter("USERID", userId);
                // Sent from tvNumber, which initData filled with the stored MOBILE.
                params.addBodyParameter("MOBILE", tvNumber.getText().toString());
                params.addBodyParameter("UNITID", b.getString("UNITID"));
                params.addBodyParameter("REALNAME", name);
                params.addBodyParameter("IDCARD", idCard);
                params.addBodyParameter("USERTYPE", (status + 1) + "");
                c2BHttpRequest.postHttpResponse("http://203.0.113.10:8080/chcloud/appcity/addMyUnit.do", params, 1);
                break;
            }
        }
    }

    @Override
    public void OnResponse(String result, int requestCode) {
        // A null reply or a null parse returns without any message.
        if (result == null) {
            return;
        }
        BaseModel model = DataPaser.json2Bean(result, BaseModel.class);
        if (model == null) {
            return;
        }
        // The server message is shown on both success and failure.
        ToastUtil.showMessage(this, model.getMsg());
        if ("101".equals(model.getCode())) {
            // Only code "101" counts as success; the stored state then becomes "3" unless it is
            // already "2", which is kept.
            if (!"2".equals(PrefrenceUtils.getStringUser("state", this))) {
                PrefrenceUtils.saveUser("state", "3", this);
            }
            finish();
        }
    }
}
