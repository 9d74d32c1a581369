package app.ui;

import com.ixsafen.wordprocessor.MainActivity;
import com.google.android.material.navigation.NavigationView;

/**
 * Keeps only the MainActivity it was built with, in a final field.
 */
public class NavigationItemListener implements NavigationView.a_2 {

    public final MainActivity activity;

    public NavigationItemListener(MainActivity activity) {
        this.activity = activity;
    }
}
