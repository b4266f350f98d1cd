/*
 * Checks how MainActivity starts and its bottom bar. The all-PDF fragment opens first, and a
 * read-storage request is made only when reading is not yet granted. A grant reported through
 * onRequestPermissionsResult reloads the list, while a denial leaves it without an adapter. setUp
 * places one PDF in the media store so that a reload has a row to show.
 */
package com.garlavio.pdfreader.ui.main;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garlavio.pdfreader.Device;
import com.garlavio.pdfreader.R;
import com.garlavio.pdfreader.helper.Constants;
import com.garlavio.pdfreader.ui.allPdf.AllPDFFragment;
import com.garlavio.pdfreader.ui.favorites.FavoritesFragment;
import com.garlavio.pdfreader.ui.settings.SettingsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The single permission the activity is expected to request, also passed back in the result
     * callbacks.
     */
    private static final String[] READ = {Manifest.permission.READ_EXTERNAL_STORAGE};

    @Before
    public void setUp() throws Exception {
        Device.mediaStore();
        Device.file("report.pdf", 10, 1000);
    }

    @Test
    public void opensOnAllPdfsAsksForStorageAndReloadsOnceGranted() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Checked right after setup, before any tab is chosen.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof AllPDFFragment);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Constants.RESULT_RECEIVER_PERMISSION_READ_EXTERNAL_STORAGE, request.requestCode);
        assertArrayEquals(READ, request.requestedPermissions);
        // The file is not read until the grant arrives, so only the empty text shows.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_files).getVisibility());

        // Reading is allowed before the grant is reported, so the reload that follows can read the
        // file.
        Device.allowStorage();
        activity.onRequestPermissionsResult(request.requestCode, READ, new int[]{PackageManager.PERMISSION_GRANTED});
        // Idling the main looper lets the reload finish before the row is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.rv_allPDF);
        assertEquals("report", Device.texts(Device.row(list, 0)).get(0));
        assertEquals(View.GONE, activity.findViewById(R.id.no_files).getVisibility());
    }

    @Test
    public void aDeniedRequestLeavesTheListEmpty() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onRequestPermissionsResult(Constants.RESULT_RECEIVER_PERMISSION_READ_EXTERNAL_STORAGE, READ,
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        // A denial leaves the list with no adapter at all, unlike a granted read that finds zero
        // files.
        assertNull(((RecyclerView) activity.findViewById(R.id.rv_allPDF)).getAdapter());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_files).getVisibility());
    }

    @Test
    public void noRequestWhereReadingIsGranted() {
        Device.allowStorage();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // When reading is already granted, setup requests no permission.
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void eachTabOfTheBottomBarOpensItsScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);

        // Each selection is followed by idling the main looper, so the fragment change has run
        // before the container is checked.
        navigation.setSelectedItemId(R.id.navigation_favorites);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof FavoritesFragment);
        navigation.setSelectedItemId(R.id.navigation_settings);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof SettingsFragment);
        navigation.setSelectedItemId(R.id.navigation_all_pdf);
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing the first tab again puts an all-PDF fragment back in the container.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof AllPDFFragment);
    }
}
