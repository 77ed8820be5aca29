// Stand-in for easypermissions' AppSettingsDialog (pub.devrel) on the support library: the served 3.0.0
// needs AndroidX. A dialog that sends the user to this app's system settings page; the host gets
// onActivityResult with DEFAULT_SETTINGS_REQ_CODE when the user comes back.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.Fragment;

/**
 * Shows a non-cancelable alert whose OK button opens this app's system settings page for a result
 * with DEFAULT_SETTINGS_REQ_CODE, started from the activity when one was given, else from the
 * fragment; a title or rationale never set stays null here, whereas the library fills in default
 * text.
 */
public class AppSettingsDialog {
    public static final int DEFAULT_SETTINGS_REQ_CODE = 16061;

    private final Activity activity;
    private final Fragment fragment;
    private final String title;
    private final String rationale;

    private AppSettingsDialog(Activity activity, Fragment fragment, String title, String rationale) {
        this.activity = activity;
        this.fragment = fragment;
        this.title = title;
        this.rationale = rationale;
    }

    public void show() {
        final Context context = activity != null ? activity : fragment.getActivity();
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(rationale)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", context.getPackageName(), null));
                        if (activity != null) {
                            activity.startActivityForResult(intent, DEFAULT_SETTINGS_REQ_CODE);
                        } else {
                            fragment.startActivityForResult(intent, DEFAULT_SETTINGS_REQ_CODE);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public static class Builder {
        private final Activity activity;
        private final Fragment fragment;
        private String title;
        private String rationale;

        public Builder(Activity activity) {
            this.activity = activity;
            this.fragment = null;
        }

        public Builder(Fragment fragment) {
            this.activity = null;
            this.fragment = fragment;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setRationale(String rationale) {
            this.rationale = rationale;
            return this;
        }

        public AppSettingsDialog build() {
            return new AppSettingsDialog(activity, fragment, title, rationale);
        }
    }
}
