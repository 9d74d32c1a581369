/*
 * Row click handler that forwards its own note to the adapter's listener through onNoteOpened, so
 * tapping a row opens that note.
 */
package app.notes.listener;

import android.view.View;

public class ItemActionListener implements View.OnClickListener
{
	public final NoteAdapter adapter;
	public final Note note;
	
	public ItemActionListener(final NoteAdapter adapter, final Note note)
	{
		this.adapter = adapter;
		this.note = note;
	}
	
	@Override
	public void onClick(final View view)
	{
		adapter.listener.onNoteOpened(note);
	}
}
