/*
 * Exposes the app_try table of AppTryDbHelper's database through a ContentProvider that supports
 * insert and query. onCreate opens one writable database that every call then shares. Incoming
 * URIs are mapped to a table name by the static UriMatcher. Delete and update report zero rows
 * without touching data.
 */
package com.melrilin.punch.app.install3partapp;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.prirato.strategy.base.database.AppTryDbHelper;

public class InstallAppsProvider extends ContentProvider {
    public static final UriMatcher uriMatcher;
    public AppTryDbHelper dbHelper = null;
    public SQLiteDatabase database = null;
    public Context context;

    static {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        // This is the only registered path: the authority plus app_try maps to code 1, and any
        // other URI matches nothing.
        uriMatcher.addURI("com.melrilin.punch.app.install3partapp.InstallAppsProvider",
                "app_try",
                1);
    }

    /**
     * Returns app_try for match code 1 and null for everything else.
     */
    public final String getTableName(Uri uri) {
        String tableName = null;
        switch (uriMatcher.match(uri)) {
            case 1:
                tableName = "app_try";
                break;
            default:
                break;
        }
        return tableName;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String tableName = getTableName(uri);
        database.insert(tableName, null, values);
        // Observers of the same URI are told of the change; the value returned is the request URI,
        // not a row URI.
        context.getContentResolver().notifyChange(uri, null);
        return uri;
    }

    @Override
    public boolean onCreate() {
        context = getContext();
        dbHelper = new AppTryDbHelper(getContext());
        database = dbHelper.getWritableDatabase();
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        String tableName = getTableName(uri);
        // Applies no group-by, having or limit clause; the caller owns the returned cursor and
        // closes it.
        return database.query(tableName, projection, selection, selectionArgs, null, null, sortOrder, null);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        return 0;
    }
}
