/*
 * RecyclerView adapter that shows notes as rows with title, formatted date, star tint and the
 * note's text with HTML removed. Taps, star presses and long presses go to ItemActionListener,
 * StarClickListener and NoteLongClickListener, which reach back through the listener, context and
 * noteStore fields. Callers swap the list with updateNotes, or by setting notes and notifying.
 */
package app.notes.listener;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.GsonPrefs;

import org.jsoup.Jsoup;

import com.ixsafen.wordprocessor.R;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

public class NoteAdapter extends RecyclerView.Adapter
{
	/**
	 * When true, every row uses item_note_fav instead of item_note_new.
	 */
	public boolean starred;
	public Context context;
	public NoteListener listener;
	
	/**
	 * The adapter's own GsonPrefs, read and written by StarClickListener.
	 */
	public GsonPrefs noteStore;
	public ArrayList<Note> notes;
	
	public NoteAdapter(final ArrayList<Note> notes, final Context context, final NoteListener listener, final boolean starred) {
		this.notes = notes;
		this.context = context;
		this.listener = listener;
		this.starred = starred;
		noteStore = new GsonPrefs(context);
	}
	
	@Override
	public int getItemCount() {
		return (notes == null) ? 0 : notes.size();
	}
	
	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
		final NoteViewHolder holder = (NoteViewHolder) viewHolder;
		final Note note = notes.get(position);
		holder.title.setText(note.title);
		// Both branches set a tint, so a recycled holder never keeps the previous note's star
		// colour.
		if (note.starred) {
			holder.star.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.fire_yellow)));
		}
		else {
			holder.star.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.grey_light)));
		}
		// date holds epoch milliseconds as a decimal string; Long.parseLong throws
		// NumberFormatException on anything else.
		holder.date.setText(DateFormat.getDateInstance().format(new Date(Long.parseLong(note.date))));
		// New listeners are attached on every bind, so they always refer to the note now at this
		// position.
		holder.container.setOnClickListener(new ItemActionListener(this, note));
		holder.star.setOnClickListener(new StarClickListener(this, note, holder));
		holder.container.setOnLongClickListener(new NoteLongClickListener(this, note));
		final String editor = note.editor;
		String plainText;
		// editor holds HTML, and Jsoup keeps only its text, so "<b>Hi</b> there" shows as "Hi
		// there"; a null editor shows as empty.
		if (editor != null) {
			plainText = Jsoup.parse(editor).text();
		}
		else {
			plainText = "";
		}
		holder.editor.setText(plainText);
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
		View inflate;
		if (starred) {
			inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_note_fav, viewGroup, false);
		}
		else {
			inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_note_new, viewGroup, false);
		}
		return new NoteViewHolder(inflate);
	}
	
	public void updateNotes(final ArrayList<Note> notes) {
		this.notes = notes;
		notifyDataSetChanged();
	}
	
	public interface NoteListener
	{
		void onNoteOpened(final Note note);
		
		void onNoteSelected(final Note note);
	}
	
	public class NoteViewHolder extends RecyclerView.ViewHolder
	{
		public TextView date;
		public TextView editor;
		public LinearLayout container;
		public ImageView star;
		public TextView title;
		
		public NoteViewHolder(final View itemView) {
			super(itemView);
			title = itemView.findViewById(R.id.title_tv);
			date = itemView.findViewById(R.id.date_tv);
			editor = itemView.findViewById(R.id.editor);
			container = itemView.findViewById(R.id.container);
			star = itemView.findViewById(R.id.star_iv);
		}
	}
}
