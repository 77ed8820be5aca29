/*
 * Shows one news item handed over through BigDataHolder under key "data". Title, source and date
 * are shown as text, the body HTML is shown in a WebView, and a reply section appears only for
 * type "08". init takes and clears the shared item and falls back to an empty bean so the later
 * getters always have an object. initData fills the views, initEvent ties the progress bar to page
 * load progress, and onDestroy tears the WebView down.
 */
package com.ch.changhai.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.base.HtmlFormat;
import com.ch.changhai.util.BigDataHolder;
import com.ch.changhai.vo.RsRenDaNewsVO;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.List;

public class RenDaNewsDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_form)
    TextView tvForm;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.show)
    WebView show;

    @BindView(R.id.ll_reply)
    LinearLayout llReply;
    @BindView(R.id.tv_reply)
    TextView tvReply;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    private RsRenDaNewsVO.RenDaNewsBean renDaNewsBean;
    private String type;
    private  List<String>  images = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_ren_da_news_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        ButterKnife.bind(this);

        renDaNewsBean = (RsRenDaNewsVO.RenDaNewsBean) BigDataHolder.getInstance().getData("data");
        // Clearing the key drops the holder's reference after handoff; if the screen opens without
        // a prior list tap, the empty bean is used instead.
        BigDataHolder.getInstance().clear("data");
        if(renDaNewsBean == null){
            renDaNewsBean = new RsRenDaNewsVO.RenDaNewsBean();
        }
        type = getIntent().getStringExtra("TYPE");
        setTitle(renDaNewsBean.getTITLE());
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

        tvTitle.setText(renDaNewsBean.getTITLE());
        tvForm.setText(renDaNewsBean.getORIGIN());
        tvDate.setText(renDaNewsBean.getCREATEDATE());

        // "08" is the same category that shows the submit button on the list screen, so only that
        // type shows its reply.
        if(type != null && "08".equals(type)){
            tvReply.setVisibility(View.VISIBLE);
            llReply.setVisibility(View.VISIBLE);
            tvReply.setText(renDaNewsBean.getREPLY());
        }else {
            tvReply.setVisibility(View.GONE);
            llReply.setVisibility(View.GONE);
        }

        initWebView(this,show);
        // The item's CONTENT is passed through HtmlFormat.getNewContent and loaded with a null
        // base URL, so the body comes from this string rather than from a fetched page.
        show.loadDataWithBaseURL(null, HtmlFormat.getNewContent(renDaNewsBean.getCONTENT()), "text/html", "utf-8", null);
    }

    @Override
    protected void initEvent() {

        show.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the bar is hidden; below that it is shown again if hidden and updated, so
                // a reload brings it back.
                if(newProgress==100){
                    progressBar.setVisibility(View.GONE);
                }else{
                    if (progressBar.getVisibility() == View.GONE)
                        progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (show != null) {
            // The WebView is emptied, its history cleared and it is removed from its parent before
            // destroy() runs; the cast assumes the parent is a ViewGroup.
            show.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            show.clearHistory();
            ((ViewGroup) show.getParent()).removeView(show);
            show.destroy();
        }
    }
}
