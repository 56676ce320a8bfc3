/*
 * Tests InstallAppsProvider through the app's ContentResolver at its app_try uri. An insert
 * returns that same uri and notifies observers of it, while update and delete both report zero
 * rows. A query then still reads back the row exactly as it was inserted.
 */
package com.melrilin.punch.app.install3partapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InstallAppsProviderTest {

    /**
     * The authority is the provider class's full name, and app_try is the table path.
     */
    private static final Uri APP_TRY =
            Uri.parse("content://com.melrilin.punch.app.install3partapp.InstallAppsProvider/app_try");

    @Test
    public void insertedRowsAreQueriedBackAndUpdateAndDeleteChangeNothing() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put("package_name", "com.example.game");
        assertEquals(APP_TRY, resolver.insert(APP_TRY, values));
        // The uri notification is read from Robolectric's record of notified uris on the resolver.
        assertTrue(shadowOf(resolver).getNotifiedUris().stream().anyMatch(n -> APP_TRY.equals(n.uri)));

        ContentValues other = new ContentValues();
        other.put("package_name", "com.example.other");
        // Both calls return 0, and the query below still finds one row with the original package
        // name, so neither changed the stored data.
        assertEquals(0, resolver.update(APP_TRY, other, null, null));
        assertEquals(0, resolver.delete(APP_TRY, null, null));
        try (Cursor c = resolver.query(APP_TRY, new String[]{"package_name"}, null, null, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("com.example.game", c.getString(0));
        }
    }
}
