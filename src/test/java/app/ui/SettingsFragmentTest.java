/*
 * Robolectric tests for the settings screen reached through the bottom bar: the autosave switch,
 * the pro row, the rate dialog, the share and privacy rows, and the changelog dialog across a
 * restart. Each test clicks a view, idles the main looper so posted work runs, and then reads the
 * next started activity or the dialog that is shown.
 */
package app.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import app.util.AppUtils;
import app.util.GsonPrefs;
import app.util.WhatsNewDialog;

import com.ixsafen.wordprocessor.MainActivity;
import com.ixsafen.wordprocessor.MainActivityTest;
import com.ixsafen.wordprocessor.MemberActivity;
import com.ixsafen.wordprocessor.PurchaseActivity;
import com.ixsafen.wordprocessor.R;
import com.ixsafen.wordprocessor.utils.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    static MainActivity openSettings() {
        MainActivity activity = MainActivityTest.start();
        activity.findViewById(R.id.nav_settings).performClick();
        // Idling lets the fragment transaction for the settings screen finish before its rows are
        // looked up.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    static Intent click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
        // Returns null when the click started no activity.
        return shadowOf(activity).getNextStartedActivity();
    }

    @After
    public void unsubscribe() {
        // AppUtils.enabled is static, so a subscribed state set in one test would otherwise carry
        // into the next.
        AppUtils.enabled = false;
    }

    @Test
    public void autosaveSwitchShowsAndStoresItsSetting() {
        MainActivity activity = openSettings();
        SwitchCompat autosave = activity.findViewById(R.id.switch_auto_save);
        // Checked by default, as "k_sas" defaults to true; one click must store false.
        assertTrue(autosave.isChecked());
        autosave.performClick();
        assertFalse(new GsonPrefs(activity).prefs.getBoolean("k_sas", true));
    }

    @Test
    public void proRowOpensThePaywallUnlessSubscribed() {
        MainActivity activity = openSettings();
        assertEquals(PurchaseActivity.class.getName(), click(activity, R.id.pro_view).getComponent().getClassName());
        // With the flag on, the same row must open the member screen instead of the paywall.
        AppUtils.enabled = true;
        assertEquals(MemberActivity.class.getName(), click(activity, R.id.pro_view).getComponent().getClassName());
    }

    @Test
    public void rateRowOffersThreeChoicesAndTheLastMailsFeedback() {
        MainActivity activity = openSettings();
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new android.content.pm.ActivityInfo();
        mailApp.activityInfo.packageName = "mail.app";
        mailApp.activityInfo.name = "Compose";
        // A mail app is registered for mailto SENDTO intents, so the feedback choice has a handler
        // to resolve.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(mail, mailApp);

        activity.findViewById(R.id.rate_view).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(3, dialog.getListView().getCount());
        // Position 2 is the third of the three choices; it must send a mail intent and set
        // dontshowagain, which stops the start-count prompt.
        dialog.getListView().performItemClick(null, 2, 2);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        assertEquals("feedback@mail.example", sent.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(activity.getSharedPreferences("apprater", 0).getBoolean("dontshowagain", false));
    }

    @Test
    public void shareAndPrivacyRowsSendTheirIntents() {
        MainActivity activity = openSettings();
        Intent share = click(activity, R.id.share_view);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(activity.getString(R.string.share_message), share.getStringExtra(Intent.EXTRA_TEXT));

        Intent privacy = click(activity, R.id.pp_view);
        // The privacy intent is fed to a real WebViewActivity to check the page it loads.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, privacy).setup().get();
        assertEquals("https://docs.example/privacy-policy/", shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void whatsNewShowsTheChangelogUntilClosed() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        click(controller.get(), R.id.nav_settings);
        click(controller.get(), R.id.new_view);
        // After MainActivityTest.restart the changelog dialog must still be added, found under an
        // empty tag.
        MainActivity activity = MainActivityTest.restart(controller);
        WhatsNewDialog whatsNew = (WhatsNewDialog) activity.getSupportFragmentManager().findFragmentByTag("");
        assertTrue(whatsNew.isAdded());
        assertEquals("file:///android_asset/changelog.html",
                shadowOf((android.webkit.WebView) whatsNew.dialog.findViewById(R.id.web_view)).getLastLoadedUrl());
        // The bundled changelog asset must hold at least one list item.
        assertTrue(new String(activity.getAssets().open("changelog.html").readAllBytes()).contains("<li>"));
        // The close view must remove the dialog.
        whatsNew.dialog.findViewById(R.id.close_tv).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(whatsNew.isAdded());
    }
}
