package app.notes.listener;

import com.google.android.gms.ads.nativead.NativeAd;
import com.ixsafen.wordprocessor.notes.NoteEditorActivity;

public class EditorAdLoadListener implements NativeAd.OnNativeAdLoadedListener
{
	public final NoteEditorActivity activity;
	
	public EditorAdLoadListener(final NoteEditorActivity activity) {
		this.activity = activity;
	}
	
	public void onNativeAdLoaded(final NativeAd nativeAd) {
		// An ad that arrives after the activity is destroyed is destroyed; an ad held
		// before is destroyed when the new one replaces it.
		if (activity.isDestroyed()) {
			nativeAd.destroy();
			return;
		}
		if (activity.nativeAd != null) {
			activity.nativeAd.destroy();
		}
		// The same ad is shared with the export sheet.
		activity.nativeAd = nativeAd;
		activity.exportSheet.nativeAd = nativeAd;
	}
}
