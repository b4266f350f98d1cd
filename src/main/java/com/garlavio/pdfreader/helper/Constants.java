/*
 * Holds shared constants: string keys for sort and search state, a broadcast action name, a
 * permission request code, a Polish locale, table and column names for a favorites table, and
 * MediaStore ORDER BY clauses.
 */
package com.garlavio.pdfreader.helper;

import android.provider.MediaStore;

import java.util.Locale;

public class Constants {

    public static final String PDF_SORT = "pdf_sort";

    public static final String PDF_SORT_FAVORITE = "pdf_sort_favorite";

    public static final String SEARCH_TEXT = "search_text";

    public static final String Broadcast_UPDATE_PDF_LIST = "broadcast.update_pdf_list";

    public static final int RESULT_RECEIVER_PERMISSION_READ_EXTERNAL_STORAGE = 1;

    public static final Locale polishLocale = new Locale("pl", "PL");

    /**
     * Table and column names for the favorites database, where each column name carries the table
     * name as a prefix.
     */
    public abstract static class Favorites {
        public static final String TABLE_NAME = "favorites_database";
        public static final String ID = "favorites_database_id";
        public static final String TITLE = "favorites_database_title";
        public static final String PATH = "favorites_database_path";
        public static final String SIZE = "favorites_database_size";
        public static final String DATE = "favorites_database_date";
    }

    /**
     * Ready-made ORDER BY strings for MediaStore file queries, such as the title column followed
     * by " ASC". Ascending and Descending differ only in direction.
     */
    public abstract static class Sort {

        public abstract static class Ascending {
            public static final String TITLE   = MediaStore.Files.FileColumns.TITLE + " ASC";
            public static final String DATE = MediaStore.Files.FileColumns.DATE_MODIFIED + " ASC";
            public static final String SIZE = MediaStore.Files.FileColumns.SIZE + " ASC";
        }
        public abstract static class Descending {
            public static final String TITLE = MediaStore.Files.FileColumns.TITLE + " DESC";
            public static final String DATE = MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC";
            public static final String SIZE = MediaStore.Files.FileColumns.SIZE + " DESC";
        }

    }
}
