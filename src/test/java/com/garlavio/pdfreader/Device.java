package com.garlavio.pdfreader;

import android.Manifest;
import android.support.design.widget.BottomNavigationView;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlavio.pdfreader.helper.database.FavoritesDB;
import com.garlavio.pdfreader.ui.main.MainActivity;

import org.apache.pdfbox.pdmodel.PDDocument;
import com.garlavio.pdfreader.helper.database.FavoritesDB;
import com.garlavio.pdfreader.ui.main.MainActivity;

import org.apache.pdfbox.pdmodel.PDPage;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import device.MediaStoreProvider;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's and the user's part in the tests: files on external storage, the media store,
 * the answer to the storage request, favourites, and the passing of time on the main thread.
 */
public final class Device {

    private Device() {
    }

    public static void mediaStore() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStoreProvider.AUTHORITY);
    }

    public static void allowStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * A file of the given size on external storage, modified at the given second.
     */
    public static File file(String name, int size, long modifiedSecond) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        try (FileOutputStream output = new FileOutputStream(file)) {
            output.write(new byte[size]);
        }
        file.setLastModified(modifiedSecond * 1000);
        return file;
    }

    public static File pdf(File directory, String name, int pages) throws IOException {
        File file = new File(directory, name);
        try (PDDocument document = new PDDocument()) {
            for (int i = 0; i < pages; i++) {
                document.addPage(new PDPage());
            }
            document.save(file);
        }
        return file;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * The texts of the shown TextViews under view, in layout order.
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * The row at position, scrolled into view.
     */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Stores the file as a favourite, as the viewer does.
     */
    public static void favorite(File file) {
        FavoritesDB favoritesDB = new FavoritesDB(RuntimeEnvironment.getApplication());
        favoritesDB.addItem(file.getPath(), file.getName().replace(".pdf", ""), file.length(), file.lastModified(),
                favoritesDB.getWritableDatabase());
        favoritesDB.close();
    }

    public static MainActivity openFavorites() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_favorites);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
