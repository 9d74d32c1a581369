package app.notes.listener;

import com.google.android.gms.ads.nativead.NativeAd;
import com.ixsafen.wordprocessor.notes.NoteViewActivity;

public class NoteViewAdLoadListener implements NativeAd.OnNativeAdLoadedListener
{
	public final NoteViewActivity activity;
	
	public NoteViewAdLoadListener(final NoteViewActivity activity) {
		this.activity = activity;
	}
	
	public void onNativeAdLoaded(final NativeAd nativeAd) {
		// An ad that arrives after the activity is destroyed is destroyed; an ad held
		// before is destroyed when the new one replaces it.
		if (activity.isDestroyed()) {
			nativeAd.destroy();
			return;
		}
		if (activity.adLoaderHolder != null) {
			activity.adLoaderHolder.destroy();
		}
		activity.adLoaderHolder = nativeAd;
		// The same ad is shared with the bottom sheet.
		activity.bottomSheet.nativeAd = nativeAd;
	}
}
