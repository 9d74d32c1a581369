/*
 * Restarts the app from the drawer. It closes the drawer, finishes this activity and the ones
 * below it in the task, then launches a new MainActivity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ixsafen.wordprocessor.MainActivity;
import com.ixsafen.wordprocessor.R;

public class RestartAppClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public RestartAppClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        activity.finishAffinity();
        // The new instance starts from scratch, with no extras.
        Intent mStartActivity = new Intent(activity, MainActivity.class);
        activity.startActivity(mStartActivity);
    }
}
