/*
 * Passes drawer menu choices to the bottom bar, so both menus switch screens through whatever
 * item-selected listener the bar has. This depends on the drawer and bottom-bar items sharing ids.
 */
package app.ui;

import android.view.MenuItem;

import androidx.core.view.GravityCompat;

import com.ixsafen.wordprocessor.MainActivity;
import com.ixsafen.wordprocessor.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

public class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {

    public final MainActivity activity;

    public NavigationItemListener(MainActivity activity) {
        this.activity = activity;
    }

    /** Opens the screen of the bottom-bar item with the same id, then closes the drawer. */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(item.getItemId());
        // The drawer closes after the bar's listener has run.
        activity.drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }
}
