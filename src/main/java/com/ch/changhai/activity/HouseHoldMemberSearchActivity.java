/*
 * Lets the user pick a household-member keyword from saved history, from name matches fetched live
 * while typing, or from the typed text itself, and returns that keyword to the caller. Text edits
 * are debounced through MyHandler, whose message resets paging and the result list and then calls
 * search, which requests up to 15 matches for the current keyword. OnResponse appends each reply
 * to data, the list the adapter shows. Every pick goes back as a "keyword" extra with RESULT_OK
 * before the activity finishes. The search button and history taps also record the word in a
 * comma-separated history kept in preferences, where an existing word moves to the front and a new
 * one is appended.
 */
package com.ch.changhai.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.adapter.HouseHoldMemberSearchAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.Util;
import com.ch.changhai.view.FlowLayout;
import com.ch.changhai.vo.RsHouseHoldMember;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class HouseHoldMemberSearchActivity extends BaseActivity implements HttpListener {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.fl_history)
    FlowLayout flHistory;
    @BindView(R.id.rl_history)
    RelativeLayout rlHistory;
    @BindView(R.id.fl_hot)
    FlowLayout flHot;
    @BindView(R.id.rl_hot)
    RelativeLayout rlHot;
    @BindView(R.id.lv_message)
    ListView lvMessage;
    MyHandler myHandler;
    /**
     * Keyword of the current search, read from the edit box when the debounced message fires
     * rather than on each keystroke.
     */
    private String KEYWORDS = "";
    /**
     * 1-based page sent as PAGE. It is reset to 1 for each new keyword and advanced only after a
     * full page of 15 rows arrives.
     */
    private int page = 1;
    /**
     * Static, so its value is shared by every instance of this activity. It turns false once a
     * reply returns fewer than 15 rows.
     */
    public static boolean moreData = true;
    private C2BHttpRequest c2BHttpRequest;
    /**
     * Counts searches issued. Each request keeps its own number so that replies from superseded
     * requests can be dropped.
     */
    private int searchSeq = 0;
    /**
     * Backing list of the result adapter. It is cleared in place rather than replaced, so the
     * adapter keeps seeing the same list.
     */
    private List<RsHouseHoldMember.Bean> data;
    HouseHoldMemberSearchAdapter adapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_house_hold_member_search;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        c2BHttpRequest = new C2BHttpRequest(this, this);
        myHandler = new MyHandler(this);
        data = new ArrayList<>();
    }

    /**
     * Builds the request from the stored user id, the current time and a key that
     * c2BHttpRequest.getKey computes from those two values. It then sends the request with type 1
     * and with setShow(false).
     */
    private void search() {
        String userId = PrefrenceUtils.getStringUser("userId", this);
        long current = System.currentTimeMillis();
        String fkey = c2BHttpRequest.getKey(userId + "", current + "");
        // Example: searches go out as seq 3 and 4, and the reply for 3 arrives last. searchSeq is
        // already 4 by then, so that reply is ignored.
        final int seq = ++searchSeq;
        // A fresh request object per call lets each request carry its own listener that remembers
        // its seq.
        C2BHttpRequest request = new C2BHttpRequest(this, new HttpListener() {
            @Override
            public void OnResponse(String json, int type) {
                // Only the reply to the latest search is used.
                if (seq == searchSeq) {
                    HouseHoldMemberSearchActivity.this.OnResponse(json, type);
                }
            }
        });
        request.setShow(false);
        // The user id and keyword are URL-encoded. NUM is fixed at 15, which matches the full-page
        // test in OnResponse.
        request.getHttpResponse("http://203.0.113.10:8080/chcloud/appHomeMarking/workerRecordlistAll.do?" +
                "USERID=" + encodeParam(userId) + "&" + "NAME=" + encodeParam(KEYWORDS) + "&PAGE=" + page + "&" +
                "NUM=15&FKEY=" + fkey + "&TIMESTAMP=" + current, 1);
    }

    /**
     * Null becomes an empty string. Every Java platform must support UTF-8, so the catch branch is
     * not expected to run.
     */
    private static String encodeParam(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        // History is one comma-separated string, and each entry becomes a tappable label in
        // flHistory.
        String history = PrefrenceUtils.getSearchHistory("householdmember", this);
        if (TextUtils.isEmpty(history)) {
            rlHistory.setVisibility(View.GONE);
        } else {
            rlHistory.setVisibility(View.VISIBLE);
            // The tap position indexes this array, which lines up with the order in which the
            // labels are added below.
            final String[] searchArray = history.split(",");
            for (int i = 0; i < searchArray.length; i++) {
                TextView flTextView = buildLabel(searchArray[i]);
                flHistory.addView(flTextView);
            }
            flHistory.setOnItemTapListener(new FlowLayout.OnItemTapListener() {
                @Override
                public void onItemTap(View view, int position) {
                    updateHistoryWords(searchArray[position]);
                    Intent intent = new Intent();
                    intent.putExtra("keyword", searchArray[position]);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            });
            flHistory.setChildEventListener();
        }

        adapter = new HouseHoldMemberSearchAdapter(HouseHoldMemberSearchActivity.this, data);
        lvMessage.setAdapter(adapter);
        // The result list starts hidden and is switched on once typing begins.
        lvMessage.setVisibility(View.GONE);
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A row tap returns the member's name as the keyword without adding it to history.
                RsHouseHoldMember.Bean bean = data.get(position);
                Intent intent = new Intent();
                intent.putExtra("keyword", bean.getNAME());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // start 0, before 1, count 0 is a one-character deletion at the start, as when the
                // last remaining character is erased, so the history and hot sections come back.
                // An insertion at position 0 that replaces nothing, as when typing into an empty
                // box, switches to the result list.
                if (start == 0 && before == 1 && count == 0) {
                    lvMessage.setVisibility(View.GONE);
                    rlHistory.setVisibility(View.VISIBLE);
                    rlHot.setVisibility(View.VISIBLE);
                } else if (start == 0 && before == 0 && count > 0) {
                    lvMessage.setVisibility(View.VISIBLE);
                    rlHistory.setVisibility(View.GONE);
                    rlHot.setVisibility(View.GONE);
                }
                // Blank or whitespace-only text schedules no search.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    return;
                }
                // Debounce: search 500 ms after the last edit
                myHandler.removeMessages(1);
                // Example: with edits at 0 ms and 300 ms, only the second message survives, so one
                // search runs at 800 ms.
                myHandler.sendEmptyMessageDelayed(1, 500);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Makes one history label: 16 sp text, 8 dp padding on every side, a single line capped at 9
     * ems and ending in an ellipsis when it is cut.
     */
    private TextView buildLabel(String name) {
        TextView textView = new TextView(this);
        textView.setText(name);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setPadding(Util.dip2px(this, 8),
                Util.dip2px(this, 8),
                Util.dip2px(this, 8),
                Util.dip2px(this, 8));
        textView.setMaxLines(1);
        textView.setMaxEms(9);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setBackgroundResource(R.drawable.shape_round_f1);
        return textView;
    }

    /**
     * Rewrites the stored history so that a known keyword moves to the front and a new one is
     * appended. Example: history "a,b,c" with "b" gives "b,a,c", with "d" gives "a,b,c,d", and an
     * empty history becomes just the keyword.
     */
    private void updateHistoryWords(String keyword) {
        String history = PrefrenceUtils.getSearchHistory("householdmember", this);
        String words = null;
        String[] searchArray = history.split(",");
        int index = -1;
        for (int i = 0; i < searchArray.length; i++) {
            if (keyword.equals(searchArray[i])) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            if (TextUtils.isEmpty(history)) {
                words = keyword;
            } else {
                words = history + "," + keyword;
            }
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append(searchArray[index]);
            for (int j = 0; j < searchArray.length; j++) {
                if (j == index) {
                    continue;
                }
                builder.append(",").append(searchArray[j]);
            }
            words = builder.toString();
        }
        PrefrenceUtils.saveSearchHistory("householdmember", words, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending debounced search so that it cannot run after the activity is
        // destroyed.
        myHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected boolean isNeedToolBar() {
        return false;
    }

    @OnClick({R.id.clear_history, R.id.tv_search, R.id.regis_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear_history:
                // Clears both the stored history string and the labels on screen.
                PrefrenceUtils.saveSearchHistory("householdmember", "", this);
                flHistory.removeAllViews();
                break;
            case R.id.tv_search:
                rlHistory.setVisibility(View.GONE);
                rlHot.setVisibility(View.GONE);
                lvMessage.setVisibility(View.VISIBLE);
                // Only non-blank text is recorded in history. The trimmed text is still returned
                // as the keyword even when it is empty.
                if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    updateHistoryWords(etSearch.getText().toString().trim());
                }
                Intent intent = new Intent();
                intent.putExtra("keyword", etSearch.getText().toString().trim());
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.regis_back:
                finish();
                break;
        }
    }

    @Override
    public void OnResponse(String json, int type) {
        // Only type 1, the member search, is handled. A reply counts as success when its code is
        // "101" and its data is non-null.
        if (type == 1) {
            if (json != null) {
                RsHouseHoldMember rsHouseHoldMember = DataPaser.json2Bean(json, RsHouseHoldMember.class);
                if (rsHouseHoldMember != null && rsHouseHoldMember.getCode().equals("101") && rsHouseHoldMember.getData() != null) {
                    data.addAll(rsHouseHoldMember.getData());
                    // Fewer than 15 rows marks the last page, while a full page advances page for
                    // the next request. Example: 15 rows on page 1 set page to 2.
                    if (rsHouseHoldMember.getData().size() < 15) {
                        moreData = false;
                    } else {
                        page++;
                        moreData = true;
                    }
                }
            }
            // The adapter is refreshed even when the reply is null or unsuccessful.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Holds the activity weakly and, for message 1, starts a fresh search. It resets moreData,
     * data and page before reading the keyword, so rows for an old keyword never mix with the new
     * ones. As an inner class it reaches the activity's fields directly.
     */
    private class MyHandler extends Handler {

        private final WeakReference<Activity> mActivty;

        private MyHandler(Activity activity) {
            mActivty = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity activity = mActivty.get();
            if (activity != null) {
                switch (msg.what) {
                    case 1:
                        moreData = true;
                        data.clear();
                        adapter.notifyDataSetChanged();
                        page = 1;
                        KEYWORDS = etSearch.getText().toString().trim();
                        search();
                        break;
                }
            }
        }
    }
}
