/*
 * Lets the user walk a five-level place hierarchy (city, community, block, an optional cell level,
 * then room) and open a detail screen for the chosen room. Each level is fetched from the server
 * when a row of the level above is tapped, cached in its own list and shown through one shared
 * list, pinyin-sorted, with a letter index bar and a debounced search box. Breadcrumb labels
 * record each choice, and tapping one returns to that level from its cache. From block level down,
 * an add dialog posts a new block, cell or room and then reloads that level. Ids needed later are
 * found again by matching breadcrumb names against the caches.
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
import com.ch.changhai.vo.RscityVO;
import com.ch.changhai.vo.RscommunityVO;
import com.ch.changhai.vo.SortModel;
import com.lidroid.xutils.http.RequestParams;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Serves as the HttpListener for its own C2BHttpRequest. Each request carries an int flag, and
 * OnResponse switches on that flag to decide which level cache to refill or which add reply it is
 * handling. Flags 1 to 5 are the list levels and 1020 to 1022 are the add operations, so the two
 * ranges must stay apart.
 */
public class HouseAuthority2Activity extends BaseActivity implements HttpListener {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.lv_choose)
    ListView lvChoose;
    @BindView(R.id.slide_bar)
    SlideBar slideBar;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    /**
     * The four tv_level_* views form a breadcrumb. Each holds the name chosen at its level and is
     * shown once that level is chosen. Its text is later used to look ids back up in the caches.
     */
    @BindView(R.id.tv_level_one)
    TextView tvLevelOne;

    @BindView(R.id.tv_level_two)
    TextView tvLevelTwo;
    @BindView(R.id.tv_level_three)
    TextView tvLevelthree;

    /**
     * Holds one cache per level. Each cache is cleared and refilled only by its own OnResponse
     * case. The caches are read back when a breadcrumb is tapped or the search runs, so going back
     * up does not refetch.
     */
    private List<RscityVO.CityVO> firstList;//第一层 所有城市
    private List<RscommunityVO.CommunityVO> secondList;//第二层 社区列表
    private List<RsBlockVO.BlockVO> threedList;//第三层 楼栋列表
    private List<RscellVO.CellVO> fourList;//第四层 单元表（仅需要单元的楼栋）
    private List<RsUnitVO.UnitVO> fiveList;//第五层 房间号 表
    /**
     * Also decides what a row tap does, what the add dialog creates and which cache filterData
     * searches. It is advanced in the row click handler before the reply for the new level
     * arrives.
     */
    private int currShowLevel = 1;//当前显示等级 1城市列表 2 社区列表 3楼栋列表  4单元表  5房间表
    @BindView(R.id.tv_level_four)
    TextView tvLevelFour;

    /**
     * Rows currently on screen. Every change to this list is followed by notifyDataSetChanged on
     * the adapter built from it.
     */
    List<SortModel> data;//当前列表所有数据
    SortAdapter adapter;
    CharacterParser characterParser;

    private C2BHttpRequest c2BHttpRequest;
    @Override
    protected int getContentView() {
        return R.layout.activity_house_authority2;
    }

    @Override
    protected boolean isNeedToolBar() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // The activity is both the context and the listener, so every reply comes back to
        // OnResponse.
        c2BHttpRequest = new C2BHttpRequest(this, this);
        // Handler used only to debounce the search box, through message 1001.
        myHandler=new MyHandler(this);
        // All lists are created before any request is made, so OnResponse, the click handlers and
        // filterData can clear and fill them without null checks.
        data=new ArrayList<>();
        firstList = new ArrayList<>();
        secondList = new ArrayList<>();
        threedList = new ArrayList<>();
        fourList = new ArrayList<>();
        fiveList = new ArrayList<>();


    }

    @Override
    protected void initData() {
        // Only the city list is fetched up front. Every deeper level is requested when a row of
        // the level above is tapped.
        getFirstListData();
    }

    @Override
    protected void initEvent() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Removing the pending 1001 message before posting a new one means only the last
                // change in a burst of typing runs the filter, 500 ms after the final keystroke.
                // Example: three letters typed 200 ms apart trigger one filter, 500 ms after the
                // third.
                myHandler.removeMessages(1001);
                Message message=new Message();
                message.what=1001;
                // The whole current text is sent, not only the changed part s, so the filter
                // always runs on the full query.
                message.obj=etSearch.getText().toString();
                myHandler.sendMessageDelayed(message,500);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        adapter = new SortAdapter(this, data);
        lvChoose.setAdapter(adapter);
        lvChoose.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is read before data is cleared, because the next lines empty the list
                // that position indexes.
                SortModel sortModel = data.get(position);
                // At levels 1 to 4 the list is blanked at once, so old rows cannot be tapped while
                // the next level loads. At level 5 a tap opens another screen, so the room list
                // must stay.
                if (currShowLevel != 5) {
                    data.clear();
                    adapter.notifyDataSetChanged();
                }
                switch (currShowLevel) {
                    case 1: {
                        // The cast holds only because data contains CityVO rows while
                        // currShowLevel is 1. The same pairing of level and row type holds for
                        // every case below.
                        tvLevelOne.setText(((RscityVO.CityVO) sortModel).getCITY());
                        tvLevelOne.setVisibility(View.VISIBLE);
                        getSecondListData(((RscityVO.CityVO) sortModel).getCITY());
                        currShowLevel = 2;
                        // Adding is not offered at community level.
                        tvAdd.setVisibility(View.GONE);
                        break;
                    }
                    case 2: {
                        tvLevelTwo.setText(((RscommunityVO.CommunityVO) sortModel).getCOMMUNITYNAME());
                        tvLevelTwo.setVisibility(View.VISIBLE);
                        getThreeListData(((RscommunityVO.CommunityVO) sortModel));
                        currShowLevel = 3;
                        // From block level down the add button stays available. It is hidden again
                        // only by the level one and level two breadcrumbs.
                        tvAdd.setVisibility(View.VISIBLE);
                    }
                    break;
                    case 3: {
                        tvLevelthree.setText(((RsBlockVO.BlockVO) sortModel).getBLOCKNAME());
                        tvLevelthree.setVisibility(View.VISIBLE);
                        if ("T".equals(((RsBlockVO.BlockVO) sortModel).getCELLREQD())) {//需要单元表
                            getFourListData(((RsBlockVO.BlockVO) sortModel));
                            currShowLevel = 4;
                        } else {
                            // Blanked so it carries no cell name from an earlier path. The detail
                            // screen then receives an empty STRCELL.
                            tvLevelFour.setText("");
                            // The block's RID is turned into a string. Passing null for the cell
                            // makes getFiveListData leave out CELLID.
                            getFiveListData(""+((RsBlockVO.BlockVO) sortModel).getRID(),  null);
                            currShowLevel = 5;
                        }
                    }
                    break;
                    case 4: {
                        tvLevelFour.setText(((RscellVO.CellVO) sortModel).getCELLNAME());
                        tvLevelFour.setVisibility(View.VISIBLE);
                        // Here the block id comes from the cell row itself. The cell is passed so
                        // that its RID is sent as CELLID.
                        getFiveListData(((RscellVO.CellVO) sortModel).getBLOCKID(),  ((RscellVO.CellVO) sortModel));
                        currShowLevel = 5;
                    }
                    break;
                    case 5:
                        // Names come from the breadcrumb texts and ids from the chosen room row,
                        // except BLOCKID, which is found by name below.
                        Bundle bundle = new Bundle();
                        bundle.putString("citys", tvLevelOne.getText().toString());
                        bundle.putString("communitys", tvLevelTwo.getText().toString());
                        bundle.putString("blocks", tvLevelthree.getText().toString());
                        bundle.putString("units", sortModel.getName());
                        bundle.putString("UNITID", ""+((RsUnitVO.UnitVO)sortModel).getRID());
                        // BLOCKID is found by matching the third breadcrumb text against block
                        // names in threedList. The first match wins, and if none matches an empty
                        // string is sent.
                        String BLOCKID="";
                        for (RsBlockVO.BlockVO blockVO:threedList) {
                            if (tvLevelthree.getText().toString().equals(blockVO.getBLOCKNAME())) {
                                BLOCKID=""+blockVO.getRID();
                                break;
                            }
                        }
                        bundle.putString("BLOCKID", BLOCKID);
                        // Empty when the block has no cell level, since case 3 blanks this text.
                        bundle.putString("STRCELL", tvLevelFour.getText().toString());
                        bundle.putString("COMMUNITYID", ""+((RsUnitVO.UnitVO)sortModel).getCOMMUNITYID());
                        Intent intent = new Intent(HouseAuthority2Activity.this, HousingAuthorityDetailsActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                }
            }
        });
        // All breadcrumbs start hidden and appear as each level is chosen.
        tvLevelOne.setVisibility(View.GONE);
        tvLevelTwo.setVisibility(View.GONE);
        tvLevelthree.setVisibility(View.GONE);
        tvLevelFour.setVisibility(View.GONE);

        // setPinYin and the list sorting in OnResponse use these two objects.
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();

        //按字母索引回调监听
        slideBar.setOnTouchLetterChangeListenner(new SlideBar.OnTouchLetterChangeListenner() {

            @Override
            public void onTouchLetterChange(boolean isTouched, String word) {
                if (TextUtils.isEmpty(word)) {
                    return;
                }
                // The adapter maps the first char of the touched letter to a row. A result of -1
                // means no row has that letter, so the list is left where it is.
                int position = adapter.getPositionForSection(word.charAt(0));
                if (position != -1) {
                    lvChoose.setSelection(position);
                }
            }
        });
        // No add is offered at city level, so the button starts hidden.
        if (currShowLevel == 1) {
            tvAdd.setVisibility(View.GONE);
        }
    }

    //获取第一层列表数据
    private void getFirstListData() {
        String timestamp = System.currentTimeMillis() + "";
        // The same timestamp string is given to getKey and posted as TIMESTAMP, so the two stay
        // paired. For cities, getKey receives an empty id.
        String key = c2BHttpRequest.getKey("", timestamp);
        RequestParams params = new RequestParams();
        params.addBodyParameter("FKEY", key);
        params.addBodyParameter("TIMESTAMP", timestamp);
        // Flag 1 routes the reply to the city case of OnResponse.
        c2BHttpRequest.postHttpResponse("http://203.0.113.1:8080/chcloud/appcity/getCity.do", params, 1);
    }

    //获取第二层列表数据
    private void getSecondListData(String city) {
        String timestamp = System.currentTimeMillis() + "";
        // The key is computed from the city name, which is also posted as CITY. Flag 2 marks the
        // reply as a community list.
        String key = c2BHttpRequest.getKey(city, timestamp);
        RequestParams params = new RequestParams();
        params.addBodyParameter("FKEY", key);
        params.addBodyParameter("TIMESTAMP", timestamp);
        params.addBodyParameter("CITY", city);
        c2BHttpRequest.postHttpResponse("http://203.0.113.1:8080/chcloud/appcity/getCommunity.do?", params, 2);
    }

    //获取第三层列表数据
    private void getThreeListData(RscommunityVO.CommunityVO communityVO) {
        String timestamp = System.currentTimeMillis() + "";
        String key = c2BHttpRequest.getKey(communityVO.getRID() + "", timestamp);
        // Unlike the first two levels, this is a GET with its parameters built into the query
        // string. The community RID is both the key input and COMMUNITYID, and flag 3 marks the
        // reply as a block list.
        c2BHttpRequest.getHttpResponse("http://203.0.113.1:8080/chcloud/appcity/getBlock.do?COMMUNITYID=" +communityVO.getRID() + "&FKEY=" + key + "&TIMESTAMP=" + timestamp, 3);
    }

    //获取第四层列表数据
    private void getFourListData(RsBlockVO.BlockVO blockVO) {
        String timestamp = System.currentTimeMillis() + "";
        String key = c2BHttpRequest.getKey(blockVO.getRID() + "", timestamp);
        // The block RID is both the key input and BLOCKID. Flag 4 marks the reply as a cell list.
        c2BHttpRequest.getHttpResponse("http://203.0.113.1:8080/chcloud/appcity/getCell.do?BLOCKID=" + blockVO.getRID() + "&FKEY=" + key + "&TIMESTAMP=" + timestamp, 4);
    }

    //获取第五层列表数据  cellvo 传出则有五层 不传则直接是四层房间
    private void getFiveListData(String blockId,  RscellVO.CellVO cellVO) {
        String timestamp = System.currentTimeMillis() + "";
        // The key is always derived from the block id, whether or not a cell is given.
        String key = c2BHttpRequest.getKey(blockId, timestamp);
        // Both branches reply with flag 5, so OnResponse handles room lists the same way with or
        // without a cell.
        if (cellVO == null) {
            c2BHttpRequest.getHttpResponse("http://203.0.113.1:8080/chcloud/appcity/getUnit.do?" +  "BLOCKID=" + blockId + "&FKEY=" + key + "&TIMESTAMP=" + timestamp, 5);
        } else {
            c2BHttpRequest.getHttpResponse("http://203.0.113.1:8080/chcloud/appcity/getUnit.do?" +  "BLOCKID=" + blockId +"&CELLID=" + cellVO.getRID() + "&FKEY=" + key + "&TIMESTAMP=" + timestamp, 5);
        }
    }

    /**
     * Handles back, add and the four breadcrumbs. The breadcrumb cases rebuild the list from the
     * caches without any network request.
     */
    @OnClick({R.id.regis_back, R.id.tv_add, R.id.tv_level_one,R.id.tv_level_two,R.id.tv_level_three,R.id.tv_level_four})
    public void OnViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regis_back:
                finish();
                break;
            case R.id.tv_add:
                //新增弹出框
                dialog = new Dialog(this, R.style.dialog);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //此处设置为无标题
                dialog.setContentView(R.layout.layout_dialog_add_house);
                TextView title = (TextView) dialog.findViewById(R.id.title);//标题
                TextView cancel = (TextView) dialog.findViewById(R.id.cancel);//取消
                TextView sure = (TextView) dialog.findViewById(R.id.sure);//确定
                final EditText etHouse = (EditText) dialog.findViewById(R.id.et_house);

                // At level 3 the dialog creates a block, at 4 a cell and at 5 a room. tv_add is
                // hidden at levels 1 and 2, so the button only opens the dialog at these three
                // levels.
                if (currShowLevel == 3) {//显示楼栋
                    title.setText("新建楼栋");
                } else if (currShowLevel == 4) {
                    title.setText("新建单元");
                } else if (currShowLevel == 5) {
                    title.setText("新建房间");
                    // Room numbers accept digits only. The hint describes a four-digit
                    // floor-plus-room form.
                    etHouse.setInputType(InputType.TYPE_CLASS_NUMBER);
                    etHouse.setHint(" 0201 02代表楼层 01代表房间号码");
                }

                cancel.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //弹窗名称为空
                        if ("".equals(etHouse.getText().toString().trim())) {
                            Toast.makeText(HouseAuthority2Activity.this, "名称不能为空", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The user id is read from preferences when OK is pressed. It is both the
                        // key input and USERID for every add request.
                        String USERID = PrefrenceUtils.getStringUser("userId", HouseAuthority2Activity.this);
                        String timestamp = System.currentTimeMillis() + "";

                        // currShowLevel is read at the moment OK is pressed, and picks which item
                        // the request creates.
                        if (currShowLevel == 3) {//显示楼栋
                            String COMMUNITYID = "";
                            // The community id is recovered by matching the second breadcrumb name
                            // in secondList. The first community with that name wins, and an
                            // unmatched name sends an empty COMMUNITYID.
                            for (RscommunityVO.CommunityVO communityVO : secondList) {
                                if (tvLevelTwo.getText().toString().equals(communityVO.getCOMMUNITYNAME())) {
                                    COMMUNITYID = "" + communityVO.getRID();
                                    break;
                                }
                            }

                            String key = c2BHttpRequest.getKey(USERID, timestamp);
                            RequestParams params = new RequestParams();
                            params.addBodyParameter("FKEY", key);
                            params.addBodyParameter("TIMESTAMP", timestamp);
                            params.addBodyParameter("USERID", USERID);
                            params.addBodyParameter("COMMUNITYID", COMMUNITYID);
                            try {
                                // The text's UTF-8 bytes are read back as ISO-8859-1, so each byte
                                // becomes one char in the posted value. Example: a Chinese
                                // character that takes three UTF-8 bytes is sent as three chars.
                                // Both charsets are required on every Java platform.
                                params.addBodyParameter("BLOCKNAME", new String(etHouse.getText().toString().getBytes("utf-8"), "ISO-8859-1"));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            // The reply comes back under flag 1020. On the code "101", OnResponse
                            // reloads the block list.
                            c2BHttpRequest.postHttpResponse("http://203.0.113.1:8080/chcloud/appcity/addBlock.do?", params, CONNECT_TYPE_ADD_BLOCK);
                        } else if (currShowLevel == 4) {
                            String BLOCKID = "";
                            // Uses the same first-match-by-name lookup, here for the block under
                            // the third breadcrumb.
                            for (RsBlockVO.BlockVO blockVO : threedList) {
                                if (tvLevelthree.getText().toString().equals(blockVO.getBLOCKNAME())) {
                                    BLOCKID = "" + blockVO.getRID();
                                    break;
                                }
                            }

                            String key = c2BHttpRequest.getKey(USERID, timestamp);
                            RequestParams params = new RequestParams();
                            params.addBodyParameter("FKEY", key);
                            params.addBodyParameter("TIMESTAMP", timestamp);
                            params.addBodyParameter("USERID", USERID);
                            params.addBodyParameter("BLOCKID", BLOCKID);
                            try {
                                params.addBodyParameter("CELLNAME", new String(etHouse.getText().toString().getBytes("utf-8"), "ISO-8859-1"));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            c2BHttpRequest.postHttpResponse("http://203.0.113.1:8080/chcloud/appcity/addCell.do?", params, CONNECT_TYPE_ADD_CELL);
                        } else if (currShowLevel == 5) {
                            // A room needs community, block and cell ids, each found by name in
                            // its cache. CELLID stays empty when no cell name matches the fourth
                            // breadcrumb, for example when case 3 blanked it.
                            String COMMUNITYID = "";
                            String BLOCKID = "";
                            String CELLID = "";
                            for (RscommunityVO.CommunityVO communityVO : secondList) {
                                if (tvLevelTwo.getText().toString().equals(communityVO.getCOMMUNITYNAME())) {
                                    COMMUNITYID = "" + communityVO.getRID();
                                    break;
                                }
                            }
                            for (RsBlockVO.BlockVO blockVO : threedList) {
                                if (tvLevelthree.getText().toString().equals(blockVO.getBLOCKNAME())) {
                                    BLOCKID = "" + blockVO.getRID();
                                    break;
                                }
                            }
                            for (RscellVO.CellVO cellVO : fourList) {
                                if (tvLevelFour.getText().toString().equals(cellVO.getCELLNAME())) {
                                    CELLID = "" + cellVO.getRID();
                                    break;
                                }
                            }

                            String key = c2BHttpRequest.getKey(USERID, timestamp);
                            RequestParams params = new RequestParams();
                            params.addBodyParameter("FKEY", key);
                            params.addBodyParameter("TIMESTAMP", timestamp);
                            params.addBodyParameter("USERID", USERID);
                            params.addBodyParameter("COMMUNITYID", COMMUNITYID);
                            params.addBodyParameter("BLOCKID", BLOCKID);
                            params.addBodyParameter("CELLID", CELLID);
                            try {
                                params.addBodyParameter("UNITNO", new String(etHouse.getText().toString().getBytes("utf-8"), "ISO-8859-1"));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            c2BHttpRequest.postHttpResponse("http://203.0.113.1:8080/chcloud/appcity/addUnit.do?", params, CONNECT_TYPE_ADD_UNIT);
                        }
                    }
                });
                dialog.show();

                break;
            case R.id.tv_level_one:
                // Tapping a breadcrumb shows its level again from the cache and rebuilds the index
                // letters. It hides this crumb and every deeper one, since their choices no longer
                // apply.
                data.clear();
                data.addAll(firstList);
                slideBar.setLetters(generateSlideLetters(data));
                adapter.notifyDataSetChanged();
                currShowLevel = 1;
                tvLevelOne.setVisibility(View.GONE);
                tvLevelTwo.setVisibility(View.GONE);
                tvLevelthree.setVisibility(View.GONE);
                tvLevelFour.setVisibility(View.GONE);
                tvAdd.setVisibility(View.GONE);
                break;
            case R.id.tv_level_two:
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
            case R.id.tv_level_three:
                data.clear();
                data.addAll(threedList);
                slideBar.setLetters(generateSlideLetters(data));
                adapter.notifyDataSetChanged();
                // Going back to blocks or cells leaves tv_add visible, because adding is allowed
                // at those levels.
                currShowLevel = 3;
                tvLevelthree.setVisibility(View.GONE);
                tvLevelFour.setVisibility(View.GONE);
                break;
            case R.id.tv_level_four:
                data.clear();
                data.addAll(fourList);
                slideBar.setLetters(generateSlideLetters(data));
                adapter.notifyDataSetChanged();
                currShowLevel = 4;
                tvLevelFour.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Flags for the add replies, kept apart from the list flags 1 to 5 in OnResponse.
     */
    private final int CONNECT_TYPE_ADD_BLOCK = 1020;
    private final int CONNECT_TYPE_ADD_CELL= 1021;
    private final int CONNECT_TYPE_ADD_UNIT = 1022;
    /**
     * Set each time the add dialog opens. Dismissed from OnResponse after an add reply with the
     * code "101".
     */
    Dialog dialog = null;


    /**
     * 按输入的字符过滤数据
     */
    private List<SortModel> filterData(String filterStr) {
        // Clears data as a side effect and returns the matches in a new list. The caller must add
        // them back to data and notify the adapter.
        List<SortModel> filterDateList = new ArrayList<>();
        data.clear();
        // Only the cache of the level on screen is searched. Each branch below follows the same
        // rules.
        if (currShowLevel == 1) {
            // A null or blank query returns the whole cache, so erasing the search text restores
            // the full list.
            if (filterStr == null || filterStr.trim().equals("")) {
                filterDateList.addAll(firstList);
            } else {
                for (SortModel sortModel : firstList) {
                    String name = sortModel.getName();
                    // A row matches if its sort letter starts with the query or its name contains
                    // it, both compared upper-cased. Example: the query "b" keeps every row with
                    // sort letter "B" and every name containing "b" or "B". A query of two or more
                    // characters can match only through the name, since setPinYin always stores a
                    // single character. Matching uses the untrimmed query, so a trailing space is
                    // part of it.
                    if (sortModel.getSortLetters().toUpperCase().startsWith(filterStr.toUpperCase()) || name.toUpperCase().contains(filterStr.toUpperCase())) {
                        filterDateList.add(sortModel);
                    }
                }
            }
        } else if (currShowLevel == 2) {
            if (filterStr == null || filterStr.trim().equals("")) {
                filterDateList.addAll(secondList);
            } else {
                for (SortModel sortModel : secondList) {
                    String name = sortModel.getName();
                    if (sortModel.getSortLetters().toUpperCase().startsWith(filterStr.toUpperCase()) || name.toUpperCase().contains(filterStr.toUpperCase())) {
                        filterDateList.add(sortModel);
                    }
                }
            }
        } else if (currShowLevel == 3) {
            if (filterStr == null || filterStr.trim().equals("")) {
                filterDateList.addAll(threedList);
            } else {
                for (SortModel sortModel : threedList) {
                    String name = sortModel.getName();
                    if (sortModel.getSortLetters().toUpperCase().startsWith(filterStr.toUpperCase()) || name.toUpperCase().contains(filterStr.toUpperCase())) {
                        filterDateList.add(sortModel);
                    }
                }
            }
        } else if (currShowLevel == 4) {
            if (filterStr == null || filterStr.trim().equals("")) {
                filterDateList.addAll(fourList);
            } else {
                for (SortModel sortModel : fourList) {
                    String name = sortModel.getName();
                    if (sortModel.getSortLetters().toUpperCase().startsWith(filterStr.toUpperCase()) || name.toUpperCase().contains(filterStr.toUpperCase())) {
                        filterDateList.add(sortModel);
                    }
                }
            }
        } else if (currShowLevel == 5) {
            if (filterStr == null || filterStr.trim().equals("")) {
                filterDateList.addAll(fiveList);
            } else {
                for (SortModel sortModel : fiveList) {
                    String name = sortModel.getName();
                    if (sortModel.getSortLetters().toUpperCase().startsWith(filterStr.toUpperCase()) || name.toUpperCase().contains(filterStr.toUpperCase())) {
                        filterDateList.add(sortModel);
                    }
                }
            }
        }
        // The index bar is reset to the letters of the matches, so it only offers letters that are
        // present.
        slideBar.setLetters(generateSlideLetters(filterDateList));
        return filterDateList;
    }

    /**
     * 获取sort_key的首字母
     */
    private void setPinYin(SortModel t) {
        // Names whose spelling does not start with a letter sort under "#".
        setPinYin(t, "#");
    }

    private void setPinYin(SortModel t, String value) {
        // CharacterParser.getSelling gives a spelling of the name. Only its first character is
        // used.
        String sortString = characterParser.getSelling(t.getName());
        // An empty spelling takes the fallback value instead of reaching substring.
        if (TextUtils.isEmpty(sortString)) {
            t.setSortLetters(value);
            return;
        }
        String sortLetters = sortString.substring(0, 1).toUpperCase();
        // Only A to Z is accepted. A spelling starting with a digit or symbol, such as "1", gets
        // the fallback value.
        if (sortLetters.matches("[A-Z]")) {
            t.setSortLetters(sortLetters.toUpperCase());
        } else {
            t.setSortLetters(value);
        }
    }


    /**
     * 获取需要展示的字母列表
     */
    private String[] generateSlideLetters(List<? extends SortModel> list) {
        // A null list gives an empty letter array rather than an exception.
        if (list == null) return new String[0];

        List<String> slideLetters = new ArrayList<>();
        // Each letter is kept once, in first-seen order, so on a sorted list the bar follows the
        // list order. Example: sort letters A, A, C, # give the array A, C, #.
        for (int i = 0; i < list.size(); i++) {
            if (!slideLetters.contains(list.get(i).getSortLetters()))
                slideLetters.add(list.get(i).getSortLetters());
        }
        String[] returnLetters = new String[slideLetters.size()];
        slideLetters.toArray(returnLetters);
        return returnLetters;
    }

    PinyinComparator pinyinComparator;


    /**
     * An inner class, so it reads data and adapter of the enclosing activity directly. It acts
     * only while the weak reference still returns the activity, and otherwise drops the message.
     */
    private class MyHandler extends Handler {
        private final WeakReference<Activity> mActivty;

        private MyHandler(Activity activity) {
            this.mActivty = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final Activity activity = mActivty.get();
            if (activity != null) {
                if (msg.what==1001){
                    // filterData runs before addAll copies its result, and it clears data first,
                    // so the list ends up holding only the matches.
                    data.addAll(filterData((String)msg.obj));
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    MyHandler myHandler;

    @Override
    public void OnResponse(String info, int flag) {
        // Flags 1 to 5 each rebuild one level cache from the reply and show it. The add flags
        // reload a level after a successful add.
        switch (flag) {
            case 1: {
                // The cache and the visible list are cleared before parsing. A null, unparsable or
                // rejected reply therefore leaves an empty list, not the rows of the previous
                // level.
                firstList.clear();
                data.clear();
                if (info != null) {
                    RscityVO rscityVO = DataPaser.json2Bean(info, RscityVO.class);
                    if (rscityVO != null) {
                        // Only the code "101" fills the list. Any other code shows the server's
                        // message.
                        if (rscityVO.getCode().equals("101")) {
                            if (rscityVO.getData() != null) {
                                for (int i = 0; i < rscityVO.getData().size(); i++) {
                                    RscityVO.CityVO sortModel = rscityVO.getData().get(i);
                                    // Each row's display name is copied from its city field and
                                    // its sort letter is set. The comparator, the index bar and
                                    // filterData all rely on these two values.
                                    sortModel.setName(sortModel.getCITY());
                                    setPinYin(sortModel);
                                    firstList.add(sortModel);

                                }
                                // Sorting comes before building the index letters, so the bar
                                // follows the list order.
                                Collections.sort(firstList, pinyinComparator);
                                slideBar.setLetters(generateSlideLetters(firstList));
                                data.addAll(firstList);
                            }
                        } else {
                            ToastUtil.showMessage(getApplicationContext(), rscityVO.getMsg());
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            }
            case 2: {
                secondList.clear();
                data.clear();
                if (info != null) {
                    RscommunityVO rscommunityVO = DataPaser.json2Bean(info, RscommunityVO.class);
                    if (rscommunityVO != null) {
                        if (rscommunityVO.getCode().equals("101")) {
                            if (rscommunityVO.getData() != null) {
                                for (int i = 0; i < rscommunityVO.getData().size(); i++) {
                                    RscommunityVO.CommunityVO sortModel = rscommunityVO.getData().get(i);
                                    sortModel.setName(sortModel.getCOMMUNITYNAME());
                                    setPinYin(sortModel);
                                    secondList.add(sortModel);
                                }
                                Collections.sort(secondList, pinyinComparator);
                                slideBar.setLetters(generateSlideLetters(secondList));
                                data.addAll(secondList);
                            }
                        } else {
                            ToastUtil.showMessage(getApplicationContext(), rscommunityVO.getMsg());
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            }
            case 3: {
                threedList.clear();
                data.clear();
                if (info != null) {
                    RsBlockVO rsBlockVO = DataPaser.json2Bean(info, RsBlockVO.class);
                    if (rsBlockVO != null) {
                        if (rsBlockVO.getCode().equals("101")) {
                            if (rsBlockVO.getData() != null) {
                                for (int i = 0; i < rsBlockVO.getData().size(); i++) {
                                    RsBlockVO.BlockVO sortModel = rsBlockVO.getData().get(i);
                                    sortModel.setName(sortModel.getBLOCKNAME());
                                    setPinYin(sortModel);
                                    threedList.add(sortModel);
                                }
                            }
                            // Unlike the city and community cases, sorting, the index bar and
                            // display run whenever the code is "101", even if no rows came back.
                            // The bar then becomes empty.
                            Collections.sort(threedList, pinyinComparator);
                            slideBar.setLetters(generateSlideLetters(threedList));
                            data.addAll(threedList);
                        } else {
                            ToastUtil.showMessage(getApplicationContext(), rsBlockVO.getMsg());
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            }
            case 4: {
                fourList.clear();
                data.clear();
                if (info != null) {
                    RscellVO rscellVO = DataPaser.json2Bean(info, RscellVO.class);
                    if (rscellVO != null) {
                        if (rscellVO.getCode().equals("101")) {
                            if (rscellVO.getData() != null) {
                                for (int i = 0; i < rscellVO.getData().size(); i++) {
                                    RscellVO.CellVO sortModel = rscellVO.getData().get(i);
                                    sortModel.setName(sortModel.getCELLNAME());
                                    setPinYin(sortModel);
                                    fourList.add(sortModel);
                                }
                            }
                            Collections.sort(fourList, pinyinComparator);
                            slideBar.setLetters(generateSlideLetters(fourList));
                            data.addAll(fourList);
                        } else {
                            ToastUtil.showMessage(getApplicationContext(), rscellVO.getMsg());
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            }
            case 5: {
                fiveList.clear();
                data.clear();
                if (info != null) {
                    RsUnitVO rsUnitVO = DataPaser.json2Bean(info, RsUnitVO.class);
                    if (rsUnitVO != null) {
                        if (rsUnitVO.getCode().equals("101")) {
                            if (rsUnitVO.getData() != null) {
                                for (int i = 0; i < rsUnitVO.getData().size(); i++) {
                                    RsUnitVO.UnitVO sortModel = rsUnitVO.getData().get(i);
                                    sortModel.setName(sortModel.getUNITNO());
                                    // Rooms use a blank fallback instead of "#". Rooms whose
                                    // spelling does not start with a letter therefore get the sort
                                    // letter " ".
                                    setPinYin(sortModel," ");
                                    fiveList.add(sortModel);
                                }
                            }
                            Collections.sort(fiveList, pinyinComparator);
                            slideBar.setLetters(generateSlideLetters(fiveList));
                            data.addAll(fiveList);
                        } else {
                            ToastUtil.showMessage(getApplicationContext(), rsUnitVO.getMsg());
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            }
            case CONNECT_TYPE_ADD_BLOCK: {
                if (info != null) {
                    BaseModel baseModel = DataPaser.json2Bean(info, BaseModel.class);
                    if (baseModel != null) {
                        if ("101".equals(baseModel.getCode())) {
                            // The dialog is closed only on the code "101". Otherwise it stays open
                            // and the server's message is shown.
                            dialog.dismiss();
                            // The current community id is recovered from the second breadcrumb,
                            // and the block list is requested again with flag 3. The new block
                            // appears once that reply replaces threedList.
                            String COMMUNITYID = "";
                            for (RscommunityVO.CommunityVO communityVO : secondList) {
                                if (tvLevelTwo.getText().toString().equals(communityVO.getCOMMUNITYNAME())) {
                                    COMMUNITYID = "" + communityVO.getRID();
                                    break;
                                }
                            }
                            String timestamp = System.currentTimeMillis() + "";
                            String key = c2BHttpRequest.getKey( "" + COMMUNITYID, timestamp);
                            c2BHttpRequest.getHttpResponse("http://203.0.113.1:8080/chcloud/appcity/getBlock.do?COMMUNITYID=" + COMMUNITYID + "&FKEY=" + key + "&TIMESTAMP=" + timestamp, 3);
                            Toast.makeText(HouseAuthority2Activity.this, "新增成功!", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(HouseAuthority2Activity.this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // A reply that cannot be parsed shows a generic failure. A null reply
                        // shows nothing, and the dialog stays open.
                        Toast.makeText(HouseAuthority2Activity.this, "新增失败", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            case CONNECT_TYPE_ADD_CELL: {
                if (info != null) {
                    BaseModel baseModel = DataPaser.json2Bean(info, BaseModel.class);
                    if (baseModel != null) {
                        if ("101".equals(baseModel.getCode())) {
                            dialog.dismiss();
                            String BLOCKID = "";
                            for (RsBlockVO.BlockVO blockVO : threedList) {
                                if (tvLevelthree.getText().toString().equals(blockVO.getBLOCKNAME())) {
                                    BLOCKID = "" + blockVO.getRID();
                                    break;
                                }
                            }
                            String timestamp = System.currentTimeMillis() + "";
                            String key = c2BHttpRequest.getKey("" + BLOCKID, timestamp);
                            // The cell list is requested again with flag 4, for the block under
                            // the third breadcrumb.
                            c2BHttpRequest.getHttpResponse("http://203.0.113.1:8080/chcloud/appcity/getCell.do?" + "BLOCKID=" + BLOCKID + "&FKEY=" + key + "&TIMESTAMP=" + timestamp, 4);
                            Toast.makeText(HouseAuthority2Activity.this, "新增成功!", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(HouseAuthority2Activity.this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(HouseAuthority2Activity.this, "新增失败", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            case CONNECT_TYPE_ADD_UNIT: {
                if (info != null) {
                    BaseModel baseModel = DataPaser.json2Bean(info, BaseModel.class);
                    if (baseModel != null) {
                        if ("101".equals(baseModel.getCode())) {
                            dialog.dismiss();
                            // The room list is reloaded with both ids. CELLID is sent here even
                            // when empty, whereas getFiveListData leaves it out when there is no
                            // cell.
                            String BLOCKID = "";
                            String CELLID = "";
                            for (RsBlockVO.BlockVO blockVO : threedList) {
                                if (tvLevelthree.getText().toString().equals(blockVO.getBLOCKNAME())) {
                                    BLOCKID = "" + blockVO.getRID();
                                    break;
                                }
                            }
                            for (RscellVO.CellVO cellVO : fourList) {
                                if (tvLevelFour.getText().toString().equals(cellVO.getCELLNAME())) {
                                    CELLID = "" + cellVO.getRID();
                                    break;
                                }
                            }
                            String timestamp = System.currentTimeMillis() + "";
                            String key = c2BHttpRequest.getKey("" + BLOCKID, timestamp);
                            c2BHttpRequest.getHttpResponse("http://203.0.113.1:8080/chcloud/appcity/getUnit.do?" + "BLOCKID=" + BLOCKID + "&CELLID=" + CELLID + "&FKEY=" + key + "&TIMESTAMP=" + timestamp, 5);
                            Toast.makeText(HouseAuthority2Activity.this, "新增成功!", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(HouseAuthority2Activity.this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(HouseAuthority2Activity.this, "新增失败", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
        }
    }
}
