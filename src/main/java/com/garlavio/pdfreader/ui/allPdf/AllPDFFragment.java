/*
 * Shows the device's PDF files in a grid with swipe-to-refresh, a search box that passes queries
 * to SearchActivity, and a native ad spliced into the list. onCreate injects the presenter.
 * onCreateView then binds the layout, wires the views in init, scans files in setLVFilePDF and
 * starts the ad load. setLVFilePDF rebuilds the list on swipe refresh, on each onResume and
 * whenever the update broadcast arrives. The ad listener later edits the same listFilePDF and
 * adapterLVFile fields in place. The broadcast receiver registered in init is unregistered in
 * onDestroyView.
 */
package com.garlavio.pdfreader.ui.allPdf;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garlavio.pdfreader.R;
import com.garlavio.pdfreader.helper.AdapterLVFile;
import com.garlavio.pdfreader.helper.Constants;
import com.garlavio.pdfreader.helper.pdf.FileUtils;
import com.garlavio.pdfreader.root.App;
import com.garlavio.pdfreader.ui.allPdf.dagger.DaggerAllPDFFragmentComponent;
import com.garlavio.pdfreader.ui.search.SearchActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AllPDFFragment extends Fragment implements AllPDFMVP.View {
    /**
     * View-type code that the adapter reports for spacer rows. It is also used as an offset, so
     * BLANK_SPACE + 1 = 3 is the spacer position in longer lists.
     */
    private static final int BLANK_SPACE = 2;
    private static final int NATIVE_AD = 1;

    private TextView blankSpace;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView recyclerViewAllPDF;
    private AdapterLVFile adapterLVFile;

    @Inject
    AllPDFMVP.Presenter presenter;

    private TextView noFiles;
    private SearchView searchView;
    private FileUtils fileUtils;
    /**
     * Grid rows: file entries from FileUtils, plus TextView spacer rows and the loaded Ad object,
     * which is why the element type is Object.
     */
    private List<Object> listFilePDF;

    private View view;

    private Unbinder unbinder;
    /**
     * When true, init derives the column count from the screen width; when false the grid has one
     * column.
     */
    private boolean state = false;
    private LinearLayout adView;
    private NativeAd nativeAd;
    private NativeAdLayout nativeAdLayout;
    /**
     * The latest ad that finished loading for the current nativeAd; it is null until a load
     * succeeds.
     */
    private Ad addedAd = null;

    private final String TAG = getClass().getSimpleName();

    /**
     * Starts an asynchronous native ad load. Each call replaces nativeAd, so callbacks from an
     * earlier request are dropped by the identity check in onAdLoaded.
     */
    private void loadNativeAd(){

        nativeAd = new NativeAd(getContext(), "YOUR_PLACEMENT_ID");


        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                Log.e(TAG, "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if(nativeAd == null){
                    return;
                }

                // Discards a load result that belongs to a NativeAd since replaced by a later
                // loadNativeAd call.
                if(nativeAd != ad){
                    return;
                }

                addedAd = ad;

                if(adapterLVFile != null && addedAd != null) {

                    // With fewer than four rows the ad goes at position 1, taking the spacer's
                    // place if one is there. For example, two files with a spacer, [f0, spacer,
                    // f1], become [f0, ad, f1]. An empty list gets no ad.
                    if (adapterLVFile.getItemCount() < 4) {
                        if (adapterLVFile.getItemCount() == 0) {
                            return;
                        }
                        else {
                            if(adapterLVFile.getItemViewType(1) == BLANK_SPACE){
                                listFilePDF.remove(1);
                            }
                            listFilePDF.add(1, addedAd);
                            adapterLVFile.notifyDataSetChanged();
                        }
                    }
                    else {
                        // The count > 4 test comes first so position 4 is only queried when it
                        // exists. With exactly four rows, the ad is added at index 4.
                        if(adapterLVFile.getItemCount() > 4 && adapterLVFile.getItemViewType(4) == BLANK_SPACE){
                            listFilePDF.remove(4);
                        }
                            listFilePDF.add(4, addedAd);
                        adapterLVFile.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(TAG, "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(TAG, "Native ad impression logged!");
            }
        });
        nativeAd.loadAd();
    }



    public static AllPDFFragment newInstance() {
        Bundle args = new Bundle();
        AllPDFFragment fragment = new AllPDFFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must finish here, before onCreateView calls presenter.setView. The component
        // is built on the app-wide component obtained through the hosting activity.
        DaggerAllPDFFragmentComponent.builder()
                .appComponent(App.get(getActivity()).getComponent())
                .build()
                .injectAllPDFFragment(this);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_allpdf, container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter.setView(this);
        // setupFragment runs init first because setLVFilePDF needs the views, fileUtils and swipe
        // layout that init sets up.
        setupFragment();

        return view;
    }

    private void setupFragment(){
        init();
        setLVFilePDF();
        loadNativeAd();
    }


    public void init() {

        mSwipeRefreshLayout = view.findViewById(R.id.swipe_pdf);
        // Pulling down rescans the files; setLVFilePDF turns the spinner off when it finishes.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                setLVFilePDF();
            }
        });
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue);

        noFiles = view.findViewById(R.id.no_files);
        noFiles.setVisibility(View.GONE);
        recyclerViewAllPDF = view.findViewById(R.id.rv_allPDF);

        // Columns come from integer division of the display width. For example, a width of 1080
        // pixels gives 1080 / 250 = 4 columns.
        int columns = 1;
        if (state) {
            Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = size.x;
            columns = width / 250;
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), columns);
        recyclerViewAllPDF.setLayoutManager(gridLayoutManager);
        listFilePDF = new ArrayList<>();
        fileUtils = new FileUtils();
        searchView = view.findViewById(R.id.pdf_search);
        // Reaches into the SearchView's own text field by its search_src_text id to recolor the
        // typed text and its highlight.
        EditText searchEditText = searchView.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(getResources().getColor(R.color.white));
        searchEditText.setHighlightColor(getResources().getColor(R.color.edittext_gray));
        TextView tv_title = view.findViewById(R.id.tv_title);
        // Returning false lets SearchView do its normal close after the title is shown again. The
        // click listener below hides the title while the box is open.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                tv_title.setVisibility(View.VISIBLE);
                return false;
            }
        });
        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_title.setVisibility(View.INVISIBLE);
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // The box is cleared without resubmitting (setQuery with false) and then
                // collapsed. The query then goes to SearchActivity under Constants.SEARCH_TEXT,
                // and returning true marks the submit as handled.
                searchView.clearFocus();
                searchView.setQuery("", false);
                searchView.setIconified(true);
                Intent searchActivity = new Intent(getContext(), SearchActivity.class);
                searchActivity.putExtra(Constants.SEARCH_TEXT, s);
                startActivity(searchActivity);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Returning false leaves typing to SearchView's default handling; nothing is
                // filtered locally.
                return false;
            }
        });
        // Registered once per view creation, paired with the unregister in onDestroyView.
        register_UpdatePDFList();
    }

    /**
     * Rescans the PDF files and replaces listFilePDF and the adapter with new ones. Spacer or ad
     * rows added to the old list are not carried over; only the spacer is added back at the end.
     */
    public void setLVFilePDF() {
        view.findViewById(R.id.rl_scanning_device).setVisibility(View.VISIBLE);
        // From API 23, storage access is a runtime permission. If it is not granted, the previous
        // adapter stays in place and only the no-files message is shown.
        if (Build.VERSION.SDK_INT >= 23) {
            if (getContext().checkSelfPermission(
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                listFilePDF = fileUtils.getPdfFileList(getContext());
                adapterLVFile = new AdapterLVFile(getContext(), R.layout.item_pdf_line, listFilePDF);
                adapterLVFile.setHasStableIds(true);
                recyclerViewAllPDF.setAdapter(adapterLVFile);
                recyclerViewAllPDF.setHasFixedSize(true);
                if (listFilePDF.size() == 0)
                    noFiles.setVisibility(View.VISIBLE);
                else noFiles.setVisibility(View.GONE);
            }
            else {
                noFiles.setVisibility(View.VISIBLE);
            }
        } else {
            listFilePDF = fileUtils.getPdfFileList(getContext());
            adapterLVFile = new AdapterLVFile(getContext(), R.layout.item_pdf_line, listFilePDF);
            adapterLVFile.setHasStableIds(true);
            recyclerViewAllPDF.setAdapter(adapterLVFile);
            recyclerViewAllPDF.setHasFixedSize(true);
            if (listFilePDF.size() == 0)
                noFiles.setVisibility(View.VISIBLE);
            else noFiles.setVisibility(View.GONE);
        }
        // The refresh spinner and the scanning overlay are both cleared, whichever branch ran.
        mSwipeRefreshLayout.setRefreshing(false);
        view.findViewById(R.id.rl_scanning_device).setVisibility(View.GONE);
        // Insert a blank spacer row into the list if one isn't there yet
        if(adapterLVFile != null){

            // With fewer than three rows the spacer goes at index 1. An empty list is left as it
            // is.
            if (adapterLVFile.getItemCount() < BLANK_SPACE + 1) {
                if (adapterLVFile.getItemCount() == 0) {
                    return;
                } else {
                    // The count == 1 test comes first so position 1 is only queried when it
                    // exists. A one-file list gets the spacer appended at index 1.
                    if(adapterLVFile.getItemCount() == 1 || adapterLVFile.getItemViewType(1) != BLANK_SPACE)
                    {
                        listFilePDF.add(1, new TextView(getContext()));
                        adapterLVFile.notifyDataSetChanged();
                    }

                }
            }
            else {
                // With three or more rows the spacer goes at index 3, so five files become [f0,
                // f1, f2, spacer, f3, f4]. The == 3 test avoids querying a position 3 that does
                // not exist.
                if(adapterLVFile.getItemCount() == BLANK_SPACE + 1 || adapterLVFile.getItemViewType(BLANK_SPACE + 1) != BLANK_SPACE)
                {
                    listFilePDF.add(BLANK_SPACE + 1, new TextView(getContext()));
                    adapterLVFile.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onResume() {

        super.onResume();
        // Rescans on every resume. On first display this runs right after the scan already done in
        // onCreateView.
        setLVFilePDF();
    }

    /**
     * Any broadcast matching Constants.Broadcast_UPDATE_PDF_LIST triggers a full rescan.
     */
    private BroadcastReceiver updatePDFList = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            setLVFilePDF();
        }

    };

    private void register_UpdatePDFList()
    {
        IntentFilter intentFilter = new IntentFilter(Constants.Broadcast_UPDATE_PDF_LIST);
        getContext().registerReceiver(updatePDFList, intentFilter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in init, using the same getContext() call as there.
        getContext().unregisterReceiver(updatePDFList);
        unbinder.unbind();
        // Clears the presenter's reference to this fragment.
        presenter.destroyView();
    }
}
