/*
 * Checks the all-PDF screen of MainActivity: which media-store files it lists and in what order,
 * what each row shows, the empty state, and where a spacer banner and a loaded ad sit among the
 * PDF rows. Files come from Device.file with a name, a byte size and a time in seconds. start
 * idles the main looper so the list has loaded before any assertion.
 */
package com.garlavio.pdfreader.ui.allPdf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garlavio.pdfreader.Device;
import com.garlavio.pdfreader.R;
import com.garlavio.pdfreader.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AllPDFFragmentTest {
    /**
     * View types reported by the adapter and compared by rowTypes.
     */
    private static final int PDF = 0;
    private static final int AD = 1;
    private static final int SPACER = 2;

    @Before
    public void setUp() {
        Device.mediaStore();
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static RecyclerView list(MainActivity activity) {
        return activity.findViewById(R.id.rv_allPDF);
    }

    private static List<Integer> rowTypes(RecyclerView list) {
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            types.add(list.getAdapter().getItemViewType(i));
        }
        return types;
    }

    /**
     * Turns seconds into milliseconds and formats them in the JVM's default time zone, as the
     * asserted row date is written.
     */
    private static String date(long second) {
        return new SimpleDateFormat("dd/MM/yy HH:mm").format(new Date(second * 1000));
    }

    @Test
    public void listsThePdfsOfTheMediaStoreNewestFirstAndRereadsOnPull() throws Exception {
        Device.allowStorage();
        Device.file("report.pdf", 1536, 3000);
        Device.file("notes.pdf", 10, 2000);
        Device.file("paper.pdf", 20, 1000);
        // This text file is the newest, yet it is never listed, because only .pdf files count.
        Device.file("readme.txt", 5, 4000);
        MainActivity activity = start();
        RecyclerView list = list(activity);

        assertEquals(Arrays.asList(PDF, PDF, PDF, SPACER), rowTypes(list));
        // A row shows the name without its extension, the size (1536 bytes as 1.50 kb) and the
        // date.
        assertEquals(Arrays.asList("report", "1.50 kb", date(3000)), Device.texts(Device.row(list, 0)));
        assertEquals("notes", Device.texts(Device.row(list, 1)).get(0));
        assertEquals("paper", Device.texts(Device.row(list, 2)).get(0));
        assertEquals(View.GONE, activity.findViewById(R.id.no_files).getVisibility());

        Device.file("zeta.pdf", 30, 5000);
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe_pdf);
        // The refresh listener is a private field, read by reflection and called directly, as a
        // pull would call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("zeta", Device.texts(Device.row(list, 0)).get(0));
        // Five rows: four PDFs with zeta.pdf first, plus the spacer.
        assertEquals(5, list.getAdapter().getItemCount());
    }

    @Test
    public void showsNoFilesWhenThereAreNoneOrReadingIsNotGranted() throws Exception {
        Device.file("report.pdf", 10, 1000);
        MainActivity activity = start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_files).getVisibility());
        // Reading is not granted, so no adapter is set at all.
        assertNull(list(activity).getAdapter());

        Device.allowStorage();
        // Reading is granted but the only file is deleted, so an adapter exists with zero rows.
        Device.file("report.pdf", 10, 1000).delete();
        activity = start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_files).getVisibility());
        assertEquals(0, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void theLoadedAdIsBoundIntoTheList() throws Exception {
        Device.allowStorage();
        for (int i = 0; i < 4; i++) {
            Device.file("file" + i + ".pdf", 10, 1000 + i);
        }
        RecyclerView list = list(start());
        // Device.idle lets the ad load, and the ad is then bound at row 4, after the spacer.
        Device.idle();

        assertEquals(Arrays.asList(PDF, PDF, PDF, SPACER, AD, PDF), rowTypes(list));
        List<String> texts = Device.texts(Device.row(list, 4));
        assertEquals(Arrays.asList("Test ad", "Sponsored", "AdChoices", "This is a test ad.", "Learn more"), texts);
    }

    @Test
    public void theSpacerAndTheAdTakeTheirPlaceInShortAndLongLists() throws Exception {
        Device.allowStorage();
        // With fewer than three files the spacer sits at index 1 and the loaded ad replaces it.
        // With three or more files the spacer sits at index 3 and the ad is inserted after it.
        List<List<Integer>> before = Arrays.asList(
                Arrays.asList(PDF, SPACER),
                Arrays.asList(PDF, SPACER, PDF),
                Arrays.asList(PDF, PDF, PDF, SPACER),
                Arrays.asList(PDF, PDF, PDF, SPACER, PDF));
        List<List<Integer>> after = Arrays.asList(
                Arrays.asList(PDF, AD),
                Arrays.asList(PDF, AD, PDF),
                Arrays.asList(PDF, PDF, PDF, SPACER, AD),
                Arrays.asList(PDF, PDF, PDF, SPACER, AD, PDF));
        for (int files = 1; files <= 4; files++) {
            Device.file("file" + files + ".pdf", 10, 1000 + files);
            RecyclerView list = list(start());
            assertEquals(before.get(files - 1), rowTypes(list));
            Device.idle();
            assertEquals(after.get(files - 1), rowTypes(list));
        }
    }

    @Test
    public void longNamesAreShortenedInTheMiddle() throws Exception {
        Device.allowStorage();
        Device.file("abcdefghijklmnopqrstuvwxyz012345.pdf", 10, 2000);
        // This file is older, so it is row 2, because with two files the spacer takes index 1.
        Device.file("ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789abcd.pdf", 10, 1000);
        RecyclerView list = list(start());

        assertEquals("abcdefghijklmnopqrstuvwxyz012345", Device.texts(Device.row(list, 0)).get(0));
        // The 40-character name keeps its first 15 and last 13 characters around three dots, 31 in
        // all. The 32-character name is shown whole.
        assertEquals("ABCDEFGHIJKLMNO...123456789abcd", Device.texts(Device.row(list, 2)).get(0));
    }

    @Test
    public void tappingTheSpacerBannerOpensItsLink() throws Exception {
        Device.allowStorage();
        for (int i = 0; i < 3; i++) {
            Device.file("file" + i + ".pdf", 10, 1000 + i);
        }
        MainActivity activity = start();
        // With three files, the spacer banner is row 3. Its image opens a fixed web link through
        // ACTION_VIEW.
        Device.row(list(activity), 3).findViewById(R.id.pdfAdImage).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://www.youtube.com/channel/example-channel"), intent.getData());
    }
}
