/*
 * Fills a read-only detail screen from the serializable 'request' extra. initData writes the
 * fields into text views, turns the state letter into a label and builds full image URLs from the
 * comma-separated PATH. initEvent shows those images in a grid that opens ImagePagerActivity on
 * tap.
 */
package com.ch.changhai.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.adapter.Image_Adapter2;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.RsrequestVO;

import java.util.ArrayList;

/**
 * 诉求详情：列表传来的一条诉求（"request"），含处理状态与结果
 */
public class RequestDetails extends BaseActivity {

    private RsrequestVO.RequestList request;
    /**
     * Full image URLs built in initData and read by initEvent; empty when the request has no PATH.
     */
    private ArrayList<String> images = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_request_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("诉求详情");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        // initData reads this without a null check, so the screen expects the 'request' extra to
        // be present.
        request = (RsrequestVO.RequestList) getIntent().getSerializableExtra("request");
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText(request.getTITLE());
        ((TextView) findViewById(R.id.tv_date)).setText(Util.getData(request.getCREATEDATE()));
        ((TextView) findViewById(R.id.tv_content)).setText(request.getCONTENT());
        ((TextView) findViewById(R.id.tv_name)).setText(request.getNAME());
        ((TextView) findViewById(R.id.tv_mobile)).setText(request.getMOBILE());
        ((TextView) findViewById(R.id.tv_address)).setText(request.getADDRESS());
        ((TextView) findViewById(R.id.tv_result)).setText(request.getRESULT());
        // Any state other than W, P, R or F leaves the label empty.
        String state = "";
        if ("W".equals(request.getSTATE())) {
            state = "待处理";
        } else if ("P".equals(request.getSTATE())) {
            state = "已受理";
        } else if ("R".equals(request.getSTATE())) {
            state = "解决中";
        } else if ("F".equals(request.getSTATE())) {
            state = "已解决";
        }
        ((TextView) findViewById(R.id.tv_state)).setText(state);
        if (!TextUtils.isEmpty(request.getPATH())) {
            // Example: PATH 'a.jpg,b.jpg' gives two URLs, each made of the server's images folder
            // followed by the name.
            for (String s : request.getPATH().split(",")) {
                images.add("http://203.0.113.10:8080/images/" + s);
            }
        }
    }

    @Override
    protected void initEvent() {
        GridView gridView = (GridView) findViewById(R.id.gridview_image);
        // An empty list hides the grid and sets no adapter or click listener.
        if (images.isEmpty()) {
            gridView.setVisibility(View.GONE);
            return;
        }
        gridView.setAdapter(new Image_Adapter2(images, this, this));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the whole list with the tapped position, so the pager opens at that
                // picture.
                ImagePagerActivity.startImagePagerActivity(RequestDetails.this, images, position);
            }
        });
    }
}
