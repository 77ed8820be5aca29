/*
 * Shows the details of one household service booking passed in the intent under "data". init binds
 * views, sets the title, makes the top-left button finish the activity and reads the bean.
 * initEvent fills each text view from it, maps the exam flag and state code to a status label,
 * turns the worker score into stars, and shows a grid of thumbnails when IMAGES lists names.
 * PhotoAdapter loads each name from the image server into a square cell, and GridViewItemClick
 * opens ImagePagerActivity on the full URL list at the tapped position; both get the same split
 * array, so positions line up.
 */
package com.ch.changhai.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.vo.RsHouseHoldYY;
import com.ch.changhai.widget.cropimage.ImageConfig;

import java.util.ArrayList;
import java.util.List;

public class HouseholdYYDetails extends BaseActivity {
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_contact_tel)
    TextView tvContactTel;
    @BindView(R.id.tv_server_date)
    TextView tvServerDate;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_detail_address)
    TextView tvDetailAddress;
    @BindView(R.id.tv_server_type)
    TextView tvServerType;
    @BindView(R.id.tv_server_sex)
    TextView tvServerSex;
    @BindView(R.id.tv_server_level)
    TextView tvServerLevel;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.gd_add_img)
    GridView gridView;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    private RsHouseHoldYY.Bean data;
    private ImageConfig imageConfig;
    private ArrayList<String> path = new ArrayList<>();
    /**
     * Indexed by worker score: 0 gives the no-limit label, n gives n stars, up to 5.
     */
    private String[] ServerLevel = new String[]{"不限", "☆", "☆☆", "☆☆☆", "☆☆☆☆", "☆☆☆☆☆"};

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("预约详情");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        data = (RsHouseHoldYY.Bean) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        // Without a bean nothing is filled in and the views keep their layout defaults.
        if (data == null) {
            return;
        }
        // The label depends on EXAM and STATE together, e.g. EXAM "Y" with STATE "4" shows the
        // awaiting-service text; states 5 and 6 share one label, -1 and -2 are matched whatever
        // EXAM is, and any other pair leaves tvState untouched.
        if ("W".equals(data.getEXAM()) && "0".equals(data.getSTATE())) {
            tvState.setText("待付款");
        } else if ("W".equals(data.getEXAM()) && "1".equals(data.getSTATE())) {
            tvState.setText("待审核");
        } else if ("Y".equals(data.getEXAM()) && "2".equals(data.getSTATE())) {
            tvState.setText("审核通过，待指派");
        } else if ("Y".equals(data.getEXAM()) && "3".equals(data.getSTATE())) {
            tvState.setText("已指派，待选择服务人员");
        } else if ("Y".equals(data.getEXAM()) && "4".equals(data.getSTATE())) {
            tvState.setText("待服务");
        } else if ("Y".equals(data.getEXAM()) && "5".equals(data.getSTATE())) {
            tvState.setText("服务完成");
        } else if ("Y".equals(data.getEXAM()) && "6".equals(data.getSTATE())) {
            tvState.setText("服务完成");
        } else if ("-1".equals(data.getSTATE())) {
            tvState.setText("已取消");
        } else if ("-2".equals(data.getSTATE())) {
            tvState.setText("审核未通过");
        }
        tvContact.setText(data.getCUSTOMNAME());
        tvContactTel.setText(data.getCUSTOMPHONE());
        tvServerDate.setText(data.getNEEDTIME());
        // Plain string concatenation, so a null part appears as the text "null".
        tvAddress.setText(data.getPROVINCE() + data.getCITY() + data.getDISTRICT());
        tvDetailAddress.setText(data.getADDRESS());
        tvServerType.setText(data.getCATEGORYNAME());
        tvServerSex.setText(data.getREQUESTSEX());
        // An empty score shows the no-limit label and "3" shows three stars; a non-number or a
        // value outside 0..5 throws, is caught, and leaves the level text as it was.
        try {
            String ScoreName = TextUtils.isEmpty(data.getWORKERSCORE()) ? "不限" : ServerLevel[Integer.parseInt(
                    data.getWORKERSCORE())];
            tvServerLevel.setText(ScoreName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvRemark.setText(data.getREMARKS());
        tvOrderNo.setText(data.getORDERNUM());
        tvCreateTime.setText(data.getCREATETIME());
        // Names are comma-separated, e.g. "a.jpg,b.jpg" gives two cells; a value of only commas
        // splits to an empty array and hides the grid.
        if (!TextUtils.isEmpty(data.getIMAGES()) && data.getIMAGES().split(",").length > 0) {
            String[] imagesURL = data.getIMAGES().split(",");
            gridView.setVisibility(View.VISIBLE);
            gridView.setAdapter(new PhotoAdapter(HouseholdYYDetails.this, imagesURL));
            gridView.setOnItemClickListener(new GridViewItemClick(HouseholdYYDetails.this, imagesURL));
        } else {
            gridView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the full server URLs once, at construction, so the image viewer receives absolute
     * URLs while PhotoAdapter prepends the base per cell.
     */
    class GridViewItemClick implements AdapterView.OnItemClickListener {
        private Context context;
        private List<String> imagesURL;

        public GridViewItemClick(Context context, String[] imagesURL) {
            this.context = context;
            this.imagesURL = new ArrayList<>();
            for (int i = 0; i < imagesURL.length; i++) {
                // This base prefix must match the one in PhotoAdapter.getView, or the viewer and
                // the thumbnails would point at different images.
                this.imagesURL.add("http://203.0.113.13:8080/images/" + imagesURL[i]);
            }
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            ImagePagerActivity.startImagePagerActivity(context, imagesURL, position);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_household_yy_details;
    }

    /**
     * Keeps the bare image names; the full URL is built each time a cell is drawn.
     */
    class PhotoAdapter extends BaseAdapter {
        private Context context;
        private List<String> imagesURL;

        public PhotoAdapter(Context context, String[] imagesURL) {
            this.context = context;
            this.imagesURL = new ArrayList<>();
            for (int i = 0; i < imagesURL.length; i++) {
                this.imagesURL.add(imagesURL[i]);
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
            // A new cell is inflated on every call, and the holder only looks up its ImageView.
            convertView = LayoutInflater.from(context).inflate(R.layout.photo_item, null);
            ViewHolder holder = new ViewHolder(convertView);
            ViewGroup.LayoutParams layoutParams = holder.ivPhoto.getLayoutParams();
            int gridWith = parent.getMeasuredWidth();
            GridView grid = (GridView) parent;

            int verticalSpace = grid.getVerticalSpacing();// 上下间隔
            int numColumns = grid.getNumColumns();//列个数
            // Cell side is the grid width minus the gaps between columns, divided by the column
            // count, using the vertical spacing as the gap: width 330, 3 columns, spacing 15 gives
            // (330 - 30) / 3 = 100.
            double displayWidth = (gridWith - (numColumns - 1) * verticalSpace) * 1.0 / numColumns;
            // Width and height are set equal so each thumbnail cell is square.
            layoutParams.width = layoutParams.height = (int) displayWidth;
            holder.ivPhoto.setLayoutParams(layoutParams);
            String url = imagesURL.get(position);
            // centerCrop fills the square cell and crops whatever overflows.
            Glide.with(context).load("http://203.0.113.13:8080/images/" + url).centerCrop().into(holder.ivPhoto);
            return convertView;
        }

        class ViewHolder {
            ImageView ivPhoto;

            public ViewHolder(View view) {
                ivPhoto = (ImageView) view.findViewById(R.id.iv_img);
            }
        }
    }
}
