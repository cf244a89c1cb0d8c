/*
 * Keeps a per-package click record for AppInfo1 items in one SQLite table, behind a single
 * process-wide instance opened for writing at first use. Rows are keyed by package name.
 * insertRecords and updateRecord both compare against the stored count through getSearch(String)
 * and write only when the new count is higher, so neither call lowers a stored count. Reads go
 * through readAppInfo and come back ordered by click count, highest first. Each data method first
 * checks isOpen and does nothing, or returns an empty or null result, when the database is closed.
 */
package com.cyteto.chinamovie.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cyteto.chinamovie.Model.AppInfo1;

import java.util.ArrayList;
import java.util.List;

public class MovieDataBase {


    /**
     * Shared by all callers; it keeps whichever context was passed on the first call and ignores
     * later ones.
     */
    private static MovieDataBase mInstance;

    /**
     * Opened for writing once in the constructor; every query and write below goes through this
     * one connection.
     */
    private SQLiteDatabase mDatabase;

    private MovieDataBase(Context context) {
        mDatabase = new MovieDatabaseHelper(context).getWritableDatabase();
    }

    /**
     * Double-checked locking: the class lock is taken only while no instance exists yet.
     */
    public static MovieDataBase getInstance(Context context) {
        if (mInstance == null) {
            synchronized (MovieDataBase.class) {
                if (mInstance == null) {
                    mInstance = new MovieDataBase(context);
                }
            }
        }
        return mInstance;
    }

    public synchronized boolean isOpen() {
        return mDatabase.isOpen();
    }

    /**
     * The whole batch runs in one transaction, so the rows are committed together at
     * endTransaction.
     */
    public void insertRecords(List<AppInfo1> appInfos) {
        if (isOpen()) {
            mDatabase.beginTransaction();
            for (AppInfo1 appInfo : appInfos) {
                insertRecords(appInfo);
            }
            mDatabase.setTransactionSuccessful();
            mDatabase.endTransaction();
        }
    }


    /**
     * An existing row with a lower stored count is deleted and inserted again in full, because
     * add_id is the primary key and a plain insert for the same package would be rejected.
     * Example: a stored 2 against a new 3 replaces the row, while a stored 5 against a new 3
     * leaves it as it is. A missing row is inserted.
     */
    public void insertRecords(AppInfo1 appInfo) {
        if (isOpen()) {
            boolean isExist = false;
            boolean isNeedDel = false;
            String[] arg = {String.valueOf(appInfo.getPackageName())};
            Cursor cursor = mDatabase.query(MovieDatabaseHelper.Table.Record.TABLE_NAME, null,
                    MovieDatabaseHelper.Table.Record.MOVE_ADD_ID + "=?", arg,
                    null, null, null);
            // moveToNext is true only when a row with this package name exists; that row's count
            // is then read again through getSearch.
            if (cursor.moveToNext()) {
                isExist = true;
                AppInfo1 model = getSearch(appInfo.getPackageName());
                if (model.getClickCount() >= appInfo.getClickCount()) {
                    isNeedDel = false;
                } else isNeedDel=true;
            }
            cursor.close();

            if (isExist) {
                if (isNeedDel) {
                    setSearchDelte(appInfo.getPackageName());
                    ContentValues values = buildContentValue(appInfo);
                    mDatabase.insert(MovieDatabaseHelper.Table.Record.TABLE_NAME, null, values);
                }

            } else {
                ContentValues values = buildContentValue(appInfo);
                mDatabase.insert(MovieDatabaseHelper.Table.Record.TABLE_NAME, null, values);
            }
        }
    }


    /**
     * Changes only the clickCount column, and only for a row already present whose stored count is
     * below the new one; a package with no row is not added here.
     */
    public void updateRecord(AppInfo1 appInfo) {
        if (isOpen()) {
            boolean isExist = false;
            boolean isNeedUpdate = false;
            String[] arg = {String.valueOf(appInfo.getPackageName())};
            Cursor cursor = mDatabase.query(MovieDatabaseHelper.Table.Record.TABLE_NAME, null,
                    MovieDatabaseHelper.Table.Record.MOVE_ADD_ID + "=?", arg,
                    null, null, null);
            if (cursor.moveToNext()) {
                isExist = true;
                AppInfo1 model = getSearch(appInfo.getPackageName());
                if (model.getClickCount() >= appInfo.getClickCount()) {
                    isNeedUpdate = false;
                } else isNeedUpdate=true;
            }
            cursor.close();

            if (isExist) {
                if (isNeedUpdate) {
                    ContentValues values = new ContentValues();
                    values.put(MovieDatabaseHelper.Table.Record.MOVE_CLICKCOUNT, appInfo.getClickCount());
                    String where = MovieDatabaseHelper.Table.Record.MOVE_ADD_ID + "=?";
                    String[] whereValue = {String.valueOf(appInfo.getPackageName())};
                    mDatabase.update(MovieDatabaseHelper.Table.Record.TABLE_NAME, values, where, whereValue);
                    getSearch(appInfo.getPackageName());
                }
            }
        }
    }

    /**
     * Maps every AppInfo1 field to its column. readAppInfo reads back the same set.
     */
    private ContentValues buildContentValue(AppInfo1 appInfo) {
        ContentValues values = new ContentValues();
        values.put(MovieDatabaseHelper.Table.Record.MOVE_ADD_ID, appInfo.getPackageName());
        values.put(MovieDatabaseHelper.Table.Record.MOVE_APPNAME, appInfo.getAppName());
        values.put(MovieDatabaseHelper.Table.Record.MOVE_ICONNAME, appInfo.getIconName());
        values.put(MovieDatabaseHelper.Table.Record.MOVE_APPURL, appInfo.getAppUrl());
        values.put(MovieDatabaseHelper.Table.Record.MOVE_HASURL, appInfo.getHasUrl());
        values.put(MovieDatabaseHelper.Table.Record.MOVE_CLICKCOUNT, appInfo.getClickCount());
        values.put(MovieDatabaseHelper.Table.Record.MOVE_APPID, appInfo.getAppId());
        return values;
    }

    /**
     * Returns every row, highest click count first, or an empty list when the table is empty or
     * the database is closed.
     */
    public List<AppInfo1> getSearch() {
        List<AppInfo1> list = new ArrayList<>();
        if (isOpen()) {
            String sql = "select * from %s order by %s desc";
            sql = String.format(sql, MovieDatabaseHelper.Table.Record.TABLE_NAME, MovieDatabaseHelper.Table.Record.MOVE_CLICKCOUNT);
            Cursor cursor = mDatabase.rawQuery(sql, null);
            try {
                while (cursor.moveToNext()) {
                    AppInfo1 appInfo = readAppInfo(cursor);
                    list.add(appInfo);
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return list;
    }

    /**
     * Reads the same ordered table and stops at the first row whose package name matches,
     * returning null when none does. The finally block closes the cursor on the early return too.
     */
    public AppInfo1 getSearch(String packageName) {
        AppInfo1 model = null;
        if (isOpen()) {
            String sql = "select * from %s order by %s desc";
            sql = String.format(sql, MovieDatabaseHelper.Table.Record.TABLE_NAME, MovieDatabaseHelper.Table.Record.MOVE_CLICKCOUNT);
            Cursor cursor = mDatabase.rawQuery(sql, null);
            try {
                while (cursor.moveToNext()) {
                    AppInfo1 appInfo = readAppInfo(cursor);
                    if (appInfo.getPackageName().equals(packageName)) {
                        model = appInfo;
                        return model;
                    }
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return model;
    }


    /**
     * The package name is bound as an argument rather than placed into the SQL text.
     */
    public void setSearchDelte(String packageName) {
        if (isOpen()) {
            String sql = "delete from %s where %s=?";
            sql = String.format(sql, MovieDatabaseHelper.Table.Record.TABLE_NAME, MovieDatabaseHelper.Table.Record.MOVE_ADD_ID);
            mDatabase.execSQL(sql, new Object[]{packageName});
        }
    }

    /**
     * All the deletes share one transaction, so they are committed together.
     */
    public void setSearchAllDelte(List<AppInfo1> models) {
        if (isOpen()) {
            mDatabase.beginTransaction();
            for (int i = 0; i < models.size(); i++) {
                String sql = "delete from %s where %s=?";
                sql = String.format(sql, MovieDatabaseHelper.Table.Record.TABLE_NAME, MovieDatabaseHelper.Table.Record.MOVE_ADD_ID);
                mDatabase.execSQL(sql, new Object[]{models.get(i).getPackageName()});
            }
            mDatabase.setTransactionSuccessful();
            mDatabase.endTransaction();
        }
    }


    /**
     * Columns are found by name, so the table's column order does not matter; the names must match
     * those written by buildContentValue.
     */
    private AppInfo1 readAppInfo(Cursor cursor) {
        AppInfo1 appInfo = new AppInfo1();
        appInfo.setPackageName(cursor.getString(cursor.getColumnIndex(MovieDatabaseHelper.Table.Record.MOVE_ADD_ID)));
        appInfo.setAppName(cursor.getString(cursor.getColumnIndex(MovieDatabaseHelper.Table.Record.MOVE_APPNAME)));
        appInfo.setIconName(cursor.getString(cursor.getColumnIndex(MovieDatabaseHelper.Table.Record.MOVE_ICONNAME)));
        appInfo.setAppUrl(cursor.getString(cursor.getColumnIndex(MovieDatabaseHelper.Table.Record.MOVE_APPURL)));
        appInfo.setHasUrl(cursor.getInt(cursor.getColumnIndex(MovieDatabaseHelper.Table.Record.MOVE_HASURL)));
        appInfo.setClickCount(cursor.getInt(cursor.getColumnIndex(MovieDatabaseHelper.Table.Record.MOVE_CLICKCOUNT)));
        appInfo.setAppId(cursor.getInt(cursor.getColumnIndex(MovieDatabaseHelper.Table.Record.MOVE_APPID)));
        return appInfo;
    }
}
