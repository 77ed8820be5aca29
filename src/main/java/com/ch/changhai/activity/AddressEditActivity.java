/*
 * Provides a screen that creates a new delivery address or edits an existing one. An optional
 * "address" extra selects the mode: with it, initView fills the form and shows a delete option;
 * without it, the form starts empty. initData then requests the community list, and the reply
 * fills the spinner. Save checks the fields and posts to an add or an update endpoint, and delete
 * asks for confirmation and then sends a GET request. Every reply comes back through OnResponse,
 * which chooses its branch by the request-type number, 1 for save, 2 for delete and 3 for
 * communities. On a successful save, the activity returns the updated AddressList as its result.
 */
package com.ch.changhai.activity;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.adapter.MaterialSpinnerAdapter;
import com.ch.changhai.base.BaseActivityHX;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.SPConfirmDialog;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.popuwindow.CitySelectWindow;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.view.MaterialSpinner;
import com.ch.changhai.view.SwitchButton;
import com.ch.changhai.vo.AddressList;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.RsCompany;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own click handler, HTTP callback and region-selection callback.
 */
@SuppressLint("InlinedApi")
public class AddressEditActivity extends BaseActivityHX implements View.OnClickListener, HttpListener, CitySelectWindow.OnSelectedCallback {

    private static final String TAG = "AddressEditActivity";
    private EditText et_consignee;
    private SwitchButton sb_set_default;
    BaseModel saveResult;
    C2BHttpRequest c2BHttpRequest;
    private EditText et_contact;
    private TextView tvTitle;
    /**
     * These start empty and are set either from the edited address or by onSelected. They are sent
     * as separate body parameters, while et_region only displays them joined together.
     */
    private String PROVINCE = "";
    private String CITY = "";
    private String DISTRICT = "";
    private EditText et_details_address;
    private TextView et_region;
    private TextView tvDelete;
    private MaterialSpinner spinnerCommunity;
    /**
     * Holds "T" or "F". The switch listener updates it, and save sends it as ISDEFAULT.
     */
    private String ISDEFAULT = "F";//是否默认
    /**
     * The spinner items and the adapter share this one list, which is refilled in place when the
     * community reply arrives, so it must not be reassigned.
     */
    private List<RsCompany.CompanyBean> companyBeanList;
    /**
     * A non-null value means edit mode. OnResponse also fills it, or creates it, as the result
     * returned after a save.
     */
    private AddressList address;
    CompanyMaterialSpinner materialSpinnerAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.address_edit_activity_layout);

        // Passing this as the listener routes every reply from this request object to OnResponse.
        c2BHttpRequest = new C2BHttpRequest(this,this);
        // The list is created before initView because the spinner and its adapter both keep this
        // list reference.
        companyBeanList = new ArrayList<>();
        initView();
        initData();
    }

    protected void initView() {

        // When the extra is absent, this is null and the screen runs in add mode.
        address = (AddressList) getIntent().getSerializableExtra("address");
        sb_set_default = (SwitchButton) findViewById(R.id.sb_set_default);
        findViewById(R.id.rel_region).setOnClickListener(this);
        findViewById(R.id.regis_back).setOnClickListener(this);
        findViewById(R.id.tv_save).setOnClickListener(this);
        et_consignee = (EditText) findViewById(R.id.et_consignee);
        et_contact = (EditText) findViewById(R.id.et_contact);
        et_region = (TextView) findViewById(R.id.et_region);

        et_details_address = (EditText) findViewById(R.id.et_details_address);
        tvTitle = (TextView) findViewById(R.id.regis_register);
        tvDelete = (TextView) findViewById(R.id.tv_delete);
        spinnerCommunity = (MaterialSpinner) findViewById(R.id.spinner_community);
        tvDelete.setOnClickListener(this);
        sb_set_default.setOn(false);

        sb_set_default.setOnSwitchStateChangeListener(new SwitchButton.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isChecked) {
                if (isChecked) {
                    ISDEFAULT = "T";
                } else {
                    ISDEFAULT = "F";
                }
            }
        });
        spinnerCommunity.setItems(companyBeanList);
        materialSpinnerAdapter = new CompanyMaterialSpinner(this,companyBeanList);

        spinnerCommunity.setAdapter(materialSpinnerAdapter);
        spinnerCommunity.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<RsCompany.CompanyBean>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, RsCompany.CompanyBean item) {
                // The chosen community's id is stored as a String in the spinner's tag. save and
                // OnResponse read it back with a String cast, which is why the "" is concatenated
                // here.
                spinnerCommunity.setText(companyBeanList.get(position).getCOMPANYNAME());
                spinnerCommunity.setTag(companyBeanList.get(position).getCOMPANYID()+"");
            }
        });
        // Prefills the detail field from the stored HOUSING preference. In edit mode, the
        // address's own value overwrites it a few lines below.
        et_details_address.setText(PrefrenceUtils.getStringUser("HOUSING",this));
        if (address!=null){
            tvTitle.setText("修改地址");
            tvDelete.setVisibility(View.VISIBLE);
            et_contact.setText(address.getMOBILE());
            et_consignee.setText(address.getNAME());
            et_details_address.setText(address.getADDRESS());
            PROVINCE = address.getPROVINCE();
            CITY = address.getCITY();
            DISTRICT = address.getDISTRICT();
            et_region.setText(address.getPROVINCE()+address.getCITY()+address.getDISTRICT());
            // Shows the placeholder text when the address has no community name; save treats that
            // placeholder the same as no choice.
            spinnerCommunity.setText(TextUtils.isEmpty(address.getCOMPANYNAME())?"请选择社区":address.getCOMPANYNAME());
            spinnerCommunity.setTag(address.getCOMPANYID());
            if ("T".equals(address.getISDEFAULT())){
                sb_set_default.setOn(true);
            }else {
                sb_set_default.setOn(false);
            }

        }else {
            tvTitle.setText("新增地址");
            tvDelete.setVisibility(View.GONE);
            spinnerCommunity.setText("请选择社区");
        }
    }

    protected void initData() {

        // The request is signed by passing the stored userId and the current time to getKey, and
        // type 3 routes the reply to the community branch.
        String userId = PrefrenceUtils.getStringUser("userId", this);
        String timestamp = System.currentTimeMillis() + "";
        String fKey = c2BHttpRequest.getKey(userId, timestamp);
        c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud/appCommInformation/getAllCompany.do"
                + "?USERID=" + userId
                + "&FKEY=" + fKey
                + "&TIMESTAMP=" + timestamp, 3);
    }
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // peekDecorView returns null if the window has no decor yet; in that case there is nothing
        // to hide and the call is skipped.
        View v = getWindow().peekDecorView();
        if (null != v && imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }

    }

    protected void save() {
        String detailsAddress = et_details_address.getText().toString();
        String contact = et_contact.getText().toString();
        String consignee = et_consignee.getText().toString();
        String region = et_region.getText().toString();
        String community = spinnerCommunity.getText().toString();
        // Removes every space, not just leading and trailing ones, so "138 0000 0000" becomes
        // "13800000000". The region and community values are not stripped.
        detailsAddress = detailsAddress.replace(" ","");
        contact  = contact.replace(" ","");
        consignee= consignee.replace(" ","");
        // The checks run in order and stop at the first empty field, so only one message is shown
        // per attempt.
        if (TextUtils.isEmpty(consignee)){
            ToastUtil.showMessage(this,"收货人姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(contact)){
            ToastUtil.showMessage(this,"联系电话不能为空");
            return;
        }
        if (TextUtils.isEmpty(region)){
            ToastUtil.showMessage(this,"所在地区不能为空");
            return;
        }
        if (TextUtils.isEmpty(community)||"请选择社区".equals(community)){
            ToastUtil.showMessage(this,"所在社区不能为空");
            return;
        }
        if (TextUtils.isEmpty(detailsAddress)){
            ToastUtil.showMessage(this,"详细地址不能为空");
            return;
        }
        // The OPERID preference is sent as OPERID and signs the update request. USERID comes
        // separately from the "userId" preference.
        String userId = PrefrenceUtils.getStringUser("OPERID", this);
        String key;
        String timestamp = System.currentTimeMillis() + "";
        RequestParams params = new RequestParams();
        params.addBodyParameter("NAME",consignee);
        params.addBodyParameter("MOBILE",contact);
        params.addBodyParameter("PROVINCE",PROVINCE);
        params.addBodyParameter("CITY",CITY);
        params.addBodyParameter("DISTRICT",DISTRICT);
        params.addBodyParameter("ISDEFAULT",ISDEFAULT);//是否设置为默认
        params.addBodyParameter("ADDRESS",detailsAddress);
        params.addBodyParameter("COMPANYID",(String) spinnerCommunity.getTag());
        params.addBodyParameter("OPERID",userId);
        params.addBodyParameter("USERID",PrefrenceUtils.getStringUser("userId", this));
        // Edit mode signs the key with OPERID and sends the RID of the existing address. Add mode
        // signs the key with the contact number instead. Both use request type 1, so their replies
        // share one branch.
        if (address!=null){
            key = c2BHttpRequest.getKey(userId+"", timestamp);
            params.addBodyParameter("FKEY",key);
            params.addBodyParameter("TIMESTAMP",timestamp);
            params.addBodyParameter("RID",address.getRID()+"");

            c2BHttpRequest.postHttpResponse("http://203.0.113.10:8080/chcloud/appOto/updateRecevieAdrr.do",params,1);//修改
        }else {
            key = c2BHttpRequest.getKey(contact+"", timestamp);
            params.addBodyParameter("FKEY",key);
            params.addBodyParameter("TIMESTAMP",timestamp);
            c2BHttpRequest.postHttpResponse("http://203.0.113.10:8080/chcloud/appOto/addRecevieAdrr.do",params,1); //新增
        }

    }

    @Override
    @SuppressLint("NewApi")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles request code 1. It reads each row's display name from the returned contact URI,
        // then loops over every phone row with that contact id. When there are several numbers,
        // the later rows overwrite num, so the number read last is kept.
        if (requestCode == 1 && data != null) {
            String displayName = "";
            String num = "";
            Uri contactData = data.getData();
            ContentResolver cr = getContentResolver();
            Cursor contactCursor = cr.query(contactData, null, null, null, null);
            while (contactCursor.moveToNext()) {
                displayName = contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                String contactId = contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.Contacts._ID));
                //根据id查询联系人的手机号（可能有多个号码）
                Cursor phoneCursor = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId, null, null);
                while (phoneCursor.moveToNext()) {
                    num = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1));
                }
                phoneCursor.close();
            }
            contactCursor.close();
            // If no name or no number was found, the matching field is cleared, not left with its
            // old text.
            if (!"".equals(displayName)) {
                et_consignee.setText(displayName);
            } else {
                et_consignee.setText("");
            }
            if (!"".equals(num)) {
                et_contact.setText(num.replace(" ",""));
            } else {
                et_contact.setText("");
            }
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.regis_back:
                finish();
                break;
            case R.id.rel_region://地区选择
                // Closes the keyboard before the region popup opens; the chosen region comes back
                // through onSelected.
                hideInput();
                new CitySelectWindow(AddressEditActivity.this, v).setOnSelectedCallback(AddressEditActivity.this);
                break;

            case R.id.tv_save:
                save();
                break;
            case R.id.tv_delete:
                // The delete view is shown only in edit mode, so address is set by the time the
                // confirm button runs.
                SPConfirmDialog.Builder builder = new SPConfirmDialog.Builder(this);
                builder.setMessage("确定删除地址吗？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //删除地址
                        int rid = address.getRID();
                        String timestamp = System.currentTimeMillis() + "";
                        // The delete request signs its key with the record id instead of the user
                        // id, and type 2 routes the reply to the delete branch.
                        String key = c2BHttpRequest.getKey(rid+"",timestamp);
                        c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud/appOto/deleteRecevieAdrr.do"
                                +"?RID="+rid
                                +"&FKEY="+key
                                +"&TIMESTAMP="+timestamp, 2);
                        dialog.dismiss();
                    }
                });

                builder.setNegativeButton("取消",
                        new android.content.DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
                break;
        }
    }

    @Override
    public void onSelected(String province, String city, String district) {
        PROVINCE = province;
        CITY = city;
        DISTRICT = district;
        // Joins the parts with spaces, so "A", "B" and "C" are shown as "A B C", while initView
        // joins them without spaces.
        et_region.setText(province + " " + city + " " + district);

    }

    @Override
    public void OnResponse(String res, int requestType) {

        // A null reply is ignored for every request type.
        if (res != null) {
            switch (requestType) {
                case 1:
                    saveResult = DataPaser.json2Bean(res, BaseModel.class);
                    if (saveResult != null) {
                        // "101" is treated as success; any other code only shows the server
                        // message.
                        if ("101".equals(saveResult.getCode())) {

                            Intent intent = new Intent();
                            if (address==null){
                                address = new AddressList();
                            }
                            address.setNAME(et_consignee.getText().toString());
                            address.setMOBILE(et_contact.getText().toString());
                            address.setPROVINCE(PROVINCE);
                            address.setCITY(CITY);
                            address.setCOMPANYNAME(spinnerCommunity.getText().toString());
                            address.setCOMPANYID((String)spinnerCommunity.getTag());
                            address.setDISTRICT(DISTRICT);
                            address.setADDRESS(et_details_address.getText().toString());
                            // The default flag is taken from the switch's current state, not from
                            // the ISDEFAULT field.
                            address.setISDEFAULT(sb_set_default.isOn()?"T":"F");
                            intent.putExtra("address",address);
                            // Hands the updated address back to the caller with RESULT_OK before
                            // closing.
                            setResult(RESULT_OK,intent);
                            this.finish();
                            ToastUtil.showMessage(this, saveResult.getMsg());
                        } else {
                            ToastUtil.showMessage(this, saveResult.getMsg());
                        }
                    }
                    break;
                case 2://删除收货地址

                    BaseModel deletePass = DataPaser.json2Bean(res, BaseModel.class);
                    if (deletePass != null) {
                        if (("101").equals(deletePass.getCode())) {
                            ToastUtil.showMessage(this, deletePass.getMsg());
                            finish();
                            initData();
                        } else {
                            ToastUtil.showMessage(this, deletePass.getMsg());
                        }
                    }
                    break;
                case 3://获取所有社区
                    RsCompany rsCompany = DataPaser.json2Bean(res, RsCompany.class);
                    if (rsCompany!=null){
                        // On success, the shared list is emptied and refilled in place, then the
                        // adapter is notified so the spinner shows the new communities.
                        if (rsCompany.getCode().equals("101")){
                            companyBeanList.clear();
                            if (rsCompany.getData()!=null){
                                companyBeanList.addAll(rsCompany.getData());
                                materialSpinnerAdapter.notifyDataSetChanged();
                            }

                        }

                    }
                    break;
            }
        }
    }
    /**
     * The spinner adapter uses each company's name as the item's display text.
     */
    private class CompanyMaterialSpinner extends MaterialSpinnerAdapter<RsCompany.CompanyBean> {

        public CompanyMaterialSpinner(Context context, List<RsCompany.CompanyBean> items) {
            super(context, items);
        }

        @Override
        public String getItemText(int position) {
            return getItems().get(position).getCOMPANYNAME();
        }
    }
}
