/*
 * Task failure callback that shows a short toast with the app's error string on
 * NoteEditorActivity; the exception itself is neither shown nor passed on.
 */
package app.notes.listener;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.ixsafen.wordprocessor.R;
import com.ixsafen.wordprocessor.notes.NoteEditorActivity;

public class ErrorToastListener implements OnFailureListener
{
	public final NoteEditorActivity activity;
	
	public ErrorToastListener(final NoteEditorActivity activity) {
		this.activity = activity;
	}
	
	public void onFailure(final Exception ex) {
		Toast.makeText(activity, activity.getString(R.string.error), Toast.LENGTH_SHORT).show();
	}
}
