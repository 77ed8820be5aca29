/*
 * Shows the user's indoor units for the stored unit id and lets the user register a new one by
 * MAC, delete one by long press, or make one current by tapping it. Every server call goes through
 * one C2BHttpRequest, which answers in OnResponse with a request code: 1 loads the list, 2 deletes
 * and 3 registers. A successful register reloads the list through initData, and a successful
 * delete drops the row recorded in the position field. Each request is signed by getKey(userId,
 * timestamp) and also sends that same timestamp. rsIndoor keeps the last accepted list, and taps,
 * long presses and deletes all index into it.
 */
package com.ch.changhai.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.ch.changhai.R;
import com.ch.changhai.adapter.IndoorUnitAdapter;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.modle.RsIndoor;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.Util;
import com.ch.changhai.view.CommonHintDialog;
import com.ch.changhai.vo.BaseModel;
import com.lidroid.xutils.http.RequestParams;

@SuppressLint("NewApi")
public class IndoorUnitActivity extends MBaseActivity implements View.OnClickListener, HttpListener, CommonHintDialog.onCheckedChanged {

    /**
     * Raw body of the most recent response, overwritten on every callback.
     */
    private String onResponseResult;
    /**
     * Last list answer accepted with code "101"; it stays null until one arrives.
     */
    RsIndoor rsIndoor;
    private C2BHttpRequest c2BHttpRequest;
    private IndoorUnitAdapter myadapter;
    private SwipeRefreshLayout main_srl_view;
    private ListView message_listView1;
    /**
     * Row picked for deletion, set in getChoiceData and read when the code-2 answer comes back.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); // remove title bar
        setContentView(R.layout.indoor_unit_layout);
        initView();
        //开始加载
        c2BHttpRequest = new C2BHttpRequest(this, this);
        c2BHttpRequest.setShow(true);
        initData();
    }

    /**
     * Asks for the unit list of the stored user and unit; the answer reaches OnResponse with code
     * 1, which replaces the adapter.
     */
    private void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", this);
        String unitId = PrefrenceUtils.getStringUser("UNITID", this);
        // Current time in milliseconds as a decimal string; the same value feeds the key and the
        // TIMESTAMP parameter.
        String timeStamp = System.currentTimeMillis() + "";
        // FKEY is derived from the user id and this timestamp, so the server receives both values
        // needed to check it.
        String fkey = c2BHttpRequest.getKey(userId, timeStamp);
        c2BHttpRequest.getHttpResponse("http://203.0.113.13:8080/chcloud/appIndoorUnit/getIndoorUnit.do?" +
                "USERID=" + userId + "&UNITID=" + unitId + "&FKEY=" + fkey + "&TIMESTAMP=" + timeStamp, 1);
    }

    private void initView() {
        main_srl_view = (SwipeRefreshLayout) findViewById(R.id.main_srl_view);
        main_srl_view.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull waits 2000 ms, then stops the spinner and reloads; the isDestroyed check
                // skips this if the activity closed during the wait. isDestroyed needs API level
                // 17, which the class-level NewApi suppression covers.
                main_srl_view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!IndoorUnitActivity.this.isDestroyed()) {
                            main_srl_view.setRefreshing(false);
                            initData();
                        }
                    }
                }, 2000);
            }
        });
        main_srl_view.setColorSchemeResources(R.color.black, R.color.black,
                R.color.black);
        //设置背景色
        main_srl_view.setProgressBackgroundColorSchemeResource(R.color.white);

        message_listView1 = (ListView) findViewById(R.id.message_listView1);
        message_listView1.setOnItemClickListener(new myOnitemClick());

        message_listView1.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is opened with style 7 and the pressed row; the activity is
                // registered as its onCheckedChanged listener, whose getChoiceData sends the
                // delete.
                final CommonHintDialog commonHintDialog = new CommonHintDialog(IndoorUnitActivity.this, R.style.dialog, 7);
                commonHintDialog.setPosition(position);
                commonHintDialog.setOnCheckedChanged(IndoorUnitActivity.this);
                commonHintDialog.show();
                // Returning true consumes the long press, so the item click does not also fire.
                return true;
            }
        });

        findViewById(R.id.add_housing).setOnClickListener(this);
        findViewById(R.id.regis_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.regis_back:
                finish();
                break;
            case R.id.add_housing:
                // Asks for a MAC in a plain EditText; an empty entry only shows a toast, and any
                // other text is registered.
                final EditText et = new EditText(this);
                new AlertDialog.Builder(this).setTitle("请输入室内机mac").setView(et).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        String mac = et.getText().toString();
                        // Only the exact empty string is rejected; text made of spaces is sent
                        // unchanged.
                        if (mac.equals("")) {
                            Toast.makeText(getApplicationContext(), "室内主机的mac不能为空！" + mac, Toast.LENGTH_LONG).show();
                        } else {
                            String userId = PrefrenceUtils.getStringUser("userId", getApplicationContext());
                            String unitId = PrefrenceUtils.getStringUser("UNITID", getApplicationContext());
                            String blockId = PrefrenceUtils.getStringUser("BLOCKID", getApplicationContext());
                            String communityId = PrefrenceUtils.getStringUser("COMMUNITYID", getApplicationContext());
                            RequestParams params = new RequestParams();
                            String timeStamp = System.currentTimeMillis() + "";
                            // The signature uses the user id and the same timestamp that goes into
                            // the body.
                            String sign = c2BHttpRequest.getKey(userId + "", timeStamp);
                            params.addBodyParameter("FKEY", sign);
                            params.addBodyParameter("TIMESTAMP", timeStamp);
                            params.addBodyParameter("USERID", userId);
                            params.addBodyParameter("UNITID", unitId);
                            params.addBodyParameter("BLOCKID", blockId);
                            params.addBodyParameter("COMMUNITYID", communityId);
                            params.addBodyParameter("MAC", mac);
                            // The code-3 answer reloads the list when it succeeds.
                            c2BHttpRequest.postHttpResponse("http://203.0.113.13:8080/chcloud/appIndoorUnit/register.do", params, 3);
                        }
                    }
                }).setNegativeButton("取消", null).show();
                break;
        }
    }

    @Override
    public void OnResponse(String result, int what) {
        onResponseResult = result;
        // A null result is ignored for every request code.
        if (onResponseResult != null) {
            Log.e("1234", result);
            switch (what) {
                case 1://室内机列表
                    RsIndoor rs = DataPaser.json2Bean(onResponseResult, RsIndoor.class);
                    // Only code "101" counts as success; any other code leaves the current list
                    // (and rsIndoor, which its taps read) untouched.
                    if (rs != null && "101".equals(rs.getCode())) {
                        rsIndoor = rs;
                        // The list shows the answer's units, none when it is empty (with a toast).
                        if (rsIndoor.getData().size() == 0) {
                            ToastUtil.showMessage1(this, "当前没有消息数据！", 300);
                        }
                        myadapter = new IndoorUnitAdapter(this, rsIndoor.getData());
                        message_listView1.setAdapter(myadapter);
                    }

                    break;
                case 2://删除室内机
                    // Delete answer: on "101" it removes the saved row and pushes the list to the
                    // adapter; any other code only shows the server message, and an unparsable
                    // body shows nothing.
                    BaseModel baseVo = DataPaser.json2Bean(result, BaseModel.class);
                    if (baseVo != null) {
                        if ("101".equals(baseVo.getCode())) {
                            ToastUtil.showMessage(this, baseVo.getMsg());
                            // Removal is by index on the same list the taps read, so rsIndoor and
                            // the adapter stay aligned.
                            rsIndoor.getData().remove(position);
                            myadapter.setDate(rsIndoor.getData());
                        } else {
                            ToastUtil.showMessage(this, baseVo.getMsg());
                        }
                    }
                    break;
                case 3:
                    // Register answer: on success initData fetches the list again, which builds a
                    // new adapter.
                    baseVo = DataPaser.json2Bean(result, BaseModel.class);
                    if (baseVo != null) {
                        if ("101".equals(baseVo.getCode())) {
                            ToastUtil.showMessage(this, baseVo.getMsg());
                            initData();
                        } else {
                            ToastUtil.showMessage(this, baseVo.getMsg());
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void getChoiceData(int position) {
        this.position = position;
        int INDOORUNITID = rsIndoor.getData().get(position).getINDOORUNITID();
        String userId = PrefrenceUtils.getStringUser("userId", IndoorUnitActivity.this);
        String timeStamp = System.currentTimeMillis() + "";
        String fkey = c2BHttpRequest.getKey(userId + "", timeStamp);
        c2BHttpRequest.getHttpResponse("http://203.0.113.13:8080/chcloud/appIndoorUnit/delIndoorUnit.do?" +
                "USERID=" + userId + "&INDOORUNITID=" + INDOORUNITID + "&FKEY=" + fkey + "&TIMESTAMP=" + timeStamp, 2);
    }

    /**
     * A tap saves the row's MAC and INDOORUNITID to user preferences as strings, then posts
     * message 1 to the handler, which toasts, dismisses the load dialog and closes the activity.
     */
    public class myOnitemClick implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            RsIndoor.Indoor indoor = rsIndoor.getData().get(position);
            PrefrenceUtils.saveUser("MAC",indoor.getMAC()+"",IndoorUnitActivity.this);
            PrefrenceUtils.saveUser("INDOORUNITID",indoor.getINDOORUNITID()+"",IndoorUnitActivity.this);
            handler.sendEmptyMessage(1);
        }

    }

    /**
     * Created during instance setup on the main thread, so its messages run on the UI thread;
     * message 1 closes the activity, while message 2 only shows a toast and dismisses the dialog.
     */
    Handler handler= new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    ToastUtil.showMessage(getApplicationContext(),"切换成功");
                    Util.dismissLoadDialog();
                    finish();
                    break;
                case 2:
                    ToastUtil.showMessage(getApplicationContext(),"认证成功");
                    Util.dismissLoadDialog();
                    break;
            }

        }
    };
}
