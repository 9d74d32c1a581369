package com.ixsafen.wordprocessor.notes;

import app.util.ImagePickerDialog;

/**
 * The image picker's listener: this$0 is the editor that opens the gallery or the camera.
 */
public class NoteEditorActivity$ImagePickerCallback implements ImagePickerDialog.ImagePickerListener {

    public final NoteEditorActivity this$0;

    public NoteEditorActivity$ImagePickerCallback(NoteEditorActivity activity) {
        this$0 = activity;
    }
}
