/*
 * Shows one assigned task passed in through the intent and lets the assigned handler report
 * progress or a final result back to the server. init binds the views and reads the HandleList
 * extra; initData and initEvent then read it to fill the text fields, the image banner and the
 * helper list, and to decide which buttons can be used. The agree button opens a bottom action
 * sheet. Each of its two choices opens an edit dialog with an image grid. Images picked there come
 * back through onActivityResult into the shared path list. The sure button posts the text, the
 * images and a state code as a multipart form from a worker thread, and the activity finishes with
 * RESULT_OK when the server answers with code 101.
 */
package com.ch.changhai.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.RxDialogEditSureCancel;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.GlideImageLoader;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.HelpData;
import com.ch.changhai.vo.RsHandle;
import com.ch.changhai.widget.cropimage.ImageConfig;
import com.ch.changhai.widget.cropimage.container.SimpleImageAdapter;
import com.ch.changhai.widget.cropimage.utils.GlideLoader;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class AssignedDetails extends BaseActivity implements HttpListener, OnBannerListener {

    /**
     * Points at the edit field of the most recently opened edit dialog. Because it is static, one
     * field is shared by every instance of this activity, and each dialog opened by
     * showAgreeDialog overwrites it.
     */
    public static EditText editText;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_address_title)
    TextView tvAddressTitle;
    @BindView(R.id.tv_ssjdb)
    TextView tvSSJDB;
    @BindView(R.id.tv_jdz_type)
    TextView tvJDZType;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.tv_help_title)
    TextView tvHelpTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_help_content)
    TextView tvHelpContent;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_dianhua)
    TextView tvDianhua;
    @BindView(R.id.tv_fabu)
    TextView tvFabu;
    @BindView(R.id.tv_dispatch_title)
    TextView tvDispatchTitle;
    @BindView(R.id.tv_dispatch_name)
    TextView tvDispatchName;
    @BindView(R.id.tv_dispatch_dianhua)
    TextView tvDispatchDianhua;
    @BindView(R.id.tv_dispatch_mobile)
    TextView tvDispatchMobile;
    @BindView(R.id.tv_agree_ok)
    TextView tvAgreeOk;
    @BindView(R.id.tv_chuli_time)
    TextView tvChuLiTime;
    @BindView(R.id.rel_dispatch)
    RelativeLayout relDispatch;
    /**
     * Full image URLs built from the task's PATH in initData. The banner displays this list and
     * OnBannerClick passes the same list to the pager, so banner positions line up with list
     * indexes.
     */
    private List<String> images = new ArrayList<>();
    /**
     * The task being shown, taken from the "handleList" intent extra in init. Nearly every method
     * reads it, so it must be set before initData runs.
     */
    private RsHandle.HandleList handleList;
    private C2BHttpRequest c2BHttpRequest;
    /**
     * Helper entries parsed from the task's HELP JSON in initData. If parsing fails it stays null.
     */
    private HelpData helpData;
    RxDialogEditSureCancel rxDialogEditSureCancel;
    /**
     * Plain-text copy of the helper lines in the form "name：mobile\n". It is built in the same
     * loop as aNameSpanBuilder but has no icon.
     */
    private String aName = "";
    /**
     * The bottom action sheet. Both edit dialogs dismiss it when they are confirmed or cancelled.
     */
    private Dialog actionDialog;
    /**
     * The progress or result text, captured from editText on the worker thread just before the
     * form is built.
     */
    private String suggestText;
    /**
     * Local file paths of the images picked in the image picker. Both edit dialogs' adapters and
     * the upload loops use this one list object, and onActivityResult replaces its contents.
     */
    private ArrayList<String> path = new ArrayList<>();
    /**
     * Helper lines with a dial icon drawn before each mobile number. tvHelpContent displays it.
     */
    private SpannableStringBuilder aNameSpanBuilder = new SpannableStringBuilder("");


    @Override
    protected int getContentView() {
        return R.layout.activity_assigned_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Binding must come first, because every @BindView field is null until this call.
        ButterKnife.bind(this);
        c2BHttpRequest = new C2BHttpRequest(this, this);
        // The caller must put a RsHandle.HandleList under "handleList". Anything else fails this
        // cast, and a missing extra leaves the field null until initData dereferences it.
        handleList = (RsHandle.HandleList) getIntent().getSerializableExtra("handleList");
        setTitle("一键金点子(待办)");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // The contact number shown is the task's MOBILE, or the logged-in user's stored MOBILE
        // when the task value is null or empty. showCallDialog later dials whatever text ends up
        // in tvMobile.
        String userMobile = PrefrenceUtils.getStringUser("MOBILE", this);
        if (handleList.getMOBILE() != null && !handleList.getMOBILE().equals("")) {
            tvMobile.setText(handleList.getMOBILE());
        } else {
            tvMobile.setText(userMobile);
        }

        tvTitle.setText(handleList.getTITLE());
        tvContent.setText(handleList.getCONTENT());
        tvDate.setText(handleList.getCREATEDATE());
        // STREETID is treated as a 1-based index into HiddenDangerAddActivity.JDB, so "3" shows
        // JDB[2]. A non-numeric, null or out-of-range id throws, the exception is caught here, and
        // tvSSJDB keeps its layout text.
        try {
            tvSSJDB.setText(HiddenDangerAddActivity.JDB[Integer.parseInt(handleList.getSTREETID()) - 1]);
        } catch (Exception e) {
            e.printStackTrace();
        }

        tvJDZType.setText(handleList.getTYPENAME());
        tvName.setText(handleList.getNAME());
        // The same drawable is reused by every ImageSpan below. ImageSpan sizes itself from the
        // drawable's bounds, so the bounds are set once here, before any span is created.
        Drawable dialDrawable = getResources().getDrawable(R.mipmap.dial_small_icon);//定义小图标
        int dialIconBoundSize = getResources().getInteger(R.integer.dial_icon_bound);//获得integer资源中定义的长度
        dialDrawable.setBounds(0, 0, dialIconBoundSize, dialIconBoundSize);//定义几号图标显示的大小
        // The dispatch block with the handler's name and mobile is shown only when the task STATE
        // is "Y". For other states it keeps the visibility set in the layout.
        if (handleList.getSTATE().equals("Y")) {
            relDispatch.setVisibility(View.VISIBLE);
            tvDispatchName.setText(handleList.getRNAME());
            // The leading space is a placeholder character. The span over [0,1) draws the dial
            // icon in its place, so the icon appears just before the handler's mobile.
            SpannableString span = new SpannableString(" " + handleList.getRMOBILE());
            span.setSpan(new ImageSpan(dialDrawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvDispatchMobile.setText(span);

        }
        // PATH holds comma-separated image file names. For example, "a.jpg,b.jpg" gives two URLs
        // on the server image base. A null or empty PATH hides the banner instead of starting it
        // with no images.
        if (handleList.getPATH() != null) {
            if (!handleList.getPATH().equals("")) {
                String[] images_path = handleList.getPATH().split(",");
                for (int i = 0; i < images_path.length; i++) {
                    images.add("http://203.0.113.10:8080/images/" + images_path[i]);
                }

                // banner style 1: circle indicator
                banner.setImageLoader(new GlideImageLoader()).setDelayTime(3000).setOnBannerListener(this)
                        .setImages(images).setBannerStyle(BannerConfig.CIRCLE_INDICATOR).setBannerAnimation(Transformer.Default).start();
            } else {
                banner.setVisibility(View.GONE);
            }
        } else {
            banner.setVisibility(View.GONE);
        }
        try {
            // HELP holds a bare JSON array. Wrapping it as {"data": ...} lets it parse into
            // HelpData's data list. A parse failure or a null list throws into the catch below,
            // which leaves the helper text empty.
            helpData = DataPaser.json2Bean("{\"data\":" + handleList.getHELP() + "}", HelpData.class);
            for (int i = 0; i < helpData.getData().size(); i++) {
                if (!helpData.getData().equals("")) {
                    tvHelpTitle.setVisibility(View.VISIBLE);
                    HelpData.DataBean dataBean = helpData.getData().get(i);
                    // For each helper, "name： " is appended and the span covers only the last
                    // character, the trailing space, which is drawn as the dial icon. Then the
                    // mobile number and a newline follow. For example, with an empty builder and
                    // name "AB", the text is "AB： " (length 4), so the span covers [3,4).
                    ImageSpan span1 = new ImageSpan(dialDrawable);
                    aNameSpanBuilder.append(dataBean.getRNAME() + "： ");
                    aNameSpanBuilder.setSpan(span1, aNameSpanBuilder.length() - 1, aNameSpanBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    aNameSpanBuilder.append(dataBean.getRMOBILE() + "\n");
                    aName = aName + helpData.getData().get(i).getRNAME() + "：" + helpData.getData().get(i).getRMOBILE() + "\n";
                } else {
                    tvHelpTitle.setVisibility(View.GONE);
                }
            }
            // The text is set once, after the loop, so all helper lines appear together.
            // tvHelpTitle is only made visible inside the loop, so an empty list leaves it as the
            // layout defines it.
            tvHelpContent.setText(aNameSpanBuilder);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvChuLiTime.setText("处理时间：" + handleList.getRTIME());
    }

    @Override
    protected void initEvent() {
        String userMobile = PrefrenceUtils.getStringUser("MOBILE", this);
        // Calling is disabled, and the button is recoloured with sale_pay, when the task has no
        // mobile or when that mobile is the user's own stored number. In either case tvMobile
        // would show the user's own number.
        if (handleList.getMOBILE() == null || handleList.getMOBILE().equals("") || handleList.getMOBILE().equals(userMobile)) {
            tvCall.setBackgroundColor(getResources().getColor(R.color.sale_pay));
            tvCall.setEnabled(false);
        }
        // Only the assigned handler, whose stored MOBILE equals the task's RMOBILE, sees the agree
        // button that leads to reporting progress or a result.
        if (handleList.getRMOBILE().equals(userMobile)) {
            tvAgreeOk.setVisibility(View.VISIBLE);
        } else {
            tvAgreeOk.setVisibility(View.GONE);
        }

    }


    /**
     * ButterKnife routes clicks on the agree and call views here, and the view id selects which
     * dialog opens.
     */
    @OnClick({R.id.tv_call, R.id.tv_agree_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_agree_ok:
                showAgreeDialog();
                break;
            case R.id.tv_call:
                showCallDialog();
                break;
        }
    }

    /**
     * Builds the bottom action sheet with three buttons. The first reports progress with STATE "P"
     * and the second reports a final result with STATE "F"; both open the same kind of edit dialog
     * and post to the same endpoint. The third only closes the sheet.
     */
    private void showAgreeDialog() {
        actionDialog = new Dialog(this, R.style.DialogStyle);
        actionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        actionDialog.setContentView(R.layout.assigned_dialog);
        Button btnArrange = actionDialog.findViewById(R.id.tv_arrange);
        // The first button's label is set in code to "处理中" (in progress), which marks this as the
        // progress-report path.
        btnArrange.setText("处理中");
        btnArrange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new edit dialog is created on each click. The rxDialogEditSureCancel field and
                // the static editText are re-pointed to it, and the listeners below read them
                // through those fields.
                rxDialogEditSureCancel = new RxDialogEditSureCancel(AssignedDetails.this);
                TextView textView = rxDialogEditSureCancel.findViewById(R.id.tv_title);
                editText =  rxDialogEditSureCancel.findViewById(R.id.editText);
                GridView gdAdd = rxDialogEditSureCancel.findViewById(R.id.gd_add);
                gdAdd.setVisibility(View.VISIBLE);

                // The grid adapter is given the shared path list, so images picked earlier are
                // still in it when another edit dialog opens in the same activity.
                SimpleImageAdapter imageAdapter = new SimpleImageAdapter(AssignedDetails.this, path, true);

                // The picker allows up to 9 images plus the camera. Its requestCode 1 is the value
                // onActivityResult checks before it takes the selection.
                ImageConfig imageConfig
                        = new ImageConfig.Builder(new GlideLoader())
                        .steepToolBarColor(getResources().getColor(R.color.colorPrimary))
                        .titleBgColor(getResources().getColor(R.color.colorPrimary))
                        .titleSubmitTextColor(getResources().getColor(R.color.white))
                        .titleTextColor(getResources().getColor(R.color.white))
                        .mutiSelect().mutiSelectMaxSize(9).setAdapter(imageAdapter).pathList(path).filePath("/temp").showCamera().requestCode(1).build();
                imageAdapter.setImageConfig(imageConfig);
                gdAdd.setAdapter(imageAdapter);
                textView.setText("办理进度");
                editText.setHint("请输入办理进度");
                rxDialogEditSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The loading dialog opened here is closed on the UI thread by both
                        // onFailure and onResponse.
                        Util.showLoadDialog(AssignedDetails.this, "加载中，请稍后...");
                        // Building the form, creating the file bodies and reading preferences
                        // happen off the main thread. enqueue then runs the request itself on
                        // OkHttp's own threads.
                        new Thread() {
                            @Override
                            public void run() {
                                // A new client is built for each submit, with a 15 s connect
                                // timeout and 20 s read and write timeouts.
                                OkHttpClient httpClient = new OkHttpClient.Builder()
                                        .connectTimeout(15, TimeUnit.SECONDS)
                                        .writeTimeout(20, TimeUnit.SECONDS)
                                        .readTimeout(20, TimeUnit.SECONDS)
                                        .build();
                                MultipartBody.Builder builder = new MultipartBody.Builder()
                                        .setType(MultipartBody.FORM);
                                // Each picked path becomes its own part under the repeated field
                                // name "file", typed image/jpg. With no picked images the form
                                // carries only the text fields.
                                for (int i = 0; i < path.size(); i++) {
                                    File file = new File(path.get(i));
                                    RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), file);
                                    builder.addFormDataPart(
                                            "file",
                                            file.getName(),
                                            body
                                    );
                                }
                                suggestText = editText.getText().toString();
                                String userId = PrefrenceUtils.getStringUser("userId", AssignedDetails.this);
                                String timeStamp = System.currentTimeMillis() + "";
                                // FKEY is derived by getKey from the user id and the timestamp.
                                // The same timeStamp string is sent as TIMESTAMP, so both values
                                // must come from this one variable.
                                builder.addFormDataPart("FKEY", c2BHttpRequest.getKey(userId, timeStamp));
                                builder.addFormDataPart("USERID", userId);
                                builder.addFormDataPart("TIMESTAMP", timeStamp);
                                builder.addFormDataPart("RID", handleList.getRID() + "");
                                // STATE "P" marks a progress update. The result path sends "F"
                                // instead.
                                builder.addFormDataPart("STATE", "P");
                                builder.addFormDataPart("RESULT", suggestText);
                                MultipartBody multipartBody = builder.build();
                                httpClient.newCall(new Request.Builder()
                                        .url("http://203.0.113.10:8080/chcloud/appCommInformation/editHiddendangerState?").post(multipartBody).build()).enqueue(new okhttp3.Callback() {
                                    @Override
                                    public void onFailure(Call call, final IOException e) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Util.dismissLoadDialog();
                                                // A ConnectException shows a fixed "cannot reach
                                                // server" message. Any other IOException shows its
                                                // own toString.
                                                if (e instanceof ConnectException) {
                                                    Toast.makeText(AssignedDetails.this, "无法连接到服务器！", Toast.LENGTH_SHORT).show();
                                                } else {
                                                    Toast.makeText(AssignedDetails.this, e.toString(), Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public void onResponse(Call call, Response response) throws IOException {
                                        // The body is read fully here on the callback thread,
                                        // because string() consumes it and network reads must stay
                                        // off the main thread. Only the captured values go into
                                        // the Runnable.
                                        final String bodyStr = response.body().string();
                                        final boolean isSuccessful = response.isSuccessful();
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Util.dismissLoadDialog();
                                                if (isSuccessful) {
                                                    BaseModel baseModel = DataPaser.json2Bean(bodyStr, BaseModel.class);
                                                    // If the body does not parse into a BaseModel, the
                                                    // loading dialog closes and no message is shown.
                                                    if (baseModel != null) {
                                                        // Code "101" means success. The server's message is
                                                        // shown, RESULT_OK is set for the caller, and the
                                                        // activity finishes. Any other code shows the
                                                        // server's message and stays on the screen.
                                                        if ("101".equals(baseModel.getCode())) {//成功
                                                            Toast.makeText(AssignedDetails.this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                                                            setResult(RESULT_OK);
                                                            finish();
                                                        } else {
                                                            Toast.makeText(AssignedDetails.this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                                                        }
                                                    }
                                                } else {
                                                    Toast.makeText(AssignedDetails.this, "server error : " + bodyStr, Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });
                                    }
                                });
                            }
                        }.start();
                        // Both dialogs close as soon as the worker thread starts. The outcome is
                        // reported only through the loading dialog and toasts.
                        rxDialogEditSureCancel.cancel();
                        actionDialog.dismiss();
                    }
                });
                rxDialogEditSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        rxDialogEditSureCancel.cancel();
                        actionDialog.dismiss();
                    }
                });
                rxDialogEditSureCancel.show();
            }
        });
        // The second button reports a final result. It builds the same edit dialog and picker, but
        // it rejects empty text and sends STATE "F".
        Button btnArrangeEnd = actionDialog.findViewById(R.id.tv_end);
        btnArrangeEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rxDialogEditSureCancel = new RxDialogEditSureCancel(AssignedDetails.this);
                TextView textView = rxDialogEditSureCancel.findViewById(R.id.tv_title);
                editText = rxDialogEditSureCancel.findViewById(R.id.editText);
                GridView gdAdd = rxDialogEditSureCancel.findViewById(R.id.gd_add);
                gdAdd.setVisibility(View.VISIBLE);

                SimpleImageAdapter imageAdapter = new SimpleImageAdapter(AssignedDetails.this, path, true);

                ImageConfig imageConfig
                        = new ImageConfig.Builder(new GlideLoader())
                        .steepToolBarColor(getResources().getColor(R.color.colorPrimary))
                        .titleBgColor(getResources().getColor(R.color.colorPrimary))
                        .titleSubmitTextColor(getResources().getColor(R.color.white))
                        .titleTextColor(getResources().getColor(R.color.white))
                        .mutiSelect().mutiSelectMaxSize(9).setAdapter(imageAdapter).pathList(path).filePath("/temp").showCamera().requestCode(1).build();
                imageAdapter.setImageConfig(imageConfig);
                gdAdd.setAdapter(imageAdapter);
                textView.setText("办理结果");
                editText.setHint("请输入办理结果");
                rxDialogEditSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Empty text is rejected on the UI thread before the loading dialog
                        // appears, so both dialogs stay open for the user to fill in.
                        if (editText.getText().toString().equals("")) {
                            ToastUtil.showMessage(AssignedDetails.this, "办理进度不能为空！");
                            return;
                        }
                        Util.showLoadDialog(AssignedDetails.this, "加载中，请稍后...");
                        new Thread() {
                            @Override
                            public void run() {
                                OkHttpClient httpClient = new OkHttpClient.Builder()
                                        .connectTimeout(15, TimeUnit.SECONDS)
                                        .writeTimeout(20, TimeUnit.SECONDS)
                                        .readTimeout(20, TimeUnit.SECONDS)
                                        .build();
                                MultipartBody.Builder builder = new MultipartBody.Builder()
                                        .setType(MultipartBody.FORM);
                                for (int i = 0; i < path.size(); i++) {
                                    File file = new File(path.get(i));
                                    RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), file);
                                    builder.addFormDataPart(
                                            "file",
                                            file.getName(),
                                            body
                                    );
                                }
                                // The text is checked again on the worker thread. When it is
                                // empty, a toast is posted to the UI thread and the thread returns
                                // without sending anything.
                                if(editText.getText().toString().equals("")){
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtil.showMessage(AssignedDetails.this, "办理进度不能为空！");
                                        }
                                    });
                                    return;
                                }
                                suggestText = editText.getText().toString();
                                String userId = PrefrenceUtils.getStringUser("userId", AssignedDetails.this);
                                String timeStamp = System.currentTimeMillis() + "";
                                builder.addFormDataPart("FKEY", c2BHttpRequest.getKey(userId, timeStamp));
                                builder.addFormDataPart("USERID", userId);
                                builder.addFormDataPart("TIMESTAMP", timeStamp);
                                builder.addFormDataPart("RID", handleList.getRID() + "");
                                // STATE "F" marks the task's final result, as opposed to the "P"
                                // progress update.
                                builder.addFormDataPart("STATE", "F");
                                builder.addFormDataPart("RESULT", suggestText);
                                MultipartBody multipartBody = builder.build();
                                httpClient.newCall(new Request.Builder()
                                        .url("http://203.0.113.10:8080/chcloud/appCommInformation/editHiddendangerState?").post(multipartBody).build()).enqueue(new okhttp3.Callback() {
                                    @Override
                                    public void onFailure(Call call, final IOException e) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Util.dismissLoadDialog();
                                                if (e instanceof ConnectException) {
                                                    Toast.makeText(AssignedDetails.this, "无法连接到服务器！", Toast.LENGTH_SHORT).show();
                                                } else {
                                                    Toast.makeText(AssignedDetails.this, e.toString(), Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public void onResponse(Call call, Response response) throws IOException {
                                        final String bodyStr = response.body().string();
                                        final boolean isSuccessful = response.isSuccessful();
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Util.dismissLoadDialog();
                                                if (isSuccessful) {
                                                    BaseModel baseModel = DataPaser.json2Bean(bodyStr, BaseModel.class);
                                                    if (baseModel != null) {
                                                        if ("101".equals(baseModel.getCode())) {//成功
                                                            Toast.makeText(AssignedDetails.this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                                                            setResult(RESULT_OK);
                                                            finish();
                                                        } else {
                                                            Toast.makeText(AssignedDetails.this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                                                        }
                                                    }
                                                } else {
                                                    Toast.makeText(AssignedDetails.this, "server error : " + bodyStr, Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });
                                    }
                                });
                            }
                        }.start();
                        rxDialogEditSureCancel.cancel();
                        actionDialog.dismiss();
                    }
                });
                rxDialogEditSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        rxDialogEditSureCancel.cancel();
                        actionDialog.dismiss();
                    }
                });
                rxDialogEditSureCancel.show();
            }
        });
        // The cancel button only closes the sheet. Any image paths already picked stay in path.
        Button btnCancel = actionDialog.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionDialog.dismiss();
            }
        });

        // The sheet is pinned to the bottom of the screen with its own animation.
        Window window = actionDialog.getWindow();
        window.setGravity(Gravity.BOTTOM); //此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.dialogStyle_animation); //添加动画

        // Touching outside does not close the sheet, so it closes only through its buttons or the
        // edit dialogs.
        actionDialog.setCanceledOnTouchOutside(false);
        actionDialog.show();
    }

    /**
     * Asks for confirmation before dialling the number currently shown in tvMobile, titled with
     * the task's NAME.
     */
    private void showCallDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(AssignedDetails.this);
        builder.setTitle(handleList.getNAME() + "：");
        builder.setMessage(tvMobile.getText().toString());
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 创建打电话的意图
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel: " + tvMobile.getText().toString()));
                // 开启意图
                startActivity(intent);
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call, so no call permission is involved.
                dialog.dismiss();
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * position indexes into images, the same list the banner displays, so the pager opens on the
     * clicked image.
     */
    @Override
    public void OnBannerClick(int position) {
        ImagePagerActivity.startImagePagerActivity(AssignedDetails.this,
                images, position, new ImagePagerActivity.ImageSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Only the picker's requestCode 1 with RESULT_OK is handled. The returned "select_result" list
     * replaces the contents of path.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            List<String> list = data.getStringArrayListExtra("select_result");
            // path is cleared and refilled in place instead of being reassigned, so the list
            // object handed to the adapters and the picker config is the same one the upload loops
            // read.
            path.clear();
            path.addAll(list);
        }
    }

    /**
     * HttpListener callback for requests made through c2BHttpRequest. Request types 1 and 2 are
     * handled alike: code "101" shows the server's message and finishes, any other code only shows
     * the message, and a null result is ignored. Unlike the upload path, no result code is set
     * before finishing.
     */
    @Override
    public void OnResponse(String result, int requestType) {
        if (result != null) {
            switch (requestType) {
                case 1:
                    BaseModel baseModel = DataPaser.json2Bean(result, BaseModel.class);
                    if (baseModel != null) {
                        if ("101".equals(baseModel.getCode())) {//成功
                            Toast.makeText(this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                case 2:
                    BaseModel dataBaseModel = DataPaser.json2Bean(result, BaseModel.class);
                    if (dataBaseModel != null) {
                        if ("101".equals(dataBaseModel.getCode())) {//成功
                            Toast.makeText(this, dataBaseModel.getMsg(), Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(this, dataBaseModel.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
