/*
 * Watches the ad media view's children and turns on adjustViewBounds for any ImageView added, so
 * its bounds follow the image's aspect ratio; removals and the constructor's dialog argument are
 * ignored.
 */
package app.notes.listener;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class AdChildViewListener implements ViewGroup.OnHierarchyChangeListener
{
	public AdChildViewListener(final MoreOptionsDialog moreOptionsDialog) {
	}
	
	public void onChildViewAdded(final View view, final View view2) {
		if (view2 instanceof ImageView) {
			((ImageView) view2).setAdjustViewBounds(true);
		}
	}
	
	public void onChildViewRemoved(final View view, final View view2) {
	}
}
