/*
 * Shows the details of one repair report or complaint passed in through the intent, and lets the
 * user send a star rating for it. init binds the views, sets the title from the TYPE extra and
 * creates the HTTP helper. initEvent then reads the serialized record and fills the text fields.
 * It also picks which rating panel to show from the record's state, builds full image URLs for the
 * grid and opens a pager when a picture is tapped. Tapping save sends the rating through
 * C2BHttpRequest, and OnResponse shows the server's message, closing the screen on code "101".
 */
package com.ch.changhai.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ch.changhai.R;
import com.ch.changhai.adapter.Image_Adapter2;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.view.MyGridView;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.RsMaintainListment;
import com.ch.changhai.vo.RsMaintainListment.MaintainListment;

import java.util.ArrayList;

public class MaintainInfo extends BaseActivity implements View.OnClickListener,HttpListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.gridView_maintain)
    MyGridView gridViewMaintain;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ratingbar)
    RatingBar ratingbar;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.layout_score)
    LinearLayout layoutScore;
    @BindView(R.id.ratingbar_has)
    RatingBar ratingbarHas;
    @BindView(R.id.layout_has_score)
    LinearLayout layoutHasScore;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.rel_result)
    RelativeLayout rlResult;

    /**
     * The record being shown; it is set once in initEvent from the intent extra and read again by
     * showSave for its RID.
     */
    private MaintainListment maintainListment;

    private C2BHttpRequest c2BHttpRequest;
    BaseModel baseModel;

    /**
     * Full image URLs, shared by the grid adapter and the pager click handler so that a tapped
     * index points at the same image in both.
     */
    private ArrayList<String> ImageList = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_maintain_info;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {

        ButterKnife.bind(this);


        // MaintainList sends TYPE "1"; any value other than "1" or "2" leaves the title unchanged.
        if ("1".equals(getIntent().getStringExtra("TYPE"))) {
            setTitle("维修申报详情");
        } else if ("2".equals(getIntent().getStringExtra("TYPE"))) {
            setTitle("投诉详情");
        }

        setTopLeftButton(new BaseActivity.OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });

        // Both arguments are this activity: it is the context and also the HttpListener whose
        // OnResponse receives the reply.
        c2BHttpRequest = new C2BHttpRequest(this, this);

    }

    @Override
    protected void initEvent() {
        // Uses the views bound in init, so ButterKnife.bind must already have run; the extra must
        // be present, or the setText calls below fail.
        maintainListment = (MaintainListment) getIntent().getSerializableExtra("maintainListment");

        tvTitle.setText(maintainListment.getTROUBLETITLE());
        tvDate.setText(maintainListment.getCREDATE());
        tvContent.setText(maintainListment.getREMARK());

        String mark = maintainListment.getMARK();

        // States N and S hide both rating panels, W shows the input panel for a new score, and D
        // shows the given score read-only when MARK is set; other states keep the layout's default
        // visibility.
        switch (maintainListment.getSTATE()) {
            case "N":
            case "S":
                layoutScore.setVisibility(View.GONE);
                layoutHasScore.setVisibility(View.GONE);
                break;
            case "W":
                layoutScore.setVisibility(View.VISIBLE);
                break;
            case "D":
                if (!TextUtils.isEmpty(mark)) {
                    layoutHasScore.setVisibility(View.VISIBLE);
                    // MARK holds the rating's progress value, the same number that showSave sends
                    // from the input bar.
                    ratingbarHas.setProgress(Integer.parseInt(mark));

                }
                break;
        }
        String images = maintainListment.getIMAGES();
        // IMAGES is a comma-separated list of file names; an empty string splits into one empty
        // element, which the check below treats as no images. For "a.jpg,b.jpg", two URLs are
        // added under the images path.
        String list[] = images.split(",");

        if (list.length > 0 && !list[0].equals("")) {
            for (int i = 0; i < list.length; i++) {
                ImageList.add("http://203.0.113.10:8080/images/" + list[i]);
            }
        }


        if (ImageList == null || ImageList.size() == 0) {
            gridViewMaintain.setVisibility(View.GONE);
        } else {
            gridViewMaintain.setVisibility(View.VISIBLE);
            Image_Adapter2 imgAdapter = new Image_Adapter2(ImageList, this, this);
            gridViewMaintain.setAdapter(imgAdapter);
            imgAdapter.notifyDataSetChanged();
        }
        // The grid position indexes ImageList directly, so the pager opens at the tapped image.
        gridViewMaintain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ImagePagerActivity.startImagePagerActivity(MaintainInfo.this, ImageList, i, new ImagePagerActivity.ImageSize(ViewGroup.LayoutParams.WRAP_CONTENT , ViewGroup.LayoutParams.WRAP_CONTENT ));
            }
        });

        tvSave.setOnClickListener(this);

        // The result panel only appears when the record has a SUGGESTION; otherwise it keeps its
        // layout visibility.
        if(!TextUtils.isEmpty(maintainListment.getSUGGESTION())){
            rlResult.setVisibility(View.VISIBLE);
            tvResult.setText(maintainListment.getSUGGESTION());
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                showSave();

                break;
        }
    }

    private void showSave() {

        // 数据请求
        String userId = PrefrenceUtils.getStringUser("userId", this);
        String timeStamp = System.currentTimeMillis() + "";
        // The key is derived from the user id and this exact timestamp, and the same timestamp is
        // sent alongside it in the URL.
        String fkey = c2BHttpRequest.getKey("" + userId, timeStamp);

        String unitid = PrefrenceUtils.getStringUser("UNITID", this);

        // The score is the rating bar's progress, and RID identifies which record is being rated.
        String url = "http://203.0.113.10:8080/chcloud/appcity/editMyTrouble.do" + "?USERID=" + userId + "&UNITID=" + unitid + "&MARK=" + ratingbar.getProgress()
                + "&RID="+maintainListment.getRID()+"&FKEY=" + fkey + "&TIMESTAMP=" + timeStamp;

        // Request code 1 comes back as why in OnResponse, which does not check it here.
        c2BHttpRequest.getHttpResponse(url, 1);

    }




    @Override
    public void OnResponse(String response, int why) {
        if (response != null) {
            baseModel = DataPaser.json2Bean(response, BaseModel.class);
            if (baseModel != null ) {
                // Code "101" counts as success: the message is shown and the screen closes. Any
                // other code only shows the message and keeps the screen open. A null response or
                // an unparsed body is ignored without feedback.
                if (baseModel.getCode().equals("101")) {

                    Toast.makeText(this, baseModel.getMsg(),Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(this, baseModel.getMsg(),Toast.LENGTH_SHORT).show();


                }
            }

        }
    }
}
