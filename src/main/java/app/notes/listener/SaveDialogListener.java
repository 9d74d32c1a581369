/*
 * Dialog button handler that saves the editor's note, as a new note when currentNote is null or as
 * an update to it otherwise, then finishes the activity.
 */
package app.notes.listener;

import android.content.DialogInterface;

import com.ixsafen.wordprocessor.notes.NoteEditorActivity;

public class SaveDialogListener implements DialogInterface.OnClickListener
{
	public final NoteEditorActivity activity;
	
	public SaveDialogListener(final NoteEditorActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(final DialogInterface dialogInterface, final int which) {
		if (activity.currentNote == null) {
			this.activity.saveNewNote();
		}
		else {
			this.activity.updateCurrentNote();
		}
		this.activity.finish();
	}
}
