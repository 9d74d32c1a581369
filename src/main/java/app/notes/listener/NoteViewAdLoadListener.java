package app.notes.listener;

import com.ixsafen.wordprocessor.notes.NoteViewActivity;

public class NoteViewAdLoadListener implements c.d.b.c.a.y.b_2.c_2
{
	public final NoteViewActivity activity;
	
	public NoteViewAdLoadListener(final NoteViewActivity activity) {
		this.activity = activity;
	}
	
	public void a(final c.d.b.c.a.y.b_2 nativeAd) {
		// An ad that arrives after the activity is destroyed is destroyed with a(); an ad held
		// before is destroyed when the new one replaces it.
		if (activity.isDestroyed()) {
			nativeAd.a();
			return;
		}
		if (activity.adLoaderHolder != null) {
			activity.adLoaderHolder.a();
		}
		activity.adLoaderHolder = nativeAd;
		// The same ad is shared with the bottom sheet.
		activity.bottomSheet.nativeAd = nativeAd;
	}
}
