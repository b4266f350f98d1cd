package com.garlavio.pdfreader.ui.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.garlavio.pdfreader.R;
import com.garlavio.pdfreader.helper.Constants;
import com.garlavio.pdfreader.root.App;
import com.garlavio.pdfreader.ui.allPdf.AllPDFFragment;
import com.garlavio.pdfreader.ui.favorites.FavoritesFragment;
import com.garlavio.pdfreader.ui.main.dagger.DaggerMainActivityComponent;
import com.garlavio.pdfreader.ui.settings.SettingsFragment;

import javax.inject.Inject;

/**
 * Hosts the three tabs of the bottom bar and asks for the storage permission the lists need.
 */
public class MainActivity extends AppCompatActivity implements MainMVP.View {

    @Inject
    MainMVP.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        DaggerMainActivityComponent.builder()
                .appComponent(App.get(this).getComponent())
                .build()
                .injectMainActivity(this);
        presenter.setView(this);

        setupLayout(savedInstanceState);
    }

    private void setupLayout(Bundle savedInstanceState) {
        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.navigation_all_pdf:
                        showFragment(AllPDFFragment.newInstance());
                        return true;
                    case R.id.navigation_favorites:
                        showFragment(FavoritesFragment.newInstance());
                        return true;
                    case R.id.navigation_settings:
                        showFragment(new SettingsFragment());
                        return true;
                }
                return false;
            }
        });
        // After a recreation the fragment manager restores the open tab by itself.
        if (savedInstanceState == null) {
            showFragment(AllPDFFragment.newInstance());
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    Constants.RESULT_RECEIVER_PERMISSION_READ_EXTERNAL_STORAGE);
        }
    }

    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Once reading is granted, the open list reloads through the update broadcast.
        if (requestCode == Constants.RESULT_RECEIVER_PERMISSION_READ_EXTERNAL_STORAGE
                && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            sendBroadcast(new Intent(Constants.Broadcast_UPDATE_PDF_LIST));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroyView();
    }
}
