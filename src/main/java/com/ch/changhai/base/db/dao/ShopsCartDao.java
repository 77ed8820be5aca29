package com.ch.changhai.base.db.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The shopping cart kept on the phone (SQLite): one row a product in the cart, with its shop and
 * count. Answers how many items of a shop, or of a product, are in the cart.
 */
public class ShopsCartDao {

    static final String DB_NAME = "shops_cart.db";
    static final String TABLE = "shops_cart";
    private static final int DB_VERSION = 1;

    private final Helper helper;

    public ShopsCartDao(Context context) {
        helper = new Helper(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    /** Items (counts added up) in the cart from the shop with this id. */
    public int queryBySidAll(int shopId) {
        return sum("SELECT SUM(COUNT) FROM " + TABLE + " WHERE SHOPID = ?", shopId);
    }

    /** Items in the cart of the product with this id. */
    public int queryByGidAll(int goodsId) {
        return sum("SELECT SUM(COUNT) FROM " + TABLE + " WHERE GOODSID = ?", goodsId);
    }

    private int sum(String sql, int id) {
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(id)});
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    static class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (GOODSID INTEGER PRIMARY KEY, SHOPID INTEGER NOT NULL,"
                    + " COUNT INTEGER NOT NULL DEFAULT 0)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
