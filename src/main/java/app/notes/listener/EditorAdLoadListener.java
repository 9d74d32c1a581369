package app.notes.listener;

import com.ixsafen.wordprocessor.notes.NoteEditorActivity;

public class EditorAdLoadListener implements c.d.b.c.a.y.b_2.c_2
{
	public final NoteEditorActivity activity;
	
	public EditorAdLoadListener(final NoteEditorActivity activity) {
		this.activity = activity;
	}
	
	public void a(final c.d.b.c.a.y.b_2 nativeAd) {
		// An ad that arrives after the activity is destroyed is destroyed with a(); an ad held
		// before is destroyed when the new one replaces it.
		if (activity.isDestroyed()) {
			nativeAd.a();
			return;
		}
		if (activity.interstitialAd != null) {
			activity.interstitialAd.a();
		}
		// The same ad is shared with the export sheet.
		activity.interstitialAd = nativeAd;
		activity.exportSheet.nativeAd = nativeAd;
	}
}
