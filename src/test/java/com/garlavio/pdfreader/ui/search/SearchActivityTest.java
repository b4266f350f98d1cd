/*
 * Checks searching. Text submitted in the search box of the all-PDF or favourites tab starts
 * SearchActivity, which lists the PDFs whose names contain the text, ignoring case, and uses the
 * text as its toolbar title. setUp adds three PDFs and one text file at distinct times, so
 * matches, order and the non-PDF exclusion can be told apart.
 */
package com.garlavio.pdfreader.ui.search;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.garlavio.pdfreader.Device;
import com.garlavio.pdfreader.R;
import com.garlavio.pdfreader.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Before
    public void setUp() throws Exception {
        Device.mediaStore();
        Device.allowStorage();
        Device.file("report.pdf", 10, 3000);
        Device.file("Prep.pdf", 10, 2000);
        Device.file("notes.pdf", 10, 1000);
        Device.file("rep.txt", 10, 4000);
    }

    /**
     * setQuery with submit set to true fires the search as a keyboard submit would. The intent it
     * started is returned for the test to open.
     */
    private static Intent submit(MainActivity activity, int searchId, String text) {
        ((SearchView) activity.findViewById(searchId)).setQuery(text, true);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void submittedTextListsTheMatchingPdfsCaseIgnored() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // "REP" matches report and Prep but not notes. rep.txt also matches, but it is not a PDF.
        Intent intent = submit(main, R.id.pdf_search, "REP");
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        assertEquals("REP", ((Toolbar) search.findViewById(R.id.toolbar)).getTitle());
        RecyclerView list = search.findViewById(R.id.rv_search_result);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("report", Device.texts(Device.row(list, 0)).get(0));
        // report comes before Prep, following their times of 3000 and 2000 seconds.
        assertEquals("Prep", Device.texts(Device.row(list, 1)).get(0));
        assertEquals(View.GONE, search.findViewById(R.id.no_elements_to_show).getVisibility());

        // The toolbar's home button finishes the activity.
        shadowOf(search).clickMenuItem(android.R.id.home);
        assertTrue(search.isFinishing());
    }

    @Test
    public void theFavouritesSearchBoxSearchesToo() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_favorites);
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = submit(main, R.id.pdf_search_favorite, "notes");

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        RecyclerView list = search.findViewById(R.id.rv_search_result);
        // The search covers all PDFs, so notes.pdf is found even though it was never stored as a
        // favourite.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("notes", Device.texts(Device.row(list, 0)).get(0));
    }

    @Test
    public void noMatchShowsNoElements() {
        // SearchActivity reads its query from the search_text extra, so the test builds the intent
        // itself.
        Intent intent = new Intent().putExtra("search_text", "xyz");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.rv_search_result)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, search.findViewById(R.id.no_elements_to_show).getVisibility());
    }
}
