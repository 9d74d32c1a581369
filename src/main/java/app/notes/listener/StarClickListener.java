/*
 * Toggles a note's starred flag from its list row. It recolours the star at once, then loads the
 * stored "u_note" list, swaps the stored note with the same date for this note carrying the new
 * flag, shows a toast and saves the list.
 */
package app.notes.listener;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Toast;

import com.ixsafen.wordprocessor.R;

import java.util.ArrayList;
import java.util.Iterator;

public class StarClickListener implements View.OnClickListener
{
	public final NoteAdapter adapter;
	public final Note note;
	public final NoteAdapter.NoteViewHolder holder;
	
	public StarClickListener(final NoteAdapter adapter, final Note note, final NoteAdapter.NoteViewHolder holder)
	{
		this.adapter = adapter;
		this.note = note;
		this.holder = holder;
	}
	
	@Override
	public void onClick(final View view)
	{
		// Stored notes are matched to this one by their timestamp.
		if (note.starred) {
			holder.star.setImageTintList(ColorStateList.valueOf(adapter.context.getResources().getColor(
					R.color.grey_light)));
			final NoteAdapter noteAdapter = adapter;
			final Note current = note;
			final ArrayList<Object> notes = noteAdapter.noteStore.getList("u_note", Note.class);
			boolean found;
			Iterator<Object> iterator = notes.iterator();
			Note stored;
			// Searches by hand for the first stored note whose date matches; found records whether
			// the loop ended on a match.
			while (true) {
				if (iterator.hasNext()) {
					stored = (Note) iterator.next();
					if (stored.date.equals(current.date)) {
						found = true;
						break;
					}
				} else {
					found = false;
					stored = null;
					break;
				}
			}
			// Removing and re-adding moves the note to the end of the stored list, which is the
			// order StarredNotesFragment shows. With no match, the star is recoloured but neither
			// the flag nor storage changes.
			if (found) {
				current.starred = false;
				notes.remove(stored);
				notes.add(current);
				Toast.makeText(noteAdapter.context, R.string.removed_from_favorites, Toast.LENGTH_SHORT).show();
				noteAdapter.noteStore.putList("u_note", notes);
			}
		}
		else {
			holder.star.setImageTintList(ColorStateList.valueOf(adapter.context.getResources().getColor(
					R.color.fire_yellow)));
			final NoteAdapter noteAdapter = adapter;
			final Note current = note;
			final ArrayList<Object> notes = noteAdapter.noteStore.getList("u_note", Note.class);
			// The loop breaks right after changing the list, so the for-each iterator is never
			// advanced over it.
			for (final Note stored : (ArrayList<Note>) (ArrayList) notes) {
				if (stored.date.equals(current.date)) {
					current.starred = true;
					notes.remove(stored);
					notes.add(current);
					Toast.makeText(noteAdapter.context, noteAdapter.context.getString(R.string.added_to_favorites), Toast.LENGTH_SHORT).show();
					noteAdapter.noteStore.putList("u_note", notes);
					break;
				}
			}
		}
	}
}
