/*
 * Creates and opens the SQLite file that holds the click record table, whose column names are
 * repeated as constants in Table.Record for MovieDataBase to use.
 */
package com.cyteto.chinamovie.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MovieDatabaseHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "messenger.db";
    private static final int DB_VERSION = 1;


    public MovieDatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createMovieSearch(db);
    }

    private void createMovieSearch(SQLiteDatabase db) {
        // add_id is the primary key, so each package name can appear at most once; the literal
        // names here must stay equal to the Table.Record constants.
        String sql = "CREATE TABLE IF NOT EXISTS %s(%s VARCHAR PRIMARY KEY,%s VARCHAR,%s VARCHAR,%s VARCHAR,%s INTEGER,%s INTEGER,%s INTEGER)";
        sql = String.format(sql, "appinfo_record", "add_id", "appName",
                "iconName", "appUrl", "hasUrl", "clickCount","appId");
        db.execSQL(sql);
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Reruns the create statement; because of IF NOT EXISTS, an existing table and its rows
        // stay as they are.
        createMovieSearch(db);
    }
    protected static class Table {
        protected static class Record {
            public static final String TABLE_NAME = "appinfo_record";
            public static final String MOVE_ADD_ID = "add_id";
            public static final String MOVE_APPNAME = "appName";
            public static final String MOVE_ICONNAME="iconName";
            public static final String MOVE_APPURL="appUrl";
            public static final String MOVE_HASURL="hasUrl";
            public static final String MOVE_CLICKCOUNT="clickCount";
            public static final String MOVE_APPID="appId";
        }
    }
}
