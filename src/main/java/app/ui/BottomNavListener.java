package app.ui;

import com.ixsafen.wordprocessor.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Exposes its MainActivity so DrawerToggleListener can reach the drawer layout.
 */
public class BottomNavListener implements BottomNavigationView.b_2 {

    public final MainActivity activity;

    public BottomNavListener(MainActivity activity) {
        this.activity = activity;
    }
}
