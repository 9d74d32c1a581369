/*
 * Reuses the main screen's feedback dialog choices from the settings screen by handing the parent
 * listener the fragment's host activity.
 */
package app.ui;

import com.ixsafen.wordprocessor.MainActivity;

/**
 * The settings' rate dialog makes the same choices as the main screen's feedback dialog.
 */
public class SettingsFeedbackDialogListener extends FeedbackDialogListener {

    public SettingsFeedbackDialogListener(SettingsFragment fragment) {
        super((MainActivity) fragment.requireActivity());
    }
}
