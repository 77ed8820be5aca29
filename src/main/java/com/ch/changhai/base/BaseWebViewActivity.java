package com.ch.changhai.base;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;

import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.util.Util;

/**
 * Base of the screens that show an article in a page view: shares the whole article, drawn as one
 * picture, to WeChat. The screen names its page view with {@link #setWebView(WebView)}; drawing the
 * whole page needs WebView.enableSlowWholeDocumentDraw() before the view is made (in onCreate).
 */
public abstract class BaseWebViewActivity extends BaseActivity {

    private WebView webView;

    protected void setWebView(WebView webView) {
        this.webView = webView;
    }

    /** Asks where to share (a WeChat chat or Moments) and shares the article as a picture. */
    protected void shareZXToWX() {
        if (webView == null || webView.getWidth() == 0) {
            ToastUtil.showMessage(this, "请稍等");
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle("分享到")
                .setItems(new String[]{"微信好友", "微信朋友圈"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String path = Util.saveBitmap(capture());
                        if (path == null) {
                            ToastUtil.showMessage(BaseWebViewActivity.this, "分享失败");
                            return;
                        }
                        Util.sendImgToWX(BaseWebViewActivity.this, null, path, which);
                    }
                })
                .show();
    }

    /** The whole page (not only the part on screen) as one picture. */
    private Bitmap capture() {
        int width = webView.getWidth();
        int height = (int) (webView.getContentHeight() * webView.getScale());
        if (height <= 0) {
            height = Math.max(1, webView.getHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        webView.draw(canvas);
        return bitmap;
    }
}
