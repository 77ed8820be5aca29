/*
 * Settings screen with password change, an update check, cache size display and clearing, message
 * and privacy settings, and logout. The bound rows report their clicks to onViewClicked. Cache
 * clearing and logout ask for confirmation first, and dialogDisspose dispatches the confirmed
 * action by flag. Both cache measurement and cache clearing run on a CacheThread whose result
 * arrives in cachehandler. Timestamps kept in the "cache" preferences limit each of them to once
 * an hour. An update found on the server is downloaded with DownloadUtils, and onActivityResult
 * hands the install step back to it.
 */
package com.ch.changhai.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.base.MyActivityManager;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.update.CacheThread;
import com.ch.changhai.update.DataCleanManager;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.DownloadUtils;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.ReUpdateVO;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class SetActivity extends BaseActivity implements HttpListener, EasyPermissions.PermissionCallbacks {

    /**
     * Request code compared in onActivityResult to continue the install through DownloadUtils.
     */
    public static final int REQ_INSTALL_PACKAGE = 1001;
    @BindView(R.id.tv_current_versions)
    TextView tvCurrentVersions;
    @BindView(R.id.tv_clean_cache)
    TextView tvCleanCache;
    @BindView(R.id.rel_exit)
    RelativeLayout relExit;
    private C2BHttpRequest c2BHttpRequest;

    @Override
    protected int getContentView() {
        return R.layout.activity_set;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Fills the @BindView fields and wires the @OnClick handler; those fields stay null until
        // this call.
        ButterKnife.bind(this);
        setTitle("设置");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });

        c2BHttpRequest = new C2BHttpRequest(this, this);
        //取当前的版本
        PackageManager pm = getPackageManager();
        PackageInfo pi;
        try {
            pi = pm.getPackageInfo(this.getPackageName(), 0);
            String version = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String versionName = null;
        try {
            // If the package lookup throws NameNotFoundException, the version label keeps the text
            // set by the layout.
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            tvCurrentVersions.setText("版本升级(当前V" + versionName + ")");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        getCacheSize();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so the exit row follows the "state" value stored at that
        // moment; "0" hides it.
        if (PrefrenceUtils.getStringUser("state", this).equals("0")) {
            relExit.setVisibility(View.GONE);
        } else {
            relExit.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.rel_pwd, R.id.rel_versions, R.id.rel_exit, R.id.rel_clean_cache, R.id.rl_msg_setting, R.id.rel_privacy})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.rel_pwd:
                startActivity(new Intent(this, SetPwdActivity.class));
                break;
            case R.id.rel_versions:
                String time = System.currentTimeMillis() + "";
                // The key is derived from the fixed TYPE value 3 and the timestamp, and both of
                // these are also sent in the query.
                String fKey = c2BHttpRequest.getKey(3 + "", time);
                String operId = PrefrenceUtils.getStringUser_("OPERID", this);
                // OPERID is added only when the stored value is non-empty; otherwise the same
                // request is sent without it. Both forms use request code 1, which OnResponse
                // handles as the update reply.
                if (!TextUtils.isEmpty(operId)) {
                    String url = "http://203.0.113.13:8080/chcloud/appcity/getUpgrade.do" + "?TYPE=" + 3 + "&OPERID=" + operId+ "&FKEY=" + fKey + "&TIMESTAMP=" + time;
                    c2BHttpRequest.getHttpResponse(url, 1);
                } else {
                    String url = "http://203.0.113.13:8080/chcloud/appcity/getUpgrade.do" + "?TYPE=" + 3 + "&FKEY=" + fKey + "&TIMESTAMP=" + time;
                    c2BHttpRequest.getHttpResponse(url, 1);
                }
                break;
            case R.id.rel_exit:
                // Either branch opens the same confirmation with flag 3, which leads to the logout
                // path in dialogDisspose.
                if (PrefrenceUtils.getStringUser("userId", this).equals("0")) {
                    showDialog("退出", "确定要退出吗？", 3);
                } else {
                    showDialog("退出", "确定要退出吗？", 3);
                }
                break;
            case R.id.rel_clean_cache:
                showDialog("清除缓存", "确定清除缓存吗？", 2);
                break;
            case R.id.rl_msg_setting:
                startActivity(new Intent(this, MsgRemindSettingActivity.class));
                break;
            case R.id.rel_privacy:
                startActivity(new Intent(this, PrivacyGuideActivity.class));
                break;
        }
    }

    /**
     * Only the positive button acts, passing flag on to dialogDisspose; the negative button just
     * closes the dialog.
     */
    public void showDialog(String title, String msg, int flag) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(msg);
        //添加确定按钮
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {//点击完确定后，触发的事件
                dialogDisspose(flag);
            }
        });
        //添加取消按钮
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.create().show();
    }

    /**
     * Runs the confirmed action by flag: 1 opens the dialer with the fixed number, 2 clears the
     * cache, 3 calls Util.exit and then opens the login screen.
     */
    protected void dialogDisspose(int flag) {
        switch (flag) {
            case 1:
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:000-0000000"));
                startActivity(intent);
                break;
            case 2:
                clearCache();
                break;
            case 3:
                // Util.exit runs on a worker thread. Only after it returns is killAllActivity
                // called and LoginActivity started, and that work is posted back to the main
                // thread with runOnUiThread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Util.exit(SetActivity.this);
                        SetActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                MyActivityManager.killAllActivity();
                                Intent intent = new Intent(SetActivity.this, LoginActivity.class);
                                startActivity(intent);
                            }
                        });
                    }
                }).start();
                break;
        }
    }

    /**
     * A real clear runs at most once an hour. If "lastcleartime" is set and no more than 3,600,000
     * ms (1000*60*60) old, only the success toast is shown. For example, a second tap 10 minutes
     * after a clear returns early, while a tap 61 minutes later saves the new time and starts a
     * CacheThread.
     */
    private void clearCache() {
        SharedPreferences mPreference = SetActivity.this.getSharedPreferences("cache", Context.MODE_PRIVATE);
        long lastcleartime = mPreference.getLong("lastcleartime", 0);
        if (lastcleartime != 0) {
            if (System.currentTimeMillis() - lastcleartime <= 1000 * 60 * 60) {
                Toast.makeText(SetActivity.this, "成功清除缓存", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // The time is saved before the thread starts, so a tap during the clear falls inside the
        // hour window and returns early.
        SharedPreferences.Editor editor = mPreference.edit();
        editor.putLong("lastcleartime", System.currentTimeMillis());
        editor.apply();
        // clearCache passes true and getCacheSize passes false; in both cases the result is
        // delivered to cachehandler, which refreshes the size label.
        CacheThread thread = new CacheThread(SetActivity.this, cachehandler, true);
        thread.start();
    }


    //获取缓存文件的大小
    public void getCacheSize() {
        // Uses the same one-hour window, keyed on "lastgettime": a fresh entry shows the stored
        // "lastgetsize" without measuring. With no entry yet, lastgettime is 0, so a measurement
        // starts.
        SharedPreferences mPreference = SetActivity.this.getSharedPreferences("cache", Context.MODE_PRIVATE);
        long lastgettime = mPreference.getLong("lastgettime", 0);
        long lastgetsize = mPreference.getLong("lastgetsize", 0);
        if (lastgettime != 0) {
            if (System.currentTimeMillis() - lastgettime <= 1000 * 60 * 60) {
                tvCleanCache.setText("清除缓存(" + DataCleanManager.getFormatSize(lastgetsize) + ")");
                return;
            }
        }
        SharedPreferences.Editor editor = mPreference.edit();
        editor.putLong("lastgettime", System.currentTimeMillis());
        editor.apply();
        CacheThread thread = new CacheThread(SetActivity.this, cachehandler, false);
        thread.start();
    }


    @Override
    public void OnResponse(String retString, int serviceCode) {
        if (null == retString) {
            return;
        }
        ReUpdateVO rs;
        if (serviceCode == 1) {
            rs = DataPaser.json2Bean(retString, ReUpdateVO.class);
            if (rs != null) {
                // Only code "101" is acted on; any other code, or a null parse result, shows
                // nothing.
                if ((rs.getCode().equals("101"))) {
                    //与当前软件的版本比较
                    if (Integer.parseInt(rs.getData().getVERSIONNUMBER()) > getVersion(getApplicationContext())) {
                        final String url = rs.getData().getURL();
                        new android.support.v7.app.AlertDialog.Builder(SetActivity.this)
                                .setTitle("更新提示")
                                .setMessage("有新版本是否更新？")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The returned URL field is appended to a fixed base
                                        // address to form the download address.
                                        downLoadApk("http://203.0.113.13:8080/images/" + url);
                                    }
                                }).show();
                    } else {
                        Toast.makeText(this, "当前已是最新版本了", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }

    }

    /**
     * Returns the installed versionCode, or 0 if the lookup fails, in which case any positive
     * server version counts as newer.
     */
    private static int getVersion(Context context) {// 获取版本号
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            return pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Created with the activity, so it handles messages on the main thread. An MSG_SIZE message
     * carries the measured size as a Long in msg.obj, and any other message sets the size to 0.
     * The size is saved as "lastgetsize" so getCacheSize can reuse it within the hour, then
     * written into the label.
     */
    Handler cachehandler = new Handler() {
        public void handleMessage(Message msg) {
            long size = 0;
            if (msg.what == CacheThread.MSG_SIZE) {
                size = (long) msg.obj;
            } else {
                size = 0;
            }
            SharedPreferences msPreference = SetActivity.this.getSharedPreferences("cache", Context.MODE_PRIVATE);
            SharedPreferences.Editor eds = msPreference.edit();
            eds.putLong("lastgetsize", size);
            eds.apply();
            tvCleanCache.setText("清除缓存(" + DataCleanManager.getFormatSize(size) + ")");
        }

        ;
    };
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // The settings dialog appears only when a permission is permanently denied, because the
        // system no longer shows its own prompt in that case.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("安装权限")
                    .setRationale("需要打开允许来自此来源，请去设置中开启此权限")
                    .build()
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result here is what makes EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Only downLoadApk sets this field, and onActivityResult uses it, so an install result must
     * follow a download started from this screen.
     */
    DownloadUtils downloadUtils;
    private void downLoadApk(String url) {
        String sdStatus = Environment.getExternalStorageState();
        // Without mounted external storage, the download is skipped without any message.
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
            return;
        }

        File f = new File(Environment.getExternalStorageDirectory()
                .getAbsolutePath(), "changhai.apk");
        // Any existing changhai.apk is deleted first, so the new download can use the same file
        // name.
        if (f.exists()) {
            f.delete();
        }

        Toast.makeText(SetActivity.this, "通知栏下载中", Toast.LENGTH_SHORT)
                .show();
        downloadUtils = new DownloadUtils(SetActivity.this);
        downloadUtils.downloadAPK(url, "changhai.apk");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_INSTALL_PACKAGE) {
            downloadUtils.installProcess();
        }
    }
}
