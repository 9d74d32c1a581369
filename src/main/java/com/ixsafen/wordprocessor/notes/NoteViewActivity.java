/*
 * Reuses the whole editor screen and makes it read-only: the title and editor take no input, the
 * editing tools are hidden, and an edit button hands the same note to NoteEditorActivity. Ads come
 * from its own loader, and back closes without saving.
 */
package com.ixsafen.wordprocessor.notes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.notes.listener.MoreOptionsDialog;
import app.notes.listener.NoteViewAdLoadListener;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;
import com.ixsafen.wordprocessor.R;

/**
 * Shows the note of the "note" extra read-only, with an edit action that opens it in the editor.
 * Its options sheet is the editor's own, so share, export, txt and print act on the shown note.
 */
public class NoteViewActivity extends NoteEditorActivity {

    public NativeAd adLoaderHolder;
    public MoreOptionsDialog bottomSheet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bottomSheet is the same object as exportSheet, so both fields name the one options
        // sheet.
        bottomSheet = exportSheet;
        title.setEnabled(false);
        editor.setInputEnabled(false);
        findViewById(R.id.editing_tools).setVisibility(View.GONE);
        View editButton = findViewById(R.id.edit_button);
        editButton.setVisibility(View.VISIBLE);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The note is passed on and this screen finishes, so back in the editor does not
                // return to the read-only view.
                startActivity(new Intent(NoteViewActivity.this, NoteEditorActivity.class).putExtra("note", currentNote));
                finish();
            }
        });
    }

    @Override
    public void loadNativeAd() {
        // super.onCreate already calls this override, before bottomSheet is assigned in onCreate
        // above.
        nativeAdLoader = new AdLoader(new NoteViewAdLoadListener(this), null);
        nativeAdLoader.load();
    }

    /** Nothing was edited, so nothing is saved. */
    @Override
    public void onBackPressed() {
        finish();
    }
}
