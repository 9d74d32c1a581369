/*
 * Dialog button handler that finishes NoteEditorActivity whichever button index it receives,
 * closing the editor without saving anything itself.
 */
package app.notes.listener;

import android.content.DialogInterface;

import com.ixsafen.wordprocessor.notes.NoteEditorActivity;

public class FinishActivityListener implements DialogInterface.OnClickListener
{
	public final NoteEditorActivity activity;
	
	public FinishActivityListener(final NoteEditorActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(final DialogInterface dialogInterface, final int which) {
		activity.finish();
	}
}
