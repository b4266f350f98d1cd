/*
 * Stand-in for the device's media store (a part of the device, not of the app); see README.md.
 * Registered for the authority "media" by the start and the tests, not by the app's manifest.
 * Each query indexes the files under the external storage directory into an in-memory SQLite
 * table whose columns come in MediaStore's order, then runs the caller's query on it.
 */
package device;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

public class MediaStoreProvider extends ContentProvider {
    public static final String AUTHORITY = "media";

    private static final String TABLE = "files";

    private SQLiteDatabase database;

    @Override
    public boolean onCreate() {
        database = SQLiteDatabase.create(null);
        database.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY, _data TEXT, _size INTEGER,"
                + " mime_type TEXT, title TEXT, date_modified INTEGER, _display_name TEXT)");
        return true;
    }

    /**
     * An empty or null projection returns every column.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        database.delete(TABLE, null, null);
        index(Environment.getExternalStorageDirectory());
        String[] columns = projection == null || projection.length == 0 ? null : projection;
        return database.query(TABLE, columns, selection, selectionArgs, null, null, sortOrder);
    }

    private void index(File directory) {
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                index(file);
                continue;
            }
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            String extension = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
            ContentValues values = new ContentValues();
            values.put("_data", file.getAbsolutePath());
            values.put("_size", file.length());
            values.put("mime_type", MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension));
            values.put("title", dot < 0 ? name : name.substring(0, dot));
            values.put("date_modified", file.lastModified() / 1000);
            values.put("_display_name", name);
            database.insert(TABLE, null, values);
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("The stand-in only answers queries");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("The stand-in only answers queries");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("The stand-in only answers queries");
    }
}
