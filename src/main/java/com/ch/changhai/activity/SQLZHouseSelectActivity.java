/*
 * Drives a step-by-step picker that narrows a city into community, block, cell and unit levels and
 * returns the chosen unit to the calling screen. Tapping a row fetches the next level from the
 * server, and each response fills that level's cached list and, if that level is on screen, the
 * adapter's shared data list. The breadcrumb text views jump back to a cached level, and the add
 * button posts a new block, cell or unit under the current parent, then reloads that level. Typing
 * in the search box is debounced through a Handler, then the current level's cache is filtered
 * into the list. The field currShowLevel (2 to 5) decides which cache, request and cast every
 * handler uses.
 */
package com.ch.changhai.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.adapter.SortAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.fragment.Home3Fragment;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.CharacterParser;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PinyinComparator;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.view.SlideBar;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.RsBlockVO;
import com.ch.changhai.vo.RsUnitVO;
import com.ch.changhai.vo.RscellVO;
import com.ch.changhai.vo.RscommunityVO;
import com.ch.changhai.vo.SortModel;
import com.lidroid.xutils.http.RequestParams;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements HttpListener so that every request made through c2BHttpRequest reports back through
 * OnResponse, with the numeric type passed when the request was sent.
 */
public class SQLZHouseSelectActivity extends BaseActivity implements HttpListener {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.slide_bar)
    SlideBar slideBar;
    @BindView(R.id.lv_choose)
    ListView lvChoose;
    @BindView(R.id.tv_level_one)
    TextView tvLevelOne;
    @BindView(R.id.tv_level_two)
    TextView tvLevelTwo;
    @BindView(R.id.tv_level_three)
    TextView tvLevelthree;
    @BindView(R.id.tv_level_four)
    TextView tvLevelFour;
    @BindView(R.id.tv_add)
    TextView tvAdd;

    /**
     * Built in init with this activity as its listener, so each getHttpResponse or
     * postHttpResponse call ends in OnResponse with the type given as its last argument.
     */
    private C2BHttpRequest c2BHttpRequest;
    /**
     * Handles the delayed search message 1001 posted by the search box watcher.
     */
    MyHandler myHandler;
    /**
     * The list shown by lvChoose, handed to SortAdapter in initEvent; it is changed only in place
     * (clear and addAll) and never reassigned, and every change is followed by
     * notifyDataSetChanged.
     */
    List<SortModel> data;
    SortAdapter adapter;
    CharacterParser characterParser;
    PinyinComparator pinyinComparator;

    /**
     * Per-level caches for levels 2 to 5; OnResponse clears and refills them, and filterData, the
     * breadcrumb taps and the parent-ID lookups by name all read from them.
     */
    private List<RscommunityVO.CommunityVO> secondList;    //小区数据
    private List<RsBlockVO.BlockVO> threedList;
    private List<RscellVO.CellVO> fourList;
    private List<RsUnitVO.UnitVO> fiveList;

    /**
     * The level whose list is showing: 2 communities, 3 blocks, 4 cells, 5 units; it picks the
     * cast on row tap, the cache in filterData and the request made by the add dialog.
     */
    private int currShowLevel = 2;      //二级

    @Override
    protected boolean isNeedToolBar() {
        return false;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_sqlz_house_select;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Binding must come before anything touches the @BindView fields.
        ButterKnife.bind(this);
        c2BHttpRequest = new C2BHttpRequest(this, this);
        myHandler = new MyHandler(this);
        // The shared data list and the four caches are created here; the adapter, the search
        // filter and OnResponse all read these lists, so they must exist before any of them run.
        data = new ArrayList<>();
        secondList = new ArrayList<>();
        threedList = new ArrayList<>();
        fourList = new ArrayList<>();
        fiveList = new ArrayList<>();

    }

    /**
     * Request types for the add calls, kept apart from the load types 2 to 5 so OnResponse can
     * tell an add reply from a list reply.
     */
    private final int CONNECT_TYPE_ADD_BLOCK = 1020;    //新增楼栋
    private final int CONNECT_TYPE_ADD_CELL = 1021;     //新增单元
    private final int CONNECT_TYPE_ADD_UNIT = 1022;     //新增房间

    @Override
    protected void initEvent() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Debounces the search: each keystroke removes any pending 1001 message and posts a
            // new one 500 ms later. For example, typing "a" then "b" 200 ms apart runs only one
            // search, for "ab", 500 ms after the second key.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                //延迟发送搜索内容
                myHandler.removeMessages(1001);
                Message msg = new Message();
                msg.what = 1001;
                // Reads the whole current text, not the changed span, so the delayed message
                // carries the full query.
                msg.obj = etSearch.getText().toString();
                myHandler.sendMessageDelayed(msg, 500);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //listview布局
        adapter = new SortAdapter(this, data);
        lvChoose.setAdapter(adapter);
        // Row taps move one level deeper: levels 2 to 4 show the name in a breadcrumb and request
        // the next level, and level 5 returns the result.
        lvChoose.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row object is taken before data is cleared, because position indexes into
                // data.
                SortModel model = data.get(position);
                // Emptying the list right away keeps the old level's rows from showing, or being
                // tapped, while the next level loads.
                data.clear();
                adapter.notifyDataSetChanged();
                // Each cast holds only because the list at each level is filled from that level's
                // VO type in OnResponse; currShowLevel must match what is in data.
                switch (currShowLevel) {
                    case 2:
                        tvLevelTwo.setText(((RscommunityVO.CommunityVO) model).getCOMMUNITYNAME());
                        tvLevelTwo.setVisibility(View.VISIBLE);
                        getThreeListData((RscommunityVO.CommunityVO) model);
                        // The level is moved forward right after the request is sent, so the load
                        // case in OnResponse sees it as the level on screen and fills data.
                        currShowLevel = 3;
                        tvAdd.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        tvLevelthree.setText(((RsBlockVO.BlockVO) model).getBLOCKNAME());
                        tvLevelthree.setVisibility(View.VISIBLE);
                        getFourListData((RsBlockVO.BlockVO) model);
                        currShowLevel = 4;
                        tvAdd.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        tvLevelFour.setText(((RscellVO.CellVO) model).getCELLNAME());
                        tvLevelFour.setVisibility(View.VISIBLE);
                        getFiveListData((RscellVO.CellVO) model);
                        currShowLevel = 5;
                        tvAdd.setVisibility(View.VISIBLE);
                        break;
                    // Last level: the breadcrumb texts and the unit are packed into the result
                    // Intent, and the activity finishes with RESULT_OK.
                    case 5:
                        Intent intent = new Intent();
                        RsUnitVO.UnitVO unitVO = (RsUnitVO.UnitVO) model;
                        // RID is turned into a String by concatenation, so the caller reads UNITID
                        // as a String extra.
                        intent.putExtra("UNITID", unitVO.getRID() + "");
                        intent.putExtra("citys", tvLevelOne.getText().toString());
                        intent.putExtra("communitys", tvLevelTwo.getText().toString());
                        intent.putExtra("blocks", tvLevelthree.getText().toString());
                        intent.putExtra("STRCELL", tvLevelFour.getText().toString());
                        intent.putExtra("units", unitVO.getUNITNO());
                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                }
            }
        });

        // Level one is a fixed city name; its text is sent as the CITY parameter of the first
        // request.
        tvLevelOne.setText("桂林");
        getSecondListData(tvLevelOne.getText().toString());
        // Deeper breadcrumbs stay hidden until a row at the level above them is chosen.
        tvLevelTwo.setVisibility(View.GONE);
        tvLevelthree.setVisibility(View.GONE);
        tvLevelFour.setVisibility(View.GONE);
        //右边导航
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        // Jumps the list to the first row whose section matches the touched letter; an empty
        // letter is ignored.
        slideBar.setOnTouchLetterChangeListenner(new SlideBar.OnTouchLetterChangeListenner() {
            @Override
            public void onTouchLetterChange(boolean isTouching, String letter) {
                if (TextUtils.isEmpty(letter)) {
                    return;
                }
                // getPositionForSection yields -1 when no row in data has that letter, and the
                // list is left where it is.
                int position = adapter.getPositionForSection(letter.charAt(0));
                if (position != -1) {
                    lvChoose.setSelection(position);
                }
            }
        });

        // The add button stays hidden at level 2, since no parent community is chosen yet.
        if (currShowLevel == 2) {
            tvAdd.setVisibility(View.GONE);
        }
    }

    //处理搜索数据
    private class MyHandler extends Handler {

        /**
         * Weak reference to the activity; messages are handled only while it can still be reached.
         */
        private final WeakReference<Activity> mActivty;

        private MyHandler(Activity activity) {
            mActivty = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A null here means the activity is gone, and the message is dropped without touching
            // the list.
            Activity activity = mActivty.get();
            if (activity != null) {
                switch (msg.what) {
                    case 1001: {
                        String keyword = ((String) msg.obj);
                        // filterData clears data itself before returning the matches, so this
                        // addAll replaces the list rather than adding to it.
                        data.addAll(filterData(keyword));
                        adapter.notifyDataSetChanged();
                        break;
                    }

                }
            }
        }
    }

    /**
     * 用户搜索
     * <p>
     * filterStr 搜索内容
     */
    private List<SortModel> filterData(String filterStr) {
        // Builds the matches from the cache of the current level. A blank or whitespace-only query
        // gives the whole cache. Otherwise a model matches when its sort letter starts with the
        // query or its name contains it, both compared in upper case.
        List<SortModel> fuzzySearchList = new ArrayList<>();
        // Side effect: the shown list is emptied here, and the caller must add the returned
        // matches back.
        data.clear();
        if (currShowLevel == 2) {
            if (filterStr == null || filterStr.trim().equals("")) {
                fuzzySearchList.addAll(secondList);
            } else {
                for (SortModel model : secondList) {
                    String name = model.getName();
                    // Since a sort letter is one character (or empty at level 5), the first test
                    // can only hit a one-letter query equal to it. For example, query "b" keeps
                    // every model with sort letter "B", whatever its name, while query "12" keeps
                    // only names containing "12".
                    if (model.getSortLetters().toUpperCase().startsWith(filterStr.toUpperCase()) || name.toUpperCase().contains(filterStr.toUpperCase())) {
                        fuzzySearchList.add(model);
                    }
                    continue;
                }
            }
        } else if (currShowLevel == 3) {
            if (filterStr == null || filterStr.trim().equals("")) {
                fuzzySearchList.addAll(threedList);
            } else {
                for (SortModel model : threedList) {
                    String name = model.getName();
                    if (model.getSortLetters().toUpperCase().startsWith(filterStr.toUpperCase()) || name.toUpperCase().contains(filterStr.toUpperCase())) {
                        fuzzySearchList.add(model);
                    }
                }
            }

        } else if (currShowLevel == 4) {
            if (filterStr == null || filterStr.trim().equals("")) {
                fuzzySearchList.addAll(fourList);
            } else {
                for (SortModel model : fourList) {
                    String name = model.getName();
                    if (model.getSortLetters().toUpperCase().startsWith(filterStr.toUpperCase()) || name.toUpperCase().contains(filterStr.toUpperCase())) {
                        fuzzySearchList.add(model);
                    }
                    continue;
                }
            }
        } else if (currShowLevel == 5) {
            if (filterStr == null || filterStr.trim().equals("")) {
                fuzzySearchList.addAll(fiveList);
            } else {
                for (SortModel model : fiveList) {
                    String name = model.getName();
                    if (model.getSortLetters().toUpperCase().startsWith(filterStr.toUpperCase()) || name.toUpperCase().contains(filterStr.toUpperCase())) {
                        fuzzySearchList.add(model);
                    }
                    continue;
                }
            }
        }

        // The slide bar is rebuilt from the matches, so it offers only the letters that are
        // present after filtering.
        slideBar.setLetters(generateSlideLetters(fuzzySearchList));
        return fuzzySearchList;
    }

    /**
     * Loads the level-2 communities for a city by POST; FKEY comes from getKey on the city and the
     * same timestamp sent as TIMESTAMP. The reply returns as type 2.
     */
    private void getSecondListData(String CITY) {
        String time = System.currentTimeMillis() + "";
        String fKey = c2BHttpRequest.getKey(CITY, time);
        RequestParams params = new RequestParams();
        params.addBodyParameter("FKEY", fKey);
        params.addBodyParameter("TIMESTAMP", time);
        params.addBodyParameter("CITY", CITY);
        params.addBodyParameter("COMPANYID", Home3Fragment.COMPANY_FLAG);
        c2BHttpRequest.postHttpResponse("http://203.0.113.10:8080/chcloud/appcity/getCommunity.do?", params, 2);
    }

    /**
     * Loads the blocks of a community by GET, with the community RID in the query and as the
     * getKey input. The reply returns as type 3.
     */
    private void getThreeListData(RscommunityVO.CommunityVO communityVO) {
        String time = System.currentTimeMillis() + "";
        String fKey = c2BHttpRequest.getKey(communityVO.getRID() + "", time);
        String url = "http://203.0.113.10:8080/chcloud/appcity/getBlock.do?COMMUNITYID=" + communityVO.getRID() + "&FKEY=" + fKey + "&TIMESTAMP=" + time;
        c2BHttpRequest.getHttpResponse(url, 3);
    }

    /**
     * Loads the cells of a block by GET, keyed on the block RID. The reply returns as type 4.
     */
    private void getFourListData(RsBlockVO.BlockVO blockVO) {
        String time = System.currentTimeMillis() + "";
        String fKey = c2BHttpRequest.getKey(blockVO.getRID() + "", time);
        String url = "http://203.0.113.10:8080/chcloud/appcity/getCell.do?BLOCKID=" + blockVO.getRID() + "&FKEY=" + fKey + "&TIMESTAMP=" + time;
        c2BHttpRequest.getHttpResponse(url, 4);
    }

    private void getFiveListData(RscellVO.CellVO cellVO) {
        String time = System.currentTimeMillis() + "";
        // Here the key is built from the cell's BLOCKID, not its own RID; both IDs go in the
        // query. The reply returns as type 5.
        String fKey = c2BHttpRequest.getKey(cellVO.getBLOCKID() + "", time);
        String url = "http://203.0.113.10:8080/chcloud/appcity/getUnit.do?BLOCKID=" + cellVO.getBLOCKID() + "&CELLID=" + cellVO.getRID() + "&FKEY=" + fKey + "&TIMESTAMP=" + time;
        c2BHttpRequest.getHttpResponse(url, 5);
    }

    /**
     * Handles the back button, the breadcrumbs and the add button. Breadcrumb taps rebuild the
     * list from a cache without any network call.
     */
    @OnClick({R.id.regis_back, R.id.tv_level_two, R.id.tv_level_three, R.id.tv_level_four, R.id.tv_level_one, R.id.tv_add})
    public void OnViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                //新增楼栋、单元、房间
                dialog = new Dialog(SQLZHouseSelectActivity.this, R.style.dialog);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.layout_dialog_add_house);
                TextView title = (TextView) dialog.findViewById(R.id.title);
                TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
                TextView sure = (TextView) dialog.findViewById(R.id.sure);
                final EditText et_house = (EditText) dialog.findViewById(R.id.et_house);
                // The title follows the current level. At level 2 the add button is hidden, so
                // none of these branches applies there.
                if (currShowLevel == 3) {
                    title.setText("新建楼栋");
                } else if (currShowLevel == 4) {
                    title.setText("新建单元");
                } else if (currShowLevel == 5) {
                    title.setText("新建房间");
                    // Room numbers are numeric only; the hint shows the expected form, floor
                    // digits then room digits.
                    et_house.setInputType(InputType.TYPE_CLASS_NUMBER);
                    et_house.setHint(" 0201 02代表楼层 01代表房间号码");
                }
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A blank or whitespace-only name is refused with a toast, and no request
                        // is sent.
                        if ("".equals(et_house.getText().toString().trim())) {
                            Toast.makeText(SQLZHouseSelectActivity.this, "名称不能为空", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // The user ID from preferences is both a body field and the getKey input
                        // for all three add requests.
                        String userID = PrefrenceUtils.getStringUser("userId", SQLZHouseSelectActivity.this);
                        String time = System.currentTimeMillis() + "";
                        if (currShowLevel == 3) {
                            String COMMUNITYID = "";
                            // The parent ID is found by matching the breadcrumb text against
                            // cached names; the first equal name wins, and if none matches, an
                            // empty COMMUNITYID is sent.
                            for (RscommunityVO.CommunityVO communityVO : secondList) {
                                if (tvLevelTwo.getText().toString().equals(communityVO.getCOMMUNITYNAME())) {
                                    COMMUNITYID = communityVO.getRID() + "";
                                    break;
                                }
                            }

                            String fKey = c2BHttpRequest.getKey(userID, time);
                            RequestParams params = new RequestParams();
                            params.addBodyParameter("FKEY", fKey);
                            params.addBodyParameter("TIMESTAMP", time);
                            params.addBodyParameter("USERID", userID);
                            params.addBodyParameter("COMMUNITYID", COMMUNITYID);
                            String encodedName = null;
                            try {
                                // Each byte of the name's UTF-8 form becomes one ISO-8859-1 char.
                                // For example, one Chinese character, three bytes in UTF-8,
                                // becomes a three-char string. If the encoding throws, the name
                                // field is left out of the request.
                                encodedName = new String(et_house.getText().toString().getBytes("utf-8"), "ISO-8859-1");
                                params.addBodyParameter("BLOCKNAME", encodedName);
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }

                            // The reply returns as CONNECT_TYPE_ADD_BLOCK; the dialog stays open
                            // until a success code arrives.
                            c2BHttpRequest.postHttpResponse("http://203.0.113.10:8080/chcloud/appcity/addBlock.do?", params, CONNECT_TYPE_ADD_BLOCK);

                        } else if (currShowLevel == 4) {
                            // A new cell needs only its block's ID, found by name in the block
                            // cache.
                            String BLOCKID = "";
                            for (RsBlockVO.BlockVO blockVO : threedList) {
                                if (tvLevelthree.getText().toString().equals(blockVO.getBLOCKNAME())) {
                                    BLOCKID = blockVO.getRID() + "";
                                    break;
                                }
                            }

                            String fKey = c2BHttpRequest.getKey(userID, time);
                            RequestParams params = new RequestParams();
                            params.addBodyParameter("FKEY", fKey);
                            params.addBodyParameter("TIMESTAMP", time);
                            params.addBodyParameter("USERID", userID);
                            params.addBodyParameter("BLOCKID", BLOCKID);
                            String encodedName = null;
                            try {
                                encodedName = new String(et_house.getText().toString().getBytes("utf-8"), "ISO-8859-1");
                                params.addBodyParameter("CELLNAME", encodedName);
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            c2BHttpRequest.postHttpResponse("http://203.0.113.10:8080/chcloud/appcity/addCell.do?", params, CONNECT_TYPE_ADD_CELL);

                        } else if (currShowLevel == 5) {
                            // A new unit sends all three parent IDs, each looked up by name in its
                            // own cache; any one that doesn't match is sent as an empty string.
                            String COMMUNITYID = "";
                            String BLOCKID = "";
                            String CELLID = "";
                            for (RscommunityVO.CommunityVO communityVO : secondList) {
                                if (tvLevelTwo.getText().toString().equals(communityVO.getCOMMUNITYNAME())) {
                                    COMMUNITYID = communityVO.getRID() + "";
                                    break;
                                }
                            }

                            for (RsBlockVO.BlockVO blockVO : threedList) {
                                if (tvLevelthree.getText().toString().equals(blockVO.getBLOCKNAME())) {
                                    BLOCKID = blockVO.getRID() + "";
                                    break;
                                }
                            }

                            for (RscellVO.CellVO cellVO : fourList) {
                                if (tvLevelFour.getText().toString().equals(cellVO.getCELLNAME())) {
                                    CELLID = cellVO.getRID() + "";
                                    break;
                                }
                            }

                            String fKey = c2BHttpRequest.getKey(userID, time);
                            RequestParams params = new RequestParams();
                            params.addBodyParameter("FKEY", fKey);
                            params.addBodyParameter("TIMESTAMP", time);
                            params.addBodyParameter("USERID", userID);
                            params.addBodyParameter("COMMUNITYID", COMMUNITYID);
                            params.addBodyParameter("BLOCKID", BLOCKID);
                            params.addBodyParameter("CELLID", CELLID);
                            String encodedName = null;
                            try {
                                encodedName = new String(et_house.getText().toString().getBytes("utf-8"), "ISO-8859-1");
                                params.addBodyParameter("UNITNO", encodedName);
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            c2BHttpRequest.postHttpResponse("http://203.0.113.10:8080/chcloud/appcity/addUnit.do?", params, CONNECT_TYPE_ADD_UNIT);
                        }
                    }
                });
                dialog.show();
                break;
            case R.id.regis_back:
                finish();
                break;
            // Level one is fixed, so tapping it does nothing.
            case R.id.tv_level_one:
                break;
            case R.id.tv_level_two:
                // Returns to the community list from the cache; all deeper breadcrumbs and the add
                // button are hidden, as in the initial state.
                data.clear();
                data.addAll(secondList);
                slideBar.setLetters(generateSlideLetters(data));
                adapter.notifyDataSetChanged();
                currShowLevel = 2;
                tvLevelTwo.setVisibility(View.GONE);
                tvLevelthree.setVisibility(View.GONE);
                tvLevelFour.setVisibility(View.GONE);
                tvAdd.setVisibility(View.GONE);
                break;
            // Returns to the block list cached from the last type-3 reply; the add button stays
            // visible to add a block.
            case R.id.tv_level_three:
                data.clear();
                data.addAll(threedList);
                slideBar.setLetters(generateSlideLetters(data));
                adapter.notifyDataSetChanged();
                currShowLevel = 3;
                tvLevelthree.setVisibility(View.GONE);
                tvLevelFour.setVisibility(View.GONE);
                tvAdd.setVisibility(View.VISIBLE);
                break;
            // Returns to the cell list; only the level-four breadcrumb is hidden.
            case R.id.tv_level_four:
                data.clear();
                data.addAll(fourList);
                slideBar.setLetters(generateSlideLetters(data));
                adapter.notifyDataSetChanged();
                currShowLevel = 4;
                tvLevelFour.setVisibility(View.GONE);
                tvAdd.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void initData() {
    }

    /**
     * Uses "#" as the fallback section for names whose first pinyin letter is not A to Z.
     */
    private void setPinYin(SortModel bean) {
        setPinYin(bean, "#");
    }

    private void setPinYin(SortModel bean, String s) {
        // The section letter is the first character of the string getSelling returns for the name,
        // in upper case. For example, a return of "abc" gives "A", while "3dong" or an empty
        // result gives the fallback.
        String pinyin = characterParser.getSelling(bean.getName());
        if (TextUtils.isEmpty(pinyin)) {
            bean.setSortLetters(s);
            return;
        }
        String sortString = pinyin.substring(0, 1).toUpperCase();
        // Only a single uppercase ASCII letter counts as a section; anything else gets the
        // fallback s.
        if (sortString.matches("[A-Z]")) {
            bean.setSortLetters(sortString.toUpperCase());
        } else {
            bean.setSortLetters(s);
        }
    }

    /**
     * 获取slidbar的字母数组类型
     */
    private String[] generateSlideLetters(List<? extends SortModel> models) {
        // Returns each distinct sort letter once, in list order. Since the caches are sorted with
        // pinyinComparator before this runs, the bar follows that order: letters A, A, B, # give
        // {A, B, #}. A null list gives an empty array.
        List<String> sectionList = new ArrayList<>();
        if (models == null) {
            return new String[]{};
        }
        for (int i = 0; i < models.size(); i++) {
            if (!sectionList.contains(models.get(i).getSortLetters())) {
                sectionList.add(models.get(i).getSortLetters());
            }
        }


        return sectionList.toArray(new String[sectionList.size()]);
    }

    /**
     * Set by the add button, then dismissed by the add cases of OnResponse after a successful
     * reply.
     */
    Dialog dialog = null;

    @Override
    public void OnResponse(String data, int type) {
        // Types 2–5 load the lists for the matching level. Each case clears its cache, and data if
        // that level is showing, first, so a null, unparsable or failed response leaves that level
        // empty. A code of "101" is handled as success, and any other code shows the server's
        // message.
        switch (type) {
            // The community list is the first screen, so data is cleared here whatever the current
            // level.
            case 2:
                secondList.clear();
                this.data.clear();
                if (data != null) {
                    RscommunityVO secondVO = DataPaser.json2Bean(data, RscommunityVO.class);
                    if (secondVO != null) {
                        // A null code from the parsed model would throw here; the add cases
                        // compare with "101".equals instead.
                        if (secondVO.getCode().equals("101")) {
                            if (secondVO.getData() != null) {
                                for (int i = 0; i < secondVO.getData().size(); i++) {
                                    RscommunityVO.CommunityVO communityVO = secondVO.getData().get(i);
                                    // Name is copied from the level's own field so that
                                    // SortModel-based filtering, sorting and sections work the
                                    // same at every level.
                                    communityVO.setName(communityVO.getCOMMUNITYNAME());
                                    setPinYin(communityVO);
                                    secondList.add(communityVO);
                                }
                                // Sorting and section setup run only when the data list is
                                // present; the other levels sort even when it is null.
                                Collections.sort(secondList, pinyinComparator);
                                slideBar.setLetters(generateSlideLetters(secondList));
                                this.data.addAll(secondList);
                            }

                        } else {
                            ToastUtil.showMessage(getApplicationContext(), secondVO.getMsg());
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            case 3:
                threedList.clear();
                // A late block reply for a level the user has already left only refreshes the
                // cache and leaves the shown list alone.
                if (currShowLevel == 3) {
                    this.data.clear();
                }
                if (data != null) {
                    RsBlockVO blockVO = DataPaser.json2Bean(data, RsBlockVO.class);
                    if (blockVO != null) {
                        if (blockVO.getCode().equals("101")) {
                            if (blockVO.getData() != null) {
                                for (int i = 0; i < blockVO.getData().size(); i++) {
                                    RsBlockVO.BlockVO blocksVO = blockVO.getData().get(i);
                                    blocksVO.setName(blocksVO.getBLOCKNAME());
                                    setPinYin(blocksVO);
                                    threedList.add(blocksVO);
                                }
                            }
                            // The cache is sorted before the slide bar letters are built, so the
                            // sections come out in sorted order.
                            Collections.sort(threedList, pinyinComparator);
                            if (currShowLevel == 3) {
                                slideBar.setLetters(generateSlideLetters(threedList));
                                this.data.addAll(threedList);
                            }
                        } else {
                            ToastUtil.showMessage(getApplicationContext(), blockVO.getMsg());
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            case 4:
                fourList.clear();
                // Same guard as for blocks: the shown list changes only while cells are on screen.
                if (currShowLevel == 4) {
                    this.data.clear();
                }
                if (data != null) {
                    RscellVO rscellVO = DataPaser.json2Bean(data, RscellVO.class);
                    if (rscellVO != null) {
                        if (rscellVO.getCode().equals("101")) {
                            if (rscellVO.getData() != null) {
                                for (int i = 0; i < rscellVO.getData().size(); i++) {
                                    RscellVO.CellVO cellVO = rscellVO.getData().get(i);
                                    cellVO.setName(cellVO.getCELLNAME());
                                    setPinYin(cellVO);
                                    fourList.add(cellVO);
                                }
                            }
                            Collections.sort(fourList, pinyinComparator);
                            if (currShowLevel == 4) {
                                slideBar.setLetters(generateSlideLetters(fourList));
                                this.data.addAll(fourList);
                            }
                        } else {
                            ToastUtil.showMessage(getApplicationContext(), rscellVO.getMsg());
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            case 5:
                fiveList.clear();
                if (currShowLevel == 5) {
                    this.data.clear();
                }
                if (data != null) {
                    RsUnitVO rscellVO = DataPaser.json2Bean(data, RsUnitVO.class);
                    if (rscellVO != null) {
                        if (rscellVO.getCode().equals("101")) {
                            if (rscellVO.getData() != null) {
                                for (int i = 0; i < rscellVO.getData().size(); i++) {
                                    RsUnitVO.UnitVO unitVO = rscellVO.getData().get(i);
                                    unitVO.setName(unitVO.getUNITNO());
                                    // Units fall back to an empty sort letter instead of "#", so
                                    // unit numbers without a letter section add an empty entry to
                                    // the slide bar.
                                    setPinYin(unitVO, "");
                                    fiveList.add(unitVO);
                                }
                            }
                            Collections.sort(fiveList, pinyinComparator);
                            if (currShowLevel == 5) {
                                slideBar.setLetters(generateSlideLetters(fiveList));
                                this.data.addAll(fiveList);
                            }
                        } else {
                            ToastUtil.showMessage(getApplicationContext(), rscellVO.getMsg());
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            // Reply to an add-block request. On success the block list is fetched again as type 3,
            // so the new block appears through the normal load path.
            case CONNECT_TYPE_ADD_BLOCK: {
                if (data != null) {
                    BaseModel baseModel = DataPaser.json2Bean(data, BaseModel.class);
                    if (baseModel != null) {
                        if ("101".equals(baseModel.getCode())) {
                            // dialog is not null here, because this request can be sent only from
                            // the dialog's confirm button.
                            dialog.dismiss();

                            //刷新楼栋列表的数据
                            String COMMUNITYID = "";
                            // The community ID is looked up again by breadcrumb name, since the
                            // reply carries only a code and a message.
                            for (RscommunityVO.CommunityVO communityVO : secondList) {
                                if (tvLevelTwo.getText().toString().equals(communityVO.getCOMMUNITYNAME())) {
                                    COMMUNITYID = communityVO.getRID() + "";
                                    break;
                                }
                            }

                            String time = System.currentTimeMillis() + "";
                            String fKey = c2BHttpRequest.getKey(COMMUNITYID + "", time);
                            String url = "http://203.0.113.10:8080/chcloud/appcity/getBlock.do?COMMUNITYID=" + COMMUNITYID + "&FKEY=" + fKey + "&TIMESTAMP=" + time;
                            // Reuses type 3, so case 3 clears and refills the block list while
                            // level 3 is showing.
                            c2BHttpRequest.getHttpResponse(url, 3);
                            Toast.makeText(SQLZHouseSelectActivity.this, "新增成功!", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(SQLZHouseSelectActivity.this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // A reply that can't be parsed gets a generic failure toast; a null reply
                        // shows nothing, and the dialog stays open.
                        Toast.makeText(SQLZHouseSelectActivity.this, "新增失败", Toast.LENGTH_SHORT).show();
                    }

                }
                break;
            }

            // Reply to an add-cell request; on success the cells of the current block are fetched
            // again as type 4.
            case CONNECT_TYPE_ADD_CELL: {
                if (data != null) {
                    BaseModel baseModel = DataPaser.json2Bean(data, BaseModel.class);
                    if (baseModel != null) {
                        if ("101".equals(baseModel.getCode())) {
                            dialog.dismiss();

                            //刷新单元列表的数据
                            String BLOCKID = "";
                            for (RsBlockVO.BlockVO blockVO : threedList) {
                                if (tvLevelthree.getText().toString().equals(blockVO.getBLOCKNAME())) {
                                    BLOCKID = blockVO.getRID() + "";
                                    break;
                                }
                            }

                            String time = System.currentTimeMillis() + "";
                            String fKey = c2BHttpRequest.getKey(BLOCKID + "", time);
                            String url = "http://203.0.113.10:8080/chcloud/appcity/getCell.do?BLOCKID=" + BLOCKID + "&FKEY=" + fKey + "&TIMESTAMP=" + time;
                            // Reuses type 4, so the cell list refills through case 4.
                            c2BHttpRequest.getHttpResponse(url, 4);
                            Toast.makeText(SQLZHouseSelectActivity.this, "新增成功!", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(SQLZHouseSelectActivity.this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(SQLZHouseSelectActivity.this, "新增失败", Toast.LENGTH_SHORT).show();
                    }

                }
                break;
            }

            // Reply to an add-unit request; on success the block and cell IDs are found by
            // breadcrumb name and the unit list is fetched again as type 5.
            case CONNECT_TYPE_ADD_UNIT: {
                if (data != null) {
                    BaseModel baseModel = DataPaser.json2Bean(data, BaseModel.class);
                    if (baseModel != null) {
                        if ("101".equals(baseModel.getCode())) {
                            dialog.dismiss();

                            //刷新房间列表的数据
                            String BLOCKID = "";
                            String CELLID = "";
                            for (RsBlockVO.BlockVO blockVO : threedList) {
                                if (tvLevelthree.getText().toString().equals(blockVO.getBLOCKNAME())) {
                                    BLOCKID = blockVO.getRID() + "";
                                    break;
                                }
                            }
                            for (RscellVO.CellVO cellVO : fourList) {
                                if (tvLevelFour.getText().toString().equals(cellVO.getCELLNAME())) {
                                    CELLID = cellVO.getRID() + "";
                                    break;
                                }
                            }
                            String time = System.currentTimeMillis() + "";
                            // As in getFiveListData, the key is built from the block ID, not the
                            // cell ID.
                            String fKey = c2BHttpRequest.getKey(BLOCKID + "", time);
                            String url = "http://203.0.113.10:8080/chcloud/appcity/getUnit.do?BLOCKID=" + BLOCKID + "&CELLID=" + CELLID + "&FKEY=" + fKey + "&TIMESTAMP=" + time;
                            // Reuses type 5, so the unit list refills through case 5 while level 5
                            // is showing.
                            c2BHttpRequest.getHttpResponse(url, 5);
                            Toast.makeText(SQLZHouseSelectActivity.this, "新增成功!", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(SQLZHouseSelectActivity.this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(SQLZHouseSelectActivity.this, "新增失败", Toast.LENGTH_SHORT).show();
                    }

                }
                break;
            }
        }
    }
}
