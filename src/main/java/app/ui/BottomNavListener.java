/*
 * Swaps the single fragment in the main screen's container when a bottom-bar item is chosen. The
 * notes list gets a drawer toggle that reaches back to this listener's activity.
 */
package app.ui;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import app.notes.listener.NotesFragment;

import com.ixsafen.wordprocessor.MainActivity;
import com.ixsafen.wordprocessor.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class BottomNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {

    public final MainActivity activity;

    public BottomNavListener(MainActivity activity) {
        this.activity = activity;
    }

    /** Shows the settings, or the notes list whose drawer button toggles the drawer. */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Any id other than nav_settings, including unknown ones, gets a fresh notes list.
        Fragment fragment = item.getItemId() == R.id.nav_settings
                ? new SettingsFragment()
                : new NotesFragment(new DrawerToggleListener(this));
        // replace drops the current fragment, and with no back-stack entry Back cannot return to
        // it; returning true keeps the tapped item shown as selected.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit();
        return true;
    }
}
