/*
 * Stores and looks up favourite PDFs through the FavoritesDB SQLite helper. Each method opens its
 * own helper and closes it before returning. Both write methods broadcast
 * Constants.Broadcast_UPDATE_PDF_LIST afterwards so any registered receiver can refresh its list.
 */
package com.garlavio.pdfreader.ui.viewPDF;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.garlavio.pdfreader.helper.Constants;
import com.garlavio.pdfreader.helper.database.FavoritesDB;
import com.google.gson.Gson;

import java.io.File;

import javax.inject.Inject;

public class ViewPDFModel implements ViewPDFMVP.Model {

    private Gson gson;

    @Inject
    public ViewPDFModel(Gson gson) {
        this.gson = gson;
    }

    @Override
    public int addToFavorite(Context context, String filePath, String fileName, long fileSize) {
        FavoritesDB favoritesDB = new FavoritesDB(context);
        File file = new File(filePath);
        // The file's last-modified time is stored with the row; File.lastModified gives 0 for a
        // missing file. The returned id becomes the activity's pdfId.
        int id = favoritesDB.addItem(filePath, fileName, fileSize, file.lastModified(), favoritesDB.getReadableDatabase());
        favoritesDB.close();
        Intent updateIntent = new Intent(Constants.Broadcast_UPDATE_PDF_LIST);
        context.sendBroadcast(updateIntent);
        return id;
    }

    @Override
    public void removeFromFavorite(Context context, Integer id) {
        FavoritesDB favoritesDB = new FavoritesDB(context);
        favoritesDB.deleteItem(id, favoritesDB.getReadableDatabase());
        favoritesDB.close();
        Intent updateIntent = new Intent(Constants.Broadcast_UPDATE_PDF_LIST);
        context.sendBroadcast(updateIntent);
    }

    @Override
    public int isFileInFavorite(Context context, String filePath) {
        FavoritesDB databaseHelperFavoritesDB = new FavoritesDB(context);

        SQLiteDatabase db = databaseHelperFavoritesDB.getReadableDatabase();

        // All rows are read and matched in Java: column 1 holds the path and column 0 the id.
        Cursor cursorFavoritesDB = db.query(
                Constants.Favorites.TABLE_NAME,
                null,
                null,
                null,
                null,
                null,
                null
        );

        int id = -1;

        // The walk runs from the last row to the first and keeps overwriting id. With rows (5, a)
        // then (9, a) the result is 5, the first match in cursor order, and an empty table returns
        // -1.
        if (cursorFavoritesDB.moveToLast())
            do {
                try {
                    if (filePath.equals(cursorFavoritesDB.getString(1))) {
                        id = cursorFavoritesDB.getInt(0);
                    }
                } catch (Exception e) {
                    // A failed read ends the walk, keeping whatever id was found so far.
                    break;
                }
            } while (cursorFavoritesDB.moveToPrevious());
        cursorFavoritesDB.close();
        databaseHelperFavoritesDB.close();
        return id;
    }
}
