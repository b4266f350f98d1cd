/*
 * Shows the user's favorite PDFs in a RecyclerView and forwards searches to SearchActivity.
 * onCreate injects the presenter through the favorites component. onCreateView binds views,
 * attaches itself to the presenter, then runs init before the first load. The list is rebuilt from
 * FileUtils on swipe-to-refresh, on each onResume and whenever the update-list broadcast arrives,
 * all through loadFavoritePDF. The broadcast receiver is registered in init and unregistered in
 * onDestroyView, which also detaches the presenter.
 */
package com.garlavio.pdfreader.ui.favorites;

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
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garlavio.pdfreader.R;
import com.garlavio.pdfreader.helper.AdapterFavoriteLVFile;
import com.garlavio.pdfreader.helper.Constants;
import com.garlavio.pdfreader.helper.pdf.FileFavoriteInfo;
import com.garlavio.pdfreader.helper.pdf.FileUtils;
import com.garlavio.pdfreader.root.App;
import com.garlavio.pdfreader.ui.favorites.dagger.DaggerFavoritesFragmentComponent;
import com.garlavio.pdfreader.ui.search.SearchActivity;

import java.util.ArrayList;

import javax.inject.Inject;

public class FavoritesFragment extends Fragment  implements FavoritesMVP.View {
    private SearchView searchView;
    private View view;
    /**
     * Selects the grid layout in init: false gives a single column, true sizes the columns from
     * the screen width.
     */
    private boolean state = false;
    private Unbinder unbinder;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView recyclerViewFavorite;
    private ArrayList<FileFavoriteInfo> listFilePDF;

    private AdapterFavoriteLVFile adapterFavoriteLVFile;
    private FileUtils fileUtils;
    private TextView noFiles;
    @Inject
    FavoritesMVP.Presenter presenter;

    public static FavoritesFragment newInstance() {
        Bundle args = new Bundle();
        FavoritesFragment fragment = new FavoritesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, which calls presenter.setView; injection needs the
        // activity to reach App's AppComponent.
        DaggerFavoritesFragmentComponent.builder().appComponent(App.get(getActivity()).getComponent()).build().injectFavoritesFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_favorites, container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter.setView(this);
        setupFragment();
        return view;
    }

    private void setupFragment() {
        // init has to come first because loadFavoritePDF uses fileUtils, the RecyclerView, noFiles
        // and the swipe layout that init assigns.
        init();
        loadFavoritePDF();
    }

    private void init() {
        mSwipeRefreshLayout = view.findViewById(R.id.swipe_favorite_pdf);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFavoritePDF();
            }
        });
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue);

        noFiles = view.findViewById(R.id.no_favorite_files);
        noFiles.setVisibility(View.GONE);
        recyclerViewFavorite = view.findViewById(R.id.rv_favorite_pdf);

        int numberColumns;
        if (state) {
            Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point outSize = new Point();
            display.getSize(outSize);
            // One column per 250 pixels of display width, e.g. a 1080-pixel-wide screen gives 1080
            // / 250 = 4 columns by integer division.
            numberColumns = outSize.x / 250;
        } else {
            numberColumns = 1;
        }
        RecyclerView.LayoutManager recLayoutManager = new GridLayoutManager(getContext(), numberColumns);
        recyclerViewFavorite.setLayoutManager(recLayoutManager);

        listFilePDF = new ArrayList<>();

        fileUtils = new FileUtils();

        searchView = view.findViewById(R.id.pdf_search_favorite);
        EditText searchEditText = searchView.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(getResources().getColor(R.color.white));
        searchEditText.setHighlightColor(getResources().getColor(R.color.edittext_gray));
        final TextView title = view.findViewById(R.id.tv_title_favorite);


        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                title.setVisibility(View.VISIBLE);
                // Returning false lets SearchView run its normal close handling after the title is
                // shown again.
                return false;
            }
        });

        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // INVISIBLE rather than GONE keeps the title's space in the layout while the
                // search box is open.
                title.setVisibility(View.INVISIBLE);
            }
        });

        searchView.setOnQueryTextListener( new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Clears focus and text and collapses the view so the box is reset when the user
                // comes back; the submitted query is sent to SearchActivity under
                // Constants.SEARCH_TEXT.
                searchView.clearFocus();
                searchView.setQuery("", false);
                searchView.setIconified(true);

                Intent searchIntent = new Intent(getContext(), SearchActivity.class);
                searchIntent.putExtra(Constants.SEARCH_TEXT, query);
                startActivity(searchIntent);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // False leaves text changes to SearchView's default handling, so a search starts
                // only on submit.
                return false;
            }});

        // Registered here, so each onCreateView must be matched by exactly one unregister in
        // onDestroyView; unregistering a receiver that isn't registered throws
        // IllegalArgumentException.
        register_UpdatePDFList();
    }

    /**
     * Replaces the list and adapter with a fresh favorites list on each call. On API 23 and above
     * it reads storage only when READ_EXTERNAL_STORAGE is granted, and otherwise just shows the
     * empty message and leaves the current adapter in place. Older versions skip the check since
     * permissions there are granted at install.
     */
    private void loadFavoritePDF() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (getContext().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                listFilePDF = fileUtils.getFavoritePdfFileList(getContext());
                adapterFavoriteLVFile = new AdapterFavoriteLVFile(getContext(), R.layout.item_pdf_line, listFilePDF);
                // Stable ids let the RecyclerView keep item identity across updates, which depends
                // on the adapter supplying real ids.
                adapterFavoriteLVFile.setHasStableIds(true);
                recyclerViewFavorite.setAdapter(adapterFavoriteLVFile);
                recyclerViewFavorite.setHasFixedSize(true);

                // An empty result shows the no-files text, and a non-empty one hides it again
                // after an earlier empty load.
                if (listFilePDF.size() == 0) {
                    noFiles.setVisibility(View.VISIBLE);
                } else {
                    noFiles.setVisibility(View.GONE);
                }
            } else {
                noFiles.setVisibility(View.VISIBLE);
            }
        } else {
            listFilePDF = fileUtils.getFavoritePdfFileList(getContext());
            adapterFavoriteLVFile = new AdapterFavoriteLVFile(getContext(), R.layout.item_pdf_line, listFilePDF);
            adapterFavoriteLVFile.setHasStableIds(true);
            recyclerViewFavorite.setAdapter(adapterFavoriteLVFile);
            recyclerViewFavorite.setHasFixedSize(true);

            if (listFilePDF.size() == 0) {
                noFiles.setVisibility(View.VISIBLE);
            } else {
                noFiles.setVisibility(View.GONE);
            }
        }
        // Runs on every path, including a denied permission, so a swipe-refresh spinner always
        // stops.
        mSwipeRefreshLayout.setRefreshing(false);
    }



    /**
     * Reloads whenever Constants.Broadcast_UPDATE_PDF_LIST is broadcast while the view exists.
     */
    private BroadcastReceiver updatePDFList = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadFavoritePDF();
        }
    };

    /**
     * Registers the receiver for PDF list update broadcasts
     */
    private void register_UpdatePDFList() {
        IntentFilter intentFilter = new IntentFilter(Constants.Broadcast_UPDATE_PDF_LIST);
        getContext().registerReceiver(updatePDFList, intentFilter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so changes made while the fragment was paused appear on return;
        // after a fresh onCreateView this means a second load.
        loadFavoritePDF();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the receiver before unbinding and detaching the presenter, matching the
        // registration made in init.
        getContext().unregisterReceiver(updatePDFList);
        unbinder.unbind();
        presenter.destroyView();
    }
}
