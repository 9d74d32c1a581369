package app.notes.listener;

import com.ixsafen.wordprocessor.notes.NoteEditorActivity;

public class EditorAdLoadListener implements c.d.b.c.a.y.b_2.c_2
{
	public final NoteEditorActivity activity;
	
	public EditorAdLoadListener(final NoteEditorActivity activity) {
		this.activity = activity;
	}
	
	public void a(final c.d.b.c.a.y.b_2 nativeAd) {
		// If the activity is destroyed and an earlier ad is held, a() is called on that ad and the
		// new one is dropped.
		if (activity.isDestroyed()) {
			if (activity.interstitialAd != null) {
				activity.interstitialAd.a();
				return;
			}
		}
		// The same ad is shared with the export sheet.
		activity.interstitialAd = nativeAd;
		activity.exportSheet.nativeAd = nativeAd;
	}
}
