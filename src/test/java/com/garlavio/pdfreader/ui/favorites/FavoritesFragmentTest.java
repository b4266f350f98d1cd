/*
 * Checks the favourites tab: stored favourites are listed newest first, one whose file was deleted
 * is dropped from both the list and the database, and an empty store shows the no-favourites text.
 */
package com.garlavio.pdfreader.ui.favorites;

import android.database.DatabaseUtils;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garlavio.pdfreader.Device;
import com.garlavio.pdfreader.R;
import com.garlavio.pdfreader.helper.database.FavoritesDB;
import com.garlavio.pdfreader.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FavoritesFragmentTest {

    @Before
    public void setUp() {
        Device.mediaStore();
        Device.allowStorage();
    }

    @Test
    public void listsTheStoredFavouritesNewestFirstAndDropsThoseWhoseFileIsGone() throws Exception {
        Device.favorite(Device.file("old.pdf", 10, 1000));
        File gone = Device.file("gone.pdf", 10, 1500);
        Device.favorite(gone);
        Device.favorite(Device.file("new.pdf", 10, 2000));
        // Deleting the file after storing it leaves a database row that points at no file.
        gone.delete();
        MainActivity activity = Device.openFavorites();

        RecyclerView list = activity.findViewById(R.id.rv_favorite_pdf);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("new", Device.texts(Device.row(list, 0)).get(0));
        assertEquals("old", Device.texts(Device.row(list, 1)).get(0));
        // Only two rows remain in the table, so opening the tab also deleted the row for gone.pdf.
        assertEquals(2, DatabaseUtils.queryNumEntries(new FavoritesDB(activity).getReadableDatabase(), "favorites_database"));
    }

    @Test
    public void noFavouritesShowsNoFavouriteFiles() {
        // setUp stores no favourites, so the table starts empty.
        MainActivity activity = Device.openFavorites();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_favorite_files).getVisibility());
    }
}
