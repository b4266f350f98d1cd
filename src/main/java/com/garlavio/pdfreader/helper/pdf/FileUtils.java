/*
 * Builds the PDF lists shown to the user from two sources: the favorites table read through
 * FavoritesDB, and the MediaStore external files index filtered to the PDF MIME type. Each source
 * is sorted by an order string saved in the default shared preferences, with a date order as the
 * fallback. Rows become FileFavoriteInfo or FileInfo objects, and entries whose file is gone are
 * left out; favorites that are gone are also deleted from the table. searchPdfFile repeats the
 * MediaStore query and keeps only names containing the keywords.
 */
package com.garlavio.pdfreader.helper.pdf;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.garlavio.pdfreader.helper.Constants;
import com.garlavio.pdfreader.helper.database.FavoritesDB;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A tool class to get pdf file information.
 */
public class FileUtils {
    public ArrayList<FileFavoriteInfo> getFavoritePdfFileList(Context context) {
        ArrayList<FileFavoriteInfo> favoritePdfList = new ArrayList<>();
        // The saved value goes straight into the query's ORDER BY clause.
        String sortOrder = PreferenceManager.getDefaultSharedPreferences(context).getString(Constants.PDF_SORT_FAVORITE, Constants.Favorites.DATE + " ASC");
        FileFavoriteInfo mFileInfo = null;
        FavoritesDB favoritesDB = new FavoritesDB(context);
        SQLiteDatabase db = favoritesDB.getReadableDatabase();
        Cursor c = db.query(Constants.Favorites.TABLE_NAME, null, null, null, null, null, sortOrder);
        // Walking from the last row back to the first reverses the sort, so with the default
        // ascending date order the list comes out newest first.
        if (c.moveToLast()) {
            do {
                mFileInfo = new FileFavoriteInfo();
                // Columns are read by position, in the order id, path, name, size, date.
                mFileInfo.setId(c.getInt(0));
                mFileInfo.setPath(c.getString(1));
                mFileInfo.setName(c.getString(2));
                mFileInfo.setSize(String.valueOf(c.getLong(3)));
                mFileInfo.setDate(c.getLong(4));

                File tempFile = new File(mFileInfo.getPath());
                if (tempFile.exists())
                    favoritePdfList.add(mFileInfo);
                else {
                    // Drop favorites whose file no longer exists.
                    favoritesDB.deleteItem(mFileInfo.getId(), favoritesDB.getReadableDatabase());
                }
            } while (c.moveToPrevious());
        }
        c.close();
        // Closing the helper also closes the database it opened, including the handle passed to
        // deleteItem.
        favoritesDB.close();
        return favoritePdfList;
    }

    public List<Object> getPdfFileList(Context context) {
        // A null context returns an empty list without querying.
        if (context == null)
            return new ArrayList<>();

        List<Object> pdfFiles = new ArrayList<>();

        FileInfo mFileInfo;

        // Acquire files of a specific type: .pdf type.
        String mPdfSelection = "mime_type=?";
        // The MIME type for the "pdf" extension comes from the platform's type map, so only rows
        // indexed with that type match.
        String[] selectionArgs = new String[]{MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf")};

        Uri queryUri = MediaStore.Files.getContentUri("external");

        String[] projection = {};
        // The saved sort string, or a descending date order by default, is passed to the provider
        // as the sort order.
        String sortOrder = PreferenceManager.getDefaultSharedPreferences(context).getString(Constants.PDF_SORT, Constants.Sort.Descending.DATE);
        // Query the file.
        Cursor c = context.getContentResolver().query(
                queryUri,
                projection,
                mPdfSelection,
                selectionArgs,
                sortOrder);

        // The resolver can return a null cursor, and in that case the list stays empty.
        if (c != null) {
            // Have a new cursor and start using it.
            while (c.moveToNext()) {
                mFileInfo = new FileInfo();
                // Column 1 is read as the full path and column 2 as the size handed to FileInfo.
                mFileInfo.setPath(c.getString(1));

                String fileName = mFileInfo.getPath().substring(mFileInfo.getPath().lastIndexOf("/") + 1);
                // Drops the last four characters, which removes a four-character extension such as
                // ".pdf": "/storage/docs/report.pdf" gives "report". Names of three characters or
                // fewer become empty.
                if (fileName.length() > 3)
                    mFileInfo.setName(fileName.substring(0, fileName.length() - 4));
                else
                    mFileInfo.setName("");
                mFileInfo.setSize(String.valueOf(c.getLong(2)));
                File file = new File(mFileInfo.getPath());
                mFileInfo.setDate(file.lastModified());

                // File.lastModified returns 0 when the file does not exist or cannot be read, so
                // those entries are skipped.
                if (file.lastModified() != 0) {
                    pdfFiles.add(mFileInfo);
                }
            }
            c.close();
        }
        return pdfFiles;
    }

    public ArrayList<FileInfo> searchPdfFile(Context context, String queryKeyWords) {
        if (context == null)
            return new ArrayList<>();

        ArrayList<FileInfo> pdfFiles = new ArrayList<>();

        FileInfo mFileInfo;

        // Acquire files of a specific type: .pdf type.
        String mPdfSelection = "mime_type=?";
        String[] selectionArgs = new String[]{MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf")};

        Uri queryUri = MediaStore.Files.getContentUri("external");

        String[] projection = {};
        String sortOrder = PreferenceManager.getDefaultSharedPreferences(context).getString(Constants.PDF_SORT, Constants.Sort.Descending.DATE);
        // Query the file.
        Cursor c = context.getContentResolver().query(
                queryUri,
                projection,
                mPdfSelection,
                selectionArgs,
                sortOrder);

        if (c != null) {
            // Have a new cursor and start using it.
            while (c.moveToNext()) {
                // Matching uses the file name including its extension, so a keyword like "pdf"
                // matches every row.
                String strFileNameKey = c.getString(1).substring(c.getString(1).lastIndexOf("/") + 1);
                // The comparison ignores case. queryKeyWords must not be null, and an empty string
                // matches every file.
                if (strFileNameKey.toLowerCase().contains(queryKeyWords.toLowerCase())) {
                    mFileInfo = new FileInfo();
                    mFileInfo.setPath(c.getString(1));
                    String fileName = mFileInfo.getPath().substring(mFileInfo.getPath().lastIndexOf("/") + 1);
                    if (fileName.length() > 3)
                        mFileInfo.setName(fileName.substring(0, fileName.length() - 4));
                    else
                        mFileInfo.setName("");
                    mFileInfo.setSize(String.valueOf(c.getLong(2)));
                    File file = new File(mFileInfo.getPath());
                    mFileInfo.setDate(file.lastModified());

                    if (file.lastModified() != 0)
                        pdfFiles.add(mFileInfo);
                }
            }
            c.close();
        }

        return pdfFiles;
    }
}
