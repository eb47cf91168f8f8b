package com.ralraro.imageeditking.stubserver;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Stand-in for the device's media store (Android's MediaProvider, which Robolectric lacks), under
 * the authority "media": content://media/external/{images,video,audio}/media[/ID] are tables of an
 * in-memory SQLite database with the columns the app and Matisse read; openFile serves a row's
 * _data file. addImage lists a picture as the device's media scanner would.
 */
public class MediaProvider extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        for (String table : new String[]{"images", "video", "audio"}) {
            db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT,"
                    + " title TEXT, mime_type TEXT, date_added INTEGER DEFAULT (strftime('%s','now')),"
                    + " width INTEGER, height INTEGER, _size INTEGER, duration INTEGER, album TEXT, artist TEXT)");
        }
        return true;
    }

    public void addImage(File file) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        ContentValues values = new ContentValues();
        values.put("_data", file.getAbsolutePath());
        values.put("_display_name", file.getName());
        values.put("title", file.getName().replaceFirst("\\.[^.]*$", ""));
        values.put("mime_type", bounds.outMimeType);
        values.put("width", bounds.outWidth);
        values.put("height", bounds.outHeight);
        values.put("_size", file.length());
        insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return db.query(table(uri), projection, where(uri, selection), args(uri, args), null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // No change is notified to content observers on insert, update or delete, unlike Android's
        // media provider.
        return ContentUris.withAppendedId(uri, db.insert(table(uri), null, values));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update(table(uri), values, where(uri, selection), args(uri, args));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete(table(uri), where(uri, selection), args(uri, args));
    }

    @Override
    public String getType(Uri uri) {
        // Always null here, where Android's media provider answers with the MIME type of the table
        // or row.
        return null;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor cursor = query(uri, new String[]{"_data"}, null, null, null)) {
            if (!cursor.moveToFirst()) throw new FileNotFoundException(uri.toString());
            return ParcelFileDescriptor.open(new File(cursor.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    private static String table(Uri uri) {
        // Only the table segment is used, so internal and external volumes share one table, unlike
        // Android, which keeps them apart.
        return uri.getPathSegments().get(1);
    }

    /** A Uri ending in an id selects that row. */
    private static String where(Uri uri, String selection) {
        return uri.getPathSegments().size() > 3 ? DatabaseUtils.concatenateWhere(selection, "_id=?") : selection;
    }

    private static String[] args(Uri uri, String[] args) {
        return uri.getPathSegments().size() > 3
                ? DatabaseUtils.appendSelectionArgs(args, new String[]{uri.getLastPathSegment()}) : args;
    }
}
