/*
 * Toggles the activity's start-edge drawer, opening it when closed and closing it when open. It
 * reaches the drawer through the bottom-bar listener that created it, and reads the layout anew on
 * each call.
 */
package app.ui;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.util.Callback;

public class DrawerToggleListener implements Callback {

    public final BottomNavListener host;

    public DrawerToggleListener(BottomNavListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        DrawerLayout drawerLayout = host.activity.drawerLayout;
        if (!drawerLayout.isDrawerOpen(GravityCompat.START))
            drawerLayout.openDrawer(GravityCompat.START);
        else
            drawerLayout.closeDrawer(GravityCompat.START);
    }
}
