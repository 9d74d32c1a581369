/*
 * Dialog button handler that does nothing on click; its constructor also ignores the activity
 * passed in.
 */
package app.notes.listener;

import android.content.DialogInterface;

import com.ixsafen.wordprocessor.notes.NoteEditorActivity;

public class NoOpDialogListener implements DialogInterface.OnClickListener
{
	public NoOpDialogListener(final NoteEditorActivity activity) {
	}
	
	public void onClick(final DialogInterface dialogInterface, final int which) {
	}
}
