package com.ch.changhai.util;

import android.content.Context;
import android.util.Log;

import com.ch.changhai.vo.RsMenuV0;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Reader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The home menus. The full menu (groups of entries) ships with the app in assets/menu.json; the
 * entries marked "select" there make the first home grid. Both are kept as objects saved in the
 * app's files: "all_menu" (the groups) and "main_menu" (the home grid, which the "more" screen
 * edits).
 */
public class AppConfig {

    private static final String TAG = "AppConfig";
    static final String MENU_FILE = "menu.json";
    static final String MAIN_MENU = "main_menu";
    static final String ALL_MENU = "all_menu";

    private static AppConfig appConfig;
    private final Context context;

    private AppConfig(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized AppConfig getAppConfig(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (appConfig == null || appConfig.context != app) {
            appConfig = new AppConfig(app);
        }
        return appConfig;
    }

    /**
     * The home grid's entries: the saved "main_menu" when it holds any; else the entries that the
     * shipped menu marks as selected, saved as "main_menu" together with the full menu as
     * "all_menu".
     */
    @SuppressWarnings("unchecked")
    public List<RsMenuV0.MenuEntity> loadMainMenu() {
        Object saved = readObject(MAIN_MENU);
        if (saved instanceof List && !((List<?>) saved).isEmpty()) {
            return (List<RsMenuV0.MenuEntity>) saved;
        }
        List<RsMenuV0.MenuEntity> all = readMenuFile();
        List<RsMenuV0.MenuEntity> main = new ArrayList<>();
        for (RsMenuV0.MenuEntity group : all) {
            if (group.getChilds() == null) {
                continue;
            }
            for (RsMenuV0.MenuEntity child : group.getChilds()) {
                if (child.isSelect()) {
                    main.add(copy(child));
                }
                // in the saved full menu, "selected" means "on the home grid"; the more screen sets it
                child.setSelect(false);
            }
        }
        saveObject((Serializable) all, ALL_MENU);
        saveObject((Serializable) main, MAIN_MENU);
        return main;
    }

    private List<RsMenuV0.MenuEntity> readMenuFile() {
        try (InputStream in = context.getAssets().open(MENU_FILE);
             Reader reader = new InputStreamReader(in, "UTF-8")) {
            List<RsMenuV0.MenuEntity> menu = new Gson().fromJson(reader,
                    new TypeToken<ArrayList<RsMenuV0.MenuEntity>>() {
                    }.getType());
            return menu != null ? menu : new ArrayList<RsMenuV0.MenuEntity>();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "cannot read " + MENU_FILE, e);
            return new ArrayList<>();
        }
    }

    private static RsMenuV0.MenuEntity copy(RsMenuV0.MenuEntity entity) {
        RsMenuV0.MenuEntity c = new RsMenuV0.MenuEntity();
        c.setTitle(entity.getTitle());
        c.setIco(entity.getIco());
        c.setClassName(entity.getClassName());
        c.setSelect(true);
        return c;
    }

    /**
     * Saves the object under the key (in the app's files); false when it could not be written. A
     * null object (nothing staged) leaves what is saved.
     */
    public boolean saveObject(Serializable object, String key) {
        if (object == null) {
            return false;
        }
        File file = new File(context.getFilesDir(), key);
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(object);
            return true;
        } catch (IOException e) {
            Log.e(TAG, "cannot save " + key, e);
            return false;
        }
    }

    /** The object saved under the key, or null when there is none (or it can't be read). */
    public Serializable readObject(String key) {
        File file = new File(context.getFilesDir(), key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (Serializable) in.readObject();
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            Log.e(TAG, "cannot read " + key, e);
            return null;
        }
    }
}
