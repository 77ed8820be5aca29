/*
 * Lets the user view, edit, add and delete saved addresses. onResume calls initData, which
 * requests the list with id 1. OnResponse then stores the parsed response in listVo and installs a
 * new adapter over its data. A tap or an add opens AddressEditActivity, and the list reloads when
 * this screen resumes. A long press confirms and sends a delete with id 2 on the same request
 * object, and a successful delete triggers a full reload. Row positions index into listVo's data,
 * so listVo must always describe the adapter currently shown.
 */
package com.ch.changhai.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.ch.changhai.R;
import com.ch.changhai.adapter.AddressManageAdapter1;
import com.ch.changhai.base.BaseActivityHX;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.SPConfirmDialog;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.AddressListVo;
import com.ch.changhai.vo.BaseModel;

import java.io.Serializable;

/**
 * 地址管理
 *
 */
public class AddressManageActivity1 extends BaseActivityHX implements
        View.OnClickListener, HttpListener {

    /**
     * Holds the most recent successfully parsed response; item clicks and deletions read its data
     * by list position.
     */
    private AddressListVo listVo;
    /**
     * Both the list load (id 1) and deletions (id 2) go through this single request object, and
     * both replies come back through OnResponse.
     */
    C2BHttpRequest c2BHttpRequest = new C2BHttpRequest(this, this);
    public ListView lv_address_manage;
    private ImageView iv_isDefault;

    /**
     * A new instance replaces this adapter on each successful load instead of being updated in
     * place.
     */
    private AddressManageAdapter1 addressManageAdapter;

    private SwipeRefreshLayout main_srl_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.address_manage1_activity_layout);
        initView();
    }

    protected void initView() {

        main_srl_view = (SwipeRefreshLayout) findViewById(R.id.main_srl_view);
        iv_isDefault = (ImageView) findViewById(R.id.isdefault);
        main_srl_view.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads only after a 2000 ms delay; the isDestroyed check keeps the posted
                // callback from touching views or starting a request after the activity has been
                // destroyed.
                main_srl_view.postDelayed(new Runnable() {
                    @SuppressLint("NewApi")
                    @Override
                    public void run() {
                        if (!AddressManageActivity1.this.isDestroyed()) {
                            // 结束刷新
                            main_srl_view.setRefreshing(false);
                            initData();
                        }
                    }
                }, 2000L); // 2s

            }
        });
        main_srl_view.setColorSchemeResources(R.color.black, R.color.black,
                R.color.black);
        main_srl_view.setProgressBackgroundColorSchemeResource(R.color.white);
        lv_address_manage = (ListView) findViewById(R.id.lv_address);

        findViewById(R.id.tv_add_address).setOnClickListener(this);
        findViewById(R.id.regis_back).setOnClickListener(this);

        lv_address_manage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent intent = new Intent(AddressManageActivity1.this, AddressEditActivity.class);
                // The tapped address is passed under address so the editor opens pre-filled;
                // onResume reloads the list when the editor closes.
                intent.putExtra("address", (Serializable) listVo.getData().get(position));
                startActivityForResult(intent, 1);
            }
        });

        lv_address_manage.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView,
                                           View view, final int position, long l) {
                SPConfirmDialog.Builder builder = new SPConfirmDialog.Builder(AddressManageActivity1.this);
                builder.setMessage("确定删除地址吗？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The rid is looked up in listVo when the user confirms, using the
                        // long-pressed position.
                        int rid = listVo.getData().get(position).getRID();
                        String timestamp = System.currentTimeMillis() + "";
                        String fkey = c2BHttpRequest.getKey(rid + "", timestamp);
                        // The same timestamp string is used for the key and sent as TIMESTAMP; the
                        // reply is handled in OnResponse case 2.
                        c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud/appOto/deleteRecevieAdrr.do?RID=" + rid + "&FKEY=" + fkey + "&TIMESTAMP=" + timestamp, 2);
                        dialog.dismiss();
                    }
                });

                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                builder.create().show();

                // Returning true consumes the long press so the item click does not fire as well.
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs when the screen first shows and each time it returns from the editor, so additions
        // and edits appear without a manual refresh.
        initData();
    }


    private void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", this);
        String timestamp = System.currentTimeMillis() + "";
        String fkey = c2BHttpRequest.getKey(userId + "", timestamp);
        // The key is built with getKey from the userId and the current millisecond timestamp, and
        // the reply arrives in OnResponse with id 1.
        c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud/appOto/getAdrrByUserId.do?USERID=" + userId + "&OPERID=" + PrefrenceUtils.getStringUser("OPERID", this) + "&FKEY=" + fkey + "&TIMESTAMP=" + timestamp, 1);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.regis_back:
                // No result is set here, so a caller that started this screen for a result gets
                // RESULT_CANCELED.
                finish();
                break;
            case R.id.tv_add_address:
                Intent intent = new Intent(this, AddressEditActivity.class);
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void OnResponse(String result, int id) {
        if (result != null) {
            switch (id) {
                case 1:
                    // Parsing into a local first means a null parse leaves the previous listVo and
                    // adapter untouched.
                    AddressListVo parsed = DataPaser.json2Bean(result, AddressListVo.class);
                    if (parsed != null) {
                        listVo = parsed;
                        if (listVo.getCode().equals("101")) {
                            // Each success installs a fresh adapter over the response's data list,
                            // which also refreshes the screen after a delete, because case 2 calls
                            // initData.
                            addressManageAdapter = new AddressManageAdapter1(
                                    AddressManageActivity1.this, listVo.getData());
                            lv_address_manage.setAdapter(addressManageAdapter);
                        } else {
                            // On any other code the adapter is removed, so the list shows empty
                            // until the next successful load.
                            lv_address_manage.setAdapter(null);
                            ToastUtil.showMessage(getApplicationContext(), listVo.getMsg());
                        }
                    }
                    break;
                case 2:
                    BaseModel baseModel = DataPaser.json2Bean(result, BaseModel.class);
                    if (baseModel != null) {
                        // On "101" the whole list is fetched again instead of removing the row
                        // locally; on any other code only the server message is shown.
                        if ("101".equals(baseModel.getCode())) {
                            ToastUtil.showMessage(this, baseModel.getMsg());
                            initData();
                        } else {
                            ToastUtil.showMessage(this, baseModel.getMsg());
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
