/*
 * Builds a menu dialog from dialog_more, optionally with a native ad, and forwards its share,
 * export, text, save and print taps to a MenuListener. A caller either passes the context and
 * listener to the constructor, or, after a restore, onCreate takes both from the host activity;
 * onCreateDialog needs them in place. The ad appears only if nativeAd was set before
 * onCreateDialog runs, because the ad view is built there once.
 */
package app.notes.listener;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.util.AppUtils;

import com.ixsafen.wordprocessor.PurchaseActivity;
import com.ixsafen.wordprocessor.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public class MoreOptionsDialog extends DialogFragment
{
	/**
	 * Set in onCreateDialog; the same AlertDialog is returned to the fragment.
	 */
	public AlertDialog dialog;
	public Context context;
	public MenuListener listener;
	
	/**
	 * Assigned from outside before the dialog is shown; while it is null, the ad container is left
	 * as the layout declares it.
	 */
	public NativeAd nativeAd;
	public FrameLayout adContainer;
	
	public MoreOptionsDialog(final Context context, final MenuListener listener) {
		this.context = context;
		this.listener = listener;
	}
	
	/**
	 * Used by the system to restore the dialog after a restart, such as a rotation.
	 */
	public MoreOptionsDialog() {
	}
	
	@Override
	public void onCreate(final Bundle bundle) {
		super.onCreate(bundle);
		// A restored dialog takes the activity it is shown on, which implements MenuListener.
		if (listener == null) {
			context = getActivity();
			listener = (MenuListener) getActivity();
		}
	}
	
	@Override
	public Dialog onCreateDialog(final Bundle bundle) {
		View container = View.inflate(getContext(), R.layout.dialog_more, null);
		// The builder uses the context field, which onCreate fills in for a restored dialog.
		final AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setView(container);
		dialog = builder.create();
		adContainer = container.findViewById(R.id.native_ad_container);
		if (nativeAd != null) {
			// The ad layout is inflated with the container's context and no parent, then added to
			// the container below.
			NativeAdView adView = (NativeAdView) ((LayoutInflater) adContainer.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.my_customised_ad, null);
			
			TextView textView = adView.findViewById(R.id.ad_headline);
			textView.setText(nativeAd.getHeadline());
			adView.setHeadlineView(textView);
			
			textView = adView.findViewById(R.id.ad_call_to_action);
			textView.setText(nativeAd.getCallToAction());
			adView.setCallToActionView(textView);
			
			TextView adDetail = adView.findViewById(R.id.ad_detail);
			adDetail.setText(nativeAd.getBody());
			adView.setBodyView(adDetail);
			
			ImageView adIcon = adView.findViewById(R.id.ad_icon);
			adView.setIconView(adIcon);
			// The icon view is hidden when the ad has no icon and shown with its drawable otherwise.
			if (nativeAd.getIcon() == null) {
				adView.getIconView().setVisibility(View.GONE);
			} else {
				((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
				adView.getIconView().setVisibility(View.VISIBLE);
			}
			MediaView mediaView = adView.findViewById(R.id.ad_media);
			adView.setMediaView(mediaView);
			mediaView.setOnHierarchyChangeListener(new AdChildViewListener(this));
			
			// setNativeAd comes after every asset view is registered, so the ad is attached with
			// all of them known; removeAllViews keeps at most one ad view in the container.
			adView.setNativeAd(nativeAd);
			adContainer.removeAllViews();
			adContainer.addView(adView);
		}
		// view.findViewById searches only the tapped view's subtree, so each loading spinner must
		// sit inside its button's layout; nothing here hides it again, and none of these handlers
		// dismisses the dialog.
		container.findViewById(R.id.share_view).setOnClickListener(new View.OnClickListener() {
			public void onClick(final View view) {
				listener.onShareClicked();
				view.findViewById(R.id.share_rotate_loading).setVisibility(View.VISIBLE);
			}
		});
		container.findViewById(R.id.export_view).setOnClickListener(new View.OnClickListener() {
			public void onClick(final View view) {
				listener.onExportClicked();
				view.findViewById(R.id.export_rotate_loading).setVisibility(View.VISIBLE);
			}
		});
		container.findViewById(R.id.txt_view).setOnClickListener(new View.OnClickListener() {
			public void onClick(final View view) {
				listener.onTxtClicked();
				view.findViewById(R.id.txt_rotate_loading).setVisibility(View.VISIBLE);
			}
		});
		container.findViewById(R.id.save_view).setOnClickListener(new View.OnClickListener() {
			public void onClick(final View view) {
				listener.onSaveClicked();
			}
		});
		container.findViewById(R.id.print_view).setOnClickListener(new View.OnClickListener() {
			public void onClick(final View view) {
				// With AppUtils.enabled false, print is not forwarded and PurchaseActivity opens
				// instead.
				if (AppUtils.enabled) {
					listener.onPrintClicked();
				}
				else {
					startActivity(new Intent(context, PurchaseActivity.class));
				}
			}
		});
		// A transparent window background leaves only the inflated layout's own background
		// visible.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		return dialog;
	}
	
	/**
	 * The host activity must implement this when the dialog is restored, since onCreate casts
	 * getActivity() to it.
	 */
	public interface MenuListener
	{
		void onExportClicked();
		
		void onPrintClicked();
		
		void onSaveClicked();
		
		void onShareClicked();
		
		void onTxtClicked();
	}
}
