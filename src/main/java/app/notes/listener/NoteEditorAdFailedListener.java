package app.notes.listener;

import com.ixsafen.wordprocessor.notes.NoteEditorActivity;

public class NoteEditorAdFailedListener extends c.d.b.c.a.c_2
{
	/**
	 * The activity argument is not kept.
	 */
	public NoteEditorAdFailedListener(final NoteEditorActivity noteEditorActivity) {
	}
	
	/**
	 * Load errors are ignored; nothing is retried.
	 */
	public void c(final c.d.b.c.a.k loadAdError) {
	}
	
}
