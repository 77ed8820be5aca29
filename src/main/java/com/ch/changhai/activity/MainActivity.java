/*
 * Hosts the app's main screen, a bottom tab bar whose clicks reach onViewClicked and, for home,
 * neighborhood and me, go through selectFragment and setTab to swap fragments inside fl_main. Each
 * tab fragment is created on first use, then only hidden and shown, so its state lasts while the
 * activity lives. At startup init binds views, clears any fragments restored by the system and
 * starts two services; onResume restarts them when the static willStartService flag is set.
 * initData asks the server for an upgrade, OnResponse compares the answer with the installed
 * versionCode, and downLoadApk fetches the package when the user accepts.
 */
package com.ch.changhai.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.base.MyActivityManager;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.fragment.Home3Fragment;
import com.ch.changhai.fragment.MeFragment;
import com.ch.changhai.fragment.NeighborhoodFragment;
import com.ch.changhai.fragment.SaleFragment;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.popuwindow.Main_UnLockPopuWindow;
import com.ch.changhai.service.MainService;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.DownloadUtils;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.ReUpdateVO;
import com.ch.util.Util;
import com.ch.yzx.service.ConnectionService;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseActivity implements HttpListener, EasyPermissions.PermissionCallbacks {
    public static String DOWNLOADFILE = "DOWNLOADFILE";

    @BindView(R.id.fl_main)
    FrameLayout flMain;
    @BindView(R.id.iv_home)
    ImageView ivHome;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.ll_home)
    LinearLayout llHome;
    @BindView(R.id.iv_sale)
    ImageView ivSale;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.ll_sale)
    LinearLayout llSale;
    @BindView(R.id.ll_key)
    LinearLayout llKey;
    @BindView(R.id.iv_circle)
    ImageView ivCircle;
    @BindView(R.id.tv_circle)
    TextView tvCircle;
    @BindView(R.id.ll_circle)
    LinearLayout llCircle;
    @BindView(R.id.iv_me)
    ImageView ivMe;
    @BindView(R.id.tv_me)
    TextView tvMe;
    @BindView(R.id.ll_me)
    LinearLayout llMe;
    @BindView(R.id.tv_key)
    TextView tvKey;

    /**
     * One instance per tab, null until that tab is first selected; hideFragment and selectFragment
     * rely on null meaning "not yet added".
     */
    private Home3Fragment homeFragment;
    private SaleFragment saleFragment;
    private NeighborhoodFragment neighborhoodFragment;
    private MeFragment meFragment;
    /**
     * 当前fragment
     */
    private Fragment currentFragment;
    private FragmentManager fragmentManager;
    /**
     * Replaced by a new transaction on every selectFragment call.
     */
    private FragmentTransaction fragmentTransaction;

    private int index = 1;
    private C2BHttpRequest c2BHttpRequest;
    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always count as "more than 2000 ms ago".
     */
    private long exitTime = 0;
    private ReUpdateVO updateItem;
    DownloadUtils downloadUtils;
    //是否启动服务
    public static boolean willStartService = false;
    /**
     * Request code that onActivityResult routes to downloadUtils.installProcess.
     */
    public static final int REQ_INSTALL_PACKAGE = 1001;

    /**
     * Set to true on the first showHDDialog call and never set back to false here, so that dialog
     * appears at most once per activity instance.
     */
    private boolean isDialogShow = false;


    @Override
    protected boolean isNeedToolBar() {
        return false;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_main;
    }


    @Override
    protected void initEvent() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Views must be bound first, because selectFragment below calls setTab, which touches the
        // bound icons and labels.
        ButterKnife.bind(this);
        c2BHttpRequest = new C2BHttpRequest(this, this);
        fragmentManager = getSupportFragmentManager();
        // After recreation the FragmentManager restores the old fragments while the fields above
        // are null, so selectFragment would add a second copy over them; removing every restored
        // fragment keeps one copy per tab.
        if(savedInstanceState != null){
            try {
                Class clazz = Class.forName(FragmentManager.class.getName());
                // getFragments is looked up by reflection, and any exception is only printed,
                // which leaves the restored fragments in place.
                Method method = clazz.getMethod("getFragments");
                method.setAccessible(true);
                List<Fragment> list = (List<Fragment>) method.invoke(fragmentManager);
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                for(Fragment f : list){
                    transaction.remove(f);
                }
                // commitNow runs the removals at once, so they finish before selectFragment queues
                // its add.
                transaction.commitNow();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        selectFragment(0);
        startService(new Intent(this, ConnectionService.class));
        startService(new Intent(this, MainService.class));
        // Services were just started, so the flag is cleared so that onResume does not start them
        // again.
        willStartService = false;
        Util.addAlias(this);
    }

    @Override
    protected void initData() {
        // The same timestamp feeds getKey and the TIMESTAMP parameter, so the key and the time
        // sent together match; TYPE is "3" in both.
        String time = System.currentTimeMillis() + "";
        String fkey = c2BHttpRequest.getKey("3", time);
        String operID = PrefrenceUtils.getStringUser_("OPERID", this);
        // OPERID goes in only when a non-empty operator id is stored; either way task id 1 marks
        // the reply for OnResponse.
        if(!TextUtils.isEmpty(operID)){
            c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud/appcity/getUpgrade.do?TYPE=" + "3&OPERID=" + operID + "&FKEY=" + fkey + "&TIMESTAMP=" + time, 1);
        }else{
            c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud/appcity/getUpgrade.do?TYPE=" + "3&FKEY=" + fkey + "&TIMESTAMP=" + time, 1);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Services restart only when the flag is set and the app is in the foreground; the flag is
        // cleared first, so later resumes skip the restart until something sets it again.
        if(willStartService){
            if(!com.ch.changhai.util.Util.isAppInBackground(this)){
                willStartService = false;
                startService(new Intent(this, ConnectionService.class));
                startService(new Intent(this, MainService.class));
            }

        }
    }

    @OnClick({R.id.ll_home, R.id.ll_key, R.id.ll_circle, R.id.ll_me, R.id.view_key,R.id.ll_sale})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_home:
                selectFragment(0);
                break;
            // Both the key layout and the separate view_key overlay share this branch.
            case R.id.view_key:
            case R.id.ll_key:
                // The stored "state" gates the unlock popup: "0" sends the user to login, "1" and
                // "3" to the house screen, and any other value opens Main_UnLockPopuWindow.
                String state = PrefrenceUtils.getStringUser("state", this);
                if (state.equals("0")) {
                    ToastUtil.showMessage(this, "请先登录");
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                if (state.equals("1")) {
                    ToastUtil.showMessage(this, "请先验证房屋");
                    startActivity(new Intent(this, MyHouseActivity.class));
                    return;
                }
                if (state.equals("3")) {
                    ToastUtil.showMessage(this, "请先审核房屋");
                    startActivity(new Intent(this, MyHouseActivity.class));
                    return;
                }
                new Main_UnLockPopuWindow(this, 0).show();
                break;
            case R.id.ll_circle:
                selectFragment(2);
                break;
            case R.id.ll_me:
                selectFragment(3);
                break;
            case R.id.ll_sale:
                // The sale button opens a separate activity instead of a tab, so the highlighted
                // tab stays as it was.
                startActivity(new Intent(this,HJSCActivity.class));

        }

    }

    /**
     * Highlights the tab, hides every created fragment, then adds or shows the chosen one. For
     * example, calling selectFragment(2) while home is visible hides home and adds a new
     * NeighborhoodFragment the first time; later calls just show it and call updateData to refresh
     * it. Only 0, 2 and 3 have a fragment; any other value hides everything and only changes the
     * highlight.
     */
    public void selectFragment(int tab) {
        setTab(tab);
        fragmentTransaction = fragmentManager.beginTransaction();
        hideFragment(fragmentTransaction);
        switch (tab) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = Home3Fragment.newInstance();
                    fragmentTransaction.add(R.id.fl_main, homeFragment);
                } else {
                    fragmentTransaction.show(homeFragment);
                }
                break;
            case 2:
                if (neighborhoodFragment == null) {
                    neighborhoodFragment = new NeighborhoodFragment();
                    fragmentTransaction.add(R.id.fl_main, neighborhoodFragment);
                } else {
                    fragmentTransaction.show(neighborhoodFragment);
                    neighborhoodFragment.updateData();
                }
                break;
            case 3:
                if (meFragment == null) {
                    meFragment = new MeFragment();
                    fragmentTransaction.add(R.id.fl_main, meFragment);
                } else {
                    fragmentTransaction.show(meFragment);
                }
                break;
        }
        // commit is asynchronous, so the change appears on a later main-thread pass, not when this
        // returns.
        fragmentTransaction.commit();
    }

    /**
     * Every tab is first reset to its "_n" icon and gray text, then only the chosen one gets its
     * "_p" icon and the primary color, so exactly one tab looks selected.
     */
    private void setTab(int tab) {
        resetImage();
        switch (tab) {
            case 0:
                ivHome.setBackgroundResource(R.mipmap.home_p);
                tvHome.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case 1:
                ivSale.setBackgroundResource(R.mipmap.sale_p);
                tvSale.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case 2:
                ivCircle.setBackgroundResource(R.mipmap.circle_p);
                tvCircle.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case 3:
                ivMe.setBackgroundResource(R.mipmap.me_p);
                tvMe.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
        }
    }

    private void resetImage() {
        ivHome.setBackgroundResource(R.mipmap.home_n);
        ivSale.setBackgroundResource(R.mipmap.sale_n);
        ivCircle.setBackgroundResource(R.mipmap.circle_n);
        ivMe.setBackgroundResource(R.mipmap.me_n);
        tvHome.setTextColor(getResources().getColor(R.color.tab_gray));
        tvSale.setTextColor(getResources().getColor(R.color.tab_gray));
        tvCircle.setTextColor(getResources().getColor(R.color.tab_gray));
        tvMe.setTextColor(getResources().getColor(R.color.tab_gray));
    }

    /**
     * Hides whichever fragments exist and skips null ones, so it is safe to call before any tab
     * has been created.
     */
    private void hideFragment(FragmentTransaction fragmentTransaction) {
        if (homeFragment != null) {
            fragmentTransaction.hide(homeFragment);
        }
        if (saleFragment != null) {
            fragmentTransaction.hide(saleFragment);
        }
        if (neighborhoodFragment != null) {
            fragmentTransaction.hide(neighborhoodFragment);
        }
        if (meFragment != null) {
            fragmentTransaction.hide(meFragment);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 is forwarded to MeFragment; the install request code goes to the
        // DownloadUtils instance that downLoadApk created.
        if (requestCode == 10) {
            meFragment.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == REQ_INSTALL_PACKAGE) {
            downloadUtils.installProcess();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back pressed twice within 2000 ms exits. For example, the first press at t=5000 with
        // exitTime 0 gives 5000 > 2000, so it shows the toast and stores 5000. A second press at
        // t=6500 gives 1500, which is not > 2000, so every activity is closed.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出" + getResources().getString(R.string.app_name), Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                MyActivityManager.killAllActivity();
            }
            // Returning true consumes the back key, so the default finish does not run; other keys
            // go to super.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    /**
     * 获取版本号
     *
     * @param context 上下文对象
     * @return 版本号
     */
    private static int getVersion(Context context) {
        // Stays 0 if the package lookup fails, so any positive server version then counts as
        // newer.
        int version = 0;
        try {
            //获取PackageManager的实例
            PackageManager pm = context.getPackageManager();
            //getPackageName()是当前应用的包名
            PackageInfo packInfo = pm.getPackageInfo(context.getPackageName(), 0);
            version = packInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    private void downLoadApk(String url) {
        // The download starts only when external storage is mounted; otherwise nothing happens and
        // no message is shown.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "changhai.apk");
            // Any earlier changhai.apk is deleted first, so the new download is saved under the
            // same name.
            if (file.exists()) {
                file.delete();
            }
            Toast.makeText(this, "通知栏下载中", Toast.LENGTH_SHORT).show();
            // Kept in a field because onActivityResult later calls installProcess on this same
            // instance.
            downloadUtils = new DownloadUtils(this);
            downloadUtils.downloadAPK(url, "changhai.apk");
        }
    }

    @Override
    public void OnResponse(String json, int taskID) {
        // Only the upgrade reply (task 1) is handled, and only with code "101".
        if (json != null && taskID == 1) {
            ReUpdateVO updateVO = DataPaser.json2Bean(json, ReUpdateVO.class);
            if (updateVO != null && updateVO.getCode().equals("101")) {
                // VERSIONNUMBER is parsed as an int and compared with the installed versionCode.
                // For example, a server value "25" against an installed 24 shows the dialog, and
                // "24" does not. A non-numeric value makes parseInt throw.
                if ((double) Integer.parseInt(updateVO.getData().getVERSIONNUMBER()) > getVersion(getApplicationContext())) {
                    final String url = updateVO.getData().getURL();
                    new AlertDialog.Builder(this)
                            .setTitle(getString(R.string.update_title))
                            .setMessage(String.format(getString(R.string.update_description), updateVO.getData().getVERSIONNUMBER(), updateVO.getData().getMEMO()))
                            .setPositiveButton(getString(R.string.update_button), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The server URL is a relative path, which is appended to the
                                    // image base before downloading.
                                    downLoadApk("http://203.0.113.10:8080/images/" + url);
                                }
                            }).setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                }
            }
        }
    }

    private void gotoTuSSPP() {
        // Creates a WeChat SDK handle, shows a toast if WeChat is missing, registers the app id,
        // and sends a request to open the release build of a mini program.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, "WX_APP_ID");
        if (!wxapi.isWXAppInstalled()) {
            Toast.makeText(this, "微信未安装！", Toast.LENGTH_SHORT).show();

        }
        wxapi.registerApp("WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "MINI_PROGRAM_ID"; // 填小程序原始id
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        wxapi.sendReq(req);
    }

    /**
     * Kept as a field so the click listeners inside showHDDialog can dismiss the dialog they
     * belong to.
     */
    AlertDialog alertDialog;

    /**
     * Shows a promotional image loaded from url in a titleless dialog. Tapping the image switches
     * to the neighborhood tab, sets its page to index 2 and closes the dialog; the close icon or a
     * touch outside only dismisses it.
     */
    public void showHDDialog(String url) {

        if (isDialogShow) {
            return;
        }

        isDialogShow = true;
        AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.noTitleDialog);
        View popupView = LayoutInflater.from(this).inflate(R.layout.home_dialog, null);
        SimpleDraweeView ivHdMain = popupView.findViewById(R.id.iv_main);
        ivHdMain.setImageURI(url);
        popupView.findViewById(R.id.iv_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectFragment(2);
                // neighborhoodFragment is non-null here because selectFragment(2) creates it when
                // it is missing.
                neighborhoodFragment.setCurIndex(2);
                alertDialog.dismiss();
            }
        });
        popupView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alert.setView(popupView);
        alertDialog = alert.create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
    }

    /**
     * 将关于应用权限申请的操作交由EasyPermissions框架来处理
     *
     * @param requestCode  请求code,每个权限申请需要一个code，这样进行区分
     * @param permissions  请求的权限
     * @param grantResults 权限申请结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 将请求结果传递EasyPermission库处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A plain denial does nothing; only a permanent "don't ask again" denial leads to the
        // dialog that sends the user to system settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("安装权限")
                    .setRationale("需要打开允许来自此来源，请去设置中开启此权限")
                    .build()
                    .show();
        }
    }

}
