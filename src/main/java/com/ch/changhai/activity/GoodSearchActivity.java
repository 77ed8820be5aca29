/*
 * Shows a product search screen: saved search history and hot keywords appear as tappable labels,
 * and typing in the search box switches to a suggestion list filled by a keyword lookup request.
 * Text changes are debounced through MyHandler, which resets paging state and calls search().
 * search() tags each request with a sequence number so only the newest reply reaches OnResponse,
 * which appends results to the list given to the adapter. Tapping a label, a suggestion or the
 * search button opens GoodSearchResultActivity with the chosen keyword and the shop id. History is
 * kept as one comma-separated preference string that updateHistoryWords reorders.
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
import com.ch.changhai.adapter.GoodSearchAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.Util;
import com.ch.changhai.view.FlowLayout;
import com.ch.changhai.vo.RsGoodSearchKeyWord;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 搜索商品
 */
public class GoodSearchActivity extends BaseActivity implements HttpListener{
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rl_history)
    RelativeLayout rlHistory;
    @BindView(R.id.fl_history)
    FlowLayout flHistory;
    @BindView(R.id.rl_hot)
    RelativeLayout rlHot;
    @BindView(R.id.fl_hot)
    FlowLayout flHot;
    @BindView(R.id.lv_message)
    ListView lvMessage;
    GoodSearchAdapter adapter;
    /**
     * Its listener is the activity itself; search() builds its own requests, so this instance is
     * used only for getKey.
     */
    private C2BHttpRequest c2BHttpRequest;
    /**
     * Suggestion rows handed to the adapter in initEvent; MyHandler clears it and OnResponse
     * appends to it, and each is followed by notifyDataSetChanged.
     */
    private List<RsGoodSearchKeyWord.Bean> data;
    /**
     * Incremented by every search() call; a reply is accepted only if the value captured for its
     * request still equals this counter.
     */
    private int searchSeq = 0;
    /**
     * Trimmed search-box text captured when the debounced message fires, and sent URL-encoded as
     * the KEYWORD parameter.
     */
    private String KEYWORDS="";
    /**
     * Static, so one value is shared by every instance; set false when a reply holds fewer than 15
     * items and true again on each new search.
     */
    public static boolean moreData = true;
    /**
     * Page sent with the next request; reset to 1 for each new keyword and advanced only after a
     * reply of 15 or more items.
     */
    private int page = 1;
    /**
     * Shop id from the launching intent; if null, the request sends an empty SHOPID and the result
     * screens receive null.
     */
    private String SHOPID;
    MyHandler myHandler;
    @Override
    protected void initData() {
    }

    /**
     * Binds views and creates the request helper, handler and suggestion list that the listeners
     * below rely on.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        c2BHttpRequest =new C2BHttpRequest(this,this);
        SHOPID = getIntent().getStringExtra("ShopId");
        myHandler = new MyHandler(this);
        data = new ArrayList<>();
    }


    /**
     * 模糊搜索商品表
     * */
    private void search() {
        String userId = PrefrenceUtils.getStringUser("userId", this);
        String timestamp = System.currentTimeMillis()+"";
        // The FKEY value is derived from the user id and the same timestamp that is sent, so both
        // must come from this call.
        String fKey = c2BHttpRequest.getKey(userId+"", timestamp+"");
        // Captures this request's number: with calls 1 and 2 in flight, a late reply to call 1
        // finds seq 1 against searchSeq 2 and is dropped.
        final int seq = ++searchSeq;
        C2BHttpRequest request = new C2BHttpRequest(this, new HttpListener() {
            @Override
            public void OnResponse(String response, int id) {
                // Only the reply to the latest search is used.
                if (seq == searchSeq) {
                    GoodSearchActivity.this.OnResponse(response, id);
                }
            }
        });
        request.setShow(false);
        // Keyword and shop id are URL-encoded, a null SHOPID becomes an empty parameter, and id 1
        // routes the reply to the matching case in OnResponse.
        request.getHttpResponse("http://203.0.113.10:8080/chcloud/appOto/getKeyWordlist.do?USERID="+userId+
                "&KEYWORD="+Uri.encode(KEYWORDS)+"&SHOPID="+(SHOPID == null ? "" : Uri.encode(SHOPID))+"&PAGE="+page+"&NUM=2147483647"+
                "&FKEY="+fKey+"&TIMESTAMP="+timestamp,1);
    }

    @Override
    protected void initEvent() {
        // History is a single comma-separated string; an empty value hides the history block.
        final String search= PrefrenceUtils.getSearchHistory("good_search",this);

        if(TextUtils.isEmpty(search)){
            rlHistory.setVisibility(View.GONE);
        }else{
            rlHistory.setVisibility(View.VISIBLE);
            // Labels are added in array order, so a tap's position indexes searchArray directly.
            final String[] searchArray = search.split(",");
            for (int i = 0; i < searchArray.length; i++) {
                TextView label = buildLabel(searchArray[i]);
                flHistory.addView(label);
            }
            flHistory.setOnItemTapListener(new FlowLayout.OnItemTapListener() {
                @Override
                public void onItemTap(View view, int position) {
                    // Moves the tapped word to the front of saved history before opening results.
                    updateHistoryWords(searchArray[position]);
                    Intent intent = new Intent(GoodSearchActivity.this, GoodSearchResultActivity.class);
                    intent.putExtra("ProdName",searchArray[position]);
                    intent.putExtra("ShopId",SHOPID);
                    startActivity(intent);
                }
            });
            flHistory.setChildEventListener();
        }
        adapter = new GoodSearchAdapter(data);
        lvMessage.setAdapter(adapter);

        // The suggestion list starts hidden until text is typed.
        lvMessage.setVisibility(View.GONE);
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Opens results for the tapped suggestion's KEYWORD, started for a result with
                // request code 103.
                RsGoodSearchKeyWord.Bean bean = data.get(i);
                Intent intent=new Intent(GoodSearchActivity.this, GoodSearchResultActivity.class);
                intent.putExtra("ProdName",bean.getKEYWORD());
                intent.putExtra("ShopId",SHOPID);
                startActivityForResult(intent,103);
            }
        });




        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // A one-character deletion at position 0, such as clearing a one-letter entry,
                // swaps back to history; an insertion at position 0 that replaces nothing, such as
                // the first character typed into an empty box, shows the suggestion list. Other
                // edits leave visibility unchanged.
                if (start ==0 && before==1 && count == 0){
                    lvMessage.setVisibility(View.GONE);
                    rlHistory.setVisibility(View.VISIBLE);
                }else if(start == 0 && before==0 && count >0){
                    lvMessage.setVisibility(View.VISIBLE);
                    rlHistory.setVisibility(View.GONE);
                }
                // Blank or whitespace-only text schedules no lookup.
                if(TextUtils.isEmpty(charSequence.toString().trim())){
                    return;
                }
                // debounce: query keywords 500 ms after the last change
                myHandler.removeMessages(1);
                // Each change cancels the pending message, so typing 'a' and then 'b' 200 ms later
                // fires one lookup 500 ms after 'b'.
                myHandler.sendEmptyMessageDelayed(1,500);


            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Inner class, so it reaches the activity's fields directly; the weak reference only decides
     * whether a message is handled.
     */
    private class MyHandler extends Handler {
        private final WeakReference<Activity> activityRef;

        private MyHandler(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity activity = activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    case 1:
                        // Starts a fresh query: clears old suggestions, resets paging, and reads
                        // the box text at fire time, not at the keystroke that scheduled it.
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

    /**
     * Builds one 16sp single-line label with 8dp padding on every side, capped at nine ems and
     * ellipsized at the end.
     */
    private TextView buildLabel(String text) {
        TextView label = new TextView(this);
        label.setText(text);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        label.setPadding(Util.dip2px(this,8),Util.dip2px(this,8),Util.dip2px(this,8),Util.dip2px(this,8));
        label.setMaxLines(1);
        label.setMaxEms(9);
        label.setEllipsize(TextUtils.TruncateAt.END);
        label.setBackgroundResource(R.drawable.shape_round_f1);
        return label;
    }

    /**
     * 更新搜索记录
     */
    private void updateHistoryWords(String name) {
        // Moves an existing word to the front and keeps the rest in order, or appends a new word
        // at the end: with 'a,b,c', name 'b' saves 'b,a,c' and name 'd' saves 'a,b,c,d'.
        String search= PrefrenceUtils.getSearchHistory("good_search",this);
        String[] searchArray = search.split(",");
        int searchIndex = -1;
        for (int i = 0; i < searchArray.length; i++) {
            if(name.equals(searchArray[i])){
                searchIndex = i;
                break;
            }
        }
        if(searchIndex == -1){
            // With no stored history the word is saved by itself, with no leading comma.
            if(!TextUtils.isEmpty(search)){
                name = search + "," + name;
            }
        }else{
            StringBuilder sb = new StringBuilder();
            sb.append(searchArray[searchIndex]);
            for (int i = 0; i < searchArray.length; i++) {
                if(i != searchIndex){
                    sb.append(",");
                    sb.append(searchArray[i]);
                }
            }
            name = sb.toString();
        }
        PrefrenceUtils.saveSearchHistory("good_search",name,this);
    }


    /**
     * Fills the hot-keyword block from a comma-separated string and hides it when the string is
     * empty; tapping a label records it in history and opens results, as a history tap does.
     */
    public void updateSearchHot(String hotStr) {
        PrefrenceUtils.getSearchHistory("good_search",this);

        if(TextUtils.isEmpty(hotStr)){
            rlHot.setVisibility(View.GONE);
        }else{
            rlHot.setVisibility(View.VISIBLE);
            final String[] hotArray = hotStr.split(",");
            for (int i = 0; i < hotArray.length; i++) {
                TextView label = buildLabel(hotArray[i]);
                flHot.addView(label);
            }
            flHot.setOnItemTapListener(new FlowLayout.OnItemTapListener() {
                @Override
                public void onItemTap(View view, int position) {
                    updateHistoryWords(hotArray[position]);
                    Intent intent = new Intent(GoodSearchActivity.this, GoodSearchResultActivity.class);
                    intent.putExtra("ProdName",hotArray[position]);
                    intent.putExtra("ShopId",SHOPID);
                    startActivity(intent);
                }
            });
            flHot.setChildEventListener();
        }
    }


    /**
     * Handles back, search and clear-history clicks, wired up by the binding class.
     */
    @OnClick({R.id.regis_back, R.id.tv_search, R.id.clear_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regis_back:
                finish();
                break;
            case R.id.tv_search:
                // Blank input does nothing; otherwise the trimmed text is saved to history and
                // opened in the result screen.
                if(TextUtils.isEmpty(etSearch.getText().toString().trim())){

                    return;
                }
                updateHistoryWords(etSearch.getText().toString().trim());
                rlHistory.setVisibility(View.GONE);
                rlHot.setVisibility(View.GONE);
                lvMessage.setVisibility(View.VISIBLE);
                Intent intent = new Intent(GoodSearchActivity.this, GoodSearchResultActivity.class);
                intent.putExtra("ProdName",etSearch.getText().toString().trim());
                intent.putExtra("ShopId",SHOPID);
                startActivity(intent);
                break;
            case R.id.clear_history:
                // Clears the stored history and removes its labels.
                PrefrenceUtils.saveSearchHistory("good_search","",this);
                flHistory.removeAllViews();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending debounced lookup so it cannot call search() after the activity is
        // destroyed.
        myHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_good_search;
    }

    @Override
    protected boolean isNeedToolBar() {
        return false;
    }

    @Override
    public void OnResponse(String response, int id) {
        // Only id 1 is handled. Items are appended only when the code is "101" and the data is
        // non-null, but the list is refreshed for any non-null response, even one that fails to
        // parse.
        switch (id) {
            case 1:
                if (response != null) {
                    RsGoodSearchKeyWord message = DataPaser.json2Bean(response, RsGoodSearchKeyWord.class);
                    if (message != null) {
                        if (message.getCode().equals("101")) {
                            if (message.getData() != null) {
                                data.addAll(message.getData());
                                // Fewer than 15 items ends paging; 15 or more advance the page, so
                                // 15 items on page 1 make the next request ask for page 2.
                                if (message.getData().size() < 15) {
                                    moreData = false;
                                } else {
                                    page++;
                                    moreData = true;
                                }
                            }

                        }
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
