/*
 * Opens the app's SQLite database and creates its fav table, whose rows pair a wallpaper number
 * (count_id) with a favourite flag (isfav).
 */
package com.obbevo.dollwallpapershd;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

    public DBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
                    int version) {
        // The name, factory and version arguments are not used, so every instance opens
        // dollwallpaper_app at version 1.
        super(context, "dollwallpaper_app", null, 1);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("Create table if not exists fav (id  integer primary key autoincrement,count_id integer,isfav integer)");


    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }


}
