/*
 * Drives a step-by-step address picker for house verification: city, then community, then block,
 * optionally a cell, then a room, and finally opens a details screen with the chosen path. Each
 * list click clears the next level's list, changes which panel is visible and sends a request
 * whose numeric code, 1 to 5, tells OnResponse which value object to parse and which string list
 * to refill. The parsed objects stay in fields so later clicks can index them by the clicked
 * position, because each string list is built in the same order as its object's data. init must
 * run before initEvent, since initEvent uses the request helper created in init.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.adapter.HousingAuthAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.vo.RsBlockVO;
import com.ch.changhai.vo.RsUnitVO;
import com.ch.changhai.vo.RscellVO;
import com.ch.changhai.vo.RscityVO;
import com.ch.changhai.vo.RscommunityVO;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 房屋认证页面
 */
public class HousingAuthorityActivity extends BaseActivity implements HttpListener {
    /**
     * Views are injected by ButterKnife.bind in init. llAddresschoose, llAddresschoose1,
     * llAddresschoose2 and llUnitaddress act as panels, and the handlers below show one at a time;
     * llCelllayout is toggled on its own after a cell pick.
     */
    @BindView(R.id.tv_unitaddress)
    TextView tvUnitaddress;
    @BindView(R.id.tv_unitcity)
    TextView tvUnitcity;
    @BindView(R.id.ll_unitaddress)
    LinearLayout llUnitaddress;
    @BindView(R.id.tv_addresschoose)
    TextView tvAddresschoose;
    @BindView(R.id.tv_celladdress)
    TextView tvCelladdress;
    @BindView(R.id.ll_addresschoose)
    LinearLayout llAddresschoose;
    @BindView(R.id.tv_unitchoose)
    TextView tvUnitchoose;
    @BindView(R.id.tv_communitychoose)
    TextView tvCommunitychoose;
    @BindView(R.id.tv_blockchoose)
    TextView tvBlockchoose;
    @BindView(R.id.tv_citychoose)
    TextView tvCitychoose;
    @BindView(R.id.ll_addresschoose1)
    LinearLayout llAddresschoose1;
    @BindView(R.id.tv_addresschoose1)
    TextView tvAddresschoose1;
    @BindView(R.id.tv_cellchoose1)
    TextView tvCellchoose1;
    @BindView(R.id.ll_addresschoose2)
    LinearLayout llAddresschoose2;
    @BindView(R.id.tv_cellchoose)
    TextView tvCellchoose;
    @BindView(R.id.ll_celllayout)
    LinearLayout llCelllayout;

    /**
     * initEvent gives each list one adapter: lvAddresschoose shows cities, lvCellchoose
     * communities, lvUnitaddress blocks, and lvUnitchoose either cells or rooms.
     */
    @BindView(R.id.lv_addresschoose)
    ListView lvAddresschoose;
    @BindView(R.id.lv_cellchoose)
    ListView lvCellchoose;
    @BindView(R.id.lv_unitaddress)
    ListView lvUnitaddress;
    @BindView(R.id.lv_unitchoose)
    ListView lvUnitchoose;

    /**
     * Each adapter is built over one of the string lists below, and a level is refreshed by
     * changing that list and calling notifyDataSetChanged on the matching adapter.
     */
    private HousingAuthAdapter cityAdapter, communityAdapter, blockAdapter, unitAdapter;
    private List<String> city = new ArrayList<>();
    private List<String> community = new ArrayList<>();
    private List<String> block = new ArrayList<>();
    /**
     * unit serves two levels: after a code-4 reply it holds cell names, and after a code-5 reply
     * it holds room labels.
     */
    private List<String> unit = new ArrayList<>();
    private C2BHttpRequest c2BHttpRequest;
    /**
     * These hold the last parsed reply for each level. Click handlers index getData() with the
     * clicked position, so each one must be set before its list can be clicked.
     */
    private RscityVO cityVO;
    private RscommunityVO communityVO;
    private RsBlockVO blockVO;
    private RscellVO cellVO;
    private RsUnitVO unitVO;
    /**
     * shengStr and citys both hold the chosen city name, communityName and communitys the
     * community name, and blocks the block name. They feed the summary labels and enterRoom.
     */
    private String shengStr, citys, communitys, communityName, blocks;

    /**
     * strcell is the chosen cell's name. It is reset to empty on every block pick, so a room
     * reached without a cell step sends an empty STRCELL.
     */
    private String cellName, strcell = "";
    /**
     * iscell is true after a code-4 reply and false after a code-5 reply. It decides whether a
     * click in lvUnitchoose requests rooms for a cell or opens the details screen.
     */
    private boolean iscell = false;
    /**
     * Ids saved from the clicked community and block. enterRoom forwards BLOCKID and BLOCKNO.
     */
    private int COMMUNITYID;
    private int BLOCKID;
    private String BLOCKNO;

    @Override
    protected void initData() {

    }

    /**
     * Binds the views and creates the request helper with this activity as both context and
     * listener, so every reply comes back through OnResponse.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        setTitle("房屋认证");

        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        c2BHttpRequest = new C2BHttpRequest(this, this);

    }

    @Override
    protected void initEvent() {
        // Only llAddresschoose1 starts visible. The other panels and the cell row stay hidden
        // until a selection reveals them.
        llAddresschoose.setVisibility(View.GONE);
        llAddresschoose1.setVisibility(View.VISIBLE);
        llAddresschoose2.setVisibility(View.GONE);
        llUnitaddress.setVisibility(View.GONE);
        llCelllayout.setVisibility(View.GONE);

        String key, timestamp;
        timestamp = System.currentTimeMillis() + "";
        // The city request has no selection value, so the key comes from an empty string and the
        // timestamp. The same timestamp text is also sent as TIMESTAMP.
        key = c2BHttpRequest.getKey("", timestamp);
        c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud/appcity/getCity.do?" + "FKEY=" + key + "&TIMESTAMP=" + timestamp, 1);
        // The lists start empty and are filled later by OnResponse. The four list adapters are
        // created here and attached below.
        cityAdapter = new HousingAuthAdapter(this, city);
        communityAdapter = new HousingAuthAdapter(this, community);
        blockAdapter = new HousingAuthAdapter(this, block);
        unitAdapter = new HousingAuthAdapter(this, unit);

        lvAddresschoose.setAdapter(cityAdapter);
        lvCellchoose.setAdapter(communityAdapter);
        lvUnitaddress.setAdapter(blockAdapter);
        lvUnitchoose.setAdapter(unitAdapter);


        lvAddresschoose.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Clears the previous city's communities and refreshes the adapter. It is filled
                // again when the code-2 reply arrives.
                community.clear();
                communityAdapter.notifyDataSetChanged();

                llAddresschoose2.setVisibility(View.VISIBLE);
                llAddresschoose1.setVisibility(View.GONE);
                llUnitaddress.setVisibility(View.GONE);
                llAddresschoose.setVisibility(View.GONE);

                // The city name is read from cityVO at the clicked position. This works because
                // city is built from cityVO.getData() in the same order.
                shengStr = cityVO.getData().get(position).getCITY();
                citys = cityVO.getData().get(position).getCITY();
                tvCellchoose1.setText(shengStr);
                String cityStr = cityVO.getData().get(position).getCITY();
                String key, timestamp;
                timestamp = System.currentTimeMillis() + "";


                // The key is computed from the city name plus the timestamp. This level alone uses
                // a POST with body parameters, and its reply comes back as code 2.
                key = c2BHttpRequest.getKey(cityStr + "", timestamp);
                RequestParams params = new RequestParams();
                params.addBodyParameter("FKEY", key);
                params.addBodyParameter("TIMESTAMP", timestamp);
                params.addBodyParameter("CITY", cityStr);
                c2BHttpRequest.postHttpResponse("http://203.0.113.10:8080/chcloud/appcity/getCommunity.do?", params, 2);
            }
        });
        lvCellchoose.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears the previous community's blocks and refreshes the adapter. It is filled
                // again by the code-3 reply.
                block.clear();
                blockAdapter.notifyDataSetChanged();
                llUnitaddress.setVisibility(View.VISIBLE);
                llAddresschoose1.setVisibility(View.GONE);
                llAddresschoose2.setVisibility(View.GONE);
                llAddresschoose.setVisibility(View.GONE);

                // The community's id is kept and sent as COMMUNITYID in the block request, which
                // is answered as code 3.
                RscommunityVO.CommunityVO chosenCommunity = communityVO.getData().get(position);
                COMMUNITYID = chosenCommunity.getRID();

                tvUnitchoose.setText(shengStr);
                communityName = chosenCommunity.getCOMMUNITYNAME();
                tvUnitcity.setText(communityName);
                communitys = chosenCommunity.getCOMMUNITYNAME();


                String keyCall, timestampCall;
                timestampCall = System.currentTimeMillis() + "";
                keyCall = c2BHttpRequest.getKey(COMMUNITYID + "", timestampCall);
                c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud/appcity/getBlock.do?" + "COMMUNITYID=" + COMMUNITYID + "&FKEY=" + keyCall + "&TIMESTAMP=" + timestampCall, 3);

            }
        });

        lvUnitaddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears the previous block's cells or rooms and refreshes the adapter. It is
                // filled again by the code-4 or code-5 reply.
                unit.clear();
                unitAdapter.notifyDataSetChanged();
                llAddresschoose.setVisibility(View.VISIBLE);
                llAddresschoose1.setVisibility(View.GONE);
                llAddresschoose2.setVisibility(View.GONE);
                llUnitaddress.setVisibility(View.GONE);
                /***请求cell***/
                RsBlockVO.BlockVO chosenBlock = blockVO.getData().get(position);
                tvUnitchoose.setText(shengStr);
                tvCommunitychoose.setText(communityName);
                blocks = chosenBlock.getBLOCKNAME();
                tvUnitcity.setText(chosenBlock.getBLOCKNAME());
                tvCitychoose.setText(citys);
                // BLOCKID and BLOCKNO are stored in fields here because enterRoom forwards them
                // later, after the room reply arrives.
                BLOCKID = chosenBlock.getRID();
                BLOCKNO = chosenBlock.getBLOCKNO();
                tvBlockchoose.setText(blocks);


                String keyCall, timestampCall;
                timestampCall = System.currentTimeMillis() + "";
                keyCall = c2BHttpRequest.getKey(chosenBlock.getRID() + "", timestampCall);

                // Picking a block hides the cell row and clears strcell before the next level
                // loads, so no cell from an earlier block reaches enterRoom.
                llCelllayout.setVisibility(View.GONE);
                strcell = "";
                // Only a CELLREQD of exactly "T" takes the cell path with code 4. Null or any
                // other value goes straight to rooms with code 5 and no CELLID. For example, "F"
                // fills the list with room labels directly.
                if (chosenBlock.getCELLREQD() != null && chosenBlock.getCELLREQD().equals("T")) {
                    tvAddresschoose.setText("请选择  单元/其他...");
                    c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud/appcity/getCell.do?" + "BLOCKID=" + chosenBlock.getRID() + "&FKEY=" + keyCall + "&TIMESTAMP=" + timestampCall, 4);
                } else {
                    tvAddresschoose.setText("请选择   楼栋/其他...");
                    c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud/appcity/getUnit.do?" + "BLOCKID=" + chosenBlock.getRID() + "&FKEY=" + keyCall + "&TIMESTAMP=" + timestampCall, 5);

                }

            }
        });
        lvUnitchoose.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // iscell tells what the clicked entry is. A cell name leads to a room request, and
                // a room label opens the details screen.
                if (iscell) {
                    llCelllayout.setVisibility(View.VISIBLE);
                    RscellVO.CellVO cellVO1 = cellVO.getData().get(position);
                    tvCellchoose.setText(cellVO1.getCELLNAME());
                    strcell = cellVO1.getCELLNAME();

                    // This local String BLOCKID hides the int field, so the field set at the block
                    // click is left unchanged, and that field is what enterRoom forwards.
                    String BLOCKID = cellVO1.getBLOCKID();//栋ID
                    int CELLID = cellVO1.getRID();//单元id
                    String keyCall, timestampCall;
                    timestampCall = System.currentTimeMillis() + "";
                    keyCall = c2BHttpRequest.getKey(cellVO1.getBLOCKID() + "", timestampCall);
                    // BLOCKID and CELLID are both sent, and the reply is code 5. That sets iscell
                    // to false, so the next click in this same list opens the details screen.
                    c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud/appcity/getUnit.do?" + "BLOCKID=" + BLOCKID + "&CELLID=" + CELLID + "&FKEY=" + keyCall + "&TIMESTAMP=" + timestampCall, 5);

                } else {
                    enterRoom(position);
                }


            }
        });
    }

    /**
     * Packs the chosen path into a Bundle and starts HousingAuthorityDetailsActivity. position
     * indexes both unit and unitVO.getData(), because case 5 adds exactly one label per record, in
     * order. For example, rooms with UNITNO 101 and 102 give unit ["101室", "102室"], and position 1
     * sends units "102室" and UNITNO "102".
     */
    public void enterRoom(int position) {
        Bundle bundle = new Bundle();

        bundle.putString("citys", citys);
        bundle.putString("communitys", communitys);
        bundle.putString("blocks", blocks);
        bundle.putString("units", unit.get(position));
        bundle.putString("UNITID", unitVO.getData().get(position).getRID() + "");
        // Every value goes in as a string, and the numeric ids are turned into text by string
        // concatenation.
        bundle.putString("BLOCKID", BLOCKID + "");
        bundle.putString("UNITNO", unitVO.getData().get(position).getUNITNO() + "");
        bundle.putString("BLOCKNO", BLOCKNO + "");
        bundle.putString("STRCELL", strcell);
        // COMMUNITYID is read from the chosen room record, not from the COMMUNITYID field set at
        // the community click.
        bundle.putString("COMMUNITYID", unitVO.getData().get(position).getCOMMUNITYID() + "");

        Intent intent = new Intent(this, HousingAuthorityDetailsActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    /**
     * Tapping a summary label reopens an earlier panel without clearing any list or field.
     * tv_blockchoose shows llUnitaddress, as after a community pick. tv_communitychoose and
     * tv_unitcity show llAddresschoose2, as after a city pick. The other three show the start
     * panel llAddresschoose1.
     */
    @OnClick({R.id.tv_blockchoose, R.id.tv_cellchoose1, R.id.tv_unitchoose, R.id.tv_communitychoose, R.id.tv_citychoose, R.id.tv_unitcity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_blockchoose:
                llUnitaddress.setVisibility(View.VISIBLE);
                llAddresschoose1.setVisibility(View.GONE);
                llAddresschoose2.setVisibility(View.GONE);
                llAddresschoose.setVisibility(View.GONE);
                break;
            case R.id.tv_cellchoose1:
                llAddresschoose1.setVisibility(View.VISIBLE);
                llAddresschoose2.setVisibility(View.GONE);
                llUnitaddress.setVisibility(View.GONE);
                llAddresschoose.setVisibility(View.GONE);
                break;
            case R.id.tv_citychoose:
                llAddresschoose1.setVisibility(View.VISIBLE);
                llAddresschoose2.setVisibility(View.GONE);
                llUnitaddress.setVisibility(View.GONE);
                llAddresschoose.setVisibility(View.GONE);
                break;
            case R.id.tv_communitychoose:
                llAddresschoose2.setVisibility(View.VISIBLE);
                llAddresschoose1.setVisibility(View.GONE);
                llUnitaddress.setVisibility(View.GONE);
                llAddresschoose.setVisibility(View.GONE);
                break;
            case R.id.tv_unitchoose:
                llAddresschoose1.setVisibility(View.VISIBLE);
                llAddresschoose2.setVisibility(View.GONE);
                llUnitaddress.setVisibility(View.GONE);
                llAddresschoose.setVisibility(View.GONE);
                break;
            case R.id.tv_unitcity:
                llAddresschoose2.setVisibility(View.VISIBLE);
                llAddresschoose1.setVisibility(View.GONE);
                llAddresschoose.setVisibility(View.GONE);
                llUnitaddress.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * A null result is ignored, and requesCode picks the value object to parse. If parsing fails
     * or the data is null, the method returns and leaves the lists as they were. Cases 2 to 5 fill
     * a list only when the reply's code equals "101"; any other code shows the reply's message as
     * a toast.
     */
    @Override
    public void OnResponse(String result, int requesCode) {
        if (result == null) {
            return;
        }
        switch (requesCode) {
            case 1: //获取城市列表

                // The parsed object is stored before any check, and later city clicks read names
                // from it. Unlike the other cases, no reply code is checked here.
                cityVO = DataPaser.json2Bean(result, RscityVO.class);
                if (cityVO == null) {
                    return;
                }
                if (cityVO.getData() == null) {
                    return;
                }

                city.clear();
                // Null entries in the data are skipped.
                for (RscityVO.CityVO cityVO1 : cityVO.getData()) {
                    if (cityVO1 != null) {
                        city.add(cityVO1.getCITY());
                    }
                }
                cityAdapter.notifyDataSetChanged();


                break;
            case 2: //获取小区列表
                communityVO = DataPaser.json2Bean(result, RscommunityVO.class);
                if (communityVO == null) {
                    return;
                }
                if (communityVO != null && communityVO.getCode().equals("101")) {
                    if (communityVO.getData() == null) {
                        return;
                    }
                    // The list is cleared before refilling, so a repeated reply replaces the
                    // entries instead of appending to them.
                    community.clear();
                    for (RscommunityVO.CommunityVO communityVO1 : communityVO.getData()) {
                        community.add(communityVO1.getCOMMUNITYNAME());
                    }

                    communityAdapter.notifyDataSetChanged();

                } else {

                    ToastUtil.showMessage(getApplicationContext(), communityVO.getMsg());
                }
                break;
            case 3: //获取楼栋
                blockVO = DataPaser.json2Bean(result, RsBlockVO.class);
                if (blockVO == null) {
                    return;
                }
                if (blockVO != null && blockVO.getCode().equals("101")) {
                    if (blockVO.getData() == null) {
                        return;
                    }

                    block.clear();
                    for (RsBlockVO.BlockVO blockVO1 : blockVO.getData()) {
                        block.add(blockVO1.getBLOCKNAME() + "");
                    }
                    blockAdapter.notifyDataSetChanged();

                } else {

                    ToastUtil.showMessage(getApplicationContext(), blockVO.getMsg());
                }
                break;
            case 4: //获取单元
                // iscell is set when the reply arrives, before parsing. Even a reply that fails to
                // parse marks the shared list as holding cells.
                iscell = true;
                cellVO = DataPaser.json2Bean(result, RscellVO.class);
                if (cellVO == null) {
                    return;
                }
                if (cellVO != null && cellVO.getCode().equals("101")) {
                    if (cellVO.getData() == null) {
                        return;
                    }

                    unit.clear();
                    for (RscellVO.CellVO cellVO1 : cellVO.getData()) {
                        unit.add(cellVO1.getCELLNAME());
                    }
                    unitAdapter.notifyDataSetChanged();

                } else {

                    ToastUtil.showMessage(getApplicationContext(), cellVO.getMsg());
                }
                break;
            case 5: //获取室号
                // Set before parsing for the same reason, so the next click in lvUnitchoose is
                // treated as a room pick.
                iscell = false;
                unitVO = DataPaser.json2Bean(result, RsUnitVO.class);
                if (unitVO == null) {
                    return;
                }
                if (unitVO != null && unitVO.getCode().equals("101")) {
                    if (unitVO.getData() == null) {
                        return;
                    }

                    unit.clear();
                    for (RsUnitVO.UnitVO unitVO1 : unitVO.getData()) {
                        // Room labels are UNITNO followed by the 室 suffix, so 301 becomes "301室".
                        // enterRoom forwards this label as "units".
                        unit.add(unitVO1.getUNITNO() + "室");
                    }
                    unitAdapter.notifyDataSetChanged();

                } else {
                    // Unlike the other levels, a failing room reply also empties the list.
                    // Otherwise cell names left from a code-4 reply would stay clickable while
                    // iscell is false and would be treated as rooms.
                    unit.clear();
                    unitAdapter.notifyDataSetChanged();

                    ToastUtil.showMessage(getApplicationContext(), unitVO.getMsg());
                }
                break;
        }
    }


}
