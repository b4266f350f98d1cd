/*
 * Checks that tapping the first row of the all-PDF list, the favourites list and the search
 * results each starts ViewPDFActivity with the same path, name, size and id extras. The file is
 * both a listed PDF and a favourite, so one helper checks all three intents, and only the id
 * differs by list.
 */
package com.garlavio.pdfreader.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.garlavio.pdfreader.Device;
import com.garlavio.pdfreader.R;
import com.garlavio.pdfreader.ui.main.MainActivity;
import com.garlavio.pdfreader.ui.search.SearchActivity;
import com.garlavio.pdfreader.ui.viewPDF.ViewPDFActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OpenFromListTest {

    /**
     * The name extra drops the .pdf extension, and the size is a double of bytes: 1536.0 for the
     * file made with size 1536.
     */
    private static void assertOpens(Intent intent, File file, int id) {
        assertEquals(ViewPDFActivity.class.getName(), intent.getComponent().getClassName());
        Bundle extras = intent.getExtras();
        assertEquals(file.getPath(), extras.getString("path"));
        assertEquals("report", extras.getString("name"));
        assertEquals(1536.0, extras.getDouble("size"), 0);
        assertEquals(id, extras.getInt("id"));
    }

    @Test
    public void tappingARowOfAnyListOpensTheViewerForItsFile() throws Exception {
        // report.pdf gets a later time than other.pdf, so it is row 0 in both newest-first lists.
        Device.mediaStore();
        Device.allowStorage();
        File file = Device.file("report.pdf", 1536, 1000);
        Device.favorite(Device.file("other.pdf", 10, 500));
        Device.favorite(file);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Device.row((RecyclerView) main.findViewById(R.id.rv_allPDF), 0).performClick();
        assertOpens(shadowOf(main).getNextStartedActivity(), file, -1);

        main = Device.openFavorites();
        Device.row((RecyclerView) main.findViewById(R.id.rv_favorite_pdf), 0).performClick();
        // A favourites row carries id 1, while the all-PDF and search lists pass -1.
        assertOpens(shadowOf(main).getNextStartedActivity(), file, 1);

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                new Intent().putExtra("search_text", "port")).setup().get();
        Device.row((RecyclerView) search.findViewById(R.id.rv_search_result), 0).performClick();
        assertOpens(shadowOf(search).getNextStartedActivity(), file, -1);
    }
}
