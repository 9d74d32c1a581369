/*
 * Dialog button handler that deletes the note open in NoteEditorActivity from the stored "u_note"
 * list, matching it by date string, then saves the list and closes the activity.
 */
package app.notes.listener;

import android.content.DialogInterface;
import android.widget.Toast;

import com.ixsafen.wordprocessor.R;
import com.ixsafen.wordprocessor.notes.NoteEditorActivity;

import java.util.ArrayList;

public class DeleteConfirmListener implements DialogInterface.OnClickListener
{
	public final NoteEditorActivity activity;
	
	public DeleteConfirmListener(final NoteEditorActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(final DialogInterface dialogInterface, final int which) {
		final NoteEditorActivity activity = this.activity;
		final ArrayList<Object> list = activity.noteStore.getList("u_note", Note.class);
		// Only the first match is removed, and the loop breaks at once so the for-each iterator
		// never advances over the changed list; with no match nothing is saved and the activity
		// stays open.
		for (final Note note : (ArrayList<Note>) (ArrayList) list) {
			if (note.date.equals(activity.currentNote.date)) {
				list.remove(note);
				Toast.makeText(activity, R.string.deleted, Toast.LENGTH_SHORT).show();
				activity.noteStore.putList("u_note", list);
				activity.finish();
				break;
			}
		}
	}
}
