/*
 * Drives MainActivity under Robolectric: switching screens from the bottom bar and from the side
 * drawer, the drawer header's close and restart actions, the exit dialog opened by back with the
 * already loaded ad, and the feedback prompt. Other test classes reuse the static helpers start,
 * restart and shown. Each action is followed by idling the main looper, so posted fragment commits
 * and ad callbacks run before the asserts.
 */
package com.ixsafen.wordprocessor;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;

import app.notes.listener.NotesFragment;
import app.ui.ExitDialogFragment;
import app.ui.SettingsFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup() runs create, start and resume, then idling runs posted work such as fragment commits
     * and the ad loader's posted delivery.
     */
    public static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** Restarts the screen with its saved state, as the system does on rotation. */
    public static <T extends Activity> T restart(ActivityController<T> controller) {
        // Idle after recreate so that restored fragments and their dialogs are attached before the
        // caller looks them up by tag.
        T activity = controller.recreate().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    public static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void bottomBarSwitchesBetweenNotesAndSettings() {
        MainActivity activity = start();
        assertTrue(shown(activity) instanceof NotesFragment);
        BottomNavigationView bar = activity.findViewById(R.id.bottom_navigation);
        // Selecting an item commits a fragment swap that runs only when the looper idles, hence
        // the idle before each check.
        bar.setSelectedItemId(R.id.nav_settings);
        shadowOf(getMainLooper()).idle();
        assertTrue(shown(activity) instanceof SettingsFragment);
        bar.setSelectedItemId(R.id.nav_notes);
        shadowOf(getMainLooper()).idle();
        assertTrue(shown(activity) instanceof NotesFragment);
    }

    /** Draws frames until the drawer's slide has ended: Robolectric does not draw by itself. */
    static void settle(MainActivity activity) {
        // DrawerLayout advances its slide from draw. Each frame therefore draws the window into a
        // 1x1 canvas, which is enough for the pass, and then moves the clock 16 ms; 60 frames
        // cover 960 ms.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            activity.getWindow().getDecorView().draw(canvas);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void drawerOpensFromTheListAndItsHeaderAndItemWork() {
        MainActivity activity = start();
        NavigationView navigation = activity.findViewById(R.id.navigation_view);
        activity.findViewById(R.id.drawer_button).performClick();
        settle(activity);
        assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        navigation.getHeaderView(0).findViewById(R.id.close_drawer).performClick();
        settle(activity);
        // isDrawerVisible turns false only once the slide has fully ended, a stronger check than
        // the drawer merely not being open.
        assertFalse(activity.drawerLayout.isDrawerVisible(GravityCompat.START));

        activity.findViewById(R.id.drawer_button).performClick();
        settle(activity);
        // performIdentifierAction fires the menu's item listener, as a tap on that item would.
        navigation.getMenu().performIdentifierAction(R.id.nav_settings, 0);
        settle(activity);
        assertTrue(shown(activity) instanceof SettingsFragment);
        // A drawer choice also moves the bottom bar's selection, keeping the two in step.
        assertEquals(R.id.nav_settings, ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).getSelectedItemId());
        assertFalse(activity.drawerLayout.isDrawerVisible(GravityCompat.START));

        navigation.getHeaderView(0).findViewById(R.id.restart_app).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backShowsTheExitDialogWithTheAdAndOnlyQuitFinishes() {
        // The controller is kept so the activity can be recreated later with the exit dialog open.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        shadowOf(getMainLooper()).idle();
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        ExitDialogFragment exit = (ExitDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("exit");
        // The dialog gets the activity's own ad object, the one delivered while start idled,
        // rather than loading another.
        assertSame(activity.nativeAd, exit.nativeAd);
        assertEquals(activity.nativeAd.getHeadline(), ((TextView) exit.dialog.findViewById(R.id.ad_headline)).getText().toString());

        // The old loader is kept so the test can see that Cancel replaces it with a new one.
        Object loader = activity.nativeAdLoader;
        exit.dialog.findViewById(R.id.cancel_tv).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertNotSame(loader, activity.nativeAdLoader);

        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        // Recreating while the dialog is shown restores it under the same tag, and Quit must still
        // finish the new activity.
        activity = restart(controller);
        exit = (ExitDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("exit");
        exit.dialog.findViewById(R.id.quit_tv).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void feedbackShowsFromTheThirdStartUntilAChoiceIsMade() {
        // Each start shares the application's preferences within this test, so the counting
        // carries over from one call to the next.
        start();
        start();
        assertNull(ShadowDialog.getLatestDialog());
        MainActivity third = start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView choices = ((androidx.appcompat.app.AlertDialog) dialog).getListView();
        assertEquals(3, choices.getCount());
        shadowOf(third.getApplication()).checkActivities(true);
        // Choice 1 must start no activity at all.
        choices.performItemClick(null, 1, 1);
        assertNull(shadowOf(third).getNextStartedActivity());
        // Checking is turned off before choice 0, so its store intent, which nothing resolves
        // here, is recorded rather than rejected.
        shadowOf(third.getApplication()).checkActivities(false);
        choices.performItemClick(null, 0, 0);
        Intent store = shadowOf(third).getNextStartedActivity();
        assertEquals("market://details?id=com.ixsafen.wordprocessor", store.getDataString());
        // Choosing sets dontshowagain in the apprater preferences, which keeps the prompt away on
        // later starts.
        assertTrue(third.getSharedPreferences("apprater", 0).getBoolean("dontshowagain", false));

        // Reset so that getLatestDialog can report only a dialog shown by the fourth start.
        ShadowDialog.reset();
        start();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
