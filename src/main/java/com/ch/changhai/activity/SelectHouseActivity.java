/*
 * Walks the user through a house picker (city, then community, then block, then either a cell
 * followed by rooms or rooms directly) and returns the chosen room to the caller as an activity
 * result. Each list click records the chosen item, swaps which panel is visible and sends a keyed
 * request with a numeric type tag from 1 to 5. OnResponse uses that tag to parse the reply into a
 * VO, copy its display names into one adapter's list and redraw it. The display lists and the
 * parsed VOs stay index-aligned, so click handlers fetch the full record by the clicked position.
 * The iscell flag is set by whichever cell or room reply arrived last, and it decides whether a
 * click in the final list fetches rooms or finishes.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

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
 * 选择
 */
public class SelectHouseActivity extends BaseActivity implements HttpListener {

    /**
     * Prefix joined to every endpoint path below; each request path is appended directly, so it
     * relies on the trailing slash.
     */
    private static final String BASE_URL = "http://203.0.113.10:8080/chcloud/";

    @BindView(R.id.tv_addresschoose1)
    TextView tvAddresschoose1;
    @BindView(R.id.lv_addresschoose)
    ListView lvAddresschoose;
    @BindView(R.id.ll_addresschoose)
    LinearLayout llAddresschoose;
    @BindView(R.id.tv_cellchoose1)
    TextView tvCellchoose1;
    @BindView(R.id.lv_cellchoose)
    ListView lvCellchoose;
    @BindView(R.id.ll_addresschoose1)
    LinearLayout llAddresschoose1;
    @BindView(R.id.tv_unitcity)
    TextView tvUnitcity;
    @BindView(R.id.tv_unitaddress)
    TextView tvUnitaddress;
    @BindView(R.id.lv_unitaddress)
    ListView lvUnitaddress;
    @BindView(R.id.ll_unitaddress)
    LinearLayout llUnitaddress;
    @BindView(R.id.tv_unitchoose)
    TextView tvUnitchoose;
    @BindView(R.id.tv_communitychoose)
    TextView tvCommunitychoose;
    @BindView(R.id.tv_blockchoose)
    TextView tvBlockchoose;
    @BindView(R.id.tv_cellchoose)
    TextView tvCellchoose;
    @BindView(R.id.lv_unitchoose)
    ListView lvUnitchoose;
    @BindView(R.id.tv_citychoose)
    TextView tvCitychoose;
    @BindView(R.id.tv_celladdress)
    TextView tvCelladdress;
    @BindView(R.id.tv_addresschoose)
    TextView tvAddresschoose;
    @BindView(R.id.ll_addresschoose2)
    LinearLayout llAddresschoose2;
    @BindView(R.id.ll_celllayout)
    LinearLayout llCelllayout;
    /**
     * Display names for the four adapters. OnResponse fills each list in the same order as the
     * matching VO's data, so a clicked position doubles as an index into that VO.
     */
    private List<String> city = new ArrayList<>();
    private List<String> community = new ArrayList<>();
    private List<String> block = new ArrayList<>();
    /**
     * Shared by the last two stages: it holds cell names after a type 4 reply and room labels
     * after a type 5 reply, and unitAdapter draws both.
     */
    private List<String> unit = new ArrayList<>();
    private C2BHttpRequest c2BHttpRequest;
    private HousingAuthAdapter cityAdapter;
    private HousingAuthAdapter communityAdapter;
    private HousingAuthAdapter blockAdapter;
    private HousingAuthAdapter unitAdapter;
    /**
     * Last parsed reply for each stage. Click handlers read the record at the clicked position
     * from these, so the matching reply must have arrived before its list can be clicked.
     */
    private RscityVO cityVO;
    private RscommunityVO communityVO;
    private RsBlockVO blockVO;
    private RscellVO cellVO;
    private RsUnitVO unitVO;
    /**
     * Selection state that enterRoom copies into the result. The city name and the community name
     * are each held in two fields with the same value (shengStr and citys, communityName and
     * communitys).
     */
    private int COMMUNITYID;
    private String communitys;
    private String cellName;
    private String blocks;
    private int BLOCKID;
    private String BLOCKNO;
    private String citys;
    private String shengStr;
    private String communityName;
    /**
     * Name of the chosen cell, or empty when none is chosen. chooseBlock resets it, so a cell
     * picked under an earlier block does not reach the result of a later one.
     */
    private String strcell = "";
    /**
     * True while the last list holds cells (after a type 4 reply) and false while it holds rooms
     * (after a type 5 reply).
     */
    private boolean iscell = false;

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("房屋选择");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        // The activity is passed as the listener, so every reply comes back through OnResponse
        // together with the type tag given to the request.
        c2BHttpRequest = new C2BHttpRequest(this, this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        // Start on the city stage: llAddresschoose1 is the only panel shown, and the cell row
        // stays hidden until a cell is picked.
        llAddresschoose.setVisibility(View.GONE);
        llAddresschoose1.setVisibility(View.VISIBLE);
        llAddresschoose2.setVisibility(View.GONE);
        llUnitaddress.setVisibility(View.GONE);
        llCelllayout.setVisibility(View.GONE);
        String timestamp = System.currentTimeMillis() + "";
        // The city request has no parameter, so the key is derived from an empty value and the
        // timestamp. The same timestamp string is then sent as TIMESTAMP, the pairing every
        // request in this activity follows.
        String key = c2BHttpRequest.getKey("", timestamp);
        c2BHttpRequest.getHttpResponse(BASE_URL + "appcity/getCity.do?FKEY=" + key + "&TIMESTAMP=" + timestamp, 1);
        // Each adapter gets a field list, which OnResponse later clears and refills before calling
        // notifyDataSetChanged.
        cityAdapter = new HousingAuthAdapter(this, city);
        communityAdapter = new HousingAuthAdapter(this, community);
        blockAdapter = new HousingAuthAdapter(this, block);
        unitAdapter = new HousingAuthAdapter(this, unit);
        lvAddresschoose.setAdapter(cityAdapter);
        lvCellchoose.setAdapter(communityAdapter);
        lvUnitaddress.setAdapter(blockAdapter);
        lvUnitchoose.setAdapter(unitAdapter);
    }

    /**
     * Takes the city name straight from the city list and switches to the community panel. It then
     * POSTs the city, its key and the timestamp as body parameters, and the reply is routed as
     * type 2.
     */
    @OnItemClick(R.id.lv_addresschoose)
    void OnItemClick(int position) {
        //choose city
        community.clear();
        // The old communities were emptied just above, but communityAdapter is only notified when
        // the type 2 reply is handled.
        llAddresschoose2.setVisibility(View.VISIBLE);
        llAddresschoose1.setVisibility(View.GONE);
        llUnitaddress.setVisibility(View.GONE);
        llAddresschoose.setVisibility(View.GONE);
        String city = this.city.get(position);
        shengStr = city;
        citys = shengStr;
        tvCellchoose1.setText(city);
        String timestamp = System.currentTimeMillis() + "";
        String communityKey = c2BHttpRequest.getKey(city + "", timestamp);
        RequestParams params = new RequestParams();
        params.addBodyParameter("FKEY", communityKey);
        params.addBodyParameter("TIMESTAMP", timestamp);
        params.addBodyParameter("CITY", city);
        c2BHttpRequest.postHttpResponse(BASE_URL + "appcity/getCommunity.do?", params, 2);
    }

    @OnItemClick(R.id.lv_cellchoose)
    void chooseCommunity(int position) {
        //choose community
        block.clear();
        llUnitaddress.setVisibility(View.VISIBLE);
        llAddresschoose1.setVisibility(View.GONE);
        llAddresschoose2.setVisibility(View.GONE);
        llAddresschoose.setVisibility(View.GONE);
        // communityVO.getData() has the same order as the community list, so position picks the
        // clicked record. Its RID is both sent as COMMUNITYID and used to derive the key.
        RscommunityVO.CommunityVO communityVO1 = communityVO.getData().get(position);
        COMMUNITYID = communityVO1.getRID();
        tvUnitchoose.setText(shengStr);
        communityName = communityVO1.getCOMMUNITYNAME();
        tvUnitcity.setText(communityName);
        communitys = communityVO1.getCOMMUNITYNAME();
        String timestamp = System.currentTimeMillis() + "";
        String blocksKey = c2BHttpRequest.getKey(communityVO1.getRID() + "", timestamp);
        c2BHttpRequest.getHttpResponse(BASE_URL + "appcity/getBlock.do?COMMUNITYID=" + communityVO1.getRID() + "&FKEY=" + blocksKey + "&TIMESTAMP=" + timestamp, 3);
    }

    @OnItemClick(R.id.lv_unitaddress)
    void chooseBlock(int position) {
        //choose block
        unit.clear();
        llAddresschoose.setVisibility(View.VISIBLE);
        llAddresschoose1.setVisibility(View.GONE);
        llAddresschoose2.setVisibility(View.GONE);
        llUnitaddress.setVisibility(View.GONE);
        // Same position lookup as the community stage, here against blockVO. BLOCKID and BLOCKNO
        // are kept for the result bundle.
        RsBlockVO.BlockVO blockVO1 = blockVO.getData().get(position);
        tvUnitchoose.setText(shengStr);
        tvCommunitychoose.setText(communityName);
        blocks = blockVO1.getBLOCKNAME();
        tvUnitcity.setText(blockVO1.getBLOCKNAME());
        tvCitychoose.setText(citys);
        BLOCKID = blockVO1.getRID();
        BLOCKNO = blockVO1.getBLOCKNO();
        tvBlockchoose.setText(blocks);
        String timestamp = System.currentTimeMillis() + "";
        String unitsKey = c2BHttpRequest.getKey(blockVO1.getRID() + "", timestamp);
        // A new block starts with no cell: the cell row is hidden and strcell is cleared before
        // the next list is requested.
        llCelllayout.setVisibility(View.GONE);
        strcell = "";
        // CELLREQD equal to "T" means the block is split into cells, so the cells are fetched
        // first (type 4). Any other value, including null, fetches rooms directly (type 5). Both
        // replies fill the same unit list, and the prompt text changes to match.
        if (blockVO1.getCELLREQD() != null && blockVO1.getCELLREQD().equals("T")) {
            tvAddresschoose.setText("请选择  单元/其他...");
            c2BHttpRequest.getHttpResponse(BASE_URL + "appcity/getCell.do?BLOCKID=" + blockVO1.getRID() + "&FKEY=" + unitsKey + "&TIMESTAMP=" + timestamp, 4);
        } else {
            tvAddresschoose.setText("请选择   楼栋/其他...");
            c2BHttpRequest.getHttpResponse(BASE_URL + "appcity/getUnit.do?BLOCKID=" + blockVO1.getRID() + "&FKEY=" + unitsKey + "&TIMESTAMP=" + timestamp, 5);
        }
    }

    /**
     * One list serves two steps. While iscell is true, a click picks a cell, shows it in the cell
     * row and requests that cell's rooms; their type 5 reply sets iscell to false. Otherwise a
     * click picks a room and finishes. Example: block with CELLREQD "T", cells listed, click cell
     * 0, rooms listed, click room 3, enterRoom(3).
     */
    @OnItemClick(R.id.lv_unitchoose)
    void chooseRoom(int position) {
        //choose room
        if (iscell) {
            llCelllayout.setVisibility(View.VISIBLE);
            RscellVO.CellVO cellVO1 = cellVO.getData().get(position);
            tvCellchoose.setText(cellVO1.getCELLNAME());
            strcell = cellVO1.getCELLNAME();
            String blockId = cellVO1.getBLOCKID();
            int rid = cellVO1.getRID();
            //request rooms
            String timestamp = System.currentTimeMillis() + "";
            // The key is derived from the cell's BLOCKID, while the URL carries both BLOCKID and
            // the cell's RID as CELLID.
            String unitsKey = c2BHttpRequest.getKey(cellVO1.getBLOCKID() + "", timestamp);
            c2BHttpRequest.getHttpResponse(BASE_URL + "appcity/getUnit.do?BLOCKID=" + blockId + "&CELLID=" + rid + "&FKEY=" + unitsKey + "&TIMESTAMP=" + timestamp, 5);
        } else {
            enterRoom(position);
        }
    }

    /**
     * Packs the selection into a result Intent and closes the activity. position indexes both the
     * unit labels and unitVO.getData(), which case 5 builds one to one. Values are turned into
     * strings with + "", so a null BLOCKNO arrives as the text "null".
     */
    public void enterRoom(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("citys", citys);
        bundle.putString("communitys", communitys);
        bundle.putString("blocks", blocks);
        bundle.putString("units", unit.get(position));
        bundle.putString("UNITID", unitVO.getData().get(position).getRID() + "");
        bundle.putString("BLOCKID", BLOCKID + "");
        bundle.putString("UNITNO", unitVO.getData().get(position).getUNITNO() + "");
        bundle.putString("BLOCKNO", BLOCKNO + "");
        bundle.putString("STRCELL", strcell);
        // COMMUNITYID is read from the clicked room record, not from the COMMUNITYID field set
        // when the community was chosen.
        bundle.putString("COMMUNITYID", unitVO.getData().get(position).getCOMMUNITYID() + "");
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Tapping a breadcrumb label reopens an earlier panel without clearing any data.
     * tv_citychoose, tv_cellchoose1 and tv_unitchoose open llAddresschoose1; tv_communitychoose
     * and tv_unitcity open llAddresschoose2; tv_blockchoose opens llUnitaddress. Each case shows
     * one of these four panels, hides the other three and leaves llCelllayout as it is.
     */
    @OnClick({R.id.tv_citychoose, R.id.tv_communitychoose, R.id.tv_blockchoose, R.id.tv_cellchoose1, R.id.tv_unitcity, R.id.tv_unitchoose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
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
            case R.id.tv_unitcity:
                llAddresschoose2.setVisibility(View.VISIBLE);
                llAddresschoose1.setVisibility(View.GONE);
                llAddresschoose.setVisibility(View.GONE);
                llUnitaddress.setVisibility(View.GONE);
                break;
            case R.id.tv_unitchoose:
                llAddresschoose1.setVisibility(View.VISIBLE);
                llAddresschoose2.setVisibility(View.GONE);
                llUnitaddress.setVisibility(View.GONE);
                llAddresschoose.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_select_house;
    }

    /**
     * Routes each reply by the tag given at request time, and a null result is ignored. For types
     * 2 to 5, only code "101" replaces the list; any other code shows the server message. The city
     * reply checks no code. A null data array returns early and leaves the previous list on
     * screen.
     */
    @Override
    public void OnResponse(String result, int type) {
        if (result != null) {
            switch (type) {
                case 1:
                    // city
                    cityVO = DataPaser.json2Bean(result, RscityVO.class);
                    // Null city entries are skipped, so the city list can be shorter than
                    // cityVO.getData(). The city click reads only the city list, so this does not
                    // shift the lookup.
                    if (null != cityVO) {
                        if (cityVO.getData() == null) {
                            return;
                        }
                        city.clear();
                        for (RscityVO.CityVO cityVO1 : cityVO.getData()) {
                            if (null != cityVO1) {
                                city.add(cityVO1.getCITY());
                            }
                        }
                        cityAdapter.notifyDataSetChanged();
                    }
                    break;
                case 2:
                    // community
                    communityVO = DataPaser.json2Bean(result, RscommunityVO.class);
                    if (null != communityVO) {
                        if (communityVO.getCode().equals("101")) {
                            if (communityVO.getData() == null) {
                                return;
                            }
                            community.clear();
                            for (RscommunityVO.CommunityVO communityVO1 : communityVO.getData()) {
                                community.add(communityVO1.getCOMMUNITYNAME());
                            }
                            communityAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showMessage(getApplicationContext(), communityVO.getMsg());
                        }
                    }
                    break;
                case 3:
                    // block
                    blockVO = DataPaser.json2Bean(result, RsBlockVO.class);
                    if (null != blockVO) {
                        if (blockVO.getCode().equals("101")) {
                            if (blockVO.getData() == null) {
                                return;
                            }
                            block.clear();
                            for (RsBlockVO.BlockVO blockVO1 : blockVO.getData()) {
                                block.add("" + blockVO1.getBLOCKNAME());
                            }
                            blockAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showMessage(getApplicationContext(), blockVO.getMsg());
                        }

                    }
                    break;
                case 4:
                    // cell
                    iscell = true;
                    cellVO = DataPaser.json2Bean(result, RscellVO.class);
                    if (null != cellVO) {
                        if (cellVO.getCode().equals("101")) {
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

                    }
                    break;
                case 5:
                    // unit
                    iscell = false;
                    unitVO = DataPaser.json2Bean(result, RsUnitVO.class);
                    if (null != unitVO) {
                        if (unitVO.getCode().equals("101")) {
                            if (unitVO.getData() == null) {
                                return;
                            }
                            unit.clear();
                            for (RsUnitVO.UnitVO unitVO1 : unitVO.getData()) {
                                // Room labels are UNITNO with a suffix character appended, for
                                // example 1203 becomes "1203室". enterRoom still sends the bare
                                // UNITNO from unitVO.
                                unit.add(unitVO1.getUNITNO() + "室");
                            }
                            unitAdapter.notifyDataSetChanged();
                        } else {
                            // Unlike the other stages, a failed room reply also empties and
                            // redraws the list, so entries from an earlier cell or block no longer
                            // appear.
                            unit.clear();
                            unitAdapter.notifyDataSetChanged();
                            ToastUtil.showMessage(getApplicationContext(), unitVO.getMsg());
                        }
                    }
                    break;
            }
        }
    }
}
