/*
 * Drives a form for creating or editing a supply listing (type "01") or a purchase listing (any
 * other type), with a variety spinner, free key/value parameter rows and up to nine pictures. init
 * reads the intent extras: the type, an optional existing record and that record's parameters.
 * initEvent uses them to prefill the form, and initData asks the server for the variety list.
 * OnResponse refills spinnerList and produceTypeList in the same order, so one spinner position
 * indexes both. submit validates the form, skips edits that changed nothing, then posts a
 * multipart form and handles the reply on the UI thread.
 */
package com.ch.changhai.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.fragment.SupplyFragment;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.RsFarmProduceType;
import com.ch.changhai.vo.RsSupplyPurchase;
import com.ch.changhai.vo.RsSupplyPurchaseParams;
import com.ch.changhai.widget.cropimage.ImageConfig;
import com.ch.changhai.widget.cropimage.container.GridViewForScrollView;
import com.ch.changhai.widget.cropimage.container.SimpleImageAdapter;
import com.ch.changhai.widget.cropimage.utils.GlideLoader;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 添加供求Activity
 */
public class AddSupplyPurchaseActivity extends BaseActivity implements HttpListener {


    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_speak)
    EditText etSpeak;
    @BindView(R.id.gd_add_img)
    GridViewForScrollView gdAddImg;
    @BindView(R.id.spinner_type)
    Spinner spinnerType;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_add_key)
    EditText etAddKey;
    @BindView(R.id.et_add_value)
    EditText etAddValue;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.ll_params_container)
    LinearLayout llParamsContainer;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_font)
    TextView tvFont;

    /**
     * Built in initEvent; its request code 1 is the one onActivityResult checks for the picker's
     * result.
     */
    private ImageConfig imageConfig;
    /**
     * Read from the TYPE extra; "01" selects the supply titles, anything else the purchase titles,
     * and it is sent unchanged as TYPE.
     */
    private String mType;
    private ArrayAdapter<String> spinnerAdapter;
    /**
     * Spinner labels; kept index-aligned with produceTypeList, which holds the matching variety
     * records whose RID is sent on submit.
     */
    private List<String> spinnerList;
    private List<RsFarmProduceType.DataBean> produceTypeList = new ArrayList<>();
    /**
     * Parameters of the record being edited, or null for a new entry; submit compares against them
     * to detect changes.
     */
    private List<RsSupplyPurchaseParams.DataBean> paramsDataList;
    /**
     * Current parameters as maps with the keys KEYNAME and KEYVALUE; submit serialises them into
     * the RESULT field.
     */
    private List<Map<String, String>> inPutParamsList = new ArrayList<>();

    private View paramsView;
    /**
     * The same list object is given to the image adapter and ImageConfig, so onActivityResult
     * refills it in place rather than assigning a new list.
     */
    private ArrayList<String> path = new ArrayList<>();
    private C2BHttpRequest c2BHttpRequest;

    /**
     * Record being edited; null means a new entry, which changes the title, the prefill, the RID
     * sent and whether a change check runs.
     */
    private RsSupplyPurchase.DataBean dataBean;

    /**
     * Binds the views first so later steps can use them; the request helper gets this activity as
     * listener, so its replies arrive in OnResponse.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        c2BHttpRequest = new C2BHttpRequest(this, this);

        // The TYPE extra is required: without it mType is null and the equals calls below throw.
        mType = getIntent().getStringExtra("TYPE");
        dataBean = (RsSupplyPurchase.DataBean)getIntent().getSerializableExtra("data");
        paramsDataList = (List<RsSupplyPurchaseParams.DataBean>) getIntent().getSerializableExtra("params_data");
        if(dataBean == null){
            if(mType.equals("01")){
                setTitle("发布供应");
            }else{
                setTitle("发布采购");
            }
        }else{
            if(mType.equals("01")){
                setTitle("编辑供应");
            }else{
                setTitle("编辑采购");
            }
        }
        setTopLeftButton(new BaseActivity.OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });

        // initEvent wraps this list in the spinner adapter, so it has to exist before that runs.
        spinnerList = new ArrayList<>();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_add_supply_purchase;
    }

    /**
     * Requests the variety list with request code 1. The company id comes from MYCOMPANYID,
     * falling back to COMPANYID when that preference is empty.
     */
    @Override
    protected void initData() {
        String comapnyId = PrefrenceUtils.getStringUser("MYCOMPANYID", this);
        if(TextUtils.isEmpty(comapnyId)){
            comapnyId = PrefrenceUtils.getStringUser("COMPANYID", this);
        }
        // The same millisecond timestamp is passed to getKey and sent as TIMESTAMP, so the key and
        // the request carry one value.
        String ts = System.currentTimeMillis() + "";
        String fkey = c2BHttpRequest.getKey(comapnyId, ts);
        String url = "http://203.0.113.10:8080/chcloud/appPurchaseSupply/getVarietyDList?" +
                "COMPANYID="+ comapnyId + "&" +
                "FKEY="+ fkey + "&" +
                "TIMESTAMP="+ ts;

        c2BHttpRequest.getHttpResponse(url, 1);

    }

    @Override
    protected void initEvent() {

        // Limits the description to 200 characters and keeps tvNumber showing its length.
        etSpeak.addTextChangedListener(new MaxInputTextWatcher(this, etSpeak, 200));


        // The adapter shows spinnerList itself, so later adds and clears become visible after
        // notifyDataSetChanged.
        spinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, spinnerList);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerType.setAdapter(spinnerAdapter);
        spinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        if(dataBean != null){
            etTitle.setText(dataBean.getTITLE());
            etSpeak.setText(dataBean.getCONTENT());
            tvNumber.setText(String.valueOf(dataBean.getCONTENT().length()));
            // Until the variety list arrives, the spinner holds only the stored variety name;
            // OnResponse then replaces it with the full list.
            spinnerList.add(dataBean.getVARIETYNAME());
            spinnerAdapter.notifyDataSetChanged();
            etPrice.setText(dataBean.getPRICE());
            etContact.setText(dataBean.getLINKMAN());
            etMobile.setText(dataBean.getMOBILE());
            etAddress.setText(dataBean.getORIGIN());

            // Each stored parameter becomes a map in inPutParamsList and a row in the container;
            // the row is given its position i for its delete button.
            if(paramsDataList != null && paramsDataList.size() > 0){
                for(int i = 0; i < paramsDataList.size(); i ++){
                    Map<String, String> map = new HashMap<>();
                    map.put("KEYNAME", paramsDataList.get(i).getKEYNAME());
                    map.put("KEYVALUE", paramsDataList.get(i).getKEYVALUE());
                    inPutParamsList.add(map);
                    addParamsView(i, paramsDataList.get(i).getKEYNAME(), paramsDataList.get(i).getKEYVALUE());
                }
            }

            // IMAGE is a comma-separated list of stored file names. Each one gets the image base
            // URL so path holds the same strings that submit later compares against. For example,
            // "a.jpg,b.jpg" gives two entries, and an empty IMAGE (no pictures) none.
            if(!TextUtils.isEmpty(dataBean.getIMAGE())){
                String[] images = dataBean.getIMAGE().split(",");
                for(int i = 0; i < images.length; i ++){
                    path.add("http://203.0.113.10:8080/images/" + images[i]);
                }
            }

        }

        // Both fields are required. A name that matches an existing one after trimming is
        // rejected, so "color " is refused once "color" exists. A new pair is stored and shown as
        // a row.
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(TextUtils.isEmpty(etAddKey.getText())){
                    ToastUtil.show(AddSupplyPurchaseActivity.this, "请填入参数名称！", Toast.LENGTH_SHORT);
                    return;
                }

                if(TextUtils.isEmpty(etAddValue.getText())){
                    ToastUtil.show(AddSupplyPurchaseActivity.this, "请填入参数值！",Toast.LENGTH_SHORT);
                    return;
                }

                boolean isExist = false;
                for(int i =0; i < inPutParamsList.size(); i++){
                    Map<String, String> map = inPutParamsList.get(i);
                    if(map.get("KEYNAME").equals(etAddKey.getText().toString().trim())){
                        isExist = true;
                        break;
                    }
                }

                if(isExist){
                    ToastUtil.show(AddSupplyPurchaseActivity.this, "不能存在相同参数名称！",Toast.LENGTH_SHORT);
                    return;
                }


                Map<String,String>map = new HashMap<>();
                String key = etAddKey.getText().toString().trim();
                String value = etAddValue.getText().toString().trim();
                map.put("KEYNAME", key);
                map.put("KEYVALUE", value);

                inPutParamsList.add(map);

                // Clears both fields and returns focus to the name field, ready for the next pair.
                etAddKey.setText("");
                etAddValue.setText("");
                etAddKey.requestFocus();
                // -1 marks a row added from these fields rather than one prefilled from the stored
                // record.
                addParamsView(-1, key, value);
            }
        });

        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        SimpleImageAdapter adapter = new SimpleImageAdapter(this, path, true);

        // Picker setup: multi-select up to 9 images, camera enabled, path as the preselected list,
        // and request code 1 for the result.
        imageConfig = new ImageConfig.Builder(
                new GlideLoader())

                // 状态栏颜色
                .steepToolBarColor(getResources().getColor(R.color.colorPrimary))
                // 标题栏颜色
                .titleBgColor(getResources().getColor(R.color.colorPrimary))
                // 标题栏提交按钮文字的颜色
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                // 标题栏文字的颜色
                .titleTextColor(getResources().getColor(R.color.white))

                // 开启多选
                .mutiSelect()

                // 多选时的最大数量
                .mutiSelectMaxSize(9)

                .setAdapter(adapter)

                // 已选择的图片路径
                .pathList(path)

                // 拍照后存放的图片路径
                .filePath("/temp")

                .showCamera()

                .requestCode(1)
                .build();


        adapter.setImageConfig(this.imageConfig);
        gdAddImg.setAdapter(adapter);
    }

    /**
     * Inflates a row showing one key/value pair and appends it to the container. The map entry
     * keeps the values passed in here, because nothing reads the row's fields later. Delete
     * removes the row, then removes an entry from inPutParamsList: the last one when index is -1,
     * otherwise the one at index.
     */
    private void addParamsView(final int index, String key, String value){
        final View paramsView = LayoutInflater.from(this)
                .inflate(R.layout.add_supply_purchase_item, null);
        EditText etKey = (EditText) paramsView.findViewById(R.id.et_key);
        EditText etValue = (EditText) paramsView.findViewById(R.id.et_value);
        Button btnDelete = (Button)paramsView.findViewById(R.id.btn_delete);

        etKey.setText(key);
        etValue.setText(value);
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llParamsContainer.removeView(paramsView);
                if(index == -1){
                    inPutParamsList.remove(inPutParamsList.size() - 1);
                }else{
                    inPutParamsList.remove(index);
                }

            }
        });
        llParamsContainer.addView(paramsView);
    }

    /**
     * Checks variety, price, contact, phone and address in that order after trimming; the first
     * empty one shows its toast and stops. Title and description are not checked.
     */
    private void submit(){

        String type = spinnerType.getSelectedItem().toString().trim();
        String price = etPrice.getText().toString().trim();
        String contact = etContact.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        String address = etAddress.getText().toString().trim();

        if(TextUtils.isEmpty(type)){
            ToastUtil.show(this,"品种不能为空", Toast.LENGTH_SHORT);
            return;
        }

        if(TextUtils.isEmpty(price)){
            ToastUtil.show(this,"价格不能为空", Toast.LENGTH_SHORT);
            return;
        }

        if(TextUtils.isEmpty(contact)){
            ToastUtil.show(this,"联系人不能为空", Toast.LENGTH_SHORT);
            return;
        }

        if(TextUtils.isEmpty(mobile)){
            ToastUtil.show(this,"联系电话不能为空", Toast.LENGTH_SHORT);
            return;
        }

        if(TextUtils.isEmpty(address)){
            ToastUtil.show(this,"地址来源不能为空", Toast.LENGTH_SHORT);
            return;
        }

        // a new entry always counts as modified
        boolean isModify = dataBean == null;
        // For an edit, any of the five trimmed fields differing from the stored record counts as a
        // change.
        if(dataBean != null){
            if(!(type.equals(dataBean.getVARIETYNAME()) &&
                    price.equals(dataBean.getPRICE()) &&
                    contact.equals(dataBean.getLINKMAN()) &&
                    mobile.equals(dataBean.getMOBILE()) &&
                    address.equals(dataBean.getORIGIN()))){
                isModify = true;
            }

            if(!isModify){
                if(paramsDataList != null){
                    // With stored parameters, a different count is a change. Otherwise each
                    // current pair is matched by name to a stored one and the values are compared;
                    // for example, stored color=red against current color=blue sets isModify.
                    if(paramsDataList.size() != inPutParamsList.size()){
                        isModify = true;
                    }else{
                        Loop1:
                        for(int i = 0; i < inPutParamsList.size(); i++){
                            Map<String, String> map1 = inPutParamsList.get(i);
                            Loop2:
                            for(int j = 0; j < paramsDataList.size(); j++){
                                RsSupplyPurchaseParams.DataBean paramBean = paramsDataList.get(j);
                                if(map1.get("KEYNAME").equals(paramBean.getKEYNAME())){
                                    if(!map1.get("KEYVALUE").equals(paramBean.getKEYVALUE())){
                                        isModify = true;
                                        break Loop2;
                                    }
                                }
                            }
                            if(isModify == true){
                                break Loop1;
                            }
                        }
                    }
                }else if(inPutParamsList.size() > 0){
                    isModify = true;
                }else{
                    // images are compared only when there are no parameters
                    int length = 0;
                    // With no stored IMAGE, images stays null and length 0. A differing count is a
                    // change. Otherwise each entry of path must equal the base URL plus one stored
                    // name. For example, IMAGE "a.jpg,b.jpg" and a path holding both full URLs
                    // count as unchanged.
                    String[] images = null;
                    if (dataBean.getIMAGE() != null) {
                        images = dataBean.getIMAGE().split(",");
                        length = images.length;
                    }

                    if (path.size() != length) {
                        isModify = true;
                    }else{
                        if(images != null){
                            Loop1:
                            for(String p1 : path){
                                boolean isExist = false;
                                Loop2:
                                for(String p2 : images){
                                    if(("http://203.0.113.10:8080/images/" + p2).equals(p1)){
                                        isExist = true;
                                        break Loop2;
                                    }
                                }
                                if(!isExist){
                                    isModify = true;
                                    break Loop1;
                                }
                            }
                        }
                    }
                }
            }
        }

        // An edit with no detected change ends here, and nothing is sent.
        if(!isModify){
            Util.showLoadDialog(this, "没有修改");
            return;
        }else{
            Util.showLoadDialog(this, "请求中,请稍候...");
        }

        // The form is built and sent off the UI thread; the results are posted back with
        // runOnUiThread.
        new Thread(){
            @Override
            public void run() {
                // 15 s to connect and 20 s to write and read.
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(15, TimeUnit.SECONDS)
                        .writeTimeout(20, TimeUnit.SECONDS)
                        .readTimeout(20, TimeUnit.SECONDS)
                        .build();
                // Adds one "file" part per entry in path, named after the last segment of the
                // path.
                MultipartBody.Builder mbody = new MultipartBody.Builder().setType(MultipartBody.FORM);
                for (int i = 0; i < path.size(); i++) {
                    File file = new File(path.get(i));
                    RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), file);
                    mbody.addFormDataPart("file", file.getName(), body);
                }

                String speak = etSpeak.getText().toString();
                String communityId = PrefrenceUtils.getStringUser("COMMUNITYID", AddSupplyPurchaseActivity.this);
                String comapnyId = PrefrenceUtils.getStringUser("COMPANYID", AddSupplyPurchaseActivity.this);

                // The variety id comes from produceTypeList at the spinner's position, which
                // relies on the two lists being filled in the same order.
                int varietyPosition = spinnerType.getSelectedItemPosition();
                int varietyId = produceTypeList.get(varietyPosition).getRID();

                // Each parameter map becomes one JSON object, for example
                // [{"KEYNAME":"color","KEYVALUE":"red"}].
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < inPutParamsList.size(); i++) {
                    jsonArray.put(JSONObject.wrap(inPutParamsList.get(i)));
                }

                Log.e("1234", "jsonArray = " + jsonArray.toString());
                String userId = PrefrenceUtils.getStringUser("userId", getApplicationContext());
                String ts = System.currentTimeMillis() + "";

                // The key is derived from the user id and this request's timestamp, which is also
                // sent as TIMESTAMP.
                mbody.addFormDataPart("FKEY", c2BHttpRequest.getKey("" + userId, ts));
                mbody.addFormDataPart("USERID", userId);
                mbody.addFormDataPart("COMMUNITYID", communityId);
                mbody.addFormDataPart("COMPANYID", comapnyId);
                mbody.addFormDataPart("TIMESTAMP", ts);
                mbody.addFormDataPart("TITLE", etTitle.getText().toString());
                mbody.addFormDataPart("CONTENT", etSpeak.getText().toString());
                mbody.addFormDataPart("TYPE", mType);
                // An empty RID goes with a new entry; an edit sends the stored record's RID.
                if (dataBean == null) {
                    mbody.addFormDataPart("RID", "");
                } else {
                    mbody.addFormDataPart("RID", String.valueOf(dataBean.getRID()));
                }
                mbody.addFormDataPart("VARIETYID", String.valueOf(varietyId));
                mbody.addFormDataPart("PRICE", etPrice.getText().toString());
                mbody.addFormDataPart("LINKMAN", etContact.getText().toString());
                mbody.addFormDataPart("MOBILE", etMobile.getText().toString());
                mbody.addFormDataPart("ORIGIN", etAddress.getText().toString());
                mbody.addFormDataPart("RESULT", jsonArray.toString());


                RequestBody requestBody = mbody.build();
                client.newCall(new Request.Builder()
                        .url("http://203.0.113.10:8080/chcloud/appPurchaseSupply/saveApInformation?")
                        .post(requestBody)
                        .build()).enqueue(new Callback() {
                    // Closes the progress dialog on the UI thread. A ConnectException gets a fixed
                    // "cannot reach server" message; any other error shows its own text.
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Util.dismissLoadDialog();
                                if (e instanceof ConnectException) {
                                    Toast.makeText(AddSupplyPurchaseActivity.this, "无法连接到服务器！", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(AddSupplyPurchaseActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        final String bodyStr = response.body().string();
                        final boolean ok = response.isSuccessful();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Util.dismissLoadDialog();
                                // An HTTP success is parsed as BaseModel. Code "101" returns
                                // RESULT_OK, sets SupplyFragment.isRefresh and closes the screen;
                                // any other code only shows the server message. A response that
                                // does not parse only closes the dialog, and a non-2xx status
                                // shows the raw body.
                                if (ok) {
                                    BaseModel bm = DataPaser.json2Bean(bodyStr, BaseModel.class);
                                    if (null != bm) {
                                        if ("101".equals(bm.getCode())) {
                                            setResult(RESULT_OK);
                                            SupplyFragment.isRefresh = true;
                                            finish();
                                            Toast.makeText(AddSupplyPurchaseActivity.this, bm.getMsg(), Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(AddSupplyPurchaseActivity.this, bm.getMsg(), Toast.LENGTH_SHORT).show();
                                        }

                                    }
                                } else {
                                    Toast.makeText(AddSupplyPurchaseActivity.this, "server error : " + bodyStr, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                });
            }
        }.start();
    }

    /**
     * The request code is not checked, since initData is the only caller of the helper. Only code
     * "101" with a non-empty list replaces the contents of both lists; otherwise the spinner keeps
     * the prefilled name.
     */
    @Override
    public void OnResponse(String result, int requstCode) {
        if(result != null){
            RsFarmProduceType rsFarmProduceType = DataPaser.json2Bean(result, RsFarmProduceType.class);
            if(rsFarmProduceType != null){
                if(rsFarmProduceType.getCode().equals("101")) {
                    if (rsFarmProduceType.getData() != null && rsFarmProduceType.getData().size() > 0) {
                        spinnerList.clear();
                        produceTypeList.clear();
                        // When editing, the last entry whose title equals the stored variety name
                        // is selected, and position 0 is the default. For example, [Apple, Pear]
                        // with Pear stored selects position 1.
                        int selectPosition = 0;
                        for(int i = 0; i < rsFarmProduceType.getData().size(); i++) {
                            spinnerList.add(rsFarmProduceType.getData().get(i).getTITLE());
                            produceTypeList.add(rsFarmProduceType.getData().get(i));

                            if(dataBean != null){
                                if(dataBean.getVARIETYNAME().equals(rsFarmProduceType.getData().get(i).getTITLE())){
                                    selectPosition = i;
                                }
                            }
                        }
                        spinnerAdapter.notifyDataSetChanged();
                        spinnerType.setSelection(selectPosition);
                    }
                }
            }
        }
    }

    /**
     * A successful picker result (request 1) replaces the contents of path with the select_result
     * list; other results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == 1) && (resultCode == RESULT_OK)) {
            ArrayList<String> paths = data.getStringArrayListExtra("select_result");

            path.clear();
            path.addAll(paths);
        }
    }

    /**
     * Caps an EditText at maxLenth characters. On every change it also writes the current length
     * into tvNumber.
     */
    public class MaxInputTextWatcher implements TextWatcher {

        private int maxLenth = 0;
        private EditText editText = null;
        private Context context;
        public MaxInputTextWatcher(Context context, EditText editText, int maxLenth){
            this.context = context;
            this.editText = editText;
            this.maxLenth = maxLenth;
        }

        @Override public void beforeTextChanged(CharSequence s, int start, int count,
                                                int after) {
        }

        /**
         * Text longer than the limit is cut to its first maxLenth characters. The setText call
         * runs this watcher again on text at the limit, where nothing more happens. The cursor is
         * kept but clamped to the new length, and the toast shows only when clamping was needed.
         */
        @Override public void onTextChanged(CharSequence s, int start, int before,
                                            int count) {

            // The counter shows the length of the whole text.
            tvNumber.setText(String.valueOf(s.length()));
            Editable editable = editText.getText();
            int len = editable.length();

            if(len > maxLenth)
            {
                // Worked case with limit 200: a paste leaving 205 characters with the cursor at
                // 205 gives 200 characters, the cursor at 200 and the toast. With the cursor at
                // 10, it stays at 10 and no toast appears.
                int selEndIndex = Selection.getSelectionEnd(editable);
                String str = editable.toString();
                //截取新字符串
                String newStr = str.substring(0,maxLenth);
                editText.setText(newStr);
                editable = editText.getText();

                //新字符串的长度
                int newLen = editable.length();
                //旧光标位置超过字符串长度
                if(selEndIndex > newLen)
                {
                    selEndIndex = editable.length();
                    Toast.makeText(context, "最多只能输入" + selEndIndex + "个字哦", Toast.LENGTH_SHORT).show();
                }
                //设置新光标所在的位置
                Selection.setSelection(editable, selEndIndex);

            }

        }

        @Override public void afterTextChanged(Editable s) {
        }
    }
}
