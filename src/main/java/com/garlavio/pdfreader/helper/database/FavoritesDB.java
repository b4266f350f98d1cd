/*
 * Stores favorite files in one SQLite table with an id, path, title, size and date per row. The
 * helper opens or creates the NOTES.DB database. Callers pass the SQLiteDatabase they got from it
 * into each item method, so opening and closing stay with the caller. addItem derives the next id
 * from the last row that getInformation returns, then inserts; updateItem and deleteItem find rows
 * by that id.
 */
package com.garlavio.pdfreader.helper.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class FavoritesDB extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "NOTES.DB";
    private static final int DATABASE_VERSION = 1;
    /**
     * The id column has no key or uniqueness constraint, so ids come only from what callers such
     * as addItem write.
     */
    private static final String CREATE_QUERY = "CREATE TABLE favorites_database(favorites_database_id INTEGER," +
            "favorites_database_path TEXT,favorites_database_title TEXT,favorites_database_size INTEGER,favorites_database_date INTEGER);";

    public FavoritesDB(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created at this version.
        db.execSQL(CREATE_QUERY);
    }

    public int addItem(String favorites_path, String favorites_name, long favorites_size, long date, SQLiteDatabase db) {
        ContentValues values = new ContentValues();
        int favorites_database_id;
        // The query has no ORDER BY, so the row treated as last is whichever row the query returns
        // last.
        Cursor cursor = getInformation(db);

        // Example: if the last row has id 4, the new row gets 5; an empty table starts at 0.
        if (cursor.moveToLast()) {
            values.put("favorites_database_id", cursor.getInt(0) + 1);
            favorites_database_id = cursor.getInt(0) + 1;
        } else {
            values.put("favorites_database_id", 0);
            favorites_database_id = 0;
        }
        cursor.close();
        values.put("favorites_database_id", favorites_database_id);
        values.put("favorites_database_path", favorites_path);
        values.put("favorites_database_title", favorites_name);
        values.put("favorites_database_size", favorites_size);
        values.put("favorites_database_date", date);
        db.insert("favorites_database", null, values);
        // Returns the id just written, so callers can later pass it to updateItem or deleteItem.
        return favorites_database_id;
    }

    public Cursor getInformation(SQLiteDatabase db) {
        String[] favorites_columns = {"favorites_database_id", "favorites_database_path", "favorites_database_title", "favorites_database_size", "favorites_database_date"};
        return db.query("favorites_database", favorites_columns, null, null, null, null, null);
    }

    public void updateItem(Integer favorites_id, String favorites_path, String favorites_name, long favorites_size, long date, SQLiteDatabase db) {
        ContentValues favorites_values = new ContentValues();
        favorites_values.put("favorites_database_id", favorites_id);
        favorites_values.put("favorites_database_path", favorites_path);
        favorites_values.put("favorites_database_title", favorites_name);
        favorites_values.put("favorites_database_size", favorites_size);
        favorites_values.put("favorites_database_date", date);
        // Overwrites every column, including the id, on each row whose id equals favorites_id.
        db.update("favorites_database", favorites_values, "favorites_database_id=" + favorites_id, null);
    }

    public void deleteItem(Integer favorites_id, SQLiteDatabase db) {
        // Removes every row with that id; if no row matches, the table is left unchanged.
        db.delete("favorites_database", "favorites_database_id=" + favorites_id, null);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
