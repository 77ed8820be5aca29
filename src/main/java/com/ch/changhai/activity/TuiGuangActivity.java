/*
 * Shows the user's invite code with a QR code and lets them share a snapshot of the page. initData
 * requests the invite data as type 1. When the reply's code is "101", OnResponse reads INVITECODE
 * from its map and shows it. A background thread then draws a QR code of a registration link
 * carrying that code, with the app logo on top. The share button opens a full-width dialog that
 * captures rlMain as a bitmap, shows a down-sampled preview and saves the full image to a file.
 * The two share buttons wait for that file's path.
 */
package com.ch.changhai.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.Util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.json.JSONObject;

public class TuiGuangActivity extends BaseActivity implements HttpListener {


    @BindView(R.id.iv_ewm)
    ImageView ivQRCode;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.tv_yqm)
    TextView tvYqm;

    /**
     * Created in init with this activity as listener, so its replies arrive in OnResponse.
     */
    C2BHttpRequest c2BHttpRequest;
    /**
     * The share dialog currently built; showShareDialog and the dialog's own click handlers both
     * use it.
     */
    AlertDialog alertDialog;

    @Override
    protected int getContentView() {
        return R.layout.activity_tui_guang;
    }

    @Override
    protected boolean isNeedToolBar() {
        // No shared toolbar; the layout supplies its own back button, handled as regis_back in
        // onViewClick.
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        c2BHttpRequest = new C2BHttpRequest(this, this);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        String mUserID = PrefrenceUtils.getStringUser("userId", this);
        String timestamp = System.currentTimeMillis() + "";
        String mFKEY = c2BHttpRequest.getKey(mUserID, timestamp);
        String url = "http://203.0.113.1:8080/chcloud/appcity/inviteFriend.do" + "?USERID=" + mUserID + "&FKEY=" + mFKEY + "&TIMESTAMP=" + timestamp;
        c2BHttpRequest.getHttpResponse(url, 1);
    }

    @OnClick({R.id.iv_share, R.id.regis_back})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.regis_back:
                finish();
                break;
            case R.id.iv_share:
                share();
                break;
            default:
                break;
        }
    }

    private void share() {
        showShareDialog();
    }

    /**
     * File path of the saved snapshot. It stays empty until the background thread in
     * showShareDialog has written the image, and the share buttons refuse to send while it is
     * empty.
     */
    String path;

    public void showShareDialog() {
        // Closes a dialog left open from an earlier tap before building a new one.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        // Reset before each capture so the share buttons wait for this snapshot's file.
        path = "";
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.fullDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_share_zixun, null);
        final ImageView ivHD = (ImageView) view.findViewById(R.id.iv_main);
        // A one-element array lets the anonymous Runnable below reach the captured bitmap, since
        // it can only capture effectively final locals.
        final Bitmap[] bitmap = {Util.getMagicDrawingCache(rlMain, Bitmap.Config.RGB_565)};

        if (bitmap[0] == null) {
            Toast.makeText(this, "获取图片失败，请重试！", Toast.LENGTH_SHORT).show();
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // Encoding to JPEG first gives BitmapFactory a stream it can decode again with
                // inSampleSize, which cannot be applied to an existing Bitmap.
                bitmap[0].compress(Bitmap.CompressFormat.JPEG, 100, baos);
                // 动态计算inSampleSize
                BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
                // The sample size comes from the snapshot's size against a 540x960 target, and it
                // applies only to the preview; saveBitmap below receives the original bitmap.
                bitmapOptions.inSampleSize = Util.calculateInSampleSize(bitmap[0].getWidth(), bitmap[0].getHeight(), 540, 960);
                final Bitmap preview = BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, bitmapOptions);
                path = Util.saveBitmap(bitmap[0]);
                // The ImageView can only be changed on the UI thread, so the preview is posted
                // back.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivHD.setImageBitmap(preview);
                    }
                });
            }
        }).start();
        ((ImageView) view.findViewById(R.id.iv_download)).setImageResource(R.mipmap.dialog_close2);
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
                if (TextUtils.isEmpty(path)) {
                    ToastUtil.show(TuiGuangActivity.this, "请稍等", Toast.LENGTH_SHORT);
                    return;
                }
                // The last argument is 0 here and 1 for ll_wxpyq; otherwise the two buttons behave
                // the same.
                Util.sendImgToWX(TuiGuangActivity.this, null, path, 0);
                alertDialog.dismiss();
            }
        });
        view.findViewById(R.id.ll_wxpyq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(path)) {
                    ToastUtil.show(TuiGuangActivity.this, "请稍等", Toast.LENGTH_SHORT);
                    return;
                }
                Util.sendImgToWX(TuiGuangActivity.this, null, path, 1);
                alertDialog.dismiss();
            }
        });
        builder.setView(view);
        alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(true);
        // The width is changed after show() and written back with setAttributes so the dialog
        // spans the screen width.
        alertDialog.show();
        // 得到对话框的Window
        Window window = alertDialog.getWindow();

        // 得到当前窗体的参数
        WindowManager.LayoutParams p = window.getAttributes();

        // 设置窗体宽度(充满全屏)
        p.width = LinearLayout.LayoutParams.MATCH_PARENT;

        // 将修改后的参数重新赋给Window
        window.setAttributes(p);
        // A transparent window background leaves only the inflated layout visible.
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public void OnResponse(String msg, int requestType) {
        if (msg == null) {
            return;
        }
        if (requestType == 1) {
            try {
                JSONObject json = new JSONObject(msg);
                if (json != null) {
                    String code = json.getString("code");
                    // If the code differs, the reply is ignored. A missing field makes a getter
                    // throw, and that exception is only printed. In both cases the invite code and
                    // QR image stay unchanged.
                    if ("101".equals(code)) {
                        JSONObject map = json.getJSONObject("map");
                        final String inviteCode = map.getString("INVITECODE");
                        tvYqm.setText(inviteCode);
                        // QR encoding and logo decoding run off the UI thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The QR code encodes this registration link with the invite code
                                // as its code parameter, sized to ivQRCode's current width and
                                // height.
                                String url = "http://203.0.113.1:8080/" + "login/reg.html?code=" + inviteCode;
                                //生成二维码
                                final Bitmap qrCode = Util.createQRcodeImage(ivQRCode.getWidth(), ivQRCode.getHeight(), url);
                                //获取logo图片
                                Bitmap logo = Util.decodeBitmapFromResource(TuiGuangActivity.this.getResources(), R.mipmap.logo);
                                //合并二维码与logo
                                Util.AddLogoToQRCode(qrCode, logo);

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Set on the UI thread because the image was built on the
                                        // worker thread.
                                        ivQRCode.setImageBitmap(qrCode);
                                    }
                                });
                            }
                        }).start();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
