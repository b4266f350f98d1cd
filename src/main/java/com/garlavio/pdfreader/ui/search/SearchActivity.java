/*
 * Shows the PDF files matching a search text passed in the launching intent, in a list with
 * pull-to-refresh. onCreate injects the presenter, attaches this view, builds the toolbar, list
 * and refresh control, and then runs the first search. Each search asks the file helper for
 * matches, sets a fresh adapter and toggles an empty-state message. The search also runs again on
 * every resume and on each pull.
 */
package com.garlavio.pdfreader.ui.search;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garlavio.pdfreader.R;
import com.garlavio.pdfreader.helper.AdapterSearchLVFile;
import com.garlavio.pdfreader.helper.Constants;
import com.garlavio.pdfreader.helper.pdf.FileInfo;
import com.garlavio.pdfreader.helper.pdf.FileUtils;
import com.garlavio.pdfreader.root.App;
import com.garlavio.pdfreader.ui.search.dagger.DaggerSearchActivityComponent;

import java.util.ArrayList;

import javax.inject.Inject;

public class SearchActivity extends AppCompatActivity implements SearchMVP.View {

    @Inject
    SearchMVP.Presenter presenter;

    private String query;
    /**
     * While false, setupLayout keeps the list at a single column.
     */
    private boolean state = false;
    private FileUtils fileUtils;
    private RecyclerView recyclerSearchResult;
    private ArrayList<FileInfo> listFilePDF;
    private AdapterSearchLVFile adapterLVFile;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private TextView noFiles;
    private RelativeLayout searchLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        // Injection must come before setView, since the presenter field stays null until the
        // component fills it.
        DaggerSearchActivityComponent.builder()
                .appComponent(App.get(this).getComponent())
                .build()
                .injectSearchActivity(this);
        presenter.setView(this);

        setupLayout();
    }

    private void setupLayout(){
        findViewById(R.id.search_loading).setVisibility(View.VISIBLE);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("");
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp);
        }
        // Expects the intent extras to hold the search text under SEARCH_TEXT. That text becomes
        // both the toolbar title and the query for every later search.
        toolbar.setTitle(getIntent().getExtras().getString(Constants.SEARCH_TEXT));
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));

        query = getIntent().getExtras().getString(Constants.SEARCH_TEXT);
        listFilePDF = new ArrayList<>();
        fileUtils = new FileUtils();

        noFiles = findViewById(R.id.no_elements_to_show);
        noFiles.setVisibility(View.GONE);
        searchLoading = findViewById(R.id.search_loading);

        mSwipeRefreshLayout =  findViewById(R.id.swipe_search_result_pdf);
        // A pull repeats the search with the same stored query, and searchFilePDF stops the
        // spinning indicator when it finishes.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                searchFilePDF(query);
            }
        });
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue);

        recyclerSearchResult = findViewById(R.id.rv_search_result);
        int numberColumns = 1;
        if(state){
            // one grid column per 250 px of screen width
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = size.x;
            // For example, a display 1080 px wide gives 1080 / 250 = 4 columns, because integer
            // division drops the remainder.
            numberColumns = width/250;
        }
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this,numberColumns);
        recyclerSearchResult.setLayoutManager(mGridLayoutManager);

        searchFilePDF(query);
    }

    /**
     * Each call replaces the list contents: the helper returns a new list, and a new adapter is
     * set rather than the old one being updated. The loading view is shown at the start and hidden
     * at the end of this same call, and the refresh indicator is reset every time.
     */
    public void searchFilePDF(String query){
        searchLoading.setVisibility(View.VISIBLE);
        // From API 23, reading storage needs a runtime permission. Without it the previous adapter
        // stays and only the empty message is shown. Below API 23 the search runs without this
        // check.
        if(Build.VERSION.SDK_INT >= 23){
            if(checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
                listFilePDF = fileUtils.searchPdfFile(this, query);
                adapterLVFile = new AdapterSearchLVFile(this, R.layout.item_pdf_line, listFilePDF);
                adapterLVFile.setHasStableIds(true);
                recyclerSearchResult.setAdapter(adapterLVFile);
                recyclerSearchResult.setHasFixedSize(true);
                // An empty result shows the no-files message, and any match hides it again, since
                // an earlier call may have shown it.
                if(listFilePDF.size() == 0){
                    noFiles.setVisibility(View.VISIBLE);
                }else{
                    noFiles.setVisibility(View.GONE);
                }
            }else{
                noFiles.setVisibility(View.VISIBLE);
            }
        }else{
            listFilePDF = fileUtils.searchPdfFile(this, query);
            adapterLVFile = new AdapterSearchLVFile(this, R.layout.item_pdf_line, listFilePDF);
            adapterLVFile.setHasStableIds(true);
            recyclerSearchResult.setAdapter(adapterLVFile);
            recyclerSearchResult.setHasFixedSize(true);
            if(listFilePDF.size() == 0){
                noFiles.setVisibility(View.VISIBLE);
            }else{
                noFiles.setVisibility(View.GONE);
            }
        }
        searchLoading.setVisibility(View.GONE);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow releases the presenter's view and then leaves as if back were
        // pressed; onDestroy releases it a second time afterwards.
        if(item.getItemId() == android.R.id.home){
            presenter.destroyView();
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the results each time the screen returns. On first start this search follows
        // the one already run in setupLayout.
        searchFilePDF(query);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroyView();
    }
}
