/*
 * Gates app entry on a one-time consent. If the stored "is_agree" flag is already true, it goes
 * straight to WelcomeActivity. Otherwise it appends two tappable document titles to the agreement
 * text and waits for the agree or disagree button. Tapping a title loads the matching page into
 * one shared WebView and shows it in a dialog. Agreeing stores the flag, so later launches skip
 * this screen.
 */
package com.ch.changhai.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.util.PrefrenceUtils;
import com.tencent.smtt.sdk.WebView;

public class UserAgreement extends BaseActivity {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
    }


    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        // The flag defaults to false, so a fresh install always sees the agreement; onViewClicked
        // is the only place that writes it true.
        boolean is_agree = (boolean) PrefrenceUtils.get(UserAgreement.this, "is_agree", false);
        if (is_agree) {
            startActivity(new Intent(UserAgreement.this, WelcomeActivity.class));
           // finish plus return keeps the dialog and spans from being built for a user who has
           // already agreed.
           finish();
           return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // One WebView and one dialog serve both links; each click swaps the loaded page before
        // showing the same dialog.
        final WebView webView = new WebView(this);
        initWebView(UserAgreement.this, webView);
        builder.setView(webView);
        final AlertDialog dialog = builder.create();


        // The span's own URL is empty; the override does the real work by loading the page and
        // showing the dialog.
        URLSpan userProtocolSpan = new URLSpan("") {
            @Override
            public void onClick(View widget) {
                super.onClick(widget);
                //加载法律文件
                webView.loadUrl("http://203.0.113.10:8080/user/protocol.html");
                dialog.show();

            }
        };

        SpannableString userProtocolText = new SpannableString("《慧居社区用户协议》");
        // The span covers the whole title, all 10 characters here, so a tap anywhere on it fires
        // the click. EXCLUSIVE_EXCLUSIVE keeps text appended later from joining the span.
        userProtocolText.setSpan(userProtocolSpan, 0, userProtocolText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.append("\n\n");
        tvContent.append(userProtocolText);

        URLSpan privateSpan = new URLSpan("") {
            @Override
            public void onClick(View widget) {
                super.onClick(widget);
                webView.loadUrl("http://203.0.113.10:8080/user/private.html");
                dialog.show();
            }
        };

        SpannableString privacyText = new SpannableString("《慧居社区隐私政策》");
        privacyText.setSpan(privateSpan, 0, privacyText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.append("\n\n");
        tvContent.append(privacyText);
        tvContent.append("\n\n");
        // Without LinkMovementMethod the TextView does not pass taps to the URLSpans, and neither
        // title would respond.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_user_agreement;
    }

    @Override
    protected boolean isNeedToolBar() {
        return false;
    }

    @OnClick({R.id.tv_disagree, R.id.tv_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_disagree:
                // Disagreeing only shows a toast; the screen stays open and nothing is stored.
                Toast.makeText(this, "必须同意才能继续使用本软件", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_agree:
                // The flag is saved before navigating, so the check in initEvent finds it true on
                // the next launch.
                PrefrenceUtils.put(UserAgreement.this, "is_agree", true);
                startActivity(new Intent(UserAgreement.this, WelcomeActivity.class));
                finish();
                break;

        }
    }
}
