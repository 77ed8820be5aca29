/*
 * Shows the signed-in user's saved addresses and returns the tapped address to the calling screen
 * as a result. onResume clears the shared data list and calls initData, and OnResponse (request id
 * 1) appends the server's addresses to that list, which the adapter displays. A tap on a row
 * checks that every required field is filled, then returns the row with its position. A long press
 * asks for confirmation and deletes through a separate request whose own listener removes the row
 * locally.
 */
package com.ch.changhai.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ch.changhai.R;
import com.ch.changhai.adapter.AddressManageAdapter;
import com.ch.changhai.base.BaseActivityHX;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.SPConfirmDialog;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.AddressList;
import com.ch.changhai.vo.AddressListVo;
import com.ch.changhai.vo.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 地址管理
 *
 */
@SuppressLint("NewApi")
public class AddressManageActivity extends BaseActivityHX implements
		View.OnClickListener, HttpListener {

	/**
	 * Backing list that the adapter holds by reference. OnResponse appends to it with addAll and
	 * deletions remove rows from it directly, so it is cleared before every reload to avoid
	 * duplicates.
	 */
	private List<AddressList> data;
	/**
	 * Last parsed list response; it stays null until the first load is parsed, and the back button
	 * reads it to decide whether to set a result.
	 */
	private AddressListVo listVo;
	/**
	 * Callbacks from this request come to the activity's OnResponse; the delete path builds its
	 * own request instead.
	 */
	C2BHttpRequest c2BHttpRequest = new C2BHttpRequest(this, this);
	private ListView lv_address_manage;

	private AddressManageAdapter addressManageAdapter;

	private SwipeRefreshLayout main_srl_view;
	/**
	 * Position passed in by the caller under the extra indexSelect (0 when absent); it is given to
	 * the adapter at creation and again after each successful load.
	 */
	private int indexSelect;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.address_manage_activity_layout);
		data = new ArrayList<AddressList>();
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Clears the list on screen before the reload so the appended response does not duplicate
		// rows; this relies on onCreate having already built the adapter in initView.
		data.clear();
		addressManageAdapter.notifyDataSetChanged();
		initData();
	}

	protected void initView() {

		main_srl_view = (SwipeRefreshLayout) findViewById(R.id.main_srl_view);
		main_srl_view.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Reloads only after a 2000 ms delay; the isDestroyed check stops the posted
				// callback from touching views or starting a request once the activity is gone.
				main_srl_view.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (!AddressManageActivity.this.isDestroyed()) {
							// 结束刷新
							main_srl_view.setRefreshing(false);
							data.clear();
							addressManageAdapter.notifyDataSetChanged();
							initData();
						}
					}
				}, 2000L); // 2s

			}
		});
		main_srl_view.setColorSchemeResources(R.color.black, R.color.black,
				R.color.black);
		main_srl_view.setProgressBackgroundColorSchemeResource(R.color.white);

		indexSelect = getIntent().getIntExtra("indexSelect", 0);
		findViewById(R.id.tv_add_address).setOnClickListener(this);
		findViewById(R.id.regis_back).setOnClickListener(this);
		lv_address_manage = (ListView) findViewById(R.id.lv_address_manage);

		findViewById(R.id.tv_add_address).setOnClickListener(this);
		addressManageAdapter = new AddressManageAdapter(this, data);
		addressManageAdapter.setIndexSelect(indexSelect);
		lv_address_manage.setAdapter(addressManageAdapter);

		lv_address_manage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
			                        int position, long id) {
				Intent intent = new Intent();
				AddressList addressList = data.get(position);

				// All seven fields must be non-empty (TextUtils.isEmpty treats null and "" alike);
				// otherwise a toast asks the user to complete the address and the screen stays
				// open.
				if (TextUtils.isEmpty(addressList.getNAME()) ||
						TextUtils.isEmpty(addressList.getMOBILE()) ||
						TextUtils.isEmpty(addressList.getPROVINCE()) ||
						TextUtils.isEmpty(addressList.getCITY()) ||
						TextUtils.isEmpty(addressList.getCOMPANYNAME()) ||
						TextUtils.isEmpty(addressList.getDISTRICT()) ||
						TextUtils.isEmpty(addressList.getADDRESS())) {
					ToastUtil.showMessage(AddressManageActivity.this, "地址信息不完整，请完善！");
				} else {
					// The address is returned as a Serializable extra along with its position, and
					// RESULT_OK is set before finish so the caller receives both.
					intent.putExtra("address", (Serializable) addressList);
					intent.putExtra("indexSelect",position);
					setResult(RESULT_OK, intent);
					finish();
				}
			}
		});


		lv_address_manage.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> adapterView,
			                               View view, final int position, long l) {
				SPConfirmDialog.Builder builder = new SPConfirmDialog.Builder(AddressManageActivity.this);
				builder.setMessage("确定删除地址吗？");
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// The rid is read when the user confirms, using the long-pressed position;
						// the same timestamp string is fed to getKey and sent as TIMESTAMP.
						int rid = data.get(position).getRID();
						String timestamp = System.currentTimeMillis() + "";
						// This listener handles the delete response, so the activity's OnResponse,
						// which only acts on id 1, never receives it.
						final C2BHttpRequest c2BHttpRequest = new C2BHttpRequest(AddressManageActivity.this, new HttpListener() {
							@Override
							public void OnResponse(String result, int id) {
								if (result != null) {
									BaseModel baseModel = DataPaser.json2Bean(result, BaseModel.class);
									if (baseModel != null) {
										// Only "101" counts as success, and the row at the
										// captured position is then removed locally without a
										// reload; the server message is shown in both cases.
										if ("101".equals(baseModel.getCode())) {
											data.remove(position);
											addressManageAdapter.notifyDataSetChanged();
											ToastUtil.showMessage(AddressManageActivity.this, baseModel.getMsg());
										} else {
											ToastUtil.showMessage(AddressManageActivity.this, baseModel.getMsg());
										}
									}
								}
							}
						});
						c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud/appOto/deleteRecevieAdrr.do?RID=" + rid + "&FKEY=" + c2BHttpRequest.getKey(rid + "", timestamp) + "&TIMESTAMP=" + timestamp, 2);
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

	protected void initData() {
		String userId = PrefrenceUtils.getStringUser("userId", this); 
		String timestamp = System.currentTimeMillis() + "";
		String fkey = c2BHttpRequest.getKey(userId + "", timestamp);
		// The key is built with getKey from the userId and the current millisecond timestamp, and
		// the reply arrives in OnResponse with id 1.
		c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud/appOto/getAdrrByUserId.do?USERID=" + userId + "&OPERID=" + PrefrenceUtils.getStringUser("OPERID",this) + "&FKEY=" + fkey + "&TIMESTAMP=" + timestamp, 1);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.regis_back:
				// RESULT_OK with no Intent is set only when nothing was loaded or the list is
				// empty; otherwise no result is set, and the caller gets the Android default,
				// RESULT_CANCELED.
				if (listVo == null || listVo.getData() == null || listVo.getData().size() < 1) {
					setResult(RESULT_OK, null);
				}
				finish();
				break;
			case R.id.tv_add_address:
				Intent intent = new Intent(this, AddressEditActivity.class);
				startActivityForResult(intent, 1);
				break;
		}
	}

	@Override
	public void OnResponse(String result, int id) {
		if (result != null) {
			switch (id) {
				case 1:
					// listVo is overwritten here even when parsing returns null.
					listVo = DataPaser.json2Bean(result, AddressListVo.class);
					if(listVo != null){
						if (listVo.getCode().equals("101")) {
							if(listVo.getData()!=null){
								data.addAll(listVo.getData());
							}
							addressManageAdapter.setIndexSelect(indexSelect);
						} else {
							ToastUtil.showMessage(getApplicationContext(), listVo.getMsg());
						}
					}
					// The adapter is notified whatever the code was, so the list cleared before
					// the request is redrawn even when the load fails.
					addressManageAdapter.notifyDataSetChanged();
					break;
				default:
					break;
			}
		}
	}


}
