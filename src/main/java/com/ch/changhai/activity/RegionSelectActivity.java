/*
 * Drives a two-level list over a read-only SQLite table: show(parentId) refills the parallel
 * ids/names lists and the ListView, and the cities flag records which level is on screen. Item
 * taps either descend into a province or return the tapped name, and the title bar's back button
 * climbs from cities to provinces before it closes the screen.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a city from the region database that the caller copied out of assets (region.db, table
 * region: ID, NAME, PARENTID, 0 for a province). A province shows its cities; a city goes back to
 * the caller as "region_city" with result code 200.
 */
public class RegionSelectActivity extends BaseActivity {

    private ListView lvRegion;
    private SQLiteDatabase db;
    /**
     * Parallel to names: index i holds the ID of the row shown at list position i.
     */
    private final List<Integer> ids = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    /**
     * True while a province's cities are listed, that is, when the last show call had a non-zero
     * parent.
     */
    private boolean cities;

    @Override
    protected int getContentView() {
        return R.layout.jobs_activity_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("选择城市");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                if (cities) {
                    show(0);
                } else {
                    finish();
                }
            }
        });
        lvRegion = (ListView) findViewById(R.id.lv_message);
        // openDatabase throws SQLiteException if the file is absent; the handle stays open until
        // onDestroy.
        db = SQLiteDatabase.openDatabase(getDatabasePath("region.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }

    @Override
    protected void initData() {
        show(0);
    }

    @Override
    protected void initEvent() {
        lvRegion.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (cities) {
                    Intent data = new Intent();
                    data.putExtra("region_city", names.get(position));
                    setResult(200, data);
                    finish();
                } else {
                    // Example: tapping a province whose ID is 3 lists the rows with PARENTID 3.
                    show(ids.get(position));
                }
            }
        });
    }

    /** Lists the regions under the parent (0: the provinces). */
    private void show(int parentId) {
        cities = parentId != 0;
        ids.clear();
        names.clear();
        Cursor c = db.rawQuery("SELECT ID, NAME FROM region WHERE PARENTID = ? ORDER BY ID", new String[]{String.valueOf(parentId)});
        while (c.moveToNext()) {
            ids.add(c.getInt(0));
            names.add(c.getString(1));
        }
        c.close();
        // The adapter gets its own copy, so the clear calls in the next show do not empty the list
        // still on screen.
        lvRegion.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>(names)));
    }

    @Override
    protected void onDestroy() {
        db.close();
        super.onDestroy();
    }
}
