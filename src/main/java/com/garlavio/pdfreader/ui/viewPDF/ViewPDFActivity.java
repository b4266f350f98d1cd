/*
 * Shows one PDF full-screen and lets the user toggle it as a favourite, jump to a page or share
 * it. onCreate injects the presenter through Dagger, attaches this activity as its view and then
 * builds everything in setupLayout. setupLayout resolves the file path from the launching intent,
 * asks the presenter whether that path is already a favourite and starts loading the document into
 * PDFView. The favourite button, the overflow spinner and the viewer callbacks all work on shared
 * fields: pathFile, pdfName and pdfId drive the favourite and share actions, while isAppBarHidden
 * and pageNumber are kept in step by the tap, scroll and page listeners.
 */
package com.garlavio.pdfreader.ui.viewPDF;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.FileProvider;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.garlavio.pdfreader.R;
import com.garlavio.pdfreader.helper.SortSpinner;
import com.garlavio.pdfreader.helper.SpinnerAdapter;
import com.garlavio.pdfreader.helper.pdf.DownloadFileTask;
import com.garlavio.pdfreader.root.App;
import com.garlavio.pdfreader.ui.viewPDF.dagger.DaggerViewPDFActivityComponent;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

public class ViewPDFActivity extends AppCompatActivity implements ViewPDFMVP.View {

    /**
     * Path of the document being shown, set once in setupLayout and then used for loading, the
     * favourite lookup, adding a favourite and sharing.
     */
    private String pathFile;
    private PDFView pdfView;

    private FrameLayout frLoadingSpinner;
    private TextView noFile;
    private TextView pdfNameTV;
    /**
     * Display name from the intent extras; null when the caller gave none, which keeps the
     * favourite button hidden and makes sharing fall back to a plain subject.
     */
    private String pdfName;
    /**
     * Size read from the "size" extra; it is truncated to long when the file is stored as a
     * favourite.
     */
    private double pdfSize;
    /**
     * Favourite row id, where -1 means the file is not a favourite; the button handler flips it
     * between -1 and the id returned by the presenter.
     */
    private Integer pdfId;
    /**
     * Page number shown in the page-change toast; it starts at 1 and is changed only by the scroll
     * handle's setPageNum.
     */
    private int pageNumber = 1;

    /**
     * Last page toast, kept so the next page change can cancel it before showing a new one instead
     * of queueing them.
     */
    private Toast toast = null;
    private Toast toastNoPage;
    private Toast removedOrAddedToast;
    private AppBarLayout appBarLayout;
    /**
     * True while the app bar is slid off screen; shared by the tap and scroll listeners so both
     * animate from the same state.
     */
    private boolean isAppBarHidden = false;
    /**
     * Stays true until the first scroll callback with a zero offset, so scroll events before that
     * never hide the app bar.
     */
    private boolean firstTimeForScrolling = true;
    /**
     * Set only by a real touch on the overflow spinner; onItemSelected acts only when it is set,
     * because a Spinner also reports a selection when its adapter is attached.
     */
    private boolean spinnerTouched;

    @Inject
    ViewPDFMVP.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pdf);
        ButterKnife.bind(this);
        // -1 is the "not a favourite" marker used throughout this class.
        pdfId = -1;
        spinnerTouched = false;
        // The presenter field is filled here from the app-wide component, so this must run before
        // setView and setupLayout, which both call the presenter.
        DaggerViewPDFActivityComponent.builder()
                .appComponent(App.get(this).getComponent())
                .build()
                .injectViewPDFActivity(this);
        presenter.setView(this);
        setupLayout();
    }

    private void setupLayout() {
        appBarLayout = findViewById(R.id.appbar);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp);
        }
        pdfView = findViewById(R.id.pdfView);
        frLoadingSpinner = findViewById(R.id.fr_progress_spinner);
        noFile = findViewById(R.id.no_file);
        // spinner while element loads
        frLoadingSpinner.setVisibility(View.VISIBLE);
        // The viewer stays hidden until loadComplete or onError swaps the visibility; if no usable
        // path is found the loading spinner simply remains.
        pdfView.setVisibility(View.GONE);
        pdfNameTV = findViewById(R.id.name_of_file);
        Intent intent = getIntent();
        // For a VIEW intent the path comes from the data URI, and anything outside the external
        // storage root is handed to DownloadFileTask.download, whose returned path is used
        // instead; other launches read the "path" extra.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            pathFile = intent.getData().getPath();
            if (!pathFile.startsWith(Environment.getExternalStorageDirectory().getAbsolutePath())) {
                pathFile = new DownloadFileTask().download(this, intent.getData());
            }
        }
        else {
            pathFile = intent.getExtras().getString("path");
        }
        // setting the pdf name
        if (intent.getExtras() != null) {
            pdfName = intent.getExtras().getString("name");
            pdfNameTV.setText(pdfName);
        }
        if (intent.getExtras() != null)
            pdfSize = intent.getExtras().getDouble("size");
        // An "id" extra is read here, but the database lookup below always overwrites pdfId.
        if (intent.getExtras() != null)
            pdfId = intent.getExtras().getInt("id");
        final FloatingActionButton fab = findViewById(R.id.fab_add_to_favorite);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With pdfId at -1 the file is stored and the returned id kept; otherwise the row
                // is deleted and pdfId reset to -1. The icon is swapped to match, so the next tap
                // does the opposite.
                if (pdfId == -1) {
                    pdfId = presenter.addToFavorite(getApplicationContext(), pathFile, pdfName, (long) pdfSize);
                    removedOrAddedToast = Toast.makeText(getApplicationContext(), getString(R.string.added_to_favorite), Toast.LENGTH_LONG);
                    fab.setImageDrawable(getResources().getDrawable(R.drawable.ic_unfavorite_24px));
                }
                else {
                    presenter.removeFromFavorite(getApplicationContext(), pdfId);
                    removedOrAddedToast = Toast.makeText(getApplicationContext(), getString(R.string.removed_from_favorite), Toast.LENGTH_LONG);
                    pdfId = -1;
                    fab.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_black_24px));
                }
                removedOrAddedToast.show();
            }
        });
        // The stored favourite id wins over any extra, so the icon reflects the database; -1 keeps
        // the default add icon.
        pdfId = presenter.isFileInFavorite(getApplicationContext(), pathFile);
        if (pdfId != -1) {
            fab.setImageDrawable(getResources().getDrawable(R.drawable.ic_unfavorite_24px));
        }
        // The button is only offered when a name was passed; INVISIBLE keeps its space in the
        // layout.
        if (pdfName == null) {
            fab.setVisibility(View.INVISIBLE);
        }
        else {
            fab.setVisibility(View.VISIBLE);
        }
        final SortSpinner spinner = findViewById(R.id.pdf_viewer_more);
        // Entry positions in this array map to the switch in onItemSelected, 0 for go-to-page and
        // 1 for share, so reordering the array changes which action runs.
        ArrayList<String> moreList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.pdf_viewer_more_array)));

        SpinnerAdapter moreAdapter = new SpinnerAdapter(this, moreList);
        moreAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner.setAdapter(moreAdapter);

        spinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                spinnerTouched = true;
                // Returning false lets the spinner still handle the touch and open its drop-down.
                return false;
            }
        });
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (!spinnerTouched)
                    return;
                // Reset so the next selection again needs a fresh touch.
                spinnerTouched = false;
                switch (i) {
                    case 0:
                        final Dialog dialog = new Dialog(ViewPDFActivity.this);
                        dialog.setContentView(R.layout.dialog_go_to_page);
                        dialog.setTitle(R.string.go_to_page);
                        // The title with the page count is written only on API 23 and newer; older
                        // versions keep the layout's own text.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            TextView dialogColorTitle = dialog.findViewById(R.id.dialog_color_title);
                            dialogColorTitle.setText(getString(R.string.go_to_page)+" ("+getString(R.string.max_pages)+" "+pdfView.getPageCount()+")...");
                        }
                        TextView cancel = dialog.findViewById(R.id.dialog_go_to_page_cancel);
                        TextView ok = dialog.findViewById(R.id.dialog_go_to_page_ok);
                        final EditText goToPage = dialog.findViewById(R.id.go_to_page);
                        goToPage.setOnEditorActionListener(new EditText.OnEditorActionListener(){
                            @Override
                            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                // The keyboard action does the same work as the OK button; the
                                // listed ids cover keyboards that send search, done, go, next or
                                // no specific action.
                                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                                        actionId == EditorInfo.IME_ACTION_DONE ||
                                        actionId == EditorInfo.TYPE_NULL ||
                                        actionId == EditorInfo.IME_ACTION_GO ||
                                        actionId == EditorInfo.IME_ACTION_NEXT) {
                                    InputMethodManager imm = (InputMethodManager)v.getContext().getSystemService(
                                            Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                                    // Empty input just hides the keyboard and closes the dialog.
                                    if (goToPage.getText().toString().length() != 0) {
                                        int page;
                                        try {
                                            // Text that does not parse as an int, such as a number
                                            // beyond int range, becomes Integer.MAX_VALUE so it
                                            // lands in the "no such page" branch.
                                            page = Integer.parseInt(goToPage.getText().toString());
                                        } catch (NumberFormatException e) {
                                            page = Integer.MAX_VALUE;
                                        }
                                        // Zero or negative numbers are ignored and left in the
                                        // field; accepted numbers are turned into PDFView's
                                        // zero-based index, so entering 3 jumps to index 2.
                                        if (page > 0) {
                                            if (page <= pdfView.getPageCount()) {
                                                if (page != pdfView.getPageCount())
                                                    page -= 1;
                                                pdfView.jumpTo(page);
                                            } else {
                                                toastNoPage = Toast.makeText(getApplicationContext(), getString(R.string.no_such_page), Toast.LENGTH_SHORT);
                                                toastNoPage.show();
                                            }
                                            goToPage.setText("");
                                        }
                                    }
                                    // Focus is dropped before dismissing, and touch focus is
                                    // turned back on so the field can still be tapped.
                                    goToPage.setFocusable(false);
                                    goToPage.setFocusableInTouchMode(true);
                                    dialog.dismiss();
                                    return true;
                                }
                                return false;
                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                InputMethodManager imm = (InputMethodManager)view.getContext().getSystemService(
                                        Context.INPUT_METHOD_SERVICE);
                                // Same rules as the keyboard action above: hide the keyboard, jump
                                // or show "no such page", clear the field, then dismiss.
                                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                                if (goToPage.getText().toString().length() != 0) {
                                    int page;
                                    try {
                                        page = Integer.parseInt(goToPage.getText().toString());
                                    } catch (NumberFormatException e) {
                                        page = Integer.MAX_VALUE;
                                    }
                                    if (page > 0) {
                                        if (page <= pdfView.getPageCount()) {
                                            if (page != pdfView.getPageCount())
                                                page -= 1;
                                            pdfView.jumpTo(page);
                                        } else {
                                            toastNoPage = Toast.makeText(getApplicationContext(), getString(R.string.no_such_page), Toast.LENGTH_SHORT);
                                            toastNoPage.show();
                                        }
                                        goToPage.setText("");
                                    }
                                }
                                goToPage.setFocusable(false);
                                goToPage.setFocusableInTouchMode(true);
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                        break;
                    case 1:
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        File file = new File(pathFile);
                        // Sharing does nothing when no file exists at pathFile.
                        if (file.exists()) {
                            shareIntent.setType("application/pdf");
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                                        ViewPDFActivity.this, "com.garlavio.pdfreader.fileprovider", file));
                                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            } else {
                                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + pathFile));
                            }
                            // Subject and text fall back to a bare "PDF" when no name was passed.
                            if (pdfName != null) {
                                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "PDF: "+pdfName);
                                shareIntent.putExtra(Intent.EXTRA_TEXT, "PDF: "+pdfName);
                            }
                            else {
                                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "PDF");
                                shareIntent.putExtra(Intent.EXTRA_TEXT, "PDF");
                            }
                            startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.share_pdf)));
                        }
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        try {
            // Loading starts only for a non-empty path; otherwise the loading spinner stays up.
            // Any exception while building the viewer is printed and the screen is left as it is.
            if (pathFile != null && pathFile.length() > 0) {
                pdfView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap toggles the app bar: it slides up by its own bottom coordinate,
                        // which moves it fully off screen, or back to 0. The favourite button
                        // follows only when a name exists.
                        if (isAppBarHidden) {
                            appBarLayout.animate().translationY(0).setInterpolator(new DecelerateInterpolator()).start();
                            if (pdfName != null) {
                                fab.show();
                            }
                        } else {
                            appBarLayout.animate().translationY(-appBarLayout.getBottom()).setInterpolator(new AccelerateInterpolator()).start();
                            if (pdfName != null) {
                                fab.hide();
                            }
                        }
                        isAppBarHidden = !isAppBarHidden;
                    }
                });
                pdfView.fromFile(new File(pathFile))
                        .enableSwipe(true) // allows to block changing pages using swipe
                        .swipeHorizontal(false)
                        .enableDoubletap(true)
                        .defaultPage(0)
                        // allows to draw something on the current page, usually visible in the middle of the screen
                        .onDraw(null)
                        // called only once single time after a document has been successfully opened
                        .onLoad(new OnLoadCompleteListener() {
                            @Override
                            public void loadComplete(int nbPages) {
                                // Only a successful load reveals the viewer and removes the
                                // loading spinner.
                                frLoadingSpinner.setVisibility(View.GONE);
                                pdfView.setVisibility(View.VISIBLE);
                            }
                        })
                        // called on every page change
                        .onPageChange(new OnPageChangeListener() {
                            @Override
                            public void onPageChanged(int page, int pageCount) {
                                // The text uses pageNumber from the scroll handle rather than the
                                // page argument, giving "4/12" once setPageNum(4) has run on a
                                // 12-page file.
                                if (toast != null)
                                    toast.cancel();
                                toast = Toast.makeText(getApplicationContext(), pageNumber + "/" + pdfView.getPageCount(), Toast.LENGTH_SHORT);
                                toast.show();
                            }
                        })
                        // hides the app bar once the user starts scrolling
                        .onPageScroll(new OnPageScrollListener() {
                            @Override
                            public void onPageScrolled(int page, float positionOffset) {
                                // Once the first settled callback has passed, any scroll hides a
                                // visible app bar and the favourite button; only a tap brings them
                                // back.
                                if (!firstTimeForScrolling) {
                                    if (!isAppBarHidden) {
                                        appBarLayout.animate().translationY(-appBarLayout.getBottom()).setInterpolator(new AccelerateInterpolator()).start();
                                        if (pdfName != null) {
                                            fab.hide();
                                        }
                                        isAppBarHidden = true;
                                    }
                                }
                                // The first callback with a zero offset ends the grace period.
                                if (positionOffset == 0 && firstTimeForScrolling) {
                                    firstTimeForScrolling = !firstTimeForScrolling;
                                }
                            }
                        })
                        .onError(new OnErrorListener() {
                            @Override
                            public void onError(Throwable t) {
                                // On failure the spinner is replaced by the "no file" message and
                                // the viewer stays hidden.
                                frLoadingSpinner.setVisibility(View.GONE);
                                noFile.setVisibility(View.VISIBLE);
                            }
                        })
                        // allows to render annotations (such as comments, colors or forms)
                        .enableAnnotationRendering(false)
                        // password for opening encrypted documents
                        .password(null)
                        .scrollHandle(new ScrollHandle() {
                            @Override
                            public void setupLayout(PDFView pdfView) {

                            }

                            @Override
                            public void destroyLayout() {

                            }

                            @Override
                            public void setScroll(float position) {

                            }

                            @Override
                            public void setPageNum(int pageNum) {
                                // The only callback in this handle with an effect: it records the
                                // page number later shown by the page-change toast.
                                pageNumber = pageNum;
                            }

                            @Override
                            public boolean shown() {
                                // The handle reports itself as never shown, and its layout and
                                // show/hide methods add nothing to the view.
                                return false;
                            }

                            @Override
                            public void show() {

                            }

                            @Override
                            public void hide() {

                            }

                            @Override
                            public void hideDelayed() {

                            }
                        })
                        .load();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the presenter's reference to this activity once it is destroyed.
        presenter.destroyView();
    }
}
