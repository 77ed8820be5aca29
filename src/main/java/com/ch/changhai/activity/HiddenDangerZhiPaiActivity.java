/*
 * Shows one hidden-danger record passed in through the launching Intent, fetches the people who
 * can handle it, lets the user pick one lead handler and any assisting handlers, and posts the
 * assignment. init stores the flags and the record; initData and initEvent both dereference that
 * record, so they depend on init having run first. The handler request's reply lands in
 * OnResponse, which fills banLiRenList and the two name labels. Both selection popups are handed
 * that same list, and the submit click reads ZHUFLAG and XIEFLAG straight from its beans. Photo
 * names from the record's comma-separated path feed both a thumbnail grid and a full-screen
 * viewer.
 */
package com.ch.changhai.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ch.changhai.R;
import com.ch.changhai.adapter.HiddenDangerBanLiRenAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.popuwindow.BottomSheetCheckboxPw;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.view.MyGridView;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.RsHiddenDangerBanLiRen;
import com.ch.changhai.vo.RsHiddenDangerList;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 隐患指派页面
 */
public class HiddenDangerZhiPaiActivity extends BaseActivity implements HttpListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_ssjdb)
    TextView tvSSJDB;
    @BindView(R.id.tv_jdz_type)
    TextView tvJDZType;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_fabu_person)
    TextView tvFabuPerson;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.gd_add_img)
    MyGridView gridView;
    @BindView(R.id.tv_jindu)
    TextView tvJinDu;
    @BindView(R.id.tv_exam_state)
    TextView tvExamState;
    /**
     * Lead and assistant labels also act as click targets that open the selection popups (see
     * OnViewClicked).
     */
    @BindView(R.id.tv_zhuban)
    TextView tvZhuBan;
    @BindView(R.id.tv_xieban)
    TextView tvXieBan;

    /**
     * Serves both the GET for the handler list and the POST for the assignment; this activity is
     * its listener, so each reply comes back through OnResponse tagged with the request code
     * passed in.
     */
    private C2BHttpRequest c2BHttpRequest;

    /**
     * Source of every detail label, of the caller's name in the dial dialog, and of the RID sent
     * in both requests.
     */
    private RsHiddenDangerList.DataBean data;

    /**
     * One list shared by the list reply, both popups and the submit click. Selections live as
     * flags on these beans, and each successful list reply clears and refills the list.
     */
    private List<RsHiddenDangerBanLiRen.Bean> banLiRenList;

    /**
     * Request codes that OnResponse switches on to tell the list reply from the submit reply.
     */
    private final int CONNECT_BANLILIST = 1;
    private final int CONNECT_ZHIPAI = 2;

    //判断是已指派还是待指派依据参数，Y：已审核，Y：已指派
    private String EXAMFLAG = "";
    /**
     * Together with EXAMFLAG this picks the title and progress text: EXAMFLAG "Y" with STATEFLAG
     * "W" means pending, "Y" with "Y" means assigned, and any other pair leaves both untouched.
     */
    private String STATEFLAG = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_hidden_danger_zhi_pai;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                HiddenDangerZhiPaiActivity.this.finish();
            }
        });
        c2BHttpRequest = new C2BHttpRequest(this, this);
        // getStringExtra returns null when the extra is absent; every comparison puts the constant
        // first, so null flags simply match no branch.
        EXAMFLAG = getIntent().getStringExtra("EXAMFLAG");
        STATEFLAG = getIntent().getStringExtra("STATEFLAG");
        if ("Y".equals(EXAMFLAG) && "W".equals(STATEFLAG)) {
            setTitle("待指派");
        } else if ("Y".equals(EXAMFLAG) && "Y".equals(STATEFLAG)) {
            setTitle("已指派");
        }
        data = (RsHiddenDangerList.DataBean) getIntent().getSerializableExtra("data");
        // Starts empty, so a submit tap before the list arrives finds no lead and stops at the
        // empty-lead toast.
        banLiRenList = new ArrayList<RsHiddenDangerBanLiRen.Bean>();
    }

    @Override
    protected void initData() {
        String uId = PrefrenceUtils.getStringUser("userId", this);
        String timestamp = System.currentTimeMillis() + "";
        // The key is derived from the user id and the current millisecond timestamp, and that same
        // timestamp string travels in the query beside it.
        String key = c2BHttpRequest.getKey(uId + "", timestamp);
        String url = "http://203.0.113.13:8080/chcloud/appCommInformation/zhubanlist?USERID="
                + uId + "&RID=" + data.getRID() + "&FKEY=" + key + "&TIMESTAMP=" + timestamp;
        // Asynchronous; the reply arrives in OnResponse under CONNECT_BANLILIST.
        c2BHttpRequest.getHttpResponse(url, CONNECT_BANLILIST);
    }

    @Override
    protected void initEvent() {
        tvTitle.setText(data.getTITLE());
        try {
            // STREETID is a 1-based index into HiddenDangerAddActivity.JDB: "3" shows JDB[2]. A
            // non-numeric or out-of-range id is caught and the label keeps its layout text.
            tvSSJDB.setText(HiddenDangerAddActivity.JDB[Integer.parseInt(data.getSTREETID()) - 1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvJDZType.setText(data.getTYPENAME());
        tvCreateTime.setText(data.getCREATEDATE());
        tvFabuPerson.setText(data.getNAME());
        tvMobile.setText(data.getMOBILE());
        tvContent.setText(data.getCONTENT());
        if (!TextUtils.isEmpty(data.getPATH())) {
            // "a.jpg,b.jpg" yields two cells; both helpers receive the same array, so grid
            // positions and viewer positions line up.
            String[] photos = data.getPATH().split(",");
            gridView.setVisibility(View.VISIBLE);
            gridView.setAdapter(new PhotoAdapter(this, photos));
            gridView.setOnItemClickListener(new GridViewItemClick(this, photos));
        } else {
            gridView.setVisibility(View.GONE);
        }
        if ("Y".equals(EXAMFLAG) && "W".equals(STATEFLAG)) {
            tvJinDu.setText("待指派");
        } else if ("Y".equals(EXAMFLAG) && "Y".equals(STATEFLAG)) {
            tvJinDu.setText("已指派");
        }
        // Only "Y" and "N" set the review text; any other value leaves the layout default.
        if ("Y".equals(EXAMFLAG)) {
            tvExamState.setText("已通过");
        } else if ("N".equals(EXAMFLAG)) {
            tvExamState.setText("未通过");
        }
    }

    /**
     * Wired by the generated binding class, which routes clicks on all four ids here.
     */
    @OnClick({R.id.tv_tijiao, R.id.tv_zhuban, R.id.tv_xieban, R.id.tv_call})
    public void OnViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tijiao://提交
                String uId = PrefrenceUtils.getStringUser("userId", this);
                String timestamp = System.currentTimeMillis() + "";
                String key = c2BHttpRequest.getKey(uId + "", timestamp);
                RequestParams params = new RequestParams();
                params.addBodyParameter("FKEY", key);
                params.addBodyParameter("TIMESTAMP", timestamp);
                params.addBodyParameter("USERID", uId);
                // With one lead "A" whose mobile is "111" and assistants B/222 and C/333, ZID
                // becomes "A,111" and XID becomes "B,222&C,333".
                StringBuilder zID = new StringBuilder();
                StringBuilder xID = new StringBuilder();
                for (int i = 0; i < banLiRenList.size(); i++) {
                    RsHiddenDangerBanLiRen.Bean bean = banLiRenList.get(i);
                    if ("Y".equals(bean.getZHUFLAG())) {
                        zID.append(bean.getREALNAME());
                        zID.append(",");
                        zID.append(bean.getMOBILE());
                    }
                    if ("Y".equals(bean.getXIEFLAG())) {
                        // The '&' separator goes before every entry except the first, so XID has
                        // no leading or trailing '&'.
                        if (TextUtils.isEmpty(xID)) {
                            xID.append(bean.getREALNAME());
                            xID.append(",");
                            xID.append(bean.getMOBILE());
                        } else {
                            xID.append("&");
                            xID.append(bean.getREALNAME());
                            xID.append(",");
                            xID.append(bean.getMOBILE());
                        }
                    }
                }
                // Refuses to submit when no bean carries ZHUFLAG "Y". An empty XID is allowed and
                // is sent as an empty string.
                if (TextUtils.isEmpty(zID)) {
                    Toast.makeText(this, "主办人不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                params.addBodyParameter("ZID", zID.toString());
                params.addBodyParameter("XID", xID.toString());
                params.addBodyParameter("RID", data.getRID() + "");
                String url = "http://203.0.113.13:8080/chcloud/appCommInformation/paipaipai?";
                // The reply returns to OnResponse under CONNECT_ZHIPAI.
                c2BHttpRequest.postHttpResponse(url, params, CONNECT_ZHIPAI);
                break;
            case R.id.tv_zhuban://主办人
                // The only difference between the lead popup and the assistant popup is the third
                // adapter argument (true here, false below). The adapter serves as both the
                // popup's content and its item-click listener.
                HiddenDangerBanLiRenAdapter adapter = new HiddenDangerBanLiRenAdapter(this, banLiRenList, true);
                BottomSheetCheckboxPw pw = new BottomSheetCheckboxPw(this, view, adapter);
                pw.setItemClickListener(adapter);
                pw.setButtonClickListener(new BottomSheetCheckboxPw.OnButtonClickListener() {
                    @Override
                    public void onButtonClick() {
                        // On confirm, the label shows the first bean flagged as lead. If none is
                        // flagged, the label keeps its previous text.
                        for (RsHiddenDangerBanLiRen.Bean bean : banLiRenList) {
                            if ("Y".equals(bean.getZHUFLAG())) {
                                tvZhuBan.setText(bean.getREALNAME());
                                break;
                            }
                        }
                    }
                });
                break;
            case R.id.tv_xieban://协办人
                adapter = new HiddenDangerBanLiRenAdapter(this, banLiRenList, false);
                pw = new BottomSheetCheckboxPw(this, view, adapter);
                pw.setItemClickListener(adapter);
                pw.setButtonClickListener(new BottomSheetCheckboxPw.OnButtonClickListener() {
                    @Override
                    public void onButtonClick() {
                        // Joins every flagged assistant name with "、": B and C give "B、C". If none
                        // is flagged, the result is empty and the label is cleared.
                        StringBuilder builder = new StringBuilder();
                        for (RsHiddenDangerBanLiRen.Bean bean : banLiRenList) {
                            if ("Y".equals(bean.getXIEFLAG())) {
                                if (TextUtils.isEmpty(builder)) {
                                    builder.append(bean.getREALNAME());
                                } else {
                                    builder.append("、");
                                    builder.append(bean.getREALNAME());
                                }
                            }
                        }
                        tvXieBan.setText(builder.toString());
                    }
                });
                break;
            case R.id.tv_call://拨打发布人电话
                showCallDialog();
                break;
        }
    }

    private void showCallDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(HiddenDangerZhiPaiActivity.this);
        alertDialog.setTitle(data.getNAME() + "：");
        // The number is read back from the label, so the dialog and the dialer show exactly what
        // the screen displays.
        alertDialog.setMessage(tvMobile.getText().toString());
        alertDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call, and no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel: " + tvMobile.getText().toString()));
                startActivity(intent);
            }
        });
        alertDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alertDialog.show();
    }

    @Override
    public void OnResponse(String response, int requestCode) {
        // A null response for either request code is dropped without any message.
        switch (requestCode) {
            case CONNECT_BANLILIST:
                if (response != null) {
                    RsHiddenDangerBanLiRen resultData = DataPaser.json2Bean(response, RsHiddenDangerBanLiRen.class);
                    if (resultData != null) {
                        // The list and labels are replaced only on code "101" with non-null data.
                        // Any other reply keeps the previous list and selections.
                        if ("101".equals(resultData.getCode()) && resultData.getData() != null) {
                            banLiRenList.clear();
                            banLiRenList.addAll(resultData.getData());
                            StringBuilder zName = new StringBuilder();
                            StringBuilder xName = new StringBuilder();
                            for (int i = 0; i < banLiRenList.size(); i++) {
                                RsHiddenDangerBanLiRen.Bean bean = banLiRenList.get(i);
                                // Runs for every flagged bean, so with several leads the label
                                // ends on the last one, while the lead popup's confirm shows the
                                // first.
                                if ("Y".equals(bean.getZHUFLAG())) {
                                    tvZhuBan.setText(bean.getREALNAME());
                                }
                                if ("Y".equals(bean.getXIEFLAG())) {
                                    if (TextUtils.isEmpty(xName)) {
                                        xName.append(bean.getREALNAME());
                                    } else {
                                        xName.append("、");
                                        xName.append(bean.getREALNAME());
                                    }
                                }
                            }
                            tvXieBan.setText(xName.toString());
                        }
                    }
                }
                break;
            case CONNECT_ZHIPAI:
                if (response != null) {
                    BaseModel baseModel = DataPaser.json2Bean(response, BaseModel.class);
                    if (baseModel != null) {
                        // "101" counts as success; otherwise the server's msg is shown. An
                        // unparseable body gives the generic failure toast.
                        if ("101".equals(baseModel.getCode())) {
                            Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this, "提交失败", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    /**
     * Builds full image URLs once at construction; the tapped grid position indexes this list in
     * the same order as PhotoAdapter.
     */
    class GridViewItemClick implements AdapterView.OnItemClickListener {
        private Context context;
        private List<String> imagesURL;

        public GridViewItemClick(Context context, String[] photos) {
            this.context = context;
            imagesURL = new ArrayList<>();
            for (int i = 0; i < photos.length; i++) {
                imagesURL.add("http://203.0.113.13:8080/images/" + photos[i]);
            }
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            ImagePagerActivity.startImagePagerActivity(context, imagesURL, position);
        }
    }

    /**
     * Keeps bare photo names; the server image prefix is added in getView each time a cell is
     * drawn.
     */
    class PhotoAdapter extends BaseAdapter {
        private Context context;
        private List<String> imagesURL;

        public PhotoAdapter(Context context, String[] photos) {
            this.context = context;
            imagesURL = new ArrayList<>();
            for (int i = 0; i < photos.length; i++) {
                imagesURL.add(photos[i]);
            }
        }

        @Override
        public int getCount() {
            return imagesURL.size();
        }

        @Override
        public Object getItem(int position) {
            return imagesURL.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a fresh cell and holder on every call instead of reusing convertView.
            View view = LayoutInflater.from(context).inflate(R.layout.photo_item, null);
            ViewHolder holder = new ViewHolder(view);
            ViewGroup.LayoutParams params = holder.ivPhoto.getLayoutParams();
            // 计算出控件的宽高
            int width = parent.getMeasuredWidth();
            GridView gridView = (GridView) parent;
            int numColumns = gridView.getNumColumns();
            int verticalSpacing = gridView.getVerticalSpacing();
            // Square cells sized from the grid: a 1000 px wide grid with 3 columns and 20 px
            // spacing gives (1000 − 2×20) / 3 = 320 px wide and 320 px high.
            params.width = (int) ((width - (numColumns - 1) * verticalSpacing) * 1.0 / numColumns);
            params.height = params.width;
            holder.ivPhoto.setLayoutParams(params); // 重置imageView的宽高
            String photoName = imagesURL.get(position);
            // centerCrop fills the square cell, cropping whichever side of the photo is longer.
            Glide.with(context).load("http://203.0.113.13:8080/images/" + photoName).centerCrop().into(holder.ivPhoto);
            return view;
        }

        class ViewHolder {
            ImageView ivPhoto;

            public ViewHolder(View view) {
                ivPhoto = (ImageView) view.findViewById(R.id.iv_img);
            }
        }
    }
}
