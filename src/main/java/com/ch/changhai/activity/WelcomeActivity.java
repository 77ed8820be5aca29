/*
 * Shows a portrait splash screen and decides where the app goes next. It only continues once all
 * three permissions in PHONE_PERM are held. With them, it runs a short countdown and then opens
 * the guide screen on first launch or the login screen afterwards. For a logged-in user it also
 * fetches an ad entry: the image shown comes from the local path saved by an earlier download,
 * while a background thread fetches the current ad into Glide's cache folder, renames it and
 * stores that path for the next launch. Permission results come back through EasyPermissions and
 * are told apart by request code, and a denial sends the user to app settings.
 */
package com.ch.changhai.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ch.app.App;
import com.ch.changhai.R;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.StatusBarUtil;
import com.ch.changhai.vo.ReAdVO;
import com.yzxIM.IMManager;
import com.yzxtcp.UCSManager;

import java.io.File;
import java.io.IOException;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class WelcomeActivity extends Activity implements HttpListener, EasyPermissions.PermissionCallbacks {
    /**
     * All three are checked together by hasPermissions, so missing any one blocks the countdown,
     * the SDK setup and loadMain.
     */
    private static final String[] PHONE_PERM = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    /**
     * Startup requests use 121 and tap-triggered requests use 122; onPermissionsGranted starts a
     * countdown for 121 but goes straight to loadMain for 122.
     */
    private static final int RC_PHONE_PERM = 121;
    private static final int CLICK_PHONE_PERM = 122;

    private LinearLayout llWelcome;
    private ImageView ivPic;
    private TextView tvTime;
    /**
     * Only created once permissions are held and otherwise stays null, which is why every cancel
     * is null-guarded.
     */
    private TimeCount time = null;
    /**
     * Starts at 1; the ad tap sets it to 2 so that onResume, after the user returns from the
     * group-buy screen, moves on to loadMain, because the countdown has been cancelled by then.
     */
    private int index = 1;
    private C2BHttpRequest c2BHttpRequest;
    ReAdVO reAdVO;
    /**
     * Stays empty until a response with code "101" fills it, and the ad image ignores taps while
     * it is empty.
     */
    String adPicUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_welcome);
        StatusBarUtil.transparentStatusBar(this);
        c2BHttpRequest = new C2BHttpRequest(this, this);
        c2BHttpRequest.setShow(false);
        // The ad request in initData runs whether or not permissions are held; only the countdown
        // and SDK setup wait for them.
        phoneTask();
        initView();
        initData();
    }

    private void initData() {
        String state = PrefrenceUtils.getStringUser("state", this);
        // The request is skipped when state is empty or "0", so no ad is fetched and ivPic keeps
        // its layout image.
        if (!TextUtils.isEmpty(state) && !state.equals("0")) {
            String USERID = PrefrenceUtils.getStringUser("userId", this);
            String TIMESTAMP = System.currentTimeMillis() + "";
            // The same TIMESTAMP string that feeds getKey is also sent in the URL next to FKEY.
            String FKEY = c2BHttpRequest.getKey(USERID + "", TIMESTAMP);
            String url = "http://203.0.113.1:8080/" + "chcloud/appcity/getAdByPosition.do?" + "USERID=" + USERID + "&" + "OPERID=" + "0" + "&" + "COVERS=" + "E" + "&" + "FKEY=" + FKEY + "&" + "TIMESTAMP=" + TIMESTAMP;
            c2BHttpRequest.getHttpResponse(url, 1);
        }
    }

    private void initView() {
        ivPic = findViewById(R.id.iv_pic);
        llWelcome = findViewById(R.id.ll_welcome);
        tvTime = findViewById(R.id.tv_wl_time);
        llWelcome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap skips the countdown only when every permission is held; otherwise it asks
                // again with CLICK_PHONE_PERM, so a grant goes straight on to loadMain.
                if (EasyPermissions.hasPermissions(WelcomeActivity.this, PHONE_PERM)) {
                    loadMain();
                    // Cancelling the timer keeps onFinish from calling loadMain a second time
                    // after this activity has already been finished.
                    if (time != null) {
                        time.cancel();
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(PHONE_PERM, CLICK_PHONE_PERM);
                    }
                }
            }
        });
        ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //没有广告图片时不处理点击
                if (TextUtils.isEmpty(adPicUrl)) {
                    return;
                } else {
                    Intent intent = new Intent(WelcomeActivity.this, HJSCTuanGouActivity.class);
                    intent.putExtra("TYPE", "TUANFLAG");
                    startActivity(intent);
                    if (time != null) {
                        time.cancel();
                    }
                    // Because the timer is now cancelled, only this flag brings the user on to
                    // loadMain when they come back.
                    index = 2;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (index == 2) {
            loadMain();
        }
    }

    @Override
    protected void onDestroy() {
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    private void loadMain() {
        // is_first defaults to true. The first run stores false and opens Guide_Activity, and
        // every later run opens LoginActivity; finish removes the splash from the back stack
        // either way.
        if ((Boolean) PrefrenceUtils.get(this, "is_first", true)) {
            PrefrenceUtils.put(this, "is_first", false);
            startActivity(new Intent(getApplicationContext(), Guide_Activity.class));
        } else {
            startActivity(new Intent(getBaseContext(), LoginActivity.class));
        }
        finish();
    }

    @Override
    public void OnResponse(String result, int actionId) {
        if (result != null) {
            reAdVO = DataPaser.json2Bean(result, ReAdVO.class);
            // A "101" code counts as success, and the first data element's PICURL is used as the
            // image file name under images/.
            if ("101".equals(reAdVO.getCode())) {
                adPicUrl = reAdVO.getData().get(0).getPICURL();
                // This is the path saved by the previous download, so a newly fetched ad only
                // appears on the next launch; Glide falls back to the welcome mipmap if loading
                // fails.
                String adPicPath = (String) PrefrenceUtils.get(getApplicationContext(), "ad_pic_path", "");
                Glide.with(this).load(adPicPath).fitCenter().error(R.mipmap.welcome).into(ivPic);
                // Example: for a saved path ending in "abc.jpg" with PICURL "abc.jpg", the
                // download is skipped when that file exists; a different PICURL forces a download.
                boolean isDownLoad = true;
                if (!TextUtils.isEmpty(adPicPath)) {
                    String path_url = adPicPath.substring(adPicPath.lastIndexOf("/") + 1, adPicPath.length());
                    if (adPicUrl.equals(path_url)) {
                        File file = new File(adPicPath);
                        isDownLoad = !file.exists();
                    } else {
                        isDownLoad = true;
                    }
                }
                if (isDownLoad) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                File saveFile = new File(adPicPath);
                                if (saveFile.exists()) {
                                    saveFile.delete();
                                }
                                // get() blocks until Glide has saved the file to its disk cache,
                                // which is why this runs on its own thread.
                                File cacheFile = Glide.with(WelcomeActivity.this.getApplicationContext()).load("http://203.0.113.1:8080/" + "images/" + adPicUrl)
                                        .downloadOnly(-1073741824, -1073741824).get();
                                if (cacheFile != null && cacheFile.exists()) {
                                    // Renaming the cached file to PICURL lets the name comparison
                                    // above match on later launches; the rename and save happen
                                    // only if the new path stays inside the cache folder.
                                    File newFile = new File(cacheFile.getParent(), adPicUrl);
                                    if (isInsideDir(newFile, cacheFile.getParentFile())) {
                                        cacheFile.renameTo(newFile);
                                        // If the rename returns false, the saved path points at a
                                        // file that may not exist, so the next launch downloads
                                        // again.
                                        PrefrenceUtils.put(getApplicationContext(), "ad_pic_path", newFile.getAbsolutePath());
                                    }
                                }
                            } catch (Exception e) {
                                // Any failure is only printed, and ad_pic_path keeps its previous
                                // value.
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }
            }
        }
    }

    /**
     * Canonical paths resolve ".." and links before comparing. The trailing separator stops a
     * sibling such as /x/cache2/f from matching dir /x/cache. A null dir returns false.
     */
    private static boolean isInsideDir(File file, File dir) throws IOException {
        if (dir == null) {
            return false;
        }
        String dirPath = dir.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(dirPath);
    }

    /**
     * Each tick shows the remaining milliseconds divided by 1000, truncated (2999 shows 2),
     * followed by the breakp string; when the timer finishes it calls loadMain.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @SuppressLint({"ResourceAsColor", "NewApi"})
        @Override
        public void onFinish() {
            loadMain();
        }

        @SuppressLint("ResourceAsColor")
        @Override
        public void onTick(long millisUntilFinished) {
            tvTime.setText(millisUntilFinished / 1000 + WelcomeActivity.this.getResources().getString(R.string.breakp));
        }
    }

    private void phoneTask() {
        if (EasyPermissions.hasPermissions(this, PHONE_PERM)) {
            // Permissions granted: start the countdown and initialise the SDKs
            time = new WelcomeActivity.TimeCount(3000, 1000);
            time.start();

            // These three SDK steps run only with permissions held and are repeated in
            // onPermissionsGranted for the requested case.
            UCSManager.init(App.context);
            App.imManager = IMManager.getInstance(App.context);
            ((App) getApplication()).initEzvizSDK();
        } else {
            // Ask for the required permissions
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(PHONE_PERM, RC_PHONE_PERM);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // This callback can fire after a partial grant, so all three permissions are checked again
        // before anything proceeds.
        if (EasyPermissions.hasPermissions(this, PHONE_PERM)) {
            if (requestCode == RC_PHONE_PERM) {
                time = new WelcomeActivity.TimeCount(2000, 1000);
                time.start();
            } else if (requestCode == CLICK_PHONE_PERM) {
                loadMain();
                if (time != null) {
                    time.cancel();
                }
            }
            UCSManager.init(App.context);
            App.imManager = IMManager.getInstance(App.context);
            ((App) getApplication()).initEzvizSDK();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Any denial shows the settings dialog; coming back from settings arrives in
        // onActivityResult with DEFAULT_SETTINGS_REQ_CODE.
        new AppSettingsDialog.Builder(this)
                .setTitle("使用慧居社区必须打开相机、拨号、存储权限")
                .setRationale("点击设置，进入应用信息页设置权限")
                .build()
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // After the user returns from the app settings screen, continue or quit.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            if (EasyPermissions.hasPermissions(this, PHONE_PERM)) {
                loadMain();
                if (time != null) {
                    time.cancel();
                }
            } else {
                // If the user returns from settings still without every permission, the whole
                // process is ended instead of leaving the splash screen stuck.
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }
    }
}
