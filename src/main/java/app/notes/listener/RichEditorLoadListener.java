/*
 * Success callback for ML Kit text recognition that puts the recognized text into the editor:
 * after two <br> breaks when HTML exists, so "<p>a</p>" and "b" give "<p>a</p><br><br>b", or alone
 * when getHtml is null.
 */
package app.notes.listener;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.text.Text;
import com.ixsafen.wordprocessor.notes.NoteEditorActivity;

public class RichEditorLoadListener implements OnSuccessListener
{
	public final NoteEditorActivity activity;
	
	public RichEditorLoadListener(final NoteEditorActivity activity) {
		this.activity = activity;
	}
	
	public void onSuccess(final Object o) {
		final Text result = (Text) o;
		if (activity.editor.getHtml() != null) {
			activity.editor.setHtml(activity.editor.getHtml() + "<br><br>" + result.getText());
		}
		else {
			activity.editor.setHtml(result.getText());
		}
	}
}
