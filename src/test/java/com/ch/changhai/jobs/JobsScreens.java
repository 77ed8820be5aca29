package com.ch.changhai.jobs;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.ch.changhai.Screens;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.widget.cropimage.ImageSelector;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/** Test helpers: the signed-in user as login saves it, following the screens the app starts. */
final class JobsScreens extends Screens {

    private JobsScreens() {
    }

    /** The values LoginActivity saves for the seeded user 1 with the approved house (unit 1). */
    static void signIn() {
        Context c = RuntimeEnvironment.getApplication();
        PrefrenceUtils.saveUser("LOGIN", "true", c);
        PrefrenceUtils.saveUser("userId", "1", c);
        PrefrenceUtils.saveUser("MOBILE", "13800000001", c);
        PrefrenceUtils.saveUser("REALNAME", "张三", c);
        PrefrenceUtils.saveUser("USERNAME", "张三", c);
        PrefrenceUtils.saveUser("photo", "upload/seed/head.png", c);
        PrefrenceUtils.saveUser("HOUSING", "幸福家园1号楼1单元101室", c);
        PrefrenceUtils.saveUser("BLOCKID", "1", c);
        PrefrenceUtils.saveUser("UNITID", "1", c);
        PrefrenceUtils.saveUser("COMMUNITYID", "1", c);
        PrefrenceUtils.saveUser("COMPANYID", "1", c);
        PrefrenceUtils.saveUser("MYCOMPANYID", "1", c);
        PrefrenceUtils.saveUser("COMPANYNAME", "长海街道", c);
        PrefrenceUtils.saveUser("JUDGEFLAG", "0", c);
        PrefrenceUtils.saveUser("state", "2", c);
    }

    public static void click(View v) {
        assertNotNull("no such view", v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Taps the photo grid's "add" cell and answers the picker with one new picture file. */
    public static File pickPhoto(Activity screen, AdapterView<?> grid) throws IOException {
        ListAdapter adapter = (ListAdapter) grid.getAdapter();
        click(adapter.getView(adapter.getCount() - 1, null, (ViewGroup) grid));
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra(ImageSelector.EXTRA_RESULT, paths));
        return photo;
    }
}
