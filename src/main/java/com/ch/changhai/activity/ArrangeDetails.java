/*
 * Shows one record passed in through the "handleList" intent extra and lets the signed-in user act
 * on it. initData fills the text views, the photo banner, the neighbour image grid, the helper
 * contact list and the result text. initEvent compares the user's stored MOBILE with the record's
 * mobiles to decide which action buttons apply. The actions send state or progress updates to the
 * server in two ways: through C2BHttpRequest, whose replies come back to OnResponse keyed by
 * request code, or as OkHttp multipart posts that carry photos picked into the shared path list. A
 * reply with code "101" finishes the screen, in most cases with RESULT_OK.
 */
package com.ch.changhai.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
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
import com.ch.changhai.view.CommonHintDialog;
import com.ch.changhai.view.MyGridView;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.HelpData;
import com.ch.changhai.vo.RsHandle;
import com.ch.changhai.widget.cropimage.ImageConfig;
import com.ch.changhai.widget.cropimage.container.SimpleImageAdapter;
import com.ch.changhai.widget.cropimage.utils.GlideLoader;
import com.lidroid.xutils.http.RequestParams;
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
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Receives C2BHttpRequest replies through OnResponse, because it registers itself as the listener
 * in init, and receives banner taps through OnBannerClick.
 */
public class ArrangeDetails extends BaseActivity implements HttpListener, OnBannerListener {

    @BindView(R.id.regis_back)
    ImageView regisBack;
    @BindView(R.id.tv_bartitle)
    TextView tvBartitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_chuli_time)
    TextView tvChuLiTime;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.gridview_neighbor)
    MyGridView gridviewNeighbor;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_address_title)
    TextView tvAddressTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_dianhua)
    TextView tvDianhua;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_ssjdb)
    TextView tvSSJDB;
    @BindView(R.id.tv_jdz_type)
    TextView tvJDZType;
    @BindView(R.id.tv_agree_ok)
    TextView tvAgreeOk;
    @BindView(R.id.rel_dispatch)
    RelativeLayout relDispatch;
    @BindView(R.id.tv_dispatch_title)
    TextView tvDispatchTitle;
    @BindView(R.id.tv_dispatch_name)
    TextView tvDispatchName;
    @BindView(R.id.tv_dispatch_dianhua)
    TextView tvDispatchDianhua;
    @BindView(R.id.tv_dispatch_mobile)
    TextView tvDispatchMobile;
    @BindView(R.id.tv_help_title)
    TextView tvHelpTitle;
    @BindView(R.id.tv_help_content)
    TextView tvHelpContent;
    @BindView(R.id.tv_result_title)
    TextView tvResultTitle;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.rel_result)
    RelativeLayout relResult;
    @BindView(R.id.tv_fabu)
    TextView tvFabu;

    /**
     * Holds full image URLs built from the record's PATH; the banner shows them and OnBannerClick
     * passes the same list to the image pager.
     */
    private List<String> images = new ArrayList<>();//Banner图片
    private C2BHttpRequest c2BHttpRequest;
    /**
     * The record being shown. init reads it from the intent, and almost every later method
     * dereferences it without a null check, so the extra must be present.
     */
    private RsHandle.HandleList handleList;
    /**
     * Helper entries parsed from the record's HELP field in initData; the progress button handler
     * loops over them to find the current user.
     */
    private HelpData helpData;
    private Dialog actionDialog;
    public static ImageView ivAddImg;
    /**
     * Reassigned each time an edit dialog opens; the click listeners read this field, so they act
     * on whichever dialog was created most recently.
     */
    RxDialogEditSureCancel dialogEditSureCancel;
    /**
     * Local paths of the photos picked for upload. The image adapters and the picker config share
     * this list object, onActivityResult refills it, and the upload threads read it.
     */
    private ArrayList<String> path = new ArrayList<>();
    private String suggestText;
    /**
     * Reassigned to the text field of each new edit dialog; the confirm listeners read the text
     * from here when they are clicked.
     */
    public static EditText editText;
    private String aName = "";
    private String bName = "";
    public static LinearLayout llLine;
    /**
     * Collects one "name： mobile" line per helper, with a phone icon span on each line; initData
     * shows it in tvHelpContent.
     */
    private SpannableStringBuilder aNameSpanBuilder = new SpannableStringBuilder("");


    @Override
    protected boolean isNeedToolBar() {
        return false;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_arrange_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Views must be bound before anything else touches them; the title is set two lines below.
        ButterKnife.bind(this);
        c2BHttpRequest = new C2BHttpRequest(ArrangeDetails.this, this);
        // If the extra is missing this is null, and the next line throws a NullPointerException.
        handleList = (RsHandle.HandleList) getIntent().getSerializableExtra("handleList");
        tvBartitle.setText("一键金点子(" + handleList.getCODE_VALUE() + ")");


    }

    @Override
    protected void initData() {
        String userMobile = PrefrenceUtils.getStringUser("MOBILE", ArrangeDetails.this);
        // Shows the record's own mobile if it is non-empty, otherwise the signed-in user's stored
        // mobile; showCallDialog later dials whatever ends up in this view.
        if (handleList.getMOBILE() != null && !handleList.getMOBILE().equals("")) {
            tvMobile.setText(handleList.getMOBILE());
        } else {
            tvMobile.setText(userMobile);
        }

        tvTitle.setText(handleList.getTITLE());  //标题
        tvContent.setText(handleList.getCONTENT()); //内容
        tvDate.setText(handleList.getCREATEDATE());
        tvName.setText(handleList.getNAME());

        try {
            // STREETID is treated as a 1-based index into HiddenDangerAddActivity.JDB, so "3"
            // reads element 2. A non-numeric or out-of-range value throws, the exception is
            // caught, and the view keeps its layout text.
            tvSSJDB.setText((HiddenDangerAddActivity.JDB)[Integer.parseInt(handleList.getSTREETID())-1]);
        } catch (Exception e) {
            e.printStackTrace();
        }

        tvJDZType.setText(handleList.getTYPENAME());

        //辅助人
        helpData = DataPaser.json2Bean("{\"data\":" + handleList.getHELP() + "}", HelpData.class);

        //电话图标
        Drawable drawable = getResources().getDrawable(R.mipmap.dial_small_icon);
        // The same square bound is used for the icon on the dispatch line and on every helper line
        // below.
        int dial_icon_bound = getResources().getInteger(R.integer.dial_icon_bound);
        drawable.setBounds(0, 0, dial_icon_bound, dial_icon_bound);

        relDispatch.setVisibility(View.VISIBLE);
        tvDispatchName.setText(handleList.getRNAME());//处理人
        // The leading space is a placeholder character. The next line covers character 0 to 1 with
        // the dial icon, so the icon appears in front of the number.
        SpannableString ssMobile = new SpannableString(" " + handleList.getRMOBILE());
        ssMobile.setSpan(new ImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDispatchMobile.setText(ssMobile);

        //Banner 图片

        if (handleList.getPATH() != null) {
            // The banner is used only when PATH is non-null and non-empty; in both other cases it
            // is hidden.
            if (!handleList.getPATH().equals("")) {
                // PATH is a comma-separated list of file names, each prefixed with the image base
                // URL. For example, "a.jpg,b.jpg" gives two banner slides.
                String[] bannerPaths = handleList.getPATH().split(",");
                for (int i = 0; i < bannerPaths.length; i++) {
                    images.add("http://203.0.113.10:8080/images/" + bannerPaths[i]);
                }
            // Slides advance every 3000 ms, and taps go to OnBannerClick with the slide's index
            // into images.
            banner.setImageLoader(new GlideImageLoader())
                    .setDelayTime(3000)
                    .setOnBannerListener(this)
                    .setImages(images)
                    .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                    .setBannerAnimation(Transformer.Default)
                    .start();
        }else {
                banner.setVisibility(View.GONE);
            }
        }else {
            banner.setVisibility(View.GONE);
        }

        //周围图

        if (handleList.getIMAGES() != null) {
            if (!handleList.getIMAGES().equals("")) {
                // IMAGES is comma-separated like PATH. The grid adapter gets the raw names and
                // adds the URL prefix when loading, while the click listener adds the prefix up
                // front, so positions match between the two.
                String[] neighborPaths = handleList.getIMAGES().split(",");
                // Showing the grid also reveals the result section.
                relResult.setVisibility(View.VISIBLE);
                gridviewNeighbor.setVisibility(View.VISIBLE);
                gridviewNeighbor.setAdapter(new PhotoAdapter(this, neighborPaths));
                gridviewNeighbor.setOnItemClickListener(new GridViewItemClick(this, neighborPaths));
            } else {
                gridviewNeighbor.setVisibility(View.GONE);
            }
        } else {
            gridviewNeighbor.setVisibility(View.GONE);
        }
        //辅助人处理情况
        try {
            // If helpData or its list is null, the exception is caught and the helper text and
            // result text below are skipped; only the processing time at the end is still set.
            for (int i = 0; i < helpData.getData().size(); i++) {
            if (!helpData.getData().equals("")) {
                relDispatch.setVisibility(View.VISIBLE);
                tvHelpTitle.setVisibility(View.VISIBLE);

                    // Each helper entry adds one line to the spanned contact list and one line to
                    // each of the two plain strings below.
                    HelpData.DataBean dataBean = helpData.getData().get(i);

                    //电话图标
                    ImageSpan dialImg = new ImageSpan(drawable);
                    aNameSpanBuilder.append(dataBean.getRNAME() + "： ");
                    // The span covers the last character appended, the space after the colon, so
                    // the dial icon sits between the name and the mobile.
                    aNameSpanBuilder.setSpan(dialImg, aNameSpanBuilder.length() - 1, aNameSpanBuilder.length(), 33);
                    aNameSpanBuilder.append(dataBean.getRMOBILE() + "\n");
                    // Plain-text copy of the same name：mobile lines, without icons.
                    aName = aName + helpData.getData().get(i).getRNAME() + "：" + helpData.getData().get(i).getRMOBILE() + "\n";
                    // Collects "name：suggestion" lines from the helpers; the result text below
                    // appends them after the handler's own result.
                    bName = bName + helpData.getData().get(i).getRNAME() + "：" + helpData.getData().get(i).getSUGGESTION() + "\n";
                } else {
                    tvHelpTitle.setVisibility(View.GONE);
                }
            }
            tvHelpContent.setText(aNameSpanBuilder);//辅助人号码

            //处理结果
            if (!TextUtils.isEmpty(handleList.getRESULT())) {
                relResult.setVisibility(View.VISIBLE);
                tvResult.setText(handleList.getRNAME() + "：" + handleList.getRESULT() + "\n" + bName);
            } else {
                relResult.setVisibility(View.VISIBLE);
                tvResult.setText(handleList.getRNAME() + "：" + "\n" + bName);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs outside the try block, so the processing time is set even when the helper parsing
        // above fails.
        tvChuLiTime.setText("处理时间：" + handleList.getRTIME()); //处理时间
    }

    @Override
    protected void initEvent() {
        // The stored mobile identifies the signed-in user, and both checks below compare against
        // it.
        String userMobile = PrefrenceUtils.getStringUser("MOBILE", ArrangeDetails.this);
        //判断自己所发的隐患不能接单
        if (handleList.getMOBILE() == null || handleList.getMOBILE().equals("") || handleList.getMOBILE().equals(userMobile)) {
            // A record with no publisher mobile, or one the user published, cannot be called: the
            // button is greyed out and disabled.
            tvCall.setBackgroundColor(getResources().getColor(R.color.sale_pay));
            tvCall.setEnabled(false);
        }
        //一键金点子指派的领导有同意、结束
        if (handleList.getRMOBILE().equals(userMobile)) {
            tvAgreeOk.setVisibility(View.VISIBLE);
        } else {
            tvAgreeOk.setVisibility(View.GONE);
        }
    }


    /**
     * The single handler for the four clickable views; the view id selects the branch.
     */
    @OnClick({R.id.regis_back, R.id.tv_agree_ok, R.id.tv_call, R.id.tv_progress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regis_back:
                finish();
                break;
            case R.id.tv_agree_ok:
                showAgreeDialog();
                break;
            case R.id.tv_call: //拨打电话

                showCallDialog();
                break;
            case R.id.tv_progress:
                String userMobile = PrefrenceUtils.getStringUser("MOBILE", ArrangeDetails.this);
                try {
                    // Opens one progress dialog for each helper entry whose RMOBILE matches the
                    // user. After that, the handler check below may open the photo progress dialog
                    // as well, so one click can open several dialogs, and the shared fields end up
                    // pointing at the last one.
                    for (int i = 0; i < helpData.getData().size(); i++) {
                        if (!helpData.getData().equals("")) {
                            if (helpData.getData().get(i).getRMOBILE().equals(userMobile)) {
                                // Copied into a local so the click listener below can capture it;
                                // the request sends it as RID.
                                int helpRid = helpData.getData().get(i).getRID();
                                dialogEditSureCancel = new RxDialogEditSureCancel(ArrangeDetails.this);
                                TextView tv_title = (TextView) (dialogEditSureCancel.findViewById(R.id.tv_title));
                                editText = (EditText) (dialogEditSureCancel.findViewById(R.id.editText));
                                tv_title.setText("办理进度");
                                editText.setHint("请输入办理进度");
                                dialogEditSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // An empty entry only shows a toast, and the dialog stays
                                        // open.
                                        if (editText.getText().toString().equals("")) {
                                            ToastUtil.showMessage(ArrangeDetails.this, "办理进度不能为空！");
                                        } else {
                                            suggestText = editText.getText().toString();
                                            Util.showLoadDialog(ArrangeDetails.this, "加载中，请稍后...");
                                            RequestParams params = new RequestParams();
                                            String useId = PrefrenceUtils.getStringUser("userId", ArrangeDetails.this);
                                            String timestamp = "" + System.currentTimeMillis();
                                            // The key is computed from the user id and this exact
                                            // timestamp string, and that same timestamp is sent as
                                            // TIMESTAMP next to it.
                                            String key = c2BHttpRequest.getKey(useId, timestamp);
                                            params.addBodyParameter("FKEY", key);
                                            params.addBodyParameter("TIMESTAMP", timestamp);
                                            params.addBodyParameter("USERID", useId);
                                            params.addBodyParameter("RID", "" + helpRid);
                                            params.addBodyParameter("SUGGESTION", suggestText);
                                            String url = "http://203.0.113.10:8080/chcloud/appCommInformation/editHelp.do?";
                                            // Request code 4 sends the reply to the
                                            // helper-progress branch of OnResponse.
                                            c2BHttpRequest.postHttpResponse(url, params, 4);
                                            // The dialog closes as soon as the request is posted,
                                            // before any reply arrives.
                                            dialogEditSureCancel.cancel();
                                        }
                                    }
                                });
                                dialogEditSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View view) {
                                        dialogEditSureCancel.cancel();
                                    }
                                });
                                dialogEditSureCancel.show();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after the helper loop, whether or not a helper dialog was opened.
                if (handleList.getRMOBILE().equals(userMobile)) {
                    showProgressDialog();
                }
                break;
        }
    }

    /**
     * Opens the handler's progress dialog: text plus up to 9 picked photos, posted as multipart
     * with STATE "P". On a "101" reply it finishes with RESULT_OK.
     */
    private void showProgressDialog() {
        dialogEditSureCancel = new RxDialogEditSureCancel(this);
        TextView tv_title = (TextView) (dialogEditSureCancel.findViewById(R.id.tv_title));
        editText = (EditText) (dialogEditSureCancel.findViewById(R.id.editText));

        GridView gd_add = (GridView) (dialogEditSureCancel.findViewById(R.id.gd_add));
        gd_add.setVisibility(View.VISIBLE);
        // The adapter and the picker config share path, so picked photos come back through
        // onActivityResult with request code 1 and show up in this grid.
        SimpleImageAdapter simpleAdapter = new SimpleImageAdapter(ArrangeDetails.this, path, true);//图片列表适配器
        ImageConfig imageConfig = new ImageConfig.Builder(new GlideLoader()) //Glide图片加载器
                .steepToolBarColor(getResources().getColor(R.color.colorPrimary)) //Toolbar颜色
                .titleBgColor(getResources().getColor(R.color.colorPrimary))     //Title 背景颜色
                .titleSubmitTextColor(getResources().getColor(R.color.white))    //完成按钮字体颜色
                .titleTextColor(getResources().getColor(R.color.white))          //Title 字体颜色
                .mutiSelect()
                .mutiSelectMaxSize(9) //最多选9张
                .setAdapter(simpleAdapter) //设置适配器
                .pathList(path)    //已选中图片
                .filePath("/temp") //拍照或者修剪活使用的图片路径
                .showCamera()    //显示相机
                .requestCode(1) //请求码
                .build();
        simpleAdapter.setImageConfig(imageConfig);
        gd_add.setAdapter(simpleAdapter);

        tv_title.setText("办理进度");
        editText.setHint("请输入办理进度");
        dialogEditSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.showLoadDialog(ArrangeDetails.this, "加载中，请稍后...");
                // The work runs on a new thread; anything that touches the UI from here goes
                // through runOnUiThread.
                new Thread() {
                    @Override
                    public void run() {
                        // 创建OkHttpClient
                        OkHttpClient client = new OkHttpClient.Builder()
                                .connectTimeout(15, TimeUnit.SECONDS)
                                .writeTimeout(20, TimeUnit.SECONDS)
                                .readTimeout(20, TimeUnit.SECONDS).build();
                        // 创建MultiRequestBody
                        MultipartBody.Builder builder = new MultipartBody.Builder()
                                .setType(MultipartBody.FORM);
                        // 创建RequestBody
                        for (int i = 0; i < path.size(); i++) {
                            File file = new File(path.get(i));
                            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
                            // 添加参数
                            builder.addFormDataPart("file", file.getName(), requestBody);
                        }
                        // The empty-text check happens on the worker thread, after the file parts
                        // have already been built, so the loading dialog has to be dismissed here.
                        if (editText.getText().toString().equals("")) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Util.dismissLoadDialog();
                                    ToastUtil.showMessage(ArrangeDetails.this, "办理进度不能为空！");
                                }
                            });
                        } else {
                            suggestText = editText.getText().toString();
                            String useId = PrefrenceUtils.getStringUser("userId", ArrangeDetails.this);
                            String timestamp = "" + System.currentTimeMillis();
                            // Same key scheme as the helper request: the key comes from the user
                            // id and the timestamp, and that timestamp is also sent as a form
                            // field.
                            String key = c2BHttpRequest.getKey(useId, timestamp);
                            builder.addFormDataPart("FKEY", key);
                            builder.addFormDataPart("TIMESTAMP", timestamp);
                            builder.addFormDataPart("USERID", useId);
                            builder.addFormDataPart("RID", "" + handleList.getRID());
                            builder.addFormDataPart("STATE", "P");
                            builder.addFormDataPart("RESULT", suggestText);
                            // 创建Request
                            RequestBody body = builder.build();
                            final Request request = new Request.Builder().url("http://203.0.113.10:8080/chcloud/appCommInformation/editHiddendangerState?").post(body).build();
                            final Call call = client.newCall(request);
                            // 执行Call
                            call.enqueue(new Callback() {
                                @Override
                                public void onFailure(Call call, final IOException e) {
                                    // 在这里根据返回内容执行具体的逻辑
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Util.dismissLoadDialog();
                                            // A connection failure gets a fixed message; any other
                                            // IOException shows its own toString.
                                            if (e instanceof ConnectException) {
                                                Toast.makeText(ArrangeDetails.this, "无法连接到服务器！", Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(ArrangeDetails.this, e.toString(), Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onResponse(Call call, Response response) throws IOException {
                                    // s即为所需要的结果
                                    final String s = response.body().string();
                                    final boolean isSuccesful = response.isSuccessful();
                                    // 在这里根据返回内容执行具体的逻辑
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Util.dismissLoadDialog();
                                            // An HTTP error shows the raw body. A successful
                                            // response that does not parse into a BaseModel only
                                            // dismisses the loading dialog.
                                            if (isSuccesful) {
                                                BaseModel baseModel = DataPaser.json2Bean(s, BaseModel.class);
                                                if (baseModel != null) {
                                                    // "101" is the success code here, as in OnResponse;
                                                    // success reports RESULT_OK to the caller and closes
                                                    // the screen.
                                                    if ("101".equals(baseModel.getCode())) {
                                                        Toast.makeText(ArrangeDetails.this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                                                        setResult(RESULT_OK);
                                                        finish();
                                                    } else {
                                                        Toast.makeText(ArrangeDetails.this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                            } else {
                                                Toast.makeText(ArrangeDetails.this, "server error : " + s, Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                                }
                            });
                        }
                    }
                }.start();
                // The dialog is cancelled on the main thread right after the worker thread starts,
                // without waiting for the upload.
                dialogEditSureCancel.cancel();

            }
        });
        dialogEditSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialogEditSureCancel.cancel();
            }
        });
        dialogEditSureCancel.show();
    }

    /**
     * Builds the bottom action sheet for the handler. "待办" sets STATE=Y through a GET with request
     * code 1. The end button opens a result dialog that posts STATE "F" with photos, and cancel
     * just dismisses the sheet.
     */
    private void showAgreeDialog() {
        actionDialog = new Dialog(ArrangeDetails.this, R.style.DialogStyle);

        actionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        actionDialog.setContentView(R.layout.assigned_dialog);
        Button btnArrange = (Button) actionDialog.findViewById(R.id.tv_arrange);
        btnArrange.setText("待办");
        btnArrange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //弹出对话框
                final CommonHintDialog mDialog = new CommonHintDialog(ArrangeDetails.this, R.style.dialog, -1);
                mDialog.setTitle("确定更改状态吗");
                mDialog.setOnCheckedChanged(new CommonHintDialog.onCheckedChanged() {
                    @Override
                    public void getChoiceData(int Data) {
                        String useId = PrefrenceUtils.getStringUser("userId", ArrangeDetails.this);
                        long timestamp = System.currentTimeMillis();
                        String key = c2BHttpRequest.getKey(useId, timestamp + "");
                        // The same timestamp value is used for the key and the TIMESTAMP query
                        // parameter. Request code 1 sends the reply to the first branch of
                        // OnResponse.
                        c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud/appCommInformation/editHiddendanger?USERID=" + useId + "&RID=" + handleList.getRID() + "&STATE=Y&FKEY=" + key + "&TIMESTAMP=" + timestamp, 1);
                        // The sheet closes once the request is sent; the confirmation dialog is
                        // left to close itself.
                        actionDialog.dismiss();
                    }
                });
                mDialog.show();
            }
        });

        Button btnArrangeEnd = (Button) actionDialog.findViewById(R.id.tv_end);
        btnArrangeEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as showProgressDialog, except for the title and hint, STATE "F"
                // instead of "P", and also dismissing the action sheet.
                dialogEditSureCancel = new RxDialogEditSureCancel(ArrangeDetails.this);
                TextView tv_title = (TextView) (dialogEditSureCancel.findViewById(R.id.tv_title));
                editText = (EditText) (dialogEditSureCancel.findViewById(R.id.editText));
                GridView gd_add = (GridView) (dialogEditSureCancel.findViewById(R.id.gd_add));
                gd_add.setVisibility(View.VISIBLE);
                SimpleImageAdapter simpleAdapter = new SimpleImageAdapter(ArrangeDetails.this, path, true);//图片列表适配器
                ImageConfig imageConfig = new ImageConfig.Builder(new GlideLoader()) //Glide图片加载器
                        .steepToolBarColor(getResources().getColor(R.color.colorPrimary)) //Toolbar颜色
                        .titleBgColor(getResources().getColor(R.color.colorPrimary))     //Title 背景颜色
                        .titleSubmitTextColor(getResources().getColor(R.color.white))    //完成按钮字体颜色
                        .titleTextColor(getResources().getColor(R.color.white))          //Title 字体颜色
                        .mutiSelect()
                        .mutiSelectMaxSize(9) //最多选9张
                        .setAdapter(simpleAdapter) //设置适配器
                        .pathList(path)    //已选中图片
                        .filePath("/temp") //拍照或者修剪活使用的图片路径
                        .showCamera()    //显示相机
                        .requestCode(1) //请求码
                        .build();
                simpleAdapter.setImageConfig(imageConfig);
                gd_add.setAdapter(simpleAdapter);
                tv_title.setText("办理结果");
                editText.setHint("请输入办理结果");
                dialogEditSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Util.showLoadDialog(ArrangeDetails.this, "加载中，请稍后...");
                        new Thread() {
                            @Override
                            public void run() {
                                // 创建OkHttpClient
                                OkHttpClient client = new OkHttpClient.Builder()
                                        .connectTimeout(15, TimeUnit.SECONDS)
                                        .writeTimeout(20, TimeUnit.SECONDS)
                                        .readTimeout(20, TimeUnit.SECONDS).build();
                                // 创建MultiRequestBody
                                MultipartBody.Builder builder = new MultipartBody.Builder()
                                        .setType(MultipartBody.FORM);
                                // 创建RequestBody
                                for (int i = 0; i < path.size(); i++) {
                                    File file = new File(path.get(i));
                                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
                                    // 添加参数
                                    builder.addFormDataPart("file", file.getName(), requestBody);
                                }
                                // Empty text is rejected with the same "progress cannot be empty"
                                // message that the progress dialog uses.
                                if (editText.getText().toString().equals("")) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Util.dismissLoadDialog();
                                            ToastUtil.showMessage(ArrangeDetails.this, "办理进度不能为空！");
                                        }
                                    });
                                } else {
                                    suggestText = editText.getText().toString();
                                    String useId = PrefrenceUtils.getStringUser("userId", ArrangeDetails.this);
                                    String timestamp = "" + System.currentTimeMillis();
                                    String key = c2BHttpRequest.getKey(useId, timestamp);
                                    builder.addFormDataPart("FKEY", key);
                                    builder.addFormDataPart("TIMESTAMP", timestamp);
                                    builder.addFormDataPart("USERID", useId);
                                    builder.addFormDataPart("RID", "" + handleList.getRID());
                                    // "F" is the state sent from the end flow; the progress flow
                                    // sends "P", and the agree flow sends Y by GET.
                                    builder.addFormDataPart("STATE", "F");
                                    builder.addFormDataPart("RESULT", suggestText);
                                    // 创建Request
                                    RequestBody body = builder.build();
                                    final Request request = new Request.Builder().url("http://203.0.113.10:8080/chcloud/appCommInformation/editHiddendangerState?").post(body).build();
                                    final Call call = client.newCall(request);
                                    // 执行Call
                                    call.enqueue(new Callback() {
                                        @Override
                                        public void onFailure(Call call, final IOException e) {
                                            // 在这里根据返回内容执行具体的逻辑
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Util.dismissLoadDialog();
                                                    if (e instanceof ConnectException) {
                                                        Toast.makeText(ArrangeDetails.this, "无法连接到服务器！", Toast.LENGTH_SHORT).show();
                                                    } else {
                                                        Toast.makeText(ArrangeDetails.this, e.toString(), Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                            });
                                        }

                                        @Override
                                        public void onResponse(Call call, Response response) throws IOException {
                                            // s即为所需要的结果
                                            final String s = response.body().string();
                                            final boolean isSuccesful = response.isSuccessful();
                                            // 在这里根据返回内容执行具体的逻辑
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Util.dismissLoadDialog();
                                                    if (isSuccesful) {
                                                        BaseModel baseModel = DataPaser.json2Bean(s, BaseModel.class);
                                                        if (baseModel != null) {
                                                            if ("101".equals(baseModel.getCode())) {
                                                                Toast.makeText(ArrangeDetails.this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                                                                setResult(RESULT_OK);
                                                                finish();
                                                            } else {
                                                                Toast.makeText(ArrangeDetails.this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                                                            }
                                                        }
                                                    } else {
                                                        Toast.makeText(ArrangeDetails.this, "server error : " + s, Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                            });
                                        }
                                    });
                                }
                            }
                        }.start();
                        // Both the result dialog and the action sheet close right away, while the
                        // upload continues on the worker thread.
                        dialogEditSureCancel.cancel();
                        actionDialog.dismiss();
                    }
                });
                dialogEditSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        dialogEditSureCancel.cancel();
                        actionDialog.dismiss();
                    }
                });
                dialogEditSureCancel.show();

            }
        });

        Button cancel = (Button) actionDialog.findViewById(R.id.btn_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionDialog.dismiss();
            }
        });
        Window window = actionDialog.getWindow();
        window.setGravity(Gravity.BOTTOM); //底部
        window.setWindowAnimations(R.style.dialogStyle_animation); //添加动画
        // Touching outside does not close the sheet; only the cancel button or one of the actions
        // does.
        actionDialog.setCanceledOnTouchOutside(false);
        actionDialog.show();
    }

    /**
     * 拨打电话
     **/
    private void showCallDialog() {
        // Shows the publisher's name and the number from tvMobile, which initData filled from the
        // record or from the user's own mobile.
        AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(this);
        mAlertDialog.setTitle(handleList.getNAME() + "：");
        mAlertDialog.setMessage(tvMobile.getText().toString());//发布人的电话
        mAlertDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel: "
                        + tvMobile.getText().toString()));
                startActivity(intent);
                dialog.dismiss();
            }
        });
        mAlertDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        mAlertDialog.show();
    }

    @Override
    public void OnBannerClick(int position) {
        // position indexes images, the same list the banner was given, so the pager opens on the
        // tapped slide.
        ImagePagerActivity.startImagePagerActivity(this, images, position, new ImagePagerActivity.ImageSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches requestCode(1) in both picker configs, so only picker results are
        // handled here.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            ArrayList<String> arrayList = data.getStringArrayListExtra("select_result");
            // Clearing and refilling, instead of assigning a new list, keeps the same list object
            // that the adapters and upload threads hold. Each pick replaces the earlier selection
            // rather than adding to it.
            path.clear();
            path.addAll(arrayList);
        }
    }

    @Override
    public void OnResponse(String json, int requestCode) {
        // A null reply is ignored, and any loading dialog is left to C2BHttpRequest.
        if (json != null) {
            switch (requestCode) {
                // Reply to the STATE=Y request from the action sheet: on "101" it finishes with
                // RESULT_OK; otherwise it only shows the server message.
                case 1:
                    BaseModel model = DataPaser.json2Bean(json, BaseModel.class);
                    if (model != null) {
                        if ("101".equals(model.getCode())) {
                            Toast.makeText(ArrangeDetails.this, model.getMsg(), Toast.LENGTH_SHORT).show();
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            Toast.makeText(ArrangeDetails.this, model.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                // Codes 2 and 3 finish on "101" without calling setResult, so the caller sees no
                // RESULT_OK from these branches.
                case 2:
                    BaseModel model2 = DataPaser.json2Bean(json, BaseModel.class);
                    if (model2 != null) {
                        if ("101".equals(model2.getCode())) {
                            Toast.makeText(ArrangeDetails.this, model2.getMsg(), Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(ArrangeDetails.this, model2.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                case 3:
                    BaseModel model3 = DataPaser.json2Bean(json, BaseModel.class);
                    if (model3 != null) {
                        if ("101".equals(model3.getCode())) {
                            Toast.makeText(ArrangeDetails.this, model3.getMsg(), Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(ArrangeDetails.this, model3.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                //辅助人的办理进度
                case 4:
                    BaseModel model4 = DataPaser.json2Bean(json, BaseModel.class);
                    if (model4 != null) {
                        if ("101".equals(model4.getCode())) {
                            Toast.makeText(ArrangeDetails.this, model4.getMsg(), Toast.LENGTH_SHORT).show();
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            Toast.makeText(ArrangeDetails.this, model4.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
            }

        }
    }

    /**
     * 内部类：GridView适配器
     **/
    class PhotoAdapter extends BaseAdapter {
        /**
         * Shows the neighbour images in the grid. It stores the raw file names and adds the image
         * base URL only when each cell loads.
         */
        private Context context;
        private List<String> imagesURL;

        public PhotoAdapter(Context context, String[] paths) {
            this.context = context;
            imagesURL = new ArrayList<>();

            // Copies the array into a list so that getCount and getItem work on it.
            for (int i = 0; i < paths.length; i++) {
                this.imagesURL.add(paths[i]);
            }

        }

        @Override
        public int getCount() {
            return imagesURL.size();
        }

        @Override
        public Object getItem(int position) {
            return imagesURL.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new item view is inflated on each call, and the passed convertView is replaced
            // rather than reused.
            convertView = LayoutInflater.from(context).inflate(R.layout.photo_item, null);
            ViewHolder viewHolder = new ViewHolder(convertView);
            String url = imagesURL.get(position);
            // centerCrop fills the cell and trims the overflow; Glide loads the image
            // asynchronously into the holder's ImageView.
            Glide
                    .with(context)
                    .load("http://203.0.113.10:8080/images/" + url)
                    .centerCrop()
                    .into(viewHolder.ivPhoto);

            return convertView;
        }

        /**
         * Holds the item's ImageView, which is looked up once per inflated view.
         */
        class ViewHolder {
            ImageView ivPhoto;

            public ViewHolder(View convertView) {
                ivPhoto = (ImageView) convertView.findViewById(R.id.iv_img);
            }
        }
    }

    /**
     * 内部类：GridViewItem
     **/

    class GridViewItemClick implements AdapterView.OnItemClickListener {
        /**
         * Opens the image pager on the tapped grid cell. URLs are built with the same prefix the
         * adapter uses, so cell positions map one-to-one onto this list.
         */
        private Context context;
        private List<String> imagesURL;

        public GridViewItemClick(Context context, String[] paths) {
            this.context = context;
            imagesURL = new ArrayList<>();
            for (int i = 0; i < paths.length; i++) {

                // Prefixed here, at construction, so onItemClick can pass the list straight to the
                // pager.
                imagesURL.add("http://203.0.113.10:8080/images/" + paths[i]);
            }

        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The grid position is used directly as the start index, since this list is in the
            // same order as the adapter's list.
            ImagePagerActivity.startImagePagerActivity(context, imagesURL, position);
        }
    }
}
