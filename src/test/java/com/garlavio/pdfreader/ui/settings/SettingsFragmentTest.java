/*
 * Checks the two sort spinners of the settings tab. The position chosen in each spinner orders its
 * list (all-PDF or favourites), is stored in the default shared preferences, and is selected again
 * when the tab reopens. setUp makes three favourite PDFs whose names, sizes and times sort
 * differently, so each of the six orders gives a distinct row sequence.
 */
package com.garlavio.pdfreader.ui.settings;

import android.preference.PreferenceManager;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;

import com.garlavio.pdfreader.Device;
import com.garlavio.pdfreader.R;
import com.garlavio.pdfreader.helper.Constants;
import com.garlavio.pdfreader.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    /**
     * The order each label shows a, b and c in: a is the smallest and middle-aged, b the largest
     * and oldest, c the newest.
     */
    private static final List<List<String>> SHOWN = asList(
            asList("c", "a", "b"), asList("b", "a", "c"),
            asList("a", "b", "c"), asList("c", "b", "a"),
            asList("b", "c", "a"), asList("a", "c", "b"));

    /**
     * Rebuilt in setUp for each test, and the helpers switch its tabs.
     */
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        Device.mediaStore();
        Device.allowStorage();
        // Sizes 300, 100, 200 and times 1000, 2000, 3000 give these orders by position: 0 newest
        // first, 1 oldest first, 2 title A to Z, 3 title Z to A, 4 largest first, 5 smallest
        // first.
        Device.favorite(Device.file("b.pdf", 300, 1000));
        Device.favorite(Device.file("a.pdf", 100, 2000));
        Device.favorite(Device.file("c.pdf", 200, 3000));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void tab(int id) {
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(id);
        Device.idle();
    }

    private void choose(int spinnerId, int position) {
        // The spinners belong to the settings tab, so that tab is shown first. The idle lets the
        // selection take effect.
        tab(R.id.navigation_settings);
        ((Spinner) activity.findViewById(spinnerId)).setSelection(position);
        Device.idle();
    }

    private List<String> shown(int tabId, int listId) {
        tab(tabId);
        RecyclerView list = activity.findViewById(listId);
        List<String> names = new ArrayList<>();
        // Rows 0 to 2 are all PDFs, because with three files the all-PDF spacer sits at index 3.
        for (int i = 0; i < 3; i++) {
            names.add(Device.texts(Device.row(list, i)).get(0));
        }
        return names;
    }

    @Test
    public void theChosenOrdersAreStoredShownAndOpenedOnAgain() {
        choose(R.id.sort_all_pdf, 2);
        choose(R.id.sort_favorites, 4);
        // Position 2 of the all-PDF spinner is stored under PDF_SORT as the ascending-title
        // constant.
        assertEquals(Constants.Sort.Ascending.TITLE,
                PreferenceManager.getDefaultSharedPreferences(activity).getString(Constants.PDF_SORT, null));
        assertEquals(SHOWN.get(2), shown(R.id.navigation_all_pdf, R.id.rv_allPDF));
        assertEquals(SHOWN.get(4), shown(R.id.navigation_favorites, R.id.rv_favorite_pdf));

        // Reopening the settings tab must reselect both stored positions.
        tab(R.id.navigation_settings);
        assertEquals(2, ((Spinner) activity.findViewById(R.id.sort_all_pdf)).getSelectedItemPosition());
        assertEquals(4, ((Spinner) activity.findViewById(R.id.sort_favorites)).getSelectedItemPosition());
    }

    @Test
    public void eachChoiceShowsItsOrderInBothLists() {
        // With nothing chosen, both lists start in position 0's order.
        assertEquals(SHOWN.get(0), shown(R.id.navigation_all_pdf, R.id.rv_allPDF));
        assertEquals(SHOWN.get(0), shown(R.id.navigation_favorites, R.id.rv_favorite_pdf));
        for (int choice = 1; choice < SHOWN.size(); choice++) {
            choose(R.id.sort_all_pdf, choice);
            choose(R.id.sort_favorites, choice);
            assertEquals(SHOWN.get(choice), shown(R.id.navigation_all_pdf, R.id.rv_allPDF));
            assertEquals(SHOWN.get(choice), shown(R.id.navigation_favorites, R.id.rv_favorite_pdf));
        }
    }
}
