/*
 * Opens app_try.db at schema version 1. SQLiteOpenHelper calls onCreate only when the file is
 * first made, which is when the single table is created.
 */
package com.prirato.strategy.base.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Database behind InstallAppsProvider: the app_try table keeps the rows inserted through it.
 */
public class AppTryDbHelper extends SQLiteOpenHelper {

    public AppTryDbHelper(Context context) {
        super(context, "app_try.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id autoincrements, so each inserted row gets a new id that is never reused. The same
        // package name may appear in several rows.
        db.execSQL("CREATE TABLE app_try (_id INTEGER PRIMARY KEY AUTOINCREMENT, package_name TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
