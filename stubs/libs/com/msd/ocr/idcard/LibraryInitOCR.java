// Stand-in for the msd ID-card OCR library (com.msd.ocr, not served by Maven Central). There is no
// camera OCR engine here: startScan says so in a toast and returns no result, so the fields stay for
// typing in by hand.
package com.msd.ocr.idcard;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

public class LibraryInitOCR {

    public static void initOCR(Context context) {
    }

    public static void startScan(Activity activity, Bundle bundle) {
        Toast.makeText(activity, "ID card scanning is not available", Toast.LENGTH_SHORT).show();
    }
}
