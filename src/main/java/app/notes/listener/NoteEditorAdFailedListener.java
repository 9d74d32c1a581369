/*
 * Ad listener whose load-failure callback ignores the error, so a failed load changes nothing; the
 * constructor keeps no activity.
 */
package app.notes.listener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.ixsafen.wordprocessor.notes.NoteEditorActivity;

public class NoteEditorAdFailedListener extends AdListener
{
	public NoteEditorAdFailedListener(final NoteEditorActivity noteEditorActivity) {
	}
	
	public void onAdFailedToLoad(final LoadAdError loadAdError) {
	}
	
}
