/*
 * Shows one activity record passed in the launching Intent under "resident", and lets the user
 * sign up for it, cancel a sign-up or share its first image. initData fills the text views and
 * banner from the record and calls updateBaoMingState, which picks the button label from STATE and
 * SIGN. onViewClicked then branches on that label, so the label also serves as the sign-up state.
 * Sign-up and cancel requests go through c2BHttpRequest with request codes 1 and 2. OnResponse
 * applies a "101" result to the local record, refreshes the button and sets
 * ResidentFragment.isRefresh. The share dialog downloads the first banner image on a background
 * thread into imgPath, and its share buttons wait for that path.
 */
package com.ch.changhai.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.fragment.ResidentFragment;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.GlideImageLoader;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.RsResidentVO;
import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnBannerListener so banner taps reach OnBannerClick, and HttpListener so
 * c2BHttpRequest results reach OnResponse.
 */
public class DetailsActivity extends BaseActivity implements OnBannerListener, HttpListener {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_cj)
    Button btnCj;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.banner)
    Banner banner;

    /**
     * Record read from the Intent extra; OnResponse changes its SIGN and NUM in place after a
     * successful request.
     */
    private RsResidentVO.ResidentList residentList;
    /**
     * Set by showBaoMingDialog; OnResponse dismisses it on a successful request code 1, so that
     * response expects the dialog to have been shown.
     */
    AlertDialog signDialog;

    private C2BHttpRequest c2BHttpRequest;
    private List<String> images = new ArrayList<>();
    /**
     * Count parsed from the sign-up dialog; it is added to NUM on a successful sign-up and reset
     * to 0 on cancel.
     */
    private int addBaoMingNum = 0;
    /**
     * Local file path of the downloaded share image, written by the background thread; while it is
     * empty the share buttons only ask the user to wait.
     */
    String imgPath;
    /**
     * Share dialog currently on screen; showShareDialog dismisses it before building a new one.
     */
    AlertDialog alertDialog;

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        // Passing this as the listener routes every response to OnResponse, together with the
        // request code given to getHttpResponse.
        c2BHttpRequest = new C2BHttpRequest(this, this);
    }

    @Override
    protected void initData() {
        // The next lines dereference this record, so the activity requires the "resident" extra.
        residentList = (RsResidentVO.ResidentList) getIntent().getSerializableExtra("resident");
        tvName.setText(residentList.getTITLE());
        tvAddress.setText("地址: " + residentList.getADDRESS());
        tvContent.setText(residentList.getCONTENT());
        tvDate.setText("时间: " + residentList.getDATE());
        tvCount.setText("" + Integer.valueOf(residentList.getNUM()));

        if (TextUtils.isEmpty(residentList.getIMAGE())) {
            banner.setVisibility(View.GONE);
        } else {
            // Clearing first keeps a pull-to-refresh from appending the same URLs a second time.
            images.clear();
            // IMAGE holds comma-separated file names, and each one becomes a full URL under the
            // server's images path; for example "a.jpg,b.jpg" gives two banner pages in that
            // order.
            String[] img = residentList.getIMAGE().split(",");
            for (int i = 0; i < img.length; i++) {
                images.add("http://203.0.113.10:8080/images/" + img[i]);
            }
            //设置图片加载器
            banner.setImageLoader(new GlideImageLoader())
                    //设置轮播间隔时间
                    .setDelayTime(3000)
                    .setOnBannerListener(this)
                    .setImages(images)
                    //设置banner样式
                    .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                    //设置轮播效果为Default样式
                    .setBannerAnimation(Transformer.Default)
                    .start();
        }

        updateBaoMingState();
    }


    /**
     * 更新报名状态，根据服务器返回的值(SIGN),Y为已报名，变成取消报名，
     * N为未报名，变成报名参加
     */
    private void updateBaoMingState() {
        // STATE "P" with SIGN "Y" gives the cancel label, and STATE "P" with SIGN "N" gives the
        // join label. Any other combination, including "P" with some other SIGN, disables the
        // button as ended.
        if (residentList.getSTATE().equals("P") && residentList.getSIGN().equals("Y")) {
            btnCj.setText("取消报名");
            tvCount.setText("" + residentList.getNUM());
        } else if (residentList.getSTATE().equals("P") && residentList.getSIGN().equals("N")) {
            btnCj.setText("报名参加");
            tvCount.setText("" + residentList.getNUM());
        } else {
            btnCj.setText("活动结束");
            btnCj.setBackgroundResource(R.drawable.huise_l_background);
            tvCount.setText("" + residentList.getNUM());
            btnCj.setEnabled(false);
        }
    }

    @Override
    protected void initEvent() {
        //设置 Header 为 贝塞尔圆圈 样式
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh only re-runs initData on the Intent record and makes no network call;
                // finishRefresh(2000) closes the header after 2 seconds.
                initData();//刷新数据
                refreshlayout.finishRefresh(2000);
            }
        });
    }

    @OnClick({R.id.btn_cj, R.id.regis_back, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cj:
                // The choice depends on the label set by updateBaoMingState; the ended label
                // matches neither branch, so nothing happens.
                if (btnCj.getText().equals("报名参加")) {
                    showBaoMingDialog();

                } else if (btnCj.getText().equals("取消报名")) {
                    String userId = PrefrenceUtils.getStringUser("userId", this);
                    String time = System.currentTimeMillis() + "";
                    // FKEY is derived from the user id and this timestamp, and the same time
                    // string is sent as TIMESTAMP, so both must come from one value.
                    String fkey = c2BHttpRequest.getKey(userId + "", time);
                    String url = "http://203.0.113.10:8080/chcloud/appCommInformation/cancelActivityUser?USERID=" + userId + "&RID=" + residentList.getRID() + "&FKEY=" + fkey + "&TIMESTAMP=" + time;
                    // Request code 2 tells OnResponse that this was a cancel.
                    c2BHttpRequest.getHttpResponse(url, 2);
                }
                break;
            case R.id.regis_back:
                finish();
                break;
            case R.id.tv_share:
                showShareDialog();
                break;
            default:
                break;
        }
    }


    @Override
    public void OnResponse(String content, int requestCode) {
        // A null body or one that DataPaser cannot turn into a BaseModel is ignored without any
        // message.
        if (content != null) {
            BaseModel vo = DataPaser.json2Bean(content, BaseModel.class);
            if (vo == null)
                return;
            // Only code "101" changes local state; any other code just shows the server's message.
            if (vo.getCode().equals("101")) {
                //1表示报名成功
                if (requestCode == 1) {
                    signDialog.dismiss();
                    residentList.setSIGN("Y");//报名成功，将SIGN改为Y
                    // For example, NUM 10 and 3 entered in the dialog give 13.
                    residentList.setNUM(residentList.getNUM() + addBaoMingNum);
                } else {
                    addBaoMingNum = 0;
                    residentList.setSIGN("N");//取消报名，将SIGN改为N
                    //取消报名后，更新当前总报名人数，减少取消报名人数
                    try {
                        JSONObject jsonObject = new JSONObject(content);
                        // The server's map.ANUM is the number removed; for example, NUM 13 and
                        // ANUM 3 give 10. If map or ANUM is missing, the exception is printed and
                        // NUM stays unchanged, but SIGN is already "N".
                        int ANUM = jsonObject.getJSONObject("map").getInt("ANUM");
                        residentList.setNUM(residentList.getNUM() - ANUM);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                ToastUtil.showMessage(DetailsActivity.this, vo.getMsg());
                updateBaoMingState();
                // Static flag that tells ResidentFragment the list needs reloading.
                ResidentFragment.isRefresh = true;
            } else {
                ToastUtil.showMessage(DetailsActivity.this, vo.getMsg());
            }
        }
    }

    /**
     * 显示报名参加的dialog
     */
    private void showBaoMingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // A fresh view is inflated on each call, so the fields start empty every time.
        View view = LayoutInflater.from(this).inflate(R.layout.hd_baoming_dialog, null);
        EditText et_num = view.findViewById(R.id.et_num);
        EditText et_name = view.findViewById(R.id.et_name);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signDialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty count or name stops the flow before any request; a count that parseInt
                // rejects is refused below.
                if (TextUtils.isEmpty(et_num.getText())) {
                    ToastUtil.show(DetailsActivity.this, "人数不能为空", Toast.LENGTH_SHORT);
                    return;
                }
                if (TextUtils.isEmpty(et_name.getText())) {
                    ToastUtil.show(DetailsActivity.this, "姓名不能为空", Toast.LENGTH_SHORT);
                    return;
                }

                try {
                    // Stored before sending so that OnResponse can add this count once the server
                    // confirms.
                    addBaoMingNum = Integer.parseInt(et_num.getText().toString());
                } catch (NumberFormatException e) {
                    ToastUtil.show(DetailsActivity.this, "人数格式不正确", Toast.LENGTH_SHORT);
                    return;
                }
                String userId = PrefrenceUtils.getStringUser("userId", DetailsActivity.this);
                String time = System.currentTimeMillis() + "";
                String fkey = c2BHttpRequest.getKey(userId + "", time);
                // ANUM is sent as the parsed count and ANAME is encoded for the query.
                String url = "http://203.0.113.10:8080/chcloud/appCommInformation/addActivityUser?USERID=" + userId + "&RID=" + residentList.getRID() + "&ANUM=" + addBaoMingNum + "&ANAME=" + Uri.encode(et_name.getText().toString()) + "&FKEY=" + fkey + "&TIMESTAMP=" + time;
                // The dialog stays open until a "101" response dismisses it; on failure it remains
                // open with the server message shown.
                c2BHttpRequest.getHttpResponse(url, 1);

            }
        });
        builder.setView(view);
        signDialog = builder.show();
        signDialog.setCanceledOnTouchOutside(true);
    }

    @Override
    public void OnBannerClick(int position) {
        // Opens the full-screen viewer at the tapped position over the same URL list the banner
        // uses.
        ImagePagerActivity.startImagePagerActivity(this, images, position,
                new ImagePagerActivity.ImageSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 显示分享dialog
     */
    public void showShareDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.fullDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_share_activity, null);
        LinearLayout llTop = view.findViewById(R.id.ll_top);
        SimpleDraweeView ivMain = view.findViewById(R.id.iv_main);
        ImageView ivDownload = view.findViewById(R.id.iv_download);
        ivDownload.setImageResource(R.mipmap.dialog_close2);
        // Only with at least one image is the preview set and a download started; otherwise
        // imgPath keeps its earlier value.
        if (images.size() > 0) {
            ivMain.setImageURI(images.get(0));
            //首先获取当前界面的图片进行分享
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The download runs off the main thread; the bitmap is saved through
                    // Util.saveBitmap, and the resulting path enables the share buttons.
                    Bitmap bitmap = getNetWorkBitmap(images.get(0));
                    imgPath = Util.saveBitmap(bitmap);
                }
            }).start();
        }
        view.findViewById(R.id.iv_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        view.findViewById(R.id.iv_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        view.findViewById(R.id.ll_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until the background save has set imgPath, a tap shows a wait toast and leaves
                // the dialog open.
                if (TextUtils.isEmpty(imgPath)) {
                    ToastUtil.show(DetailsActivity.this, "请稍等", Toast.LENGTH_SHORT);
                } else {
                    // The last argument is 0 here and 1 for the ll_wxpyq row, which selects the
                    // target that sendImgToWX uses.
                    Util.sendImgToWX(DetailsActivity.this, null, imgPath, 0);
                    alertDialog.dismiss();
                }
            }
        });
        view.findViewById(R.id.ll_wxpyq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(imgPath)) {
                    ToastUtil.show(DetailsActivity.this, "请稍等", Toast.LENGTH_SHORT);
                } else {
                    Util.sendImgToWX(DetailsActivity.this, null, imgPath, 1);
                    alertDialog.dismiss();
                }
            }
        });
        builder.setView(view);
        alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();

        // The window is adjusted after show() so the dialog spans the full width over a
        // transparent background.
        Window dialogWindow = alertDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawableResource(
                android.R.color.transparent);
    }

    /**
     * 根据网络图片url获取网络图片
     */
    public static Bitmap getNetWorkBitmap(String url) {
        // Returns null on any failure: the catch takes every Exception, not just a malformed URL,
        // and the finally block closes the stream and disconnects either way.
        URL imgUrl = null;
        Bitmap bitmap = null;
        HttpURLConnection urlConn = null;
        InputStream is = null;
        try {
            imgUrl = new URL(url);
            // 使用HttpURLConnection打开连接
            urlConn = (HttpURLConnection) imgUrl
                    .openConnection();
            urlConn.setDoInput(true);
            urlConn.connect();
            // 将得到的数据转化成InputStream
            is = urlConn.getInputStream();
            // 将InputStream转换成Bitmap
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size of 1 decodes the image at full resolution.
            options.inSampleSize = 1;
            bitmap = BitmapFactory.decodeStream(is, null, options);
        } catch (Exception e) {
            System.out.println("[getNetWorkBitmap->]" + "MalformedURLException");
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (urlConn != null) {
                urlConn.disconnect();
            }
        }

        return bitmap;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_details;
    }

    @Override
    protected boolean isNeedToolBar() {
        return false;
    }
}
