/*
 * Shows a top-anchored dialog that lists the door locks available to the stored user and opens the
 * one tapped. onCreate builds the lock-list URL from ids kept in preferences plus a timestamp and
 * a key derived from it, and sends it as request 1. OnResponse dispatches on the request code: 1
 * fills the grid and then requests an ad picture as request 3, 3 loads that picture into the
 * header image, and 2 reports the open-door result. A tapped lock is opened either by a UCS
 * message, when index is 0 and the lock is flagged online, or by the HTTP open-door request. The
 * latest response body is kept in onResponseResult, which keyList reads, so it must be stored
 * before keyList runs.
 */
package com.ch.changhai.popuwindow;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.ch.changhai.R;
import com.ch.changhai.adapter.UnLockAdapter;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.ReAdVO;
import com.ch.changhai.vo.RsUnlockVO;
import com.ch.util.Util;
import com.yzx.api.UCSService;
import com.yzxtcp.data.UcsReason;
import com.yzxtcp.listener.ILoginListener;

import java.util.List;

public class Main_UnLockPopuWindow extends Dialog implements
        View.OnClickListener, HttpListener,ILoginListener {

    private GridView gvUnlock;
    private ImageView ivUnlockImage;
    private TextView tvStatus;
    /**
     * Raw body of the most recent HTTP response; OnResponse overwrites it on every callback.
     */
    private String onResponseResult;
    private UnLockAdapter myadapter;
    private Context mContext;
    private RsUnlockVO rsUnlock;
    /**
     * Stays null until a list response with code "101" and at least one entry arrives; a grid tap
     * before then throws inside the click handler's try block.
     */
    private List<RsUnlockVO.UsersKeys> usersKeys;
    private C2BHttpRequest c2BHttpRequest;
    /**
     * Only the value 0 sends online locks through the UCS connection; any other value uses the
     * HTTP open-door request for them too.
     */
    private int index = 0;
    private ImageView clickmiss;

    /**
     * The context must be an Activity because onCreate casts it to read the display width; passing
     * this as listener routes every response to OnResponse.
     */
    public Main_UnLockPopuWindow(Activity mContext,int index) {
        super(mContext);
        this.index = index;
        this.mContext = mContext;
        c2BHttpRequest = new C2BHttpRequest(mContext,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main_unlockpopuwindow);
        setCanceledOnTouchOutside(true);
        Window dialogWindow = getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog takes 95% of the screen width, e.g. 1080 px becomes (int) 1026.0 = 1026 px.
        lp.width = (int)(((Activity) mContext).getWindowManager()
                .getDefaultDisplay().getWidth()*0.95); // 宽度
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;// 高度
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        dialogWindow.setGravity(Gravity.TOP);

        initView();

        String COMMUNITYID = PrefrenceUtils.getStringUser("COMMUNITYID", mContext);
        String BLOCKID = PrefrenceUtils.getStringUser("BLOCKID", mContext);
        String CELLID = PrefrenceUtils.getStringUser("CELLID", mContext);
        String UNITID = PrefrenceUtils.getStringUser("UNITID", mContext);
        String USERID = PrefrenceUtils.getStringUser("userId", mContext);
        // The same TIMESTAMP string is both an input to FKEY and a query parameter, so the two
        // must come from this one value.
        String TIMESTAMP = System.currentTimeMillis() + "";//时间戳:
        String FKEY = c2BHttpRequest.getKey(COMMUNITYID,
                TIMESTAMP);
        String url = "http://203.0.113.10:8080/chcloud/appcity/getLock.do" + "?COMMUNITYID=" + COMMUNITYID + "&BLOCKID=" + BLOCKID + "&CELLID=" + CELLID + "&UNITID=" + UNITID
                + "&USERID=" + USERID + "&FKEY=" + FKEY + "&TIMESTAMP=" + TIMESTAMP;
        // Code 1 tags this response so OnResponse sends it to keyList and then chains the ad
        // request.
        c2BHttpRequest.getHttpResponse(url, 1);


    }

    private void initView() {
        ivUnlockImage = (ImageView) findViewById(R.id.iv_unlockImage);
        tvStatus = (TextView) findViewById(R.id.tv_status);
        gvUnlock = (GridView) findViewById(R.id.gv_unlock);
        clickmiss = (ImageView) findViewById(R.id.clickmiss);
        ivUnlockImage.setOnClickListener(this);
        clickmiss.setOnClickListener(this);

        gvUnlock.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    final int position, long id) {
                try {
                    //判断该门锁是否在线
                    if(usersKeys.get(position).getGAP() !=null){
                        if(usersKeys.get(position).getGAP().equals("T")){
                            //在线
                            if(index == 0){
                                if(UCSService.isConnected()){
                                    String loginAccount = PrefrenceUtils.getStringUser("userId", mContext);
                                    // The MAC loses its colons before sending, e.g. "AA:BB:CC"
                                    // becomes "AABBCC", and the payload is the user id followed by
                                    // "/openDoor".
                                    Util.sendtransopendoor(mContext,usersKeys.get(position).getLOCKMAC().replaceAll(":",""),loginAccount+"/openDoor");
                                }else{
                                    TextUtils.isEmpty(PrefrenceUtils.getStringUser_("LOGINTOKEN", mContext));
                                    //等待连接
                                    Toast.makeText(mContext,"正在连接，请重试...",Toast.LENGTH_SHORT).show();
                                }
                                // Closes the dialog whether or not the UCS connection was up.
                                dismiss();
                            }else{
                                openDoor(position);
                            }
                        }else{
                            //不在线
                            ToastUtil.showMessage(mContext, "请稍后，当前设备不在线");
                        }
                    }else{
                        openDoor(position);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    @Override
    public void onClick(View v) {
        // Only the clickmiss view closes the dialog; any other id does nothing.
        switch (v.getId()) {
            case R.id.clickmiss:
                dismiss();
                break;

            default:
                break;
        }

    }

    /**
     * Parses the stored response; only code "101" with a non-empty list replaces usersKeys and the
     * adapter, so any other reply leaves the grid as it was.
     */
    protected void keyList() {

        if (null != onResponseResult) {
            rsUnlock = DataPaser.json2Bean(onResponseResult,
                    RsUnlockVO.class);
            if (null != rsUnlock && "101".equals(rsUnlock.getCode())
                    && rsUnlock.getData().size() > 0) {
                usersKeys = rsUnlock.getData();
                myadapter = new UnLockAdapter(mContext, usersKeys);
                gvUnlock.setAdapter(myadapter);
                setGrid(gvUnlock, 100, usersKeys);
            }
        }

    }

    /**
     * Lays all items out in a single row, one column each, and sizes the grid to n*width +
     * (n-1)*spacing; with 3 items at 100 dp, 12 dp spacing and density 2 that is 3*200 + 2*24 =
     * 648 px. keyList only calls it with at least one item.
     */
    @SuppressWarnings("deprecation")
    private <T> void setGrid(GridView grid, int unitWidthDip, List<T> item) {
        int size = item.size();
        int width = Util.dip2px(mContext, unitWidthDip);
        int shadowWidth = Util.dip2px(mContext, 12.0F);
        grid.setColumnWidth(width);
        grid.setNumColumns(size);
        grid.setHorizontalSpacing(shadowWidth);
        grid.setStretchMode(GridView.NO_STRETCH);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size * width + (size - 1)
                * shadowWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        grid.setLayoutParams(params);
    }

    @Override
    public void OnResponse(String result, int code) {

        // Stored first because keyList takes the body from this field, not from its arguments.
        this.onResponseResult = result;
        switch (code) {
            case 1: //key列表
                keyList();

                // The ad request is sent after every list response, whether or not keyList found
                // any locks.
                String TIMESTAMP = System.currentTimeMillis() + "";//时间戳:
                String OPERID = PrefrenceUtils.getStringUser("OPERID", mContext);
                String FKEY = c2BHttpRequest.getKey(OPERID+"",
                        TIMESTAMP);

                String urlAdVO = "http://203.0.113.10:8080/chcloud/appcity/getAdByPosition.do" + "?OPERID=" + OPERID+"&COVERS=C" + "&FKEY=" + FKEY+ "&TIMESTAMP=" + TIMESTAMP;
                c2BHttpRequest.getHttpResponse(urlAdVO, 3);

                break;
            case 3://广告
                // The generic model checks for code "101" before the reply is parsed as an ad
                // list; only the first ad's picture is shown.
                BaseModel baseModelAd = DataPaser.json2Bean(result, BaseModel.class);
                if (baseModelAd != null) {
                    if ("101".equals(baseModelAd.getCode())) {
                        try {
                            ReAdVO rsBaseVOAdPic = DataPaser.json2Bean(result, ReAdVO.class);
                            if (rsBaseVOAdPic.getData().size() > 0) {
                                Glide.with(mContext).load("http://203.0.113.10:8080/images/" + rsBaseVOAdPic.getData().get(0).getPICURL()).centerCrop().into(ivUnlockImage);//设置广告图片
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
                break;
            case 2://开门

                // A reply that fails to parse is ignored; any code other than "101" shows the
                // server's message and keeps the dialog open.
                BaseModel baseModel = DataPaser.json2Bean(result, BaseModel.class);
                if (baseModel != null) {
                    if ("101".equals(baseModel.getCode())) {
                        ToastUtil.showMessage(mContext, "开门成功");
                        dismiss();
                    } else {
                        ToastUtil.showMessage(mContext, baseModel.getMsg());
                    }
                }
                break;
        }

    }

    /**
     * Reads the ids again from preferences, leaving out UNITID, and tags the reply as code 2.
     */
    private void openDoor(int position) {
        String COMMUNITYID = PrefrenceUtils.getStringUser("COMMUNITYID", mContext);
        String BLOCKID = PrefrenceUtils.getStringUser("BLOCKID", mContext);
        String CELLID = PrefrenceUtils.getStringUser("CELLID", mContext);
        String USERID = PrefrenceUtils.getStringUser("userId", mContext);
        String TIMESTAMP = System.currentTimeMillis() + "";//时间戳:
        String FKEY = c2BHttpRequest.getKey(COMMUNITYID,
                TIMESTAMP);
        String url = "http://203.0.113.10:8080/chcloud/appcity/openDoorByMobile.do" + "?BLOCKID=" + BLOCKID + "&COMMUNITYID=" + COMMUNITYID + "&CELLID=" + CELLID + "&USERID=" + USERID
                + "&LOCKMAC=" + usersKeys.get(position).getLOCKNAME() + "&FKEY=" + FKEY + "&TIMESTAMP=" + TIMESTAMP;
        c2BHttpRequest.getHttpResponse(url, 2);
    }

    /**
     * UCS login results are not acted on here; the click handler checks UCSService.isConnected()
     * at tap time instead.
     */
    @Override
    public void onLogin(UcsReason ucsReason) {

    }
}
