package app.notes.listener;

import com.ixsafen.wordprocessor.notes.NoteViewActivity;

public class NoteViewAdLoadListener implements c.d.b.c.a.y.b_2.c_2
{
	public final NoteViewActivity activity;
	
	public NoteViewAdLoadListener(final NoteViewActivity activity) {
		this.activity = activity;
	}
	
	public void a(final c.d.b.c.a.y.b_2 nativeAd) {
		// If the activity is destroyed and an earlier ad is held, a() is called on that ad and the
		// new one is dropped.
		if (activity.isDestroyed()) {
			if (activity.adLoaderHolder != null) {
				activity.adLoaderHolder.a();
				return;
			}
		}
		activity.adLoaderHolder = nativeAd;
		// The same ad is shared with the bottom sheet.
		activity.bottomSheet.nativeAd = nativeAd;
	}
}
