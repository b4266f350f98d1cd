/*
 * Checks ViewPDFActivity. It covers loading a PDF behind a progress spinner, and hiding the app
 * bar and favourite button on a tap or a page change. It also covers the favourite toggle and its
 * database row, the go-to-page and share entries of the more-menu, and PDFs sent by ACTION_VIEW.
 * setUp writes a three-page PDF under external storage. open passes the extras the lists send,
 * then runs Device.idle so loading has finished. Results are read from toasts, dialogs, the
 * favourite icon's resource id and the row count of the favourites table.
 */
package com.garlavio.pdfreader.ui.viewPDF;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlavio.pdfreader.Device;
import com.garlavio.pdfreader.R;
import com.garlavio.pdfreader.helper.SortSpinner;
import com.garlavio.pdfreader.helper.database.FavoritesDB;
import com.garlavio.pdfreader.ui.main.MainActivity;
import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ViewPDFActivityTest {
    /**
     * The three-page PDF from setUp, used by most tests.
     */
    private File pdf;

    @Before
    public void setUp() throws Exception {
        Device.mediaStore();
        Device.allowStorage();
        pdf = Device.pdf(Environment.getExternalStorageDirectory(), "report.pdf", 3);
    }

    private static ViewPDFActivity open(File file) {
        // Same extras as a list row sends: id -1 and the size in bytes as a double.
        Intent intent = new Intent()
                .putExtra("id", -1)
                .putExtra("path", file.getPath())
                .putExtra("name", "report")
                .putExtra("size", (double) file.length());
        ViewPDFActivity activity = Robolectric.buildActivity(ViewPDFActivity.class, intent).setup().get();
        Device.idle();
        return activity;
    }

    private static int icon(ViewPDFActivity activity) {
        // The two icons are told apart by the drawable resource each was created from.
        return shadowOf(((ImageView) activity.findViewById(R.id.fab_add_to_favorite)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Counts every row of the favourites table, whichever file it refers to.
     */
    private static long favoriteRows() {
        return DatabaseUtils.queryNumEntries(
                new FavoritesDB(RuntimeEnvironment.getApplication()).getReadableDatabase(), "favorites_database");
    }

    /**
     * Picks an item of the more-menu as a finger does: a touch, then the choice.
     */
    private static void more(ViewPDFActivity activity, int item) {
        SortSpinner spinner = activity.findViewById(R.id.pdf_viewer_more);
        long now = SystemClock.uptimeMillis();
        spinner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Item 0 opens the go-to-page dialog and item 1 the share chooser, as the tests below use
        // them.
        spinner.setSelection(item);
        Device.idle();
    }

    private static void goToPage(String page) {
        // Works on the latest dialog, so the more-menu must have opened it first.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.go_to_page)).setText(page);
        dialog.findViewById(R.id.dialog_go_to_page_ok).performClick();
        Device.idle();
    }

    @Test
    public void loadsThePdfAndHidesTheBarsOnTapOrScroll() {
        // Built step by step so the views can be checked after create alone, before the document
        // has loaded.
        ActivityController<ViewPDFActivity> controller = Robolectric.buildActivity(ViewPDFActivity.class,
                new Intent().putExtra("path", pdf.getPath()).putExtra("name", "report"));
        ViewPDFActivity activity = controller.create().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fr_progress_spinner).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.pdfView).getVisibility());
        controller.start().resume().visible();
        Device.idle();
        assertEquals(View.GONE, activity.findViewById(R.id.fr_progress_spinner).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pdfView).getVisibility());
        // Once loaded, a toast shows the current page over the page count, starting at 1/3.
        assertEquals("1/3", ShadowToast.getTextOfLatestToast());

        AppBarLayout appBar = activity.findViewById(R.id.appbar);
        View fab = activity.findViewById(R.id.fab_add_to_favorite);
        PDFView pdfView = activity.findViewById(R.id.pdfView);
        pdfView.performClick();
        Device.idle();
        // A tap slides the app bar up by its full bottom offset and hides the button. A second tap
        // puts both back.
        assertEquals(-appBar.getBottom(), appBar.getTranslationY(), 0);
        assertFalse(fab.isShown());
        pdfView.performClick();
        Device.idle();
        assertEquals(0, appBar.getTranslationY(), 0);
        assertTrue(fab.isShown());

        // jumpTo is zero-based, so index 2 shows as 3/3. The page change hides the bars just as a
        // tap does.
        pdfView.jumpTo(2);
        Device.idle();
        assertEquals("3/3", ShadowToast.getTextOfLatestToast());
        assertEquals(-appBar.getBottom(), appBar.getTranslationY(), 0);
        assertFalse(fab.isShown());
    }

    @Test
    public void aFileThatIsNoPdfShowsTheNoFileText() throws Exception {
        // A 100-byte file named .pdf that is no PDF shows the no-file text instead of the viewer
        // or the spinner.
        ViewPDFActivity activity = open(Device.file("text.pdf", 100, 1000));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_file).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.fr_progress_spinner).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.pdfView).getVisibility());
    }

    @Test
    public void theButtonAddsToFavouritesAndASecondTapRemoves() {
        // The favourites tab is opened first so the test can check that its list follows the
        // viewer's changes.
        MainActivity main = Device.openFavorites();
        ViewPDFActivity activity = open(pdf);
        assertEquals(R.drawable.ic_favorite_black_24px, icon(activity));

        activity.findViewById(R.id.fab_add_to_favorite).performClick();
        Device.idle();
        assertEquals("Added to favourites", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_unfavorite_24px, icon(activity));
        assertEquals(1, favoriteRows());
        RecyclerView favorites = main.findViewById(R.id.rv_favorite_pdf);
        assertEquals("report", Device.texts(Device.row(favorites, 0)).get(0));

        activity.findViewById(R.id.fab_add_to_favorite).performClick();
        Device.idle();
        assertEquals("Removed from favourites", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_favorite_black_24px, icon(activity));
        assertEquals(0, favoriteRows());
        // Removing clears the row from both the table and the open favourites list.
        assertEquals(0, favorites.getAdapter().getItemCount());
    }

    @Test
    public void reopeningShowsTheStoredFavouriteState() {
        open(pdf).findViewById(R.id.fab_add_to_favorite).performClick();
        // The second viewer reads the favourite stored by the first one for its icon.
        ViewPDFActivity activity = open(pdf);
        assertEquals(R.drawable.ic_unfavorite_24px, icon(activity));

        activity.findViewById(R.id.fab_add_to_favorite).performClick();
        // Checked without idling, so the removal toast appears at once on the click.
        assertEquals("Removed from favourites", ShadowToast.getTextOfLatestToast());
        assertEquals(0, favoriteRows());
    }

    @Test
    public void goToPageJumpsToAPageInRangeAndRefusesOnePastTheEnd() {
        ViewPDFActivity activity = open(pdf);
        more(activity, 0);
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_color_title);
        // The dialog title carries the page count, 3.
        assertEquals("Go to page (max 3)...", title.getText().toString());
        goToPage("2");
        assertEquals("2/3", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        more(activity, 0);
        // 9 is past the last page, 3, so it is refused with a toast.
        goToPage("9");
        assertEquals("No such page", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void goToPageTakesTheLastPageAndTheKeyboardActionAndIgnoresEmptyAndZero() {
        ViewPDFActivity activity = open(pdf);
        more(activity, 0);
        // Typed page numbers are one-based, so 3 reaches the last page.
        goToPage("3");
        assertEquals("3/3", ShadowToast.getTextOfLatestToast());

        more(activity, 0);
        EditText field = ShadowDialog.getLatestDialog().findViewById(R.id.go_to_page);
        field.setText("1");
        // The keyboard's Go action acts like OK: it jumps and closes the dialog.
        field.onEditorAction(EditorInfo.IME_ACTION_GO);
        Device.idle();
        assertEquals("1/3", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Clearing the toasts lets the null check show that neither the empty entry nor 0 produced
        // any toast, not even "No such page".
        ShadowToast.reset();
        more(activity, 0);
        goToPage("");
        more(activity, 0);
        goToPage("0");
        assertNull(ShadowToast.getTextOfLatestToast());

        more(activity, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_go_to_page_cancel).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void shareSendsThePdfThroughTheChooser() throws Exception {
        ViewPDFActivity activity = open(pdf);
        more(activity, 1);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        assertEquals("PDF: report", send.getStringExtra(Intent.EXTRA_TEXT));
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI of the app's file provider and carries a read grant. Reading
        // it yields as many bytes as the file holds.
        assertEquals("com.garlavio.pdfreader.fileprovider", stream.getAuthority());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (InputStream in = activity.getContentResolver().openInputStream(stream)) {
            assertEquals(pdf.length(), in.readAllBytes().length);
        }
    }

    @Test
    public void aPdfFromAnotherAppOutsideExternalStorageIsCopiedThenShown() throws Exception {
        // The cache dir lies outside external storage.
        File shared = Device.pdf(RuntimeEnvironment.getApplication().getCacheDir(), "shared.pdf", 2);
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(shared), "application/pdf");
        ResolveInfo viewer = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        // The manifest's filter for viewing application/pdf resolves to ViewPDFActivity.
        assertEquals(ViewPDFActivity.class.getName(), viewer.activityInfo.name);

        ViewPDFActivity activity = Robolectric.buildActivity(ViewPDFActivity.class, intent).setup().get();
        Device.idle();
        // A file from outside external storage is copied into the files dir under its own name,
        // then shown with its two pages.
        File copy = new File(activity.getFilesDir(), "shared.pdf");
        assertEquals(shared.length(), copy.length());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pdfView).getVisibility());
        assertEquals(2, ((PDFView) activity.findViewById(R.id.pdfView)).getPageCount());
    }

    @Test
    public void aPdfUnderExternalStorageIsShownWhereItIsAndAnUnreadableOneIsNot() {
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(pdf), "application/pdf");
        ViewPDFActivity activity = Robolectric.buildActivity(ViewPDFActivity.class, intent).setup().get();
        Device.idle();
        // A file under external storage is not copied and is shown in place.
        assertFalse(new File(activity.getFilesDir(), "report.pdf").exists());
        assertEquals(3, ((PDFView) activity.findViewById(R.id.pdfView)).getPageCount());

        intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("file:///nowhere/missing.pdf"), "application/pdf");
        activity = Robolectric.buildActivity(ViewPDFActivity.class, intent).setup().get();
        Device.idle();
        // An unreadable file shows no viewer: the spinner stays visible and the PDFView stays
        // hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fr_progress_spinner).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.pdfView).getVisibility());
    }
}
