package com.ch.changhai.util;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Puts a database that ships with the app (in assets) where SQLite opens it, once. */
public class DBCopyUtil {

    private DBCopyUtil() {
    }

    /** Copies assets/name to the app's databases folder unless it is there already. */
    public static void copyDataBaseFromAssets(Context context, String name) {
        File target = context.getDatabasePath(name);
        if (target.exists()) {
            return;
        }
        File dir = target.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            Log.e("DBCopyUtil", "cannot make " + dir);
            return;
        }
        File part = new File(target.getPath() + ".part");
        try (InputStream in = context.getAssets().open(name);
             OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            Log.e("DBCopyUtil", "cannot copy " + name, e);
            part.delete();
            return;
        }
        if (!part.renameTo(target)) {
            Log.e("DBCopyUtil", "cannot move " + part + " to " + target);
        }
    }
}
