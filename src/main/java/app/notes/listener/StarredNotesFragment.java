/*
 * Favourites screen: shows the stored notes whose starred flag is set, in two columns of a
 * vertical staggered grid, through a NoteAdapter in starred mode. onCreateView builds the views
 * and an adapter over every stored note. Each onResume reloads storage and swaps in only the
 * starred ones, so stars toggled elsewhere show on return.
 */
package app.notes.listener;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.util.GsonPrefs;

import com.ixsafen.wordprocessor.R;
import com.ixsafen.wordprocessor.notes.NoteEditorActivity;
import com.ixsafen.wordprocessor.notes.NoteViewActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

public class StarredNotesFragment extends Fragment
{
	public Context context;
	public FloatingActionButton addButton;
	public NoteAdapter adapter;
	public LinearLayout emptyView;
	public GsonPrefs noteStore;
	public ArrayList<Note> notes;
	public RecyclerView recyclerView;
	
	@Override
	public void onCreate(final Bundle bundle) {
		super.onCreate(bundle);
	}
	
	@Override
	public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle)
	{
		final View inflate = layoutInflater.inflate(R.layout.fragment_starred_notes, viewGroup, false);
		context = getContext();
		noteStore = new GsonPrefs(context);
		addButton = inflate.findViewById(R.id.add_note_fab);
		recyclerView = inflate.findViewById(R.id.notes_recycler_view);
		emptyView = inflate.findViewById(R.id.empty_state_holder);
		addButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(final View view) {
				// Opens the editor with no extras.
				startActivity(new Intent(context, NoteEditorActivity.class));
			}
		});
		// The adapter starts with every stored note; the starred filter is applied only in onResume.
		notes = (ArrayList<Note>) (ArrayList) noteStore.getList("u_note", Note.class);
		adapter = new NoteAdapter(notes, context, (NoteAdapter.NoteListener) new NoteAdapter.NoteListener() {
			public void onNoteSelected(final Note note) {
			}
			
			public void onNoteOpened(final Note note) {
				final Intent intent = new Intent(context, NoteViewActivity.class);
				// The note travels under "note", as in NotesFragment.
				intent.putExtra("note", note);
				startActivity(intent);
			}
		}, true);
		recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
		recyclerView.setAdapter(adapter);
		return inflate;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		notes = (ArrayList<Note>) (ArrayList) noteStore.getList("u_note", Note.class);
		// The local list shadows the field: this.notes keeps every stored note, while only the
		// starred subset reaches the adapter and decides the empty view, so five stored notes with
		// none starred show the empty state.
		final ArrayList<Note> notes = new ArrayList<Note>();
		for (final Note note : this.notes) {
			if (note.starred) {
				notes.add(note);
			}
		}
		emptyView.setVisibility((notes.size() > 0) ? View.GONE : View.VISIBLE);
		// Setting adapter.notes and notifying does what updateNotes does; the stored order is
		// kept, with no sort.
		adapter.notes = notes;
		adapter.notifyDataSetChanged();
	}
}
