/*
 * Handles a tap in the feedback list. Positions 0 and 1 open the app's page in the store app, and
 * any other position opens an email draft. On both paths the activity's "dontshowagain" preference
 * is first committed as true, when an editor exists.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.ixsafen.wordprocessor.MainActivity;

import java.util.Objects;

public class FeedbackDialogListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public FeedbackDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // which is the tapped item's position in the list.
        switch (which) {
            case 0:
            case 1:
                if (activity.prefsEditor != null) {
                    activity.prefsEditor.putBoolean("dontshowagain", true);
                    // commit writes synchronously, so the flag is saved before the other app comes
                    // forward.
                    activity.prefsEditor.commit();
                }
                // With no store app installed, nothing opens instead of throwing.
                try {
                    // NEW_TASK with MULTIPLE_TASK and NEW_DOCUMENT opens the store page in a
                    // separate task, and NO_HISTORY drops it from history once the user leaves it.
                    activity
                            .startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + activity.getPackageName()))
                                    .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK |
                                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (activity.prefsEditor != null) {
                    activity.prefsEditor.putBoolean("dontshowagain", true);
                    activity.prefsEditor.commit();
                }
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:"));
                String[] mail_to = {"feedback@mail.example", ""};
                intent.putExtra(Intent.EXTRA_EMAIL, mail_to);
                intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback Wordpad");
                // The draft is sent only when some app handles mailto; otherwise the tap does
                // nothing beyond saving the flag.
                if (intent.resolveActivity(Objects.requireNonNull(activity).getPackageManager()) != null) {
                    Objects.requireNonNull(activity).startActivity(intent);
                }
                break;
        }
    }
}
