/*
 * Wires the main screen's bottom bar, drawer and drawer header buttons, then selects the notes tab
 * by hand so the notes list shows first. Every onCreate counts a start in the "apprater"
 * preferences and offers the feedback dialog from the third start on, until "dontshowagain" is
 * set. Back closes an open drawer first, then pops fragments, and only then shows the exit dialog
 * with whatever ad loadNativeAd has stored by then.
 */
package com.ixsafen.wordprocessor;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.ui.BottomNavListener;
import app.ui.DrawerCloseClickListener;
import app.ui.ExitDialogFragment;
import app.ui.FeedbackDialogListener;
import app.ui.NavigationItemListener;
import app.ui.RestartAppClickListener;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

/**
 * Main screen: the notes list and the settings behind a bottom bar and a drawer, the exit dialog
 * on back, and the feedback prompt once the app has been started a few times.
 */
public class MainActivity extends AppCompatActivity {

    public static final int LAUNCHES_UNTIL_FEEDBACK = 3;

    public DrawerLayout drawerLayout;
    public SharedPreferences.Editor prefsEditor;
    public AdLoader nativeAdLoader;
    public NativeAd nativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        drawerLayout = findViewById(R.id.drawer_layout);

        BottomNavigationView bottomNavigation = findViewById(R.id.bottom_navigation);
        BottomNavListener bottomNavListener = new BottomNavListener(this);
        bottomNavigation.setOnNavigationItemSelectedListener(bottomNavListener);
        NavigationView navigationView = findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(new NavigationItemListener(this));
        View header = navigationView.getHeaderView(0);
        header.findViewById(R.id.close_drawer).setOnClickListener(new DrawerCloseClickListener(this));
        header.findViewById(R.id.restart_app).setOnClickListener(new RestartAppClickListener(this));
        // The listener is called directly with the notes item, because registering it does not run
        // it and no screen would be shown otherwise.
        bottomNavListener.onNavigationItemSelected(bottomNavigation.getMenu().findItem(R.id.nav_notes));

        SharedPreferences prefs = getSharedPreferences("apprater", MODE_PRIVATE);
        // Once dontshowagain is true, starts are no longer counted and the dialog never shows
        // again.
        if (!prefs.getBoolean("dontshowagain", false)) {
            prefsEditor = prefs.edit();
            // The count starts from zero and grows by one per onCreate: 1 and 2 show nothing, 3
            // and every later start show the dialog. A recreation such as a rotation also runs
            // onCreate and is counted.
            long launchCount = prefs.getLong("launch_count", 0) + 1;
            prefsEditor.putLong("launch_count", launchCount).apply();
            if (launchCount >= LAUNCHES_UNTIL_FEEDBACK) {
                new AlertDialog.Builder(this)
                        .setTitle(R.string.feedback)
                        .setItems(R.array.feedback_array, new FeedbackDialogListener(this))
                        .show();
            }
        }
        loadNativeAd();
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
        } else {
            // The exit dialog receives the ad held at this moment; the field is null until the
            // loader's callback has stored one.
            ExitDialogFragment exitDialog = new ExitDialogFragment(this, new MainActivityExitListener(this));
            exitDialog.nativeAd = nativeAd;
            exitDialog.show(getSupportFragmentManager(), "exit");
        }
    }

    public void loadNativeAd() {
        // A loaded ad only replaces nativeAd and is not shown here. Each call builds a new loader
        // and drops the reference to the old one.
        nativeAdLoader = new AdLoader(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd ad) {
                nativeAd = ad;
            }
        }, null);
        nativeAdLoader.load();
    }
}
