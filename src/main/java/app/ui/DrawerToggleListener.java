package app.ui;

import androidx.drawerlayout.widget.DrawerLayout;

import app.util.Callback;

/**
 * Reaches the drawer through host.activity, so it relies on the BottomNavListener holding a live
 * MainActivity.
 */
public class DrawerToggleListener implements Callback {

    public final BottomNavListener host;

    public DrawerToggleListener(BottomNavListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        DrawerLayout drawerLayout = host.activity.drawerLayout;
        // 8388611 is Gravity.START
        if (!drawerLayout.isDrawerOpen(8388611))
            drawerLayout.openDrawer(8388611);
        else
            drawerLayout.closeDrawer(8388611);
    }
}
