/*
 * Renames one device on the server. UID, NAME, TYPE and CELLID come from the launching Intent, and
 * NAME is shown as the input hint. Tapping finish sends a signed GET request with the encoded new
 * name and a type letter. onCreate creates the request helper first, then runs initView before
 * initData, because initData writes the hint into the view that initView looks up. A "101" reply
 * toasts the server message and closes the screen; any other code toasts the message and stays
 * open for a retry.
 */
package com.ch.changhai.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivityHX;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.BaseModel;

public class IREditActivity extends BaseActivityHX implements View.OnClickListener, HttpListener {

    private ImageView ivBack;
    private TextView tvFinsh;
    private EditText etIrName;
    private String UID;
    private String NAME;
    /**
     * Device code from the Intent, 0 when the extra is missing, which falls through to the default
     * letter.
     */
    private int TYPE;
    private String currentCellid;
    private C2BHttpRequest c2bHttpRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iredit);
        c2bHttpRequest = new C2BHttpRequest(this, this);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvFinsh = (TextView) findViewById(R.id.tv_finsh);
        etIrName = (EditText) findViewById(R.id.et_irname);
    }

    private void initData() {
        UID = getIntent().getStringExtra("UID");
        NAME = getIntent().getStringExtra("NAME");
        TYPE = getIntent().getIntExtra("TYPE", 0);
        currentCellid = getIntent().getStringExtra("CELLID");
        // The name is only a hint, so the field starts empty and finish is refused until the user
        // types a new name.
        etIrName.setHint(NAME);
    }

    private void initEvent() {
        ivBack.setOnClickListener(this);
        tvFinsh.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_finsh:
                // Only an empty string is refused; a name of spaces passes.
                if (!etIrName.getText().toString().isEmpty()) {
                    // device type code to the server's type letter, "A" for unknown codes
                    String typeLetter = "A";
                    switch (TYPE) {
                        case 0x2000001:
                            typeLetter = "A";
                            break;
                        case 0x2000002:
                            typeLetter = "B";
                            break;
                        case 0x2000004:
                            typeLetter = "C";
                            break;
                        case 0x2000007:
                            typeLetter = "D";
                            break;
                    }
                    // Uri.encode percent-encodes the name so spaces and non-ASCII text survive in
                    // the query; e.g. "Living room" becomes "Living%20room".
                    String name = Uri.encode(etIrName.getText().toString());
                    String INDOORUNITID = PrefrenceUtils.getStringUser_("INDOORUNITID", IREditActivity.this);
                    String TIMESTAMP = System.currentTimeMillis() + "";
                    // Here FKEY is keyed on the indoor unit id instead of a user id, paired with
                    // the TIMESTAMP that is sent alongside it.
                    String FKEY = c2bHttpRequest.getKey(INDOORUNITID + "", TIMESTAMP);
                    String url = "http://203.0.113.10:8080/chcloud/appIndoorUnit/synEt.do?INDOORUNITID=" + INDOORUNITID + "&CELLID=" + currentCellid + "&UID=" + UID + "&TYPE=" + typeLetter + "&NAME=" + name + "&FKEY=" + FKEY + "&TIMESTAMP=" + TIMESTAMP;
                    c2bHttpRequest.getHttpResponse(url, 1);
                } else {
                    Toast.makeText(IREditActivity.this, "设备名称不能为空", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    @Override
    public void OnResponse(String json, int flag) {
        if (json!=null&&flag == 1) {
            BaseModel baseModel = DataPaser.json2Bean(json, BaseModel.class);
            // An unparseable reply is ignored with no message, so the screen stays open.
            if (baseModel == null) {
                return;
            }
            // The constant-first equals tolerates a null code, which counts as failure.
            if ("101".equals(baseModel.getCode())) {
                Toast.makeText(IREditActivity.this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(IREditActivity.this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
