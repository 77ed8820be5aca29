/*
 * Static helpers that the screens call directly; the only shared mutable state is the single
 * loading dialog, which showLoadDialog creates or reuses and dismissLoadDialog clears, so at most
 * one is tracked at a time. The login and house checks return a boolean and, when the check fails,
 * they show a toast and open the needed screen by class name, so callers simply stop on false.
 * Date text passes through parseDate, which accepts epoch digits or a few fixed patterns, before
 * it is formatted. The bitmap helpers draw views or QR codes, and both WeChat senders go through
 * wxApi, which stops early when WeChat is missing.
 */
package com.ch.changhai.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.ch.changhai.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Shared helpers of the screens: the loading dialog, the login and house checks, dates, sizes,
 * bitmaps, the ID-card check and sharing to WeChat.
 */
public class Util {

    /**
     * Time units in milliseconds, each built from the one before. UserActionUpload uses the minute
     * as its default report interval and to turn the server's minutes into milliseconds, e.g.
     * "2.5" gives 150000.
     */
    public static final long ONEMINUTEMILLIS = 60 * 1000L;
    /**
     * The long literal at the base keeps these products in long arithmetic: one hour is 3600000
     * and one day is 86400000.
     */
    public static final long ONEHOURMILLIS = 60 * ONEMINUTEMILLIS;
    public static final long ONEDAYMILLIS = 24 * ONEHOURMILLIS;

    /** The app's WeChat id, as the screens that open WeChat give it. */
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Screens are opened by fully qualified class name through Intent.setClassName, so renaming or
     * moving these activities breaks isLogin and isAuthorizeHouse at run time, not at compile
     * time.
     */
    private static final String LOGIN_ACTIVITY = "com.ch.changhai.activity.LoginActivity";
    private static final String MY_HOUSE_ACTIVITY = "com.ch.changhai.activity.MyHouseActivity";

    /**
     * The one tracked loading dialog, shared by all screens; being static, it keeps its screen's
     * context reachable until dismissLoadDialog clears it or a new dialog replaces it.
     */
    private static Dialog loadDialog;

    private Util() {
    }

    // ---- loading dialog ----

    /** Shows the one loading dialog with the message (replacing the message if it is showing). */
    public static void showLoadDialog(Context context, String message) {
        // Nothing is shown when there is no context or when the Activity is already finishing.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        // A dialog already showing for the same screen just gets the new text, even an empty one;
        // a dialog on another screen is dismissed first so only the newest is tracked.
        if (loadDialog != null && loadDialog.isShowing() && loadDialog.getContext() != null) {
            TextView text = (TextView) loadDialog.findViewById(R.id.core_loading_text);
            if (text != null && isSameScreen(loadDialog, context)) {
                text.setText(message);
                return;
            }
            dismissLoadDialog();
        }
        // The dialog has no title and ignores outside touches; setCancelable is left at its
        // default.
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.core_dialog_loading);
        dialog.setCanceledOnTouchOutside(false);
        TextView text = (TextView) dialog.findViewById(R.id.core_loading_text);
        // An empty message keeps the text the layout already has.
        if (text != null && !TextUtils.isEmpty(message)) {
            text.setText(message);
        }
        loadDialog = dialog;
        dialog.show();
    }

    /**
     * Dialog.getContext() may be a wrapper around the Activity, so ContextWrappers are unwrapped
     * until an Activity or a plain context is reached, which is then compared by identity with the
     * caller's context.
     */
    private static boolean isSameScreen(Dialog dialog, Context context) {
        Context c = dialog.getContext();
        while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) {
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        return c == context;
    }

    /**
     * The field is cleared before dismissing, so a failing dismiss leaves no stale dialog behind
     * and a second call does nothing.
     */
    public static void dismissLoadDialog() {
        Dialog dialog = loadDialog;
        loadDialog = null;
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // its screen is already gone
            }
        }
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    // ---- signed-in user ----

    /**
     * Whether the user is signed in (state other than "0" or none); if not, says so and opens the
     * login screen.
     */
    public static boolean isLogin(Context context, String state) {
        // Null, empty and "0" all count as signed out; any other value passes. The context must
        // not be null, since it serves both the toast and the Intent.
        if (TextUtils.isEmpty(state) || "0".equals(state)) {
            showToast(context, "请先登录");
            context.startActivity(new Intent().setClassName(context, LOGIN_ACTIVITY));
            return false;
        }
        return true;
    }

    /**
     * Whether the user's house is verified (state "2"); if not, says what is missing (verifying,
     * "1", or the review, "3") and opens the house screen.
     */
    public static boolean isAuthorizeHouse(Context context, String state) {
        // Only "2" passes; "3" gets the review message, while "1", null or any other value gets
        // the verify message.
        if ("2".equals(state)) {
            return true;
        }
        showToast(context, "3".equals(state) ? "请先审核房屋" : "请先验证房屋");
        context.startActivity(new Intent().setClassName(context, MY_HOUSE_ACTIVITY));
        return false;
    }

    /** Signs the user out on this phone: forgets the user's saved values and marks them signed out. */
    public static void exit(Context context) {
        // state is written after clearing, so it ends as "0" whatever clearUser removes, and
        // isLogin treats that as signed out.
        PrefrenceUtils.clearUser(context);
        PrefrenceUtils.saveUser("state", "0", context);
    }

    // ---- dates ----

    private static final String[] DATE_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd",
            "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd"};

    /** The time (milliseconds since 1970) in the pattern. */
    public static String getTime(long millis, String pattern) {
        // A new formatter is made on each call instead of sharing a SimpleDateFormat, which is not
        // thread-safe; the phone's default time zone applies.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * A time given as text (milliseconds, or a date such as "2020-01-05 09:30:00") in the pattern;
     * text that is neither comes back as it is.
     */
    public static String getTime(String time, String pattern) {
        // Null or empty gives "", while text that parses as neither an epoch nor a date is
        // returned untrimmed, exactly as given.
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        Date date = parseDate(time.trim());
        return date == null ? time : new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** The date part (yyyy-MM-dd) of a time given as text. */
    public static String getData(String time) {
        return getTime(time, "yyyy-MM-dd");
    }

    private static Date parseDate(String time) {
        // Ten to thirteen digits are read as an epoch: exactly ten as seconds, multiplied by 1000,
        // so "1700000000" becomes 1700000000000 ms; eleven to thirteen as milliseconds.
        if (time.matches("\\d{10,13}")) {
            long value = Long.parseLong(time);
            return new Date(time.length() == 10 ? value * 1000 : value);
        }
        // Patterns run from most to least detailed because parse(String) ignores text after the
        // match: "2020-01-05 09:30" fails the seconds pattern, then matches "yyyy-MM-dd HH:mm" and
        // keeps its time; were "yyyy-MM-dd" first, it would win and drop the time. Strict parsing
        // rejects fields such as month 13.
        for (String p : DATE_PATTERNS) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(p, Locale.getDefault());
                f.setLenient(false);
                return f.parse(time);
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        // A null result makes getTime return its input unchanged.
        return null;
    }

    // ---- numbers and text ----

    /** A number without trailing zeros: 5.0 gives "5", 5.50 gives "5.5". */
    public static String Doub2String(double value) {
        // NaN and the infinities go to String.valueOf, since BigDecimal cannot hold them and would
        // throw.
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return String.valueOf(value);
        }
        // Starting from String.valueOf keeps the double's short decimal form, so 0.1 stays "0.1";
        // toPlainString turns the stripped 1E+2 of 100.0 into "100".
        return new BigDecimal(String.valueOf(value)).stripTrailingZeros().toPlainString();
    }

    /** A distance in metres as text: under 1000 m in metres, else in kilometres with one decimal. */
    public static String getSuitableDistance(String meters) {
        if (TextUtils.isEmpty(meters)) {
            return "";
        }
        double m;
        try {
            m = Double.parseDouble(meters.trim());
        } catch (NumberFormatException e) {
            return meters;
        }
        // The check is on the unrounded value: 999.4 gives "999m", but 999.6 gives "1000m". Text
        // that is not a number was already returned as given.
        if (m < 1000) {
            return Math.round(m) + "m";
        }
        // Kilometres are rounded half up to one decimal: 1234 m gives "1.2km" and 1250 m gives
        // "1.3km".
        return new BigDecimal(m / 1000).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "km";
    }

    /**
     * Only null and length zero count as empty; a string of spaces does not.
     */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * Null-safe: a null element matches a null entry, and a null array contains nothing.
     */
    public static boolean arraysContainElement(String[] array, String element) {
        if (array == null) {
            return false;
        }
        for (String s : array) {
            if (s == null ? element == null : s.equals(element)) {
                return true;
            }
        }
        return false;
    }

    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * Checks a mainland ID-card number (15 or 18 characters): "true" when it is valid, else the
     * reason to show.
     */
    public static String IDCardValidate(String idCard) {
        // Trimming and upper-casing let a lowercase final 'x' match 'X' in ID_CHECK; null becomes
        // "" and fails the length check.
        String id = idCard == null ? "" : idCard.trim().toUpperCase(Locale.US);
        if (id.length() != 15 && id.length() != 18) {
            return "身份证号码长度应该为15位或18位。";
        }
        // A 15-character number becomes the 17-digit body by inserting "19" after the first six
        // characters, so its two-digit year is read as 19xx; an 18-character number drops its
        // check character.
        String body = id.length() == 18 ? id.substring(0, 17) : id.substring(0, 6) + "19" + id.substring(6, 15);
        if (!body.matches("\\d{17}")) {
            return "身份证15位号码都应为数字 ; 18位号码除最后一位外，都应为数字。";
        }
        // The birth date sits at body positions 6 to 13 as yyyyMMdd.
        int year = Integer.parseInt(body.substring(6, 10));
        int month = Integer.parseInt(body.substring(10, 12));
        int day = Integer.parseInt(body.substring(12, 14));
        Calendar now = Calendar.getInstance();
        if (year < 1900 || year > now.get(Calendar.YEAR)) {
            return "身份证生日不在有效范围。";
        }
        if (month < 1 || month > 12) {
            return "身份证月份无效";
        }
        // A cleared, non-lenient calendar set to the first of the month yields that month's true
        // length, so 29 February passes in 2000 but not in 1900.
        Calendar c = Calendar.getInstance();
        c.setLenient(false);
        c.clear();
        c.set(year, month - 1, 1);
        if (day < 1 || day > c.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            return "身份证日期无效";
        }
        // The whole birth date must not be after now; the year check alone would let a later day
        // of the current year through.
        c.set(Calendar.DAY_OF_MONTH, day);
        if (c.after(now)) {
            return "身份证生日不在有效范围。";
        }
        // The first two digits must lie between 11 and 91, otherwise the number fails here.
        int province = Integer.parseInt(body.substring(0, 2));
        if (province < 11 || province > 91) {
            return "身份证地区编码错误。";
        }
        // Only 18-character numbers carry a check character: each of the 17 digits is multiplied
        // by its weight, and the sum modulo 11 picks the expected character from ID_CHECK, e.g. a
        // remainder of 2 requires 'X'.
        if (id.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (body.charAt(i) - '0') * ID_WEIGHTS[i];
            }
            if (id.charAt(17) != ID_CHECK[sum % 11]) {
                return "身份证无效，不是合法的身份证号码";
            }
        }
        // Callers compare the result with "true"; every other return value is a message to show.
        return "true";
    }

    // ---- sizes and input ----

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds positive values to nearest: 45 dp at density 2.75 is
        // 123.75, giving 124 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDeviceWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getDeviceHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /** Width in pixels that the text takes in the TextView's font. */
    public static int getTextViewLength(TextView textView, String text) {
        // measureText returns a float and the cast drops its fraction; null text is measured as
        // empty.
        return (int) textView.getPaint().measureText(text == null ? "" : text);
    }

    /** Hides the soft keyboard of the screen. */
    public static void hideInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        // With no focused view, the decor view's window token is used instead.
        View target = focus != null ? focus : activity.getWindow().getDecorView();
        if (imm != null) {
            imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
        }
    }

    /** Narrows the number wheels of a DatePicker or TimePicker so that both fit side by side. */
    public static void resizePikcer(FrameLayout picker) {
        // NumberPickers are found at any depth, so the nested wheels of both DatePicker and
        // TimePicker are reached; each gets 45 dp width and 2 dp side margins.
        for (NumberPicker np : findNumberPickers(picker)) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dip2px(picker.getContext(), 45),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(dip2px(picker.getContext(), 2), 0, dip2px(picker.getContext(), 2), 0);
            np.setLayoutParams(params);
        }
    }

    private static List<NumberPicker> findNumberPickers(ViewGroup group) {
        List<NumberPicker> found = new java.util.ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof NumberPicker) {
                found.add((NumberPicker) child);
            } else if (child instanceof ViewGroup) {
                found.addAll(findNumberPickers((ViewGroup) child));
            }
        }
        return found;
    }

    /**
     * Shows text cut to maxLines with a coloured link (expandText) that shows it all, and then a
     * link (collapseText) that cuts it again.
     */
    public static void toggleEllipsize(final Context context, final TextView textView, final int maxLines,
                                       final String text, final String expandText, final String collapseText,
                                       final int colorRes, final boolean expanded) {
        // Each link click calls toggleEllipsize again with expanded flipped, so the text is
        // rebuilt every time; the colour is looked up once from its resource id.
        final String content = text == null ? "" : text;
        final int color = context.getResources().getColor(colorRes);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // Expanded: the whole text followed by the collapse link, with no line limit.
        if (expanded) {
            SpannableStringBuilder sb = new SpannableStringBuilder(content);
            appendLink(sb, collapseText, color, new Runnable() {
                @Override
                public void run() {
                    toggleEllipsize(context, textView, maxLines, content, expandText, collapseText, colorRes, false);
                }
            });
            textView.setMaxLines(Integer.MAX_VALUE);
            textView.setText(sb);
            return;
        }
        // Collapsed: the full text is set first with no limit so its lines can be counted, and the
        // cut waits for post() because getLayout() can be null before a layout pass.
        textView.setMaxLines(Integer.MAX_VALUE);
        textView.setText(content);
        textView.post(new Runnable() {
            @Override
            public void run() {
                // Text that fits in maxLines stays whole, with no link.
                if (textView.getLayout() == null || textView.getLineCount() <= maxLines) {
                    return;
                }
                // The cut falls at the end of the last allowed line, minus room for the label and
                // the three dots: a line ending at 120 with a 4-character label keeps 113
                // characters.
                int end = textView.getLayout().getLineEnd(maxLines - 1);
                int keep = Math.max(0, end - (expandText == null ? 0 : expandText.length()) - 3);
                SpannableStringBuilder sb = new SpannableStringBuilder(content.substring(0, Math.min(keep, content.length())));
                sb.append("...");
                appendLink(sb, expandText, color, new Runnable() {
                    @Override
                    public void run() {
                        toggleEllipsize(context, textView, maxLines, content, expandText, collapseText, colorRes, true);
                    }
                });
                textView.setText(sb);
            }
        });
    }

    /**
     * An empty label appends nothing, so no link is added; otherwise the span covers only the
     * label, painted in the colour without underline.
     */
    private static void appendLink(SpannableStringBuilder sb, String label, final int color, final Runnable onClick) {
        if (TextUtils.isEmpty(label)) {
            return;
        }
        int start = sb.length();
        sb.append(label);
        sb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onClick.run();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    // ---- app state ----

    /** Whether no screen of the app is in the foreground. */
    public static boolean isAppInBackground(Context context) {
        // A missing ActivityManager or process list is read as background.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return true;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo p : processes) {
            // Only the process named like the package is checked, and it counts as foreground only
            // at IMPORTANCE_FOREGROUND; any other importance, or no such process, means
            // background.
            if (p.processName.equals(context.getPackageName())) {
                return p.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return true;
    }

    // ---- bitmaps ----

    /** The view as it is drawn now, in the given pixel format. */
    public static Bitmap getMagicDrawingCache(View view, Bitmap.Config config) {
        // Zero sizes are raised to 1 because Bitmap.createBitmap rejects a zero width or height;
        // the white fill shows behind transparent parts of the view.
        int w = Math.max(1, view.getWidth());
        int h = Math.max(1, view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /** The view drawn at its own measured size (laid out first when it has no size yet). */
    public static Bitmap convertViewToBitmap(View view) {
        // A view that has no size yet is measured without limits and laid out at its wanted size,
        // so draw() has something to draw; views already laid out are drawn as they are.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        return getMagicDrawingCache(view, Bitmap.Config.ARGB_8888);
    }

    public static Bitmap decodeBitmapFromResource(Resources res, int resId) {
        return BitmapFactory.decodeResource(res, resId);
    }

    /** The power-of-two sample size that brings width x height down to about reqWidth x reqHeight. */
    public static int calculateInSampleSize(int width, int height, int reqWidth, int reqHeight) {
        // Doubles while both halves, divided by the sample, still meet the request: 4000x3000 to
        // 1000x750 has halves 2000x1500, which pass at 1 and at 2, so the result is 4, decoding to
        // 1000x750.
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /** Saves the bitmap as a JPEG file in the phone's pictures folder; gives its path, or null. */
    public static String saveBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // The shared external Pictures folder is created when missing; if that fails, the result
        // is null.
        File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // JPEG quality is 90; the path is returned only after flushing, and the stream is
            // closed in finally in every case.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    // ---- sharing to WeChat ----

    private static IWXAPI wxApi(Context context) {
        // When WeChat is not installed this shows a toast and returns null so the senders stop;
        // otherwise the app id is registered before the API is used.
        IWXAPI api = WXAPIFactory.createWXAPI(context, WX_APP_ID, true);
        if (!api.isWXAppInstalled()) {
            showToast(context, "微信未安装！");
            return null;
        }
        api.registerApp(WX_APP_ID);
        return api;
    }

    /** Shares the text to a WeChat chat (scene 0) or to Moments (scene 1). */
    public static void sendTextToWX(Context context, String text, int scene) {
        IWXAPI api = wxApi(context);
        if (api == null) {
            return;
        }
        WXTextObject textObject = new WXTextObject();
        textObject.text = text;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObject;
        msg.description = text;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is a type prefix plus the current time, giving each request its own id.
        req.transaction = "text" + System.currentTimeMillis();
        req.message = msg;
        // Any scene other than 1, not just 0, shares to a chat.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * Shares the image file to a WeChat chat (scene 0) or to Moments (scene 1); thumb is its
     * preview, made from the file when null.
     */
    public static void sendImgToWX(Context context, Bitmap thumb, String imgPath, int scene) {
        IWXAPI api = wxApi(context);
        if (api == null) {
            return;
        }
        WXImageObject imageObject = new WXImageObject();
        imageObject.setImagePath(imgPath);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        // The preview is scaled to 150 px wide with its aspect kept: a 600x800 image gives
        // 150x200. When neither the thumb nor the file yields a bitmap, no preview is attached.
        Bitmap source = thumb != null ? thumb : BitmapFactory.decodeFile(imgPath);
        if (source != null) {
            msg.setThumbImage(Bitmap.createScaledBitmap(source, 150, Math.max(1, 150 * source.getHeight() / Math.max(1, source.getWidth())), true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /** A black-on-white QR code of the text, width x height pixels; null when it can't be made. */
    public static Bitmap createQRcodeImage(int width, int height, String text) {
        // Non-positive sizes or empty text give null before any encoding.
        if (width <= 0 || height <= 0 || TextUtils.isEmpty(text)) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H); // room for the logo
        // The quiet zone is one module wide, so the code fills more of the bitmap.
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints);
            // Each matrix cell becomes one pixel, stored row by row.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            // A bitmap made from a pixel array is immutable, so it is copied into a mutable one
            // that AddLogoToQRCode can draw on.
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
                    .copy(Bitmap.Config.ARGB_8888, true);
        } catch (WriterException e) {
            return null;
        }
    }

    /** Draws the logo, a fifth of the code's width, in the middle of the (mutable) QR code bitmap. */
    public static void AddLogoToQRCode(Bitmap qrCode, Bitmap logo) {
        if (qrCode == null || logo == null || logo.getWidth() == 0) {
            return;
        }
        // The scale makes the logo a fifth of the code's width: a 500 px code and a 200 px logo
        // give 0.5, so the logo is drawn 100 px wide at offset 200.
        float scale = qrCode.getWidth() / 5f / logo.getWidth();
        Canvas canvas = new Canvas(qrCode);
        // Translating before scaling keeps the offset in code pixels, so the logo can be drawn at
        // its own origin.
        canvas.translate((qrCode.getWidth() - logo.getWidth() * scale) / 2, (qrCode.getHeight() - logo.getHeight() * scale) / 2);
        canvas.scale(scale, scale);
        canvas.drawBitmap(logo, 0, 0, null);
    }
}
