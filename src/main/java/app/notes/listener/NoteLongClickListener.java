package app.notes.listener;

import android.view.View;

public class NoteLongClickListener implements View.OnLongClickListener
{
	public final NoteAdapter adapter;
	public final Note note;
	
	public NoteLongClickListener(final NoteAdapter adapter, final Note note)
	{
		this.adapter = adapter;
		this.note = note;
	}
	
	@Override
	public boolean onLongClick(final View view)
	{
		adapter.listener.onNoteSelected(note);
		// Returning true consumes the long press, so the click listener does not also fire on
		// release.
		return true;
	}
}
