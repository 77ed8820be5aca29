/*
 * Loads the signed-in user's feedback from the server and shows each entry as one text row in a
 * plain ArrayAdapter list. load() is called first from initData, and again from onResume only when
 * the static isRefresh flag is set. OnResponse rebuilds the shared rows list from the JSON reply
 * and toggles the empty label.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.PrefrenceUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的反馈: the user's suggestions and complaints, newest first, with their replies; "我要反馈"
 * opens {@link FeedbackActivity}, which raises {@link #isRefresh} after sending one.
 */
public class FeedbackList extends BaseActivity implements HttpListener {

    /** Set when a new feedback was sent: the list loads again when it shows. */
    public static boolean isRefresh = false;

    private C2BHttpRequest c2BHttpRequest;
    /**
     * The adapter reads this list; it is cleared and refilled in place so the adapter keeps the
     * same list.
     */
    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView tvEmpty;

    @Override
    protected int getContentView() {
        return R.layout.start_feedback_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("我的反馈");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        // load() needs this request object, and also the adapter and tvEmpty set in initData.
        c2BHttpRequest = new C2BHttpRequest(this, this);
    }

    @Override
    protected void initData() {
        ListView list = (ListView) findViewById(R.id.lv_content);
        tvEmpty = (TextView) findViewById(R.id.tv_no);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        list.setAdapter(adapter);
        load();
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FeedbackList.this, FeedbackActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefresh) {
            // The flag is cleared before loading so a later resume does not reload again.
            isRefresh = false;
            load();
        }
    }

    private void load() {
        String userId = PrefrenceUtils.getStringUser("userId", this);
        // The same timestamp goes into getKey and into TIMESTAMP, so the key and the sent time
        // match.
        String time = System.currentTimeMillis() + "";
        c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud/appcity/getSuggestionList.do?USERID=" + userId
                + "&FKEY=" + c2BHttpRequest.getKey(userId, time) + "&TIMESTAMP=" + time, 1);
    }

    @Override
    public void OnResponse(String result, int requestCode) {
        if (result == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(result);
            // Any code other than "101" leaves the list as it was.
            if (!"101".equals(json.optString("code"))) {
                return;
            }
            rows.clear();
            JSONArray data = json.optJSONArray("data");
            // A missing data array yields no rows, so the empty label shows.
            for (int i = 0; data != null && i < data.length(); i++) {
                JSONObject row = data.getJSONObject(i);
                // TYPE "1" is labelled a complaint and any other value a suggestion. For example,
                // TYPE "1", MEMO "灯坏了" and an empty REPLY give "投诉：灯坏了", then the CREATETIME on
                // the next line, with no reply line.
                String text = ("1".equals(row.optString("TYPE")) ? "投诉：" : "建议：") + row.optString("MEMO")
                        + "\n" + row.optString("CREATETIME");
                if (row.optString("REPLY").length() > 0) {
                    text += "\n回复：" + row.optString("REPLY");
                }
                rows.add(text);
            }
            adapter.notifyDataSetChanged();
            tvEmpty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
