package com.garlavio.pdfreader.ui.settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garlavio.pdfreader.R;
import com.garlavio.pdfreader.helper.Constants;
import com.garlavio.pdfreader.helper.SpinnerAdapter;
import com.garlavio.pdfreader.root.App;
import com.garlavio.pdfreader.ui.settings.dagger.DaggerSettingsFragmentComponent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Chooses the sort order of the all-PDFs list and of the favourites list. Both spinners share the
 * labels of R.array.sort_array; each label has its clause at the same index below.
 */
public class SettingsFragment extends Fragment implements SettingsMVP.View {

    /**
     * MediaStore clauses for the all-PDFs list, in label order.
     */
    private static final String[] PDF_SORTS = {
            Constants.Sort.Descending.DATE, Constants.Sort.Ascending.DATE,
            Constants.Sort.Ascending.TITLE, Constants.Sort.Descending.TITLE,
            Constants.Sort.Descending.SIZE, Constants.Sort.Ascending.SIZE};

    /**
     * Favourites clauses, in label order. FileUtils walks the rows from last to first, so each
     * clause is the reverse of the order shown.
     */
    private static final String[] FAVORITE_SORTS = {
            Constants.Favorites.DATE + " ASC", Constants.Favorites.DATE + " DESC",
            Constants.Favorites.TITLE + " DESC", Constants.Favorites.TITLE + " ASC",
            Constants.Favorites.SIZE + " ASC", Constants.Favorites.SIZE + " DESC"};

    @Inject
    SettingsMVP.Presenter presenter;

    private SharedPreferences preferences;
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerSettingsFragmentComponent.builder().appComponent(App.get(getActivity()).getComponent()).build().injectSettingsFragment(this);
        preferences = App.get(getActivity()).getComponent().getSharedPreferences();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter.setView(this);
        setupSpinner(view.findViewById(R.id.sort_all_pdf), Constants.PDF_SORT, PDF_SORTS);
        setupSpinner(view.findViewById(R.id.sort_favorites), Constants.PDF_SORT_FAVORITE, FAVORITE_SORTS);
        return view;
    }

    /**
     * Opens the spinner on the stored clause (the first, newest first, when none is stored) and
     * stores each new choice under key.
     */
    private void setupSpinner(Spinner spinner, final String key, final String[] sorts) {
        ArrayList<String> labels = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.sort_array)));
        spinner.setAdapter(new SpinnerAdapter(getContext(), labels));
        final List<String> sortList = Arrays.asList(sorts);
        spinner.setSelection(Math.max(0, sortList.indexOf(preferences.getString(key, sorts[0]))), false);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The spinner also reports the choice it opened on; that one is already stored.
                if (sorts[position].equals(preferences.getString(key, sorts[0])))
                    return;
                preferences.edit().putString(key, sorts[position]).apply();
                getContext().sendBroadcast(new Intent(Constants.Broadcast_UPDATE_PDF_LIST));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        presenter.destroyView();
    }
}
