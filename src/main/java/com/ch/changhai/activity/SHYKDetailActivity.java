/*
 * Shows one meeting record passed in through the launching Intent, loads the list of selected
 * users from the server, and lets users join the meeting or, if they own it, submit a summary with
 * images. The steps must run in order: init creates c2BHttpRequest, initData reads sanHuiYiKeBean
 * and renders the screen, and initEvent uses both to request the user list. GET results come back
 * to OnResponse tagged 1 (join) or 2 (user list); a type-2 result refills shykUserBeanList and
 * runs initData again, so the screen is drawn once with an empty list and again with the server's
 * list. The summary dialogs post a multipart form through OkHttp on a worker thread, and success
 * ends the activity with RESULT_OK. The mMute flag is shared by all GETs so only one is
 * outstanding at a time.
 */
package com.ch.changhai.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.ch.changhai.fragment.SanHuiYiKeFragment;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.Util;
import com.ch.changhai.view.MyGridView;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.RsSHYKUserVO;
import com.ch.changhai.vo.RsSanHuiYiKeVO;
import com.ch.changhai.widget.cropimage.ImageConfig;
import com.ch.changhai.widget.cropimage.container.SimpleImageAdapter;
import com.ch.changhai.widget.cropimage.utils.GlideLoader;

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
 * Implements HttpListener because c2BHttpRequest is built with this activity as its listener, so
 * each getHttpResponse call ends in OnResponse with the httpType that was passed in.
 */
public class SHYKDetailActivity extends BaseActivity implements HttpListener {

    /**
     * Holds the images of the result; it is shown only when the bean's IMAGE string is neither
     * null nor empty.
     */
    @BindView(R.id.gridview_shyk)
    MyGridView gdResultImage;
    @BindView(R.id.tv_join_user)
    TextView tvJoinUser;
    @BindView(R.id.tv_unjoin_user)
    TextView tvUnjoinUser;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_date)
    TextView tvDate;
    /**
     * Tapping it opens the progress dialog for the owner; once the meeting state is not "P" it is
     * disabled and greyed.
     */
    @BindView(R.id.tv_meeting_progress)
    TextView tvMeetingProgress;
    /**
     * Made visible only while the meeting is in state "P" and the current user appears in the user
     * list with STATE "0" or "1".
     */
    @BindView(R.id.rel_result)
    RelativeLayout rlResult;
    @BindView(R.id.tv_result)
    TextView tvResult;
    /**
     * Join button; it is enabled only when the meeting is in state "P" and the current user's
     * entry has STATE "0".
     */
    @BindView(R.id.btn_cj)
    Button btnCj;

    /**
     * Read from the Intent extra "data" in initData; every request sends its RID, and its USERID
     * decides who may open the progress dialog.
     */
    private RsSanHuiYiKeVO.SanHuiYiKeBean sanHuiYiKeBean;
    /**
     * Bottom dialog with the arrange, end and cancel buttons; a new one is built on every
     * showAgreeDialog call.
     */
    private Dialog portraitlDialog;
    /**
     * Edit dialog for the summary text and images; both of its buttons also dismiss
     * portraitlDialog.
     */
    private RxDialogEditSureCancel rxDialogEditSureCancel;
    /**
     * Local file paths of the chosen images. The same list object is given to the picker adapter
     * and to pathList, is replaced in place by onActivityResult, and is read by the upload thread.
     * It is kept across dialogs, so an earlier selection shows again.
     */
    private ArrayList<String> path = new ArrayList<>();
    /**
     * Summary text, captured on the upload thread just before it is added to the form.
     */
    private String tmpSunmary = "";
    /**
     * True while no GET through c2BHttpRequest is pending. It is cleared when a request is sent
     * and set back at the start of OnResponse, so taps on btnCj while a request is pending do
     * nothing.
     */
    private boolean mMute = true;
    private C2BHttpRequest c2BHttpRequest;
    private List<String> images = new ArrayList<>();
    public static LinearLayout llLine;
    public static ImageView ivAddImg;
    /**
     * Points at the EditText of the most recently built edit dialog; the upload thread reads the
     * summary from it.
     */
    public EditText editText;
    /**
     * Starts empty, so the first initData pass shows no names and leaves btnCj disabled;
     * OnResponse type 2 fills it.
     */
    private List<RsSHYKUserVO.SHYKUserBean> shykUserBeanList = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_shykdetail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Binding has to happen before initData touches any @BindView field, because those fields
        // stay null until it runs.
        ButterKnife.bind(this);
        setTitle("三会一课详情");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        // Passing this as the listener routes every result of getHttpResponse to OnResponse.
        c2BHttpRequest = new C2BHttpRequest(SHYKDetailActivity.this, this);

    }

    @Override
    protected void initData() {
        // Compared as a string with each user's USERID, which is converted through String.valueOf.
        String userId = PrefrenceUtils.getStringUser("userId", this);
        // The launching Intent must carry a RsSanHuiYiKeVO.SanHuiYiKeBean under "data", because
        // every line after this dereferences it.
        sanHuiYiKeBean = (RsSanHuiYiKeVO.SanHuiYiKeBean) getIntent().getSerializableExtra("data");
        tvName.setText(sanHuiYiKeBean.getTITLE());
        tvAddress.setText("地址: " + sanHuiYiKeBean.getADDRESS());
        tvContent.setText(sanHuiYiKeBean.getCONTENT());
        tvDate.setText("时间: " + sanHuiYiKeBean.getDATE());
        tvResult.setText(sanHuiYiKeBean.getSUMMARY());
        // IMAGE is a comma-separated list of image names; for example "a.jpg,b.jpg" gives two grid
        // cells. The adapter and the click listener get the same array, so a tapped position
        // matches the image shown.
        if(sanHuiYiKeBean.getIMAGE()!=null) {
            if (!sanHuiYiKeBean.getIMAGE().equals("")) {
                String[] imageURLs = sanHuiYiKeBean.getIMAGE().split(",");
                gdResultImage.setVisibility(View.VISIBLE);
                gdResultImage.setAdapter(new PhotoAdapter(this, imageURLs));
                gdResultImage.setOnItemClickListener(new GridViewItemClick(this, imageURLs));
            } else {
                gdResultImage.setVisibility(View.GONE);
            }
        }else {
            gdResultImage.setVisibility(View.GONE);
        }

        // Each name is followed by a space. A user with STATE "0" goes to the not-joined text and
        // any other value goes to the joined text; for example A with "0" and B with "1" gives
        // joined "B " and not-joined "A ".
        StringBuffer joinUser = new StringBuffer();
        StringBuffer unjoinUser = new StringBuffer();
        if (shykUserBeanList != null) {
            for (RsSHYKUserVO.SHYKUserBean userBean : shykUserBeanList) {
                if (userBean.getSTATE().equals("0")) {
                    unjoinUser.append(userBean.getREALNAME());
                    unjoinUser.append(" ");
                } else {
                    joinUser.append(userBean.getREALNAME());
                    joinUser.append(" ");
                }
            }
        }
        tvJoinUser.setText(joinUser.toString());
        tvUnjoinUser.setText(unjoinUser.toString());

        // Button state is decided only for a meeting in state "P". The loop stops at the current
        // user's entry: STATE "0" enables joining, and "1" means the user has already joined. If
        // the user has no entry, or has another STATE, the button and rlResult keep what they had
        // before. After a join, the refetched list normally moves the user to "1" and the button
        // turns grey on the next pass.
        if (sanHuiYiKeBean.getSTATE().equals("P")) {
            if (shykUserBeanList != null && shykUserBeanList.size() > 0) {
                for (RsSHYKUserVO.SHYKUserBean userBean : shykUserBeanList) {
                    if (String.valueOf(userBean.getUSERID()).equals(userId) && userBean.getSTATE().equals("0")) {
                        btnCj.setEnabled(true);
                        btnCj.setBackgroundResource(R.drawable.blue_l_background);
                        rlResult.setVisibility(View.VISIBLE);

                        break;
                    } else if (String.valueOf(userBean.getUSERID()).equals(userId) && userBean.getSTATE().equals("1")) {
                        btnCj.setEnabled(false);
                        btnCj.setBackgroundResource(R.drawable.huise_l_background);
                        rlResult.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            } else {
                // An empty list, as on the first pass before the type-2 response arrives, leaves
                // joining disabled.
                btnCj.setEnabled(false);
                btnCj.setBackgroundResource(R.drawable.huise_l_background);
            }

        } else {
            // Any state other than "P" is treated as ended, so joining and the progress dialog are
            // both turned off.
            btnCj.setBackgroundResource(R.drawable.huise_l_background);
            btnCj.setEnabled(false);
            tvMeetingProgress.setText("已结束");
            tvMeetingProgress.setEnabled(false);
            tvMeetingProgress.setBackgroundResource(R.drawable.huise_l_background);
        }
    }

    @Override
    protected void initEvent() {
        // Runs only when no request is pending, so a repeat call while a request is out sends
        // nothing. It needs c2BHttpRequest from init and sanHuiYiKeBean from initData. The same
        // TIMESTAMP string goes into getKey and into the query, so both have to come from one
        // value.
        if (mMute) {
            String USERID = PrefrenceUtils.getStringUser("userId", this);
            String TIMESTAMP = "" + System.currentTimeMillis();
            String FKEY = c2BHttpRequest.getKey(USERID + "", TIMESTAMP);
            String url = "http://203.0.113.1:8080/chcloud/appGovernment/getSelectedUer?USERID=" + USERID
                    + "&MEETINGID=" + sanHuiYiKeBean.getRID()
                    + "&FKEY=" + FKEY
                    + "&TIMESTAMP=" + TIMESTAMP;
            // Type 2 sends the response to the user-list branch of OnResponse.
            c2BHttpRequest.getHttpResponse(url, 2);
            // Cleared here and set back at the start of OnResponse.
            mMute = false;
        }
    }

    @OnClick({R.id.btn_cj, R.id.tv_meeting_progress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cj:
                // Joining is a GET of type 2's sibling, type 1, keyed by RID (the user-list query
                // names it MEETINGID). The mMute check drops repeat taps while any request is
                // pending.
                if (mMute) {
                    String USERID = PrefrenceUtils.getStringUser("userId", this);
                    String TIMESTAMP = "" + System.currentTimeMillis();
                    String FKEY = c2BHttpRequest.getKey(USERID + "", TIMESTAMP);
                    String url = "http://203.0.113.1:8080/chcloud/appGovernment/joinMeeting?USERID=" + USERID
                            + "&RID=" + sanHuiYiKeBean.getRID()
                            + "&FKEY=" + FKEY
                            + "&TIMESTAMP=" + TIMESTAMP;
                    c2BHttpRequest.getHttpResponse(url, 1);
                    mMute = false;
                }
                break;
            case R.id.tv_meeting_progress:
                // Only the user whose id string equals the bean's USERID can open the dialog, and
                // only while the state is "P"; for anyone else the tap does nothing.
                String userIdParame = PrefrenceUtils.getStringUser("userId", this);
                if (userIdParame.equals(sanHuiYiKeBean.getUSERID())) {
                    if (sanHuiYiKeBean.getSTATE().equals("P")) {
                        showAgreeDialog();
                    }
                }
                break;
        }
    }

    /**
     * Builds the bottom dialog. Arrange and end each open the same summary editor; they differ
     * only in that end rejects an empty summary and sends STATE "F" instead of "P". Cancel closes
     * just this dialog.
     */
    private void showAgreeDialog() {
        portraitlDialog = new Dialog(this, R.style.DialogStyle);
        portraitlDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        portraitlDialog.setContentView(R.layout.shyk_progress_dialog);
        Button btnArrange = (Button) portraitlDialog.findViewById(R.id.tv_arrange);
        // The label set here replaces the one from the layout.
        btnArrange.setText("会议纪要");
        btnArrange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh edit dialog is made on every tap, and editText is pointed at it so the
                // upload thread reads this dialog's text.
                rxDialogEditSureCancel = new RxDialogEditSureCancel(SHYKDetailActivity.this);
                TextView tvTile = (TextView) rxDialogEditSureCancel.findViewById(R.id.tv_title);
                editText = (EditText) rxDialogEditSureCancel.findViewById(R.id.editText);
                GridView gvAdd = (GridView) rxDialogEditSureCancel.findViewById(R.id.gd_add);
                gvAdd.setVisibility(View.VISIBLE);
                // The adapter shares the path list. The picker returns with requestCode 1, which
                // onActivityResult matches, and it allows at most 9 images.
                SimpleImageAdapter simpleImageAdapter = new SimpleImageAdapter(SHYKDetailActivity.this, path, true);
                simpleImageAdapter.setImageConfig(new ImageConfig.Builder(
                        new GlideLoader())
                        // 修改标题栏颜色
                        .steepToolBarColor(getResources().getColor(R.color.colorPrimary))
                        .titleBgColor(getResources().getColor(R.color.colorPrimary))
                        // 修改标题栏文字颜色
                        .titleSubmitTextColor(getResources().getColor(R.color.white))
                        .titleTextColor(getResources().getColor(R.color.white))
                        // 开启多选
                        .mutiSelect()
                        // 多选图片上限为 9张
                        .mutiSelectMaxSize(9)
                        .setAdapter(simpleImageAdapter)
                        // 已经选择的图片
                        .pathList(path)
                        // 保存文件的地址
                        .filePath("/temp")
                        // 开启拍照功能
                        .showCamera()
                        .requestCode(1)
                        .build());
                gvAdd.setAdapter(simpleImageAdapter);

                tvTile.setText("会议纪要");
                editText.setHint("请输入会议纪要");
                // The editor is pre-filled with the summary from the bean, so the user edits the
                // last saved value.
                editText.setText(sanHuiYiKeBean.getSUMMARY());

                rxDialogEditSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The loading dialog stays up until one of the OkHttp callbacks dismisses
                        // it on the UI thread.
                        Util.showLoadDialog(SHYKDetailActivity.this, "加载中，请稍后...");
                        // The multipart body is built off the UI thread. enqueue is itself
                        // asynchronous, so this thread ends as soon as the call is queued.
                        new Thread() {
                            public void run() {
                                // A new client is built per submission, with a 15 s connect
                                // timeout and 20 s write and read timeouts.
                                OkHttpClient client = new OkHttpClient.Builder()
                                        .connectTimeout(15, TimeUnit.SECONDS)
                                        .writeTimeout(20, TimeUnit.SECONDS)
                                        .readTimeout(20, TimeUnit.SECONDS)
                                        .build();
                                //创建MultipartBody.Builder，用于添加请求的数据
                                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM); //表单类型
                                // Each selected path becomes a part named "file" with type
                                // image/jpg, so several images repeat that name. With no
                                // selection, only the text fields are sent.
                                for (int i = 0; i < path.size(); i++) {
                                    File file = new File(path.get(i));//生成文件
                                    RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), file);
                                    builder.addFormDataPart("file", file.getName(), fileBody); //添加图片信息的参数
                                }
                                // This path has no empty check, so an empty summary is posted as
                                // is.
                                tmpSunmary = editText.getText().toString();
                                String USERID = PrefrenceUtils.getStringUser("userId", SHYKDetailActivity.this);
                                String TIMESTAMP = "" + System.currentTimeMillis();
                                String FKEY = c2BHttpRequest.getKey(USERID, TIMESTAMP);
                                builder.addFormDataPart("FKEY", FKEY);
                                builder.addFormDataPart("USERID", USERID);
                                builder.addFormDataPart("TIMESTAMP", TIMESTAMP);
                                builder.addFormDataPart("RID", sanHuiYiKeBean.getRID() + "");
                                // "P" keeps the meeting in progress; the end button's handler
                                // sends "F" instead.
                                builder.addFormDataPart("STATE", "P");
                                builder.addFormDataPart("SUMMARY", tmpSunmary);
                                //创建RequestBody
                                RequestBody body = builder.build();
                                //创建Request
                                Request request = new Request.Builder()
                                        .url("http://203.0.113.1:8080/chcloud/appGovernment/meetingSummary?")
                                        .post(body).build();
                                // OkHttp runs its callbacks on its own thread, so each UI step
                                // below goes through runOnUiThread.
                                Call mcall = client.newCall(request);
                                mcall.enqueue(new Callback() {
                                    @Override
                                    public void onFailure(Call call, final IOException e) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Util.dismissLoadDialog();
                                                if (e instanceof ConnectException) {
                                                    Toast.makeText(SHYKDetailActivity.this, "无法连接到服务器！", Toast.LENGTH_SHORT).show();
                                                } else {
                                                    Toast.makeText(SHYKDetailActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public void onResponse(Call call, Response response) throws IOException {
                                        // The body is read on the callback thread before switching
                                        // threads, because string() consumes it and it can be read
                                        // only once.
                                        final String result = response.body().string();
                                        // isSuccessful is true only for HTTP codes 200 to 299.
                                        final boolean ok = response.isSuccessful();
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Util.dismissLoadDialog();
                                                if (ok) {
                                                    BaseModel baseModel = DataPaser.json2Bean(result, BaseModel.class);
                                                    if (baseModel != null) {
                                                        // Code "101" shows the message, returns RESULT_OK,
                                                        // sets the fragment's static refresh flag and closes
                                                        // the screen. Any other code only shows the message,
                                                        // and a body that does not parse is shown raw.
                                                        if ("101".equals(baseModel.getCode())) {
                                                            Toast.makeText(SHYKDetailActivity.this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                                                            setResult(RESULT_OK);
                                                            SanHuiYiKeFragment.isRefresh = true;
                                                            finish();
                                                        } else {
                                                            Toast.makeText(SHYKDetailActivity.this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                                                        }
                                                    } else {
                                                        Toast.makeText(SHYKDetailActivity.this, "server error : " + result, Toast.LENGTH_SHORT).show();
                                                    }

                                                } else {
                                                    Toast.makeText(SHYKDetailActivity.this, "server error : " + result, Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });
                                    }
                                });
                            }
                        }.start();
                        // Both dialogs close as soon as the thread starts, without waiting for the
                        // result; only the loading dialog remains.
                        rxDialogEditSureCancel.cancel();
                        portraitlDialog.dismiss();
                    }
                });
                rxDialogEditSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancel also closes the bottom dialog, so the user goes straight back to
                        // the detail screen.
                        rxDialogEditSureCancel.cancel();
                        portraitlDialog.dismiss();
                    }
                });
                rxDialogEditSureCancel.show();
            }
        });
        Button btnEnd = (Button) portraitlDialog.findViewById(R.id.tv_end);
        btnEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Built the same way as the arrange editor; the upload below adds an empty-summary
                // check and sends state "F".
                rxDialogEditSureCancel = new RxDialogEditSureCancel(SHYKDetailActivity.this);
                TextView tvTile = (TextView) rxDialogEditSureCancel.findViewById(R.id.tv_title);
                editText = (EditText) rxDialogEditSureCancel.findViewById(R.id.editText);
                GridView gvAdd = (GridView) rxDialogEditSureCancel.findViewById(R.id.gd_add);
                gvAdd.setVisibility(View.VISIBLE);
                SimpleImageAdapter simpleImageAdapter = new SimpleImageAdapter(SHYKDetailActivity.this, path, true);
                simpleImageAdapter.setImageConfig(new ImageConfig.Builder(
                        new GlideLoader())
                        // 修改标题栏颜色
                        .steepToolBarColor(getResources().getColor(R.color.colorPrimary))
                        .titleBgColor(getResources().getColor(R.color.colorPrimary))
                        // 修改标题栏文字颜色
                        .titleSubmitTextColor(getResources().getColor(R.color.white))
                        .titleTextColor(getResources().getColor(R.color.white))
                        // 开启多选
                        .mutiSelect()
                        // 多选图片上限为 9张
                        .mutiSelectMaxSize(9)
                        .setAdapter(simpleImageAdapter)
                        // 已经选择的图片
                        .pathList(path)
                        // 保存文件的地址
                        .filePath("/temp")
                        // 开启拍照功能
                        .showCamera()
                        .requestCode(1)
                        .build());
                gvAdd.setAdapter(simpleImageAdapter);

                tvTile.setText("会议纪要");
                editText.setHint("请输入会议纪要");
                editText.setText(sanHuiYiKeBean.getSUMMARY());

                rxDialogEditSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Util.showLoadDialog(SHYKDetailActivity.this, "加载中，请稍后...");
                        new Thread() {
                            public void run() {
                                OkHttpClient client = new OkHttpClient.Builder()
                                        .connectTimeout(15, TimeUnit.SECONDS)
                                        .writeTimeout(20, TimeUnit.SECONDS)
                                        .readTimeout(20, TimeUnit.SECONDS)
                                        .build();
                                //创建MultipartBody.Builder，用于添加请求的数据
                                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM); //表单类型
                                for (int i = 0; i < path.size(); i++) {
                                    File file = new File(path.get(i));//生成文件
                                    RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), file);
                                    builder.addFormDataPart("file", file.getName(), fileBody); //添加图片信息的参数
                                }
                                // The check runs on the worker thread after the file parts are
                                // built. Only an exactly empty string is rejected, so whitespace
                                // passes. Because the sure handler has already closed both
                                // dialogs, the user has to reopen the dialog to try again.
                                if (editText.getText().toString().equals("")) {
                                    // 在主线程关闭加载框并提示
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Util.dismissLoadDialog();
                                            ToastUtil.showMessage(SHYKDetailActivity.this, "会议纪要不能为空！");
                                        }
                                    });
                                    return;
                                }
                                tmpSunmary = editText.getText().toString();
                                String USERID = PrefrenceUtils.getStringUser("userId", SHYKDetailActivity.this);
                                String TIMESTAMP = "" + System.currentTimeMillis();
                                String FKEY = c2BHttpRequest.getKey(USERID, TIMESTAMP);

                                builder.addFormDataPart("FKEY", FKEY);
                                builder.addFormDataPart("USERID", USERID);
                                builder.addFormDataPart("TIMESTAMP", TIMESTAMP);
                                builder.addFormDataPart("RID", sanHuiYiKeBean.getRID() + "");
                                // "F" is the state sent when ending the meeting, in place of "P".
                                builder.addFormDataPart("STATE", "F");
                                builder.addFormDataPart("SUMMARY", tmpSunmary);
                                //创建RequestBody
                                RequestBody body = builder.build();
                                //创建Request
                                Request request = new Request.Builder()
                                        .url("http://203.0.113.1:8080/chcloud/appGovernment/meetingSummary?")
                                        .post(body).build();
                                Call mcall = client.newCall(request);
                                mcall.enqueue(new Callback() {
                                    @Override
                                    public void onFailure(Call call, final IOException e) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Util.dismissLoadDialog();
                                                if (e instanceof ConnectException) {
                                                    Toast.makeText(SHYKDetailActivity.this, "无法连接到服务器！", Toast.LENGTH_SHORT).show();
                                                } else {
                                                    Toast.makeText(SHYKDetailActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public void onResponse(Call call, Response response) throws IOException {
                                        final String result = response.body().string();
                                        final boolean ok = response.isSuccessful();
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Util.dismissLoadDialog();
                                                if (ok) {
                                                    BaseModel baseModel = DataPaser.json2Bean(result, BaseModel.class);
                                                    if (baseModel != null) {
                                                        if ("101".equals(baseModel.getCode())) {
                                                            Toast.makeText(SHYKDetailActivity.this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                                                            setResult(RESULT_OK);
                                                            SanHuiYiKeFragment.isRefresh = true;
                                                            finish();
                                                        } else {
                                                            Toast.makeText(SHYKDetailActivity.this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                                                        }
                                                    } else {
                                                        Toast.makeText(SHYKDetailActivity.this, "server error : " + result, Toast.LENGTH_SHORT).show();
                                                    }
                                                } else {
                                                    Toast.makeText(SHYKDetailActivity.this, "server error : " + result, Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });
                                    }
                                });
                            }
                        }.start();
                        rxDialogEditSureCancel.cancel();
                        portraitlDialog.dismiss();
                    }
                });
                rxDialogEditSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        rxDialogEditSureCancel.cancel();
                        portraitlDialog.dismiss();
                    }
                });
                rxDialogEditSureCancel.show();
            }
        });

        // Closes only the bottom dialog; no request is made.
        Button btnCancel = (Button) portraitlDialog.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                portraitlDialog.dismiss();
            }
        });

        // The dialog sits at the bottom with its own animation, and touches outside it are
        // ignored, so only its buttons close it.
        Window window = portraitlDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogStyle_animation);
        portraitlDialog.setCanceledOnTouchOutside(false);
        portraitlDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            //获取选择器返回的数据
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            path.clear();
            path.addAll(images);
        }
    }

    @Override
    public void OnResponse(String response, int httpType) {
        mMute = true;
        if (response != null) {
            if (httpType == 1) {
                BaseModel baseModel = DataPaser.json2Bean(response, BaseModel.class);
                if (baseModel != null) {
                    if (baseModel.getCode().equals("101")) {
                        ToastUtil.showMessage(this, baseModel.getMsg());
                        initEvent();
                        SanHuiYiKeFragment.isRefresh = true;
                    } else {
                        ToastUtil.showMessage(this, baseModel.getMsg());
                    }
                }
            } else if (httpType == 2) {
                RsSHYKUserVO rsSHYKUserVO = DataPaser.json2Bean(response, RsSHYKUserVO.class);
                if (rsSHYKUserVO != null) {
                    if (rsSHYKUserVO.getCode().equals("101")) {
                        if (rsSHYKUserVO.getData() != null) {
                            shykUserBeanList.clear();
                            shykUserBeanList.addAll(rsSHYKUserVO.getData());
                        }
                        initData();
                    }
                }
            }
        }
    }

    /**
     * Grid adapter over the image names split from IMAGE. Each name is prefixed with the server's
     * image path only when it is loaded, and Glide loads it center-cropped into the cell.
     */
    class PhotoAdapter extends BaseAdapter {
        private Context context;
        private List<String> imagesURL;

        public PhotoAdapter(Context context, String[] imageURLs) {
            this.context = context;
            imagesURL = new ArrayList<>();
            for (int i = 0; i < imageURLs.length; i++) {
                imagesURL.add(imageURLs[i]);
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
            // The position serves as the id, because the names are not unique keys.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new view is inflated on every call and convertView is never reused, so each
            // visible cell triggers a fresh Glide load.
            View itemView = LayoutInflater.from(context).inflate(R.layout.photo_item, null);
            ViewHolder holder = new ViewHolder(itemView);
            String url = imagesURL.get(position);
            Glide.with(context).load("http://203.0.113.1:8080/images/" + url).centerCrop().into(holder.ivPhoto);
            return itemView;
        }

        class ViewHolder {
            ImageView ivPhoto;

            public ViewHolder(View itemView) {
                ivPhoto = (ImageView) itemView.findViewById(R.id.iv_img);
            }
        }
    }

    /**
     * Click listener that turns the same names into full image URLs up front, so
     * ImagePagerActivity gets a ready list; the order matches PhotoAdapter because both come from
     * one array.
     */
    class GridViewItemClick implements AdapterView.OnItemClickListener {

        private Context context;
        private List<String> imagesURL;

        public GridViewItemClick(Context context, String[] imageURLs) {
            this.context = context;
            imagesURL = new ArrayList<>();
            for (int i = 0; i < imageURLs.length; i++) {
                imagesURL.add("http://203.0.113.1:8080/images/" + imageURLs[i]);
            }
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Opens the pager on the tapped image, with the whole list available for swiping.
            ImagePagerActivity.startImagePagerActivity(context, imagesURL, position);
        }
    }
}
