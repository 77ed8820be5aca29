/*
 * Shows one guide item as formatted HTML and lists its attachments with download progress. init
 * reads TYPE and the bean from the intent and creates the handler. initEvent builds an HTML page
 * from the title, creation time and content. When FILEURL is non-empty, it splits that value on
 * commas into FileData entries for the list. The item click listener gets the same list and the
 * handler, and a message with what 1 makes the handler redraw the progress bars of the visible
 * rows from that list.
 */
package com.ch.changhai.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ch.changhai.R;
import com.ch.changhai.adapter.FileAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.base.HtmlFormat;
import com.ch.changhai.util.FileGridViewItemClick;
import com.ch.changhai.view.MyListView;
import com.ch.changhai.vo.FileData;
import com.ch.changhai.vo.RsZhiYFWGuide;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.tencent.smtt.sdk.WebView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Description：志愿者指南详情
 */
public class ZhiYZFWGuidDetailActivity extends BaseActivity {
    @BindView(R.id.show)
    WebView show;
    @BindView(R.id.tv_fj)
    TextView tvFJ;
    @BindView(R.id.lv_file)
    MyListView lvFJ;
    @BindView(R.id.sv_showMessage)
    NestedScrollView svShowMessage;
    private RsZhiYFWGuide.Bean data;
    /**
     * Shared with the adapter and the item click listener. The handler reads progress from it by
     * list position.
     */
    private List<FileData> fileDataList = new ArrayList<>();

    private MyHandler myHandler;
    /**
     * 2 selects the joint-incentive title. Any other value, including the default 1, gives the
     * service guide title.
     */
    private int TYPE=1;

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        TYPE=this.getIntent().getIntExtra("TYPE",1);
        if(TYPE==2)
            setTitle("联合激励详情");
        else
            setTitle("办事指南详情");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        //接收数据
        data = (RsZhiYFWGuide.Bean) this.getIntent().getSerializableExtra("data");
        myHandler=new MyHandler(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent(){
        initWebView(this, show);
        String content = "<h3 style='text-align: center;margin-left: 15px;'>" + data.getTITLE() + "</h3>" +
                "<p style='text-align: left;font-size: 11px;color: gray;margin-left: 15px;'>" + data.getCREATETIME() + "</p>";
        content += this.data.getCONTENT();
        // No base URL is given, so relative links in the content have nothing to resolve against.
        show.loadDataWithBaseURL(null, HtmlFormat.getNewContent(content),
                "text/html", "utf-8", null);
        if (!TextUtils.isEmpty(data.getFILEURL())) {
            // A value such as "a.pdf,b.doc" gives two entries, each starting at progress 0.
            String[] fileUrl = data.getFILEURL().split(",");
            for (int j = 0; j < fileUrl.length; j++) {
                FileData fileData = new FileData();
                fileData.setFileUrl(fileUrl[j]);
                fileData.setDownProgress(0);
                fileDataList.add(fileData);
            }
            tvFJ.setVisibility(View.VISIBLE);
            lvFJ.setVisibility(View.VISIBLE);
            lvFJ.setAdapter(new FileAdapter(ZhiYZFWGuidDetailActivity.this, fileDataList));
            lvFJ.setOnItemClickListener(new FileGridViewItemClick(ZhiYZFWGuidDetailActivity.this, fileDataList, myHandler));
        }else{
            tvFJ.setVisibility(View.GONE);
            lvFJ.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_zhi_yzfwguid_detail;
    }

    class MyHandler extends Handler {
        private WeakReference<Context> contextWeakReference;

        public MyHandler(Context context) {
            contextWeakReference = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Only visible rows have child views, so the child index is the list position
                // minus the first visible position. For example, with rows 3 to 6 on screen,
                // position 4 is child 1.
                for (int i = lvFJ.getFirstVisiblePosition(); i <= lvFJ.getLastVisiblePosition(); i++) {
                    NumberProgressBar progressBar = lvFJ.getChildAt(i - lvFJ.getFirstVisiblePosition()).findViewById(R.id.progressBar);
                    // A bar is hidden once its file reaches 100, but its progress value is still
                    // set.
                    if (fileDataList.get(i).getDownProgress() >= 100) {
                        progressBar.setVisibility(View.GONE);
                    }
                    progressBar.setProgress(fileDataList.get(i).getDownProgress());
                }
            }
        }
    }
}
