/*
 * Main notes list screen: loads the stored "u_note" list, shows it in a vertical RecyclerView
 * through NoteAdapter, and filters it live from the search box. onCreateView builds the views and
 * the adapter. onResume reloads the list from storage, sorts it newest first and toggles the
 * empty-state view, so edits made in other activities appear on return. Row taps open
 * NoteViewActivity with the note; the add button opens NoteEditorActivity with no extras.
 */
package app.notes.listener;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.Callback;
import app.util.GsonPrefs;

import com.ixsafen.wordprocessor.R;
import com.ixsafen.wordprocessor.notes.NoteEditorActivity;
import com.ixsafen.wordprocessor.notes.NoteViewActivity;
import com.ixsafen.wordprocessor.utils.WebViewActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.jsoup.Jsoup;

public class NotesFragment extends Fragment
{
	public Context context;
	public NoteAdapter adapter;
	public FloatingActionButton addButton;
	public Callback drawerListener;
	public LinearLayout emptyView;
	public GsonPrefs noteStore;
	public ArrayList<Note> notes;
	public RecyclerView recyclerView;
	public SearchView searchView;
	
	/**
	 * The system uses this constructor when it recreates the fragment; it sets no drawer callback.
	 */
	public NotesFragment() {
	}
	
	public NotesFragment(final Callback drawerListener) {
		this.drawerListener = drawerListener;
	}
	
	@Override
	public void onCreate(final Bundle bundle) {
		super.onCreate(bundle);
	}
	
	@Override
	public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle)
	{
		final View inflate = layoutInflater.inflate(R.layout.fragment_notes_parent_layout, viewGroup, false);
		context = getContext();
		noteStore = new GsonPrefs(context);
		addButton = inflate.findViewById(R.id.add_note_fab);
		recyclerView = inflate.findViewById(R.id.notes_recycler_view);
		emptyView = inflate.findViewById(R.id.empty_state_holder);
		inflate.findViewById(R.id.tutorial_iv).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// WebViewActivity receives the page to load under the "url" extra.
				Intent intent = new Intent(context, WebViewActivity.class);
				intent.putExtra("url", "https://tutorial.example/notes/");
				startActivity(intent);
			}
		});
		addButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(final View view) {
				startActivity(new Intent(context, NoteEditorActivity.class));
			}
		});
		inflate.findViewById(R.id.drawer_button).setOnClickListener(new View.OnClickListener() {
			public void onClick(final View view) {
				drawerListener.run();
			}
		});
		(searchView = inflate.findViewById(R.id.search_view)).setOnQueryTextListener((SearchView.OnQueryTextListener) new SearchView.OnQueryTextListener() {
			// Returning false on submit leaves the SearchView's default handling in place;
			// filtering happens only as the text changes.
			public boolean onQueryTextSubmit(final String query) {
				return false;
			}

			// Shows the notes whose title or text contains the query; an empty query shows all.
			public boolean onQueryTextChange(final String query) {
				// Matching ignores case and scans the notes field, which holds the full list from
				// the last load, so both narrowing and widening work: typing "Sh" and then
				// deleting back to "S" searches all notes afresh each time.
				final String needle = query.toLowerCase();
				final ArrayList<Note> found = new ArrayList<Note>();
				for (final Note note : notes) {
					if (note.title.toLowerCase().contains(needle)
							|| (note.editor != null && Jsoup.parse(note.editor).text().toLowerCase().contains(needle))) {
						found.add(note);
					}
				}
				adapter.updateNotes(found);
				return true;
			}
		});
		notes = (ArrayList<Note>) (ArrayList) noteStore.getList("u_note", Note.class);
		adapter = new NoteAdapter(notes, context, new NoteAdapter.NoteListener() {
			public void onNoteSelected(final Note note) {
			}
			
			public void onNoteOpened(final Note note) {
				final Intent intent = new Intent(context, NoteViewActivity.class);
				// Note passes through putExtra, so it is sent as a Serializable or Parcelable
				// extra under "note".
				intent.putExtra("note", note);
				startActivity(intent);
			}
		}, false);
		recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
		recyclerView.setAdapter(adapter);
		return inflate;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		notes = (ArrayList<Note>) (ArrayList) noteStore.getList("u_note", Note.class);
		adapter.updateNotes(notes);
		// The adapter now holds this same list, so sorting it in place also reorders the adapter's
		// rows; any active search filter is replaced by the full list here.
		Collections.sort(notes, new DateComparator());
		emptyView.setVisibility((notes.size() > 0) ? View.GONE : View.VISIBLE);
	}
	
	// Orders notes newest first by their stored timestamp.
	public static class DateComparator implements Comparator
	{
		/**
		 * Dates are compared as strings with the arguments swapped: for a note dated "1" and one
		 * dated "2", compare returns a positive value, so "2" comes first.
		 */
		public int compare(final Object o, final Object o2) {
			return ((Note) o2).date.compareTo(((Note) o).date);
		}
	}
}
