/*
 * Builds the settings screen and wires each row to its action. The rows are an auto-save switch
 * stored under "k_sas", a membership row that opens the member or purchase screen depending on
 * AppUtils.enabled, a starred-notes list pushed onto the back stack, a feedback chooser, a share
 * intent, a policy web page and a what's-new dialog. The views and the preference holder are all
 * created in onCreateView, so each time the view is rebuilt it reads the stored switch value and
 * the flag again.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.notes.listener.StarredNotesFragment;
import app.util.AppUtils;
import app.util.GsonPrefs;
import app.util.WhatsNewDialog;

import com.ixsafen.wordprocessor.MemberActivity;
import com.ixsafen.wordprocessor.PurchaseActivity;
import com.ixsafen.wordprocessor.R;
import com.ixsafen.wordprocessor.utils.WebViewActivity;

public class SettingsFragment extends Fragment {

    public Context context;
    public GsonPrefs preferencesHolder;
    public SwitchCompat switchAutoSave;
    public TextView proTextView;
    public WhatsNewDialog whatsNewDialog;

    public static final int
            DEFAULT_CODE = 0
    ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_settings, container, false);
        context = getContext();
        switchAutoSave = rootView.findViewById(R.id.switch_auto_save);
        // A new holder is created on each view creation, and its prefs field is read and written
        // directly below.
        preferencesHolder = new GsonPrefs(context);
        proTextView = rootView.findViewById(R.id.pro_tv);
        // Only the label changes; when the flag is false the layout's own text stays.
        if (((AppUtils.enabled)))
            proTextView.setText(getString(R.string.subscription_successful));
        // Defaults to true, so auto-save stays on until the user turns it off.
        switchAutoSave.setChecked(preferencesHolder.prefs.getBoolean("k_sas", true));
        switchAutoSave.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // apply writes in the background, unlike the synchronous commit in
                // FeedbackDialogListener.
                preferencesHolder.prefs.edit().putBoolean("k_sas", isChecked).apply();
            }
        });
        rootView.findViewById(R.id.pro_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read at click time, so this can differ from the label set when the
                // view was built.
                if (AppUtils.enabled) {
                    startActivity(new Intent(context, MemberActivity.class));
                } else
                    startActivity(new Intent(context, PurchaseActivity.class));
            }
        });
        rootView.findViewById(R.id.fav_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StarredNotesFragment starredNotesFragment = new StarredNotesFragment();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.fragment_container, starredNotesFragment);
                // Adds the transaction to the back stack without a name
                if (!transaction.isAddToBackStackAllowed()) {
                    // Throwing here stops the commit, so no transaction runs without its
                    // back-stack entry.
                    throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
                }
                // Back pops this entry and brings the settings fragment back.
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });
        rootView.findViewById(R.id.rate_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] feedbackOptions = getResources().getStringArray(R.array.feedback_array);
                AlertDialog.Builder feedbackBuilder = new AlertDialog.Builder(context);
                feedbackBuilder.setTitle(R.string.feedback);
                // The listener gets the fragment itself.
                feedbackBuilder.setItems(feedbackOptions, new SettingsFeedbackDialogListener(SettingsFragment.this));
                feedbackBuilder.show();
            }
        });
        rootView.findViewById(R.id.share_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                // The text comes from resources each time, and the system picks the target app.
                share.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_message));
                share.setType("text/plain");
                startActivity(share);
            }
        });
        rootView.findViewById(R.id.pp_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebViewActivity.class);
                // The page address is passed under the extra key "url".
                intent.putExtra("url", "https://docs.example/privacy-policy/");
                startActivity(intent);
            }
        });
        rootView.findViewById(R.id.new_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the dialog only when it exists and is neither added nor visible.
                if (whatsNewDialog != null && !whatsNewDialog.isAdded() &&
                        !whatsNewDialog.isVisible())
                    whatsNewDialog.show(getParentFragmentManager(), "");
            }
        });
        // Assigned last, but clicks can only arrive after the view is returned, so the button
        // normally finds it set.
        whatsNewDialog = new WhatsNewDialog(context);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
