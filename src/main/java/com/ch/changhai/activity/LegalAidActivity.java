/*
 * Lists the people returned by getJudgeList for the TYPE extra, which also picks the title, and
 * opens WriteMailActivity with a tapped person's RID. init builds the list view and request
 * helper. initData then sends one signed request with the stored user and community ids.
 * OnResponse fills the list when the reply code is "101" and shows the server's message otherwise.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.ch.changhai.R;
import com.ch.changhai.adapter.LegalAidAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.RsLegalAid;

/**
 * The community court's judges online (TYPE 1) or legal aid lawyers (TYPE 2), as CommunityECourtActivity
 * asks; a tap writes a letter to that person (WriteMailActivity with the person's RID).
 */
public class LegalAidActivity extends BaseActivity implements HttpListener {

    private ListView lvMessage;
    private C2BHttpRequest c2BHttpRequest;
    private RsLegalAid rsLegalAid;
    private int type;

    @Override
    protected int getContentView() {
        return R.layout.jobs_activity_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Defaults to 1; any other value gets the legal-aid title and is still sent to the server
        // as is.
        type = getIntent().getIntExtra("TYPE", 1);
        setTitle(type == 1 ? "法官在线" : "法律援助");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        lvMessage = (ListView) findViewById(R.id.lv_message);
        c2BHttpRequest = new C2BHttpRequest(this, this);
    }

    @Override
    protected void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", this);
        String communityId = PrefrenceUtils.getStringUser("COMMUNITYID", this);
        // One timestamp string feeds both getKey and the TIMESTAMP parameter, so the key and the
        // query use the same value.
        String timeStamp = System.currentTimeMillis() + "";
        String key = c2BHttpRequest.getKey(userId, timeStamp);
        // Request code 1 is passed along, but OnResponse handles every reply the same way whatever
        // its code.
        c2BHttpRequest.getHttpResponse("http://203.0.113.1:8080/chcloud/appGovernment/getJudgeList.do?USERID=" + userId
                + "&COMMUNITYID=" + communityId + "&TYPE=" + type + "&FKEY=" + key + "&TIMESTAMP=" + timeStamp, 1);
    }

    @Override
    protected void initEvent() {
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(LegalAidActivity.this, WriteMailActivity.class);
                // Positions match rsLegalAid's data because the adapter was built from that same
                // list in OnResponse.
                intent.putExtra("RID", rsLegalAid.getData().get(position).getRID());
                startActivity(intent);
            }
        });
    }

    @Override
    public void OnResponse(String result, int requestCode) {
        // A null result, or a body that gives no bean, leaves the list empty without any message.
        if (result == null) return;
        rsLegalAid = DataPaser.json2Bean(result, RsLegalAid.class);
        if (rsLegalAid == null) return;
        // Only a "101" code with a data list fills the list; a "101" with no data falls through to
        // the toast.
        if ("101".equals(rsLegalAid.getCode()) && rsLegalAid.getData() != null) {
            lvMessage.setAdapter(new LegalAidAdapter(this, rsLegalAid.getData()));
        } else {
            Toast.makeText(this, rsLegalAid.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
