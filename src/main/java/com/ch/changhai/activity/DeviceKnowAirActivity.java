/*
 * Remote-control screen for one air-conditioner entry passed in the Intent as "smartControl". Each
 * key press stores a fixed key code in mKey, and workDevice broadcasts a "smart.control" intent in
 * this package with the device UID, CELLID and that code. work then starts a 10-second Timer and a
 * loading dialog. A reply broadcast on DeviceKnowTVActivity.UPDATE_STATE cancels the timer and
 * shows either success, writing its content into the temperature view, or failure. If no reply
 * arrives, the timer posts to handler, which reports that the device should be checked; the
 * receiver is registered from onCreate to onDestroy.
 */
package com.ch.changhai.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.modle.KeyModelDetail;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.SmartControl;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 空调遥控板
 */
public class DeviceKnowAirActivity extends BaseIRActivity implements View.OnClickListener {

    /**
     * Set in initData; workDevice reads its UID and CELLID, so any key press depends on it.
     */
    private SmartControl smartControl;
    private TextView mTextViewTemp;
    private TextView mTextViewMode;
    private TextView titleName;

    private TextView mTextViewSpeed;
    private TextView mTextViewDir;
    /**
     * Timeout for the most recent command; each work call replaces it, and cancelTimer stops it.
     */
    private Timer mTimer;

    /**
     * Code of the last pressed key, sent as a string extra.
     */
    private int mKey;
    public Map<String, KeyModelDetail> keyModelContor = new HashMap<String, KeyModelDetail>();

    public static String UPDATE_STATE = "UPDATE_MAIN_DEVICEKNOWAirACTIVITY_STATE";
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A type of "1" means success, and the content extra then holds the temperature text
            // to show; any other value shows the failure toast.
            String result = intent.getStringExtra("type");
            // The timeout is cancelled first so the handler does not also report a failure for
            // this command.
            cancelTimer();
            Util.dismissLoadDialog();
            if (result.equals("1")) {
                ToastUtil.showMessage(getApplicationContext(), "操作成功");
                String content = intent.getStringExtra("content");
                mTextViewTemp.setText(content);
            } else {
                ToastUtil.showMessage(getApplicationContext(), "操作失败，请检测红外转发器");
            }
        }
    };

    /**
     * A Handler built without a Looper uses the creating thread's Looper, here the main thread, so
     * the TimerTask's message from the timer thread is handled on the UI thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The message's what value is ignored; any message counts as a timeout.
            ToastUtil.showMessage(DeviceKnowAirActivity.this, "操作失败，请检查设备是否在线");
            cancelTimer();
            Util.dismissLoadDialog();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_know_air);
        initViews();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DeviceKnowTVActivity.UPDATE_STATE);
        // Registered for the whole life of the screen and removed in onDestroy.
        registerReceiver( receiver, intentFilter );
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    //获取传过来的数据
    private void initData() {
        smartControl = (SmartControl) getIntent().getSerializableExtra("smartControl");
        // The title is the string resource followed by the device name.
        titleName.setText(getString(R.string.str_device_study_air) + smartControl.getNAME());
    }

    private void initViews() {
        titleName = (TextView) findViewById(R.id.top_tv_name);
        mTextViewMode = (TextView) findViewById(R.id.image_fragment_step_know_air_mode);
        mTextViewSpeed = (TextView) findViewById(R.id.image_fragment_step_know_air_speed);
        mTextViewDir = (TextView) findViewById(R.id.image_fragment_step_know_air_dir);
        TextView downText = (TextView) findViewById(R.id.text_fragment_step_know_air_power);
        mTextViewTemp = (TextView) findViewById( R.id.text_fragment_step_know_air_temp );
        Typeface fontFace = Typeface.createFromAsset(getAssets(), "fonts/Clockopia.ttf");
        mTextViewTemp.setTypeface(fontFace);
        // The temperature view shows "25" until a successful reply replaces it.
        mTextViewTemp.setText("25");
        downText.setOnClickListener(this);

        TextView modeText = (TextView) findViewById(R.id.text_fragment_step_know_air_mode);
        modeText.setOnClickListener(this);

        TextView speedText = (TextView) findViewById(R.id.text_fragment_step_know_air_speed);
        speedText.setOnClickListener(this);

        TextView handText = (TextView) findViewById(R.id.text_fragment_step_know_air_hand);
        handText.setOnClickListener(this);

        TextView autoText = (TextView) findViewById(R.id.text_fragment_step_know_air_auto);
        autoText.setOnClickListener(this);

        TextView addText = (TextView) findViewById(R.id.text_fragment_step_know_air_tempadd);
        addText.setOnClickListener(this);

        TextView subText = (TextView) findViewById(R.id.text_fragment_step_know_air_tempsub);
        subText.setOnClickListener(this);

        findViewById( R.id.regis_back ).setOnClickListener( this );
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.text_fragment_step_know_air_power:
                // Each key sets its fixed code and then sends it.
                mKey = 49153;
                workDevice();
                break;
            case R.id.text_fragment_step_know_air_mode:
                mKey = 49154;
                workDevice();
                break;
            case R.id.text_fragment_step_know_air_speed:
                mKey = 49155;
                workDevice();
                break;
            case R.id.text_fragment_step_know_air_auto:
                mKey = 49157;
                workDevice();
                break;
            case R.id.text_fragment_step_know_air_hand:
                mKey = 49156;
                workDevice();
                break;
            case R.id.text_fragment_step_know_air_tempadd:
                mKey = 49158;
                workDevice();
                break;
            case R.id.text_fragment_step_know_air_tempsub:
                mKey = 49159;
                workDevice();
                break;
            case R.id.regis_back:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected void cancelTimer() {
        // The null check covers the case where no command has been sent yet.
        if (mTimer != null)
            mTimer.cancel();
    }

    @Override
    protected void work() {
        // Each command gets a new Timer, whose single task fires after 10000 ms.
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(1);
            }
        }, 10000);
        Util.showLoadDialog(this, "操作中，请等待");
    }

    private void workDevice() {
        Intent intent = new Intent("smart.control");
        // setPackage limits delivery to receivers inside this app.
        intent.setPackage(getPackageName());
        // type 9 and status 0 are fixed for every key; only mKey changes between presses.
        intent.putExtra("type", 9);
        intent.putExtra("uid", smartControl.getUID());
        intent.putExtra("status", 0);
        intent.putExtra("currentCellid", smartControl.getCELLID());
        intent.putExtra("mKey", mKey + "");
        sendBroadcast(intent);
        work();
    }

}
