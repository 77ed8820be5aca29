/*
 * Shows the agreement text with two clickable titles appended, one for the user agreement and one
 * for the privacy policy. Both links share one dialog holding one WebView: a tap loads that
 * document's page into the WebView and then shows the dialog.
 */
package com.ch.changhai.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.tencent.smtt.sdk.WebView;

public class PrivacyGuideActivity extends BaseActivity {
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("用户协议及隐私政策");

        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        WebView mwebView = new WebView(this);
        initWebView(this,mwebView);//webView的几个常用属性



        builder.setView(mwebView);

        AlertDialog dialog = builder.create();

        // The span's own URL is empty and unused, because onClick is overridden to load the page
        // into the dialog instead of opening a link.
        URLSpan userProtocolSpan = new URLSpan(""){
            @Override
            public void onClick(View widget) {
                mwebView.loadUrl("http://203.0.113.10:8080/user/protocol.html");
                dialog.show();
            }
        };
        SpannableString userProtocolText = new SpannableString("《慧居社区用户协议》");
        // The span covers the whole title, and SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at its
        // edges, such as the line breaks appended next, outside the link.
        userProtocolText.setSpan(userProtocolSpan, 0, userProtocolText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.append("\n\n");
        tvContent.append(userProtocolText);

        URLSpan privateSpan = new URLSpan(""){
            @Override
            public void onClick(View widget) {
                mwebView.loadUrl("http://203.0.113.10:8080/user/private.html");
                dialog.show();
            }
        };
        SpannableString privacyText = new SpannableString("《慧居社区隐私政策》");
        privacyText.setSpan(privateSpan, 0, privacyText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.append("\n\n");
        tvContent.append(privacyText);
        tvContent.append("\n\n");
        // Without LinkMovementMethod the TextView does not pass taps to its spans, so neither
        // onClick would run.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());


    }

    @Override
    protected int getContentView() {
        return R.layout.activity_privacy_guide;
    }
}
