/*
 * Exit dialog listener that keeps only a reference to the main activity it was created for.
 */
package com.ixsafen.wordprocessor;

import app.ui.ExitDialogFragment;

/**
 * Gives the exit dialog the main screen to finish and to reload the ad on.
 */
public class MainActivityExitListener implements ExitDialogFragment.ExitDialogListener {

    public final MainActivity activity;

    public MainActivityExitListener(MainActivity activity) {
        this.activity = activity;
    }
}
