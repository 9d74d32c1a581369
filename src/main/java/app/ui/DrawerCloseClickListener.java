/*
 * Closes the main screen's start-side navigation drawer when the view it is attached to, such as
 * the drawer header's close button, is clicked.
 */
package app.ui;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ixsafen.wordprocessor.MainActivity;
import com.ixsafen.wordprocessor.R;

public class DrawerCloseClickListener implements View.OnClickListener {

    /**
     * The drawer_layout view is found through this activity anew on every click, so no drawer
     * reference is kept here.
     */
    public final MainActivity activity;

    public DrawerCloseClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Acts only on the Gravity.START drawer (8388611). The clicked view is ignored.
     */
    @Override
    public void onClick(View v) {
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
    }
}
