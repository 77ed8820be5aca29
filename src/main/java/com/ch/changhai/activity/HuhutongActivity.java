/*
 * Runs a dial pad that calls another household by its building and room number. Keypad views
 * append their tag characters to the number field, and the delete key removes the character before
 * the cursor. The voice and video buttons check the number and send a lookup request. checkUser
 * splits an 8-digit number into building, cell and room fields, which stay on the instance until
 * OnResponse reads them back to build a display label. When the lookup returns code "101", the
 * response's call-order list is stored in preferences, and its first entry becomes the callee id
 * for the audio or video call screen. A receiver registered in initEvent and unregistered in
 * onDestroy shows a toast when a "huhutong" broadcast reports any status other than 200.
 */
package com.ch.changhai.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.chad4.AudioConverseActivity;
import com.ch.chad4.VideoConverseActivity;
import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.FindUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HuhutongActivity extends BaseActivity implements HttpListener {
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.iv_four)
    ImageView ivFour;
    @BindView(R.id.iv_five)
    ImageView ivFive;
    @BindView(R.id.iv_six)
    ImageView ivSix;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.iv_seven)
    ImageView ivSeven;
    @BindView(R.id.iv_eight)
    ImageView ivEight;
    @BindView(R.id.iv_nine)
    ImageView ivNine;
    @BindView(R.id.ll_three)
    LinearLayout llThree;
    @BindView(R.id.iv_star)
    ImageView ivStar;
    @BindView(R.id.iv_zero)
    ImageView ivZero;
    @BindView(R.id.iv_jin)
    ImageView ivJin;
    @BindView(R.id.ll_four)
    LinearLayout llFour;
    @BindView(R.id.rel_voice)
    RelativeLayout relVoice;
    @BindView(R.id.rel_video)
    RelativeLayout relVideo;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.tv_usehelp)
    TextView tvUsehelp;
    /**
     * Created in init with this activity as both context and listener, so lookup results come back
     * through OnResponse.
     */
    private C2BHttpRequest c2BHttpRequest;
    FindUtil findUtil;
    /**
     * Set by checkUser from the dialed number and read again by OnResponse, so checkUser must run
     * before any response arrives. OnResponse strips a leading zero from BLOCKNO and CELLNO in
     * place, so after a response they hold the trimmed form.
     */
    private String BLOCKNO, CELLNO, UNITNO;
    /**
     * Community id followed by building and room. It is compared with the stored CALLINFO to block
     * calls to the user's own home.
     */
    private String callInfo = "";

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("户户通");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        c2BHttpRequest = new C2BHttpRequest(this, this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_huhutong;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }
    @Override
    protected void initEvent() {
        // TYPE_NULL keeps the soft keyboard from opening, so input comes only from the keypad
        // views. The cursor position still exists, so the delete key acts at the selection.
        etNumber.setInputType(InputType.TYPE_NULL);
        IntentFilter filter = new IntentFilter();
        filter.addAction("huhutong");
        registerReceiver(receiver, filter);
    }

    @OnClick({R.id.iv_delete, R.id.iv_one, R.id.iv_two, R.id.iv_three, R.id.iv_four, R.id.iv_five, R.id.iv_six, R.id.iv_seven, R.id.iv_eight, R.id.iv_nine, R.id.iv_star, R.id.iv_zero, R.id.iv_jin, R.id.rel_voice,
            R.id.rel_video, R.id.tv_usehelp})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                setEditValue();
                break;
            case R.id.iv_one:
            case R.id.iv_two:
            case R.id.iv_three:
            case R.id.iv_four:
            case R.id.iv_five:
            case R.id.iv_six:
            case R.id.iv_seven:
            case R.id.iv_eight:
            case R.id.iv_nine:
            case R.id.iv_star:
            case R.id.iv_zero:
            case R.id.iv_jin:
                // Each key carries its character in its view tag. The star and jin keys add
                // whatever their tags hold, and checkUser later rejects any non-digit.
                String zifu = view.getTag().toString();
                if (zifu != null && !zifu.equals("")) {
                    // 按键字符追加到输入框末尾
                    Editable eb = etNumber.getText();
                    // Both branches insert at the end. With empty text the length is 0, so
                    // position 0 is the same place.
                    if (eb.length() > 0) {
                        eb.insert(eb.length(), zifu);
                    } else {
                        eb.insert(0, zifu);
                    }
                }
                break;
            case R.id.rel_voice:
                // The type code, 1 for voice and 2 for video, is what OnResponse later switches on
                // as which.
                checkUser(1);
                break;
            case R.id.rel_video:
                checkUser(2);
                break;
            case R.id.tv_usehelp:
                // INVISIBLE rather than GONE keeps the help text's space in the layout, so the
                // keypad does not shift when it toggles.
                if (tvHelp.getVisibility() == View.VISIBLE) {
                    tvHelp.setVisibility(View.INVISIBLE);
                } else {
                    tvHelp.setVisibility(View.VISIBLE);
                }

                break;
        }
    }

    private void checkUser(int type) {
        String call = etNumber.getText().toString();
        // The checks run in order (empty, digits only, length), and each one stops at its own
        // toast.
        if (call.equals("")) {
            ToastUtil.showMessage(getApplicationContext(), "呼叫号码不能为空");
            return;
        }

        // "[0-9]*" also matches an empty string, which is why the empty case is handled first. A
        // digit-only number of the wrong length, such as "0102", passes here and fails at the
        // length check.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(call);
        if (!isNum.matches()) {
            ToastUtil.showMessage(getApplicationContext(), "呼叫格式有误");
            return;
        }

        if (call.length() != 8) {
            ToastUtil.showMessage(getApplicationContext(), "呼叫格式有误");
            return;
        }
        // 号码格式：楼栋2位 + 单元2位 + 房号4位
        BLOCKNO = call.substring(0, 2);
        // Worked example: "01020301" gives BLOCKNO "01", CELLNO "02" and UNITNO "0301".
        CELLNO = call.substring(2, 4);
        UNITNO = call.substring(4, 8);
        // Cell is not part of this value, so the self-call check compares only community, building
        // and room against the stored CALLINFO.
        callInfo = PrefrenceUtils.getStringUser("COMMUNITYID", HuhutongActivity.this) + BLOCKNO + UNITNO;
        String PCALLINFO = PrefrenceUtils.getStringUser("CALLINFO", HuhutongActivity.this);

        if (callInfo.equals(PCALLINFO)) {
            ToastUtil.showMessage(getApplicationContext(), "不能呼叫自己");
            return;
        }
        String COMMUNITYID = PrefrenceUtils.getStringUser("COMMUNITYID", HuhutongActivity.this);

        // One timestamp string feeds both the key and the TIMESTAMP parameter, so the two stay
        // consistent.
        String timestamp = System.currentTimeMillis() + "";
        String key = c2BHttpRequest.getKey(COMMUNITYID, timestamp);
        // A cell of "00" is sent as an empty CELLNO parameter. OnResponse then builds a label
        // without a cell part.
        if (CELLNO.equals("00")) {
            CELLNO = "";
        }
        String url = "http://203.0.113.10:8080/chcloud/appcity/findUnit.do?COMMUNITYID=" + COMMUNITYID + "&BLOCKNO=" + BLOCKNO + "&CELLNO=" + CELLNO + "&UNITNO=" + UNITNO + "&FKEY=" + key + "&TIMESTAMP=" + timestamp;
        c2BHttpRequest.getHttpResponse(url,type);

    }

    private void setEditValue() {
        // Deletes one character just before the cursor. At position 0 there is nothing before it,
        // so nothing happens.
        int index = etNumber.getSelectionStart();
        if (index > 0) {
            Editable eb = etNumber.getText();
            eb.delete(index - 1, index);
        }
    }

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A missing extra defaults to -1 and falls into the default branch, which shows the
            // offline toast.
            int returnMsg = intent.getIntExtra("returnMsg", -1);
            switch (action) {
                case "huhutong":
                    switch (returnMsg) {
                        // Status 200 shows nothing, so only non-200 results are visible to the
                        // user.
                        case 200:
                            // 用户在线
                            break;
                        case 400:
                            // 用户不在线
                            ToastUtil.showMessage(context, "用户不在线");
                            break;
                        default:
                            ToastUtil.showMessage(context, "用户不在线");
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void OnResponse(String s, int which) {
        String housingInfo = PrefrenceUtils.getStringUser_("HOUSINGINFO", this);

        String housCall = "";
        // Only one leading zero is removed: "01" becomes "1" and "00" becomes "0". The same rule
        // applies to CELLNO below.
        if (BLOCKNO.subSequence(0, 1).equals("0")) {
            BLOCKNO = BLOCKNO.substring(1, BLOCKNO.length());
        }
        // After checkUser, CELLNO is either "" or two characters. An earlier response may already
        // have trimmed it to one character, and that also takes the no-cell label. Example:
        // "1栋0301室" here, against "1栋2单元0301室" for cell "02".
        if (CELLNO.equals("") || CELLNO.length() < 2) {// 如果单元号为空 或者小于2位
            housCall = BLOCKNO + "栋" + UNITNO + "室";
        } else {
            if (CELLNO.subSequence(0, 1).equals("0")) {
                CELLNO = CELLNO.substring(1, CELLNO.length());
            }
            housCall = BLOCKNO + "栋" + CELLNO + "单元" + UNITNO + "室";
        }
        // A null body launches nothing and shows nothing.
        if (s != null) {
            switch (which) {
                case 1:// 音频呼叫
                    findUtil = DataPaser.json2Bean(s, FindUtil.class);
                    if (findUtil != null) {
                        // "101" is the only code that starts a call. Any other code shows the
                        // server's msg text.
                        if (findUtil.getCode().equals("101")) {
                            // Resets the stored call counter before a new call begins.
                            PrefrenceUtils.saveUser("CALL_HUHU_COUNT", "0", this);
                            PrefrenceUtils.saveUser("PHONE_ARRAY", findUtil.getUnit().getCallOrderMobile(), this);
                            // The list is saved first and then read back. Its first "|"-separated
                            // entry becomes the callee, so "A|B" gives "A".
                            String userId = PrefrenceUtils.getStringUser("PHONE_ARRAY", this).split("\\|")[0];
                            String call_phone = PrefrenceUtils.getStringUser("MOBILE", this);
                            Intent intent = new Intent(HuhutongActivity.this, AudioConverseActivity.class);
                            // REORDER_TO_FRONT brings an existing call screen forward instead of
                            // stacking a second one.
                            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            intent.putExtra("userName", housCall);
                            intent.putExtra("userId", userId);
                            intent.putExtra("call_phone", call_phone);
                            // Only the audio branch sends call_type. The video branch omits it.
                            intent.putExtra("call_type", 1);
                            intent.putExtra("HOUSINGINFO", housingInfo);
                            // Records which kind of call was started: "1" for audio, "2" for
                            // video.
                            PrefrenceUtils.saveUser("CALL_TYPE_HUHU", "1", this);
                            startActivity(intent);
                        } else {
                            ToastUtil.showMessage(getApplicationContext(), findUtil.getMsg());
                        }
                    }
                    break;
                case 2:// 视频呼叫
                    // Same flow as the audio case, but it opens VideoConverseActivity, sends no
                    // call_type extra and stores "2".
                    findUtil = DataPaser.json2Bean(s, FindUtil.class);
                    if (findUtil != null) {
                        if (findUtil.getCode().equals("101")) {
                            PrefrenceUtils.saveUser("CALL_HUHU_COUNT", "0", this);
                            PrefrenceUtils.saveUser("PHONE_ARRAY", findUtil.getUnit().getCallOrderMobile(), this);
                            String userId = PrefrenceUtils.getStringUser("PHONE_ARRAY", this).split("\\|")[0];
                            String call_phone = PrefrenceUtils.getStringUser("MOBILE", this);
                            Intent intent = new Intent(HuhutongActivity.this, VideoConverseActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            intent.putExtra("userName", housCall);
                            intent.putExtra("userId", userId);
                            intent.putExtra("call_phone", call_phone);
                            intent.putExtra("HOUSINGINFO", housingInfo);
                            PrefrenceUtils.saveUser("CALL_TYPE_HUHU", "2", this);
                            startActivity(intent);
                        } else {
                            ToastUtil.showMessage(getApplicationContext(), findUtil.getMsg());
                        }
                    }
                    break;
            }
        }
    }
}
