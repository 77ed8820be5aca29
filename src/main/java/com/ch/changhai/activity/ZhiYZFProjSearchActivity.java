/*
 * Search screen for volunteer projects. It shows the saved search history and the hot terms as
 * tappable chips, and it queries the server as the user types. Each keystroke schedules message 1
 * on MyHandler with a 500 ms delay. The handler resets paging and calls search, and the reply
 * arrives in OnResponse with tag 1, which appends it to data, the list shared with the adapter.
 * Tapping a chip or the search button records the term in the comma-separated history preference
 * under "zhiyzfw" and opens ZhiYZFWProjActivity with the term as the "keyword" extra.
 */
package com.ch.changhai.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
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
import com.ch.changhai.adapter.ZhiYZFWProjSearchAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.view.FlowLayout;
import com.ch.changhai.vo.RsZhiYZFWProj;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ZhiYZFProjSearchActivity extends BaseActivity implements HttpListener {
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
    ZhiYZFWProjSearchAdapter adapter;
    private List<RsZhiYZFWProj.Bean> data;
    /**
     * Public static, so one value is shared by every instance of this screen and is readable from
     * other classes. OnResponse sets it from the size of each reply, and it is set back to true
     * before each new search.
     */
    public static boolean moreData = true;
    /**
     * Holds the trimmed search text as it stood when the delayed message fired, so search sends
     * the text after the pause, not the text of each keystroke.
     */
    private String KEYWORDS = "";
    /**
     * Page that search requests. It goes back to 1 for each new keyword and advances only when a
     * reply holds 15 or more items.
     */
    private int page = 1;
    private C2BHttpRequest c2BHttpRequest;
    /**
     * Debounces typing: it receives message 1 and runs a fresh search.
     */
    MyHandler myHandler;

    @Override
    protected int getContentView() {
        return R.layout.activity_zhi_yzfproj_search;
    }

    @Override
    protected boolean isNeedToolBar() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // This activity serves as both the context and the HttpListener, so replies come back
        // through OnResponse.
        c2BHttpRequest = new C2BHttpRequest(this, this);
        myHandler = new MyHandler(this);
        data = new ArrayList<>();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending delayed search, so the handler does not run search after the screen is
        // destroyed.
        myHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Builds a signed request. The key comes from c2BHttpRequest.getKey over the user id and the
     * current millisecond timestamp, and the same timestamp is sent with it. KEYWORDS is
     * URL-encoded so spaces and non-ASCII characters survive, and tag 1 routes the reply to case 1
     * of OnResponse.
     */
    private void search() {
        String userID = PrefrenceUtils.getStringUser("userId", this);
        String timestamp = System.currentTimeMillis() + "";
        String key = c2BHttpRequest.getKey(userID + "", timestamp);
        String url = "http://203.0.113.1:8080/chcloud/appVolunteers/voProgramlistAll.do?USERID=" + userID + "&KEYWORD=" + Uri.encode(KEYWORDS) + "&PAGE=" + page + "&NUM=2147483647&FKEY=" + key + "&TIMESTAMP=" + timestamp;
        c2BHttpRequest.setShow(false);
        c2BHttpRequest.getHttpResponse(url, 1);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        // History is stored as one comma-separated string, and an empty value hides the whole
        // history section.
        String history = PrefrenceUtils.getSearchHistory("zhiyzfw", this);
        if (TextUtils.isEmpty(history)) {
            rlHistory.setVisibility(View.GONE);
        } else {
            rlHistory.setVisibility(View.VISIBLE);
            // The tap listener below indexes into this array, which is captured once here. Chip
            // positions therefore keep the order read at start, even after updateHistoryWords
            // reorders the stored string.
            final String[] searchArray = history.split(",");
            for (int i = 0; i < searchArray.length; i++) {
                TextView tv = buildLabel(searchArray[i]);
                flHistory.addView(tv);
            }
            flHistory.setOnItemTapListener(new FlowLayout.OnItemTapListener() {
                @Override
                public void onItemTap(View v, int i) {
                    //点击完以后调用更新历史记录的方法
                    updateHistoryWords(searchArray[i]);
                    Intent intent = new Intent(ZhiYZFProjSearchActivity.this, ZhiYZFWProjActivity.class);
                    intent.putExtra("keyword",searchArray[i]);
                    ZhiYZFProjSearchActivity.this.startActivity(intent);
                }
            });
            flHistory.setChildEventListener();
        }
        // The adapter is given the same list instance as data, so results reach the screen only
        // through addAll or clear on data followed by notifyDataSetChanged.
        adapter = new ZhiYZFWProjSearchAdapter(this, data);
        lvMessage.setAdapter(adapter);
        // Results stay hidden until the user starts typing, and onTextChanged makes them visible.
        lvMessage.setVisibility(View.GONE);
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RsZhiYZFWProj.Bean bean = data.get(position);
                // A tapped result passes its bean to AddZhiYZFWProjActivity, which is started for
                // a result with request code 103.
                Intent intent = new Intent(ZhiYZFProjSearchActivity.this, AddZhiYZFWProjActivity.class);
                intent.putExtra("data", bean);
                startActivityForResult(intent, 103);
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Example: with "a" in the box, deleting it gives start 0, before 1, count 0, which
            // brings back history and hot terms. Typing into an empty box gives start 0, before 0,
            // count of at least 1, which shows the results instead. Edits at other positions leave
            // visibility as it is.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //删除首个字符时显示历史与热门，从头输入时显示搜索结果列表
                if (start == 0 && before == 1 && count == 0) {
                    lvMessage.setVisibility(View.GONE);
                    rlHistory.setVisibility(View.VISIBLE);
                    rlHot.setVisibility(View.VISIBLE);
                } else if (start == 0 && before == 0 && count > 0) {
                    lvMessage.setVisibility(View.VISIBLE);
                    rlHistory.setVisibility(View.GONE);
                    rlHot.setVisibility(View.GONE);
                }
                // Blank or whitespace-only text schedules no new search.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    return;
                }
                // Removing the pending message before posting a new one restarts the 500 ms timer
                // on every keystroke. Typing "abc" quickly therefore sends one search for "abc",
                // 500 ms after the last key.
                myHandler.removeMessages(1);
                myHandler.sendEmptyMessageDelayed(1, 500);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Makes one chip for either flow layout: 16 sp text, 8 dp padding on every side, a single line
     * capped at 9 ems and cut with a trailing ellipsis.
     */
    private TextView buildLabel(String text) {
        TextView label = new TextView(this);
        label.setText(text);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        label.setPadding((int) dpToPx(8f), (int) dpToPx(8f), (int) dpToPx(8f), (int) dpToPx(8f));
        label.setMaxLines(1);
        label.setMaxEms(9); // 设置最大宽度，多出部分使用ellipsize属性进行截断显示
        label.setEllipsize(TextUtils.TruncateAt.END);
        label.setBackgroundResource(R.drawable.shape_round_f1);
        return label;
    }

    //更新搜索历史记录
    private void updateHistoryWords(String words) {
        // Moves a term to the front if it is already present and appends it otherwise, so no term
        // is stored twice. For history "a,b,c", the word "b" gives index 1 and saves "b,a,c",
        // while the word "d" saves "a,b,c,d". With empty history the split yields one empty entry,
        // nothing matches, and the word alone is saved.
        String searchHistory = PrefrenceUtils.getSearchHistory("zhiyzfw", this);
        String[] wordsList = searchHistory.split(",");
        String newHistory = "";
        int index = -1;
        //判断当前点击的搜索项在之前的历史记录中是否存在
        for (int i = 0; i < wordsList.length; i++) {
            if (words.equals(wordsList[i])) {
                index = i;
                break;
            }
        }
        if (index == -1) {//如果不存在
            if (!TextUtils.isEmpty(searchHistory)) {
                newHistory = searchHistory + "," + words;
            } else {
                newHistory = words;
            }
        } else {//如果存在将此条数据放到最前面
            StringBuilder strBuilder = new StringBuilder();
            strBuilder.append(wordsList[index]);
            for (int i = 0; i < wordsList.length; i++) {
                if (i != index) {
                    strBuilder.append(",");
                    strBuilder.append(wordsList[i]);
                }
            }
            newHistory = strBuilder.toString();
        }
        PrefrenceUtils.saveSearchHistory("zhiyzfw", newHistory, this);
    }

    /**
     * Fills the hot-terms section from a comma-separated string, and empty input hides the
     * section. Labels are added without removing earlier ones, so each call appends to what is
     * already shown.
     */
    public void updateSearchHot(String searchHot) {
        PrefrenceUtils.getSearchHistory("zhiyzfw", this);
        if (TextUtils.isEmpty(searchHot)) {
            rlHot.setVisibility(View.GONE);
        } else {
            rlHot.setVisibility(View.VISIBLE);
            final String[] hotArray = searchHot.split(",");
            for (int i = 0; i < hotArray.length; i++) {
                TextView tv = buildLabel(hotArray[i]);
                flHot.addView(tv);
            }
            // Tapping a hot term records it in history and opens the project list, the same as a
            // history chip.
            flHot.setOnItemTapListener(new FlowLayout.OnItemTapListener() {
                @Override
                public void onItemTap(View v, int i) {
                    //点击完以后调用更新历史记录的方法
                    updateHistoryWords(hotArray[i]);
                    Intent intent = new Intent(ZhiYZFProjSearchActivity.this, ZhiYZFWProjActivity.class);
                    intent.putExtra("keyword",hotArray[i]);
                    ZhiYZFProjSearchActivity.this.startActivity(intent);
                }
            });
            flHot.setChildEventListener();
        }
    }

    /**
     * dp转px
     *
     * @param dp dp大小
     * @return px
     */
    private float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @OnClick({R.id.regis_back, R.id.tv_search, R.id.clear_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regis_back:
                finish();
                break;
            case R.id.tv_search:
                rlHistory.setVisibility(View.GONE);
                rlHot.setVisibility(View.GONE);
                lvMessage.setVisibility(View.VISIBLE);
                //保存搜索历史记录（无重复）
                if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    updateHistoryWords(etSearch.getText().toString().trim());
                }
                // The project list opens even when the box is blank, since only non-blank text is
                // written to history. A blank box is passed on as an empty keyword.
                Intent intent = new Intent(ZhiYZFProjSearchActivity.this, ZhiYZFWProjActivity.class);
                intent.putExtra("keyword",etSearch.getText().toString().trim());
                startActivity(intent);
                break;
            case R.id.clear_history:
                // Empties the stored history and removes the chips. The history section itself
                // stays visible.
                PrefrenceUtils.saveSearchHistory("zhiyzfw","",this);
                flHistory.removeAllViews();
                break;
        }
    }

    @Override
    public void OnResponse(String response, int tag) {
        switch (tag) {
            case 1:
                // A null response is ignored entirely. Only code "101" with non-null data adds
                // items, and any other parsed reply still refreshes the adapter with nothing
                // added.
                if (response != null) {
                    RsZhiYZFWProj rsZhiYZFWProj = DataPaser.json2Bean(response, RsZhiYZFWProj.class);
                    if (rsZhiYZFWProj != null && rsZhiYZFWProj.getCode().equals("101")) {
                        if (rsZhiYZFWProj.getData() != null) {
                            data.addAll(rsZhiYZFWProj.getData());
                            // A page with fewer than 15 items is taken as the last one: moreData
                            // becomes false and page stays put. Otherwise the next search asks for
                            // page + 1.
                            if (rsZhiYZFWProj.getData().size() < 15) {
                                moreData = false;
                            } else {
                                page += 1;
                                moreData = true;
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Holds the activity weakly and skips its work once the activity has been collected. As an
     * inner class, it still reaches the outer fields directly.
     */
    private class MyHandler extends Handler {
        private final WeakReference<Activity> mActivty;

        private MyHandler(Activity mActivty) {
            this.mActivty = new WeakReference<Activity>(mActivty);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity activity = mActivty.get();
            if (activity != null) {
                switch (msg.what) {
                    case 1:
                        // Resets paging and clears the shown results before reading the keyword,
                        // so the reply is appended to an empty list starting at page 1.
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
