package com.ixsafen.wordprocessor.notes;

import app.util.TextSizeDialog;

/**
 * The text size dialog's listener: this$0 is the editor whose size the dialog sets.
 */
public class NoteEditorActivity$TextSizeCallback implements TextSizeDialog.TextSizeListener {

    public final NoteEditorActivity this$0;

    public NoteEditorActivity$TextSizeCallback(NoteEditorActivity activity) {
        this$0 = activity;
    }
}
