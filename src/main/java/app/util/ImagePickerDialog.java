package app.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ixsafen.wordprocessor.R;
import com.ixsafen.wordprocessor.notes.NoteEditorActivity;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Lets the user choose gallery or camera, optionally showing a native ad. listener must be a
 * NoteEditorActivity.ImagePickerCallback, otherwise the clicks and onDismiss throw
 * ClassCastException.
 */
public class ImagePickerDialog extends DialogFragment {

    public NativeAd nativeAd;
    public Context context;
    public AlertDialog dialog;
    public ImagePickerListener listener;
    public FrameLayout adContainer;


    public interface ImagePickerListener {
    }

    public ImagePickerDialog(Context context, ImagePickerListener listener){
        this.context = context;
        this.listener = listener;
    }

    /** Used by the system to restore the dialog after a restart, such as a rotation. */
    public ImagePickerDialog() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.dialog_image_picker_ocr, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        dialog = builder.create();

        adContainer = view.findViewById(R.id.native_ad_container);
        // nativeAd has to be set before the dialog is built. When it is null, the container stays
        // empty.
        if (nativeAd != null) {
            NativeAdView adView =
                    (NativeAdView) LayoutInflater.from(adContainer.getContext())
                            .inflate(R.layout.my_customised_ad_mini, null);

            // Set the ad assets.
            TextView headline = adView.findViewById(R.id.ad_headline);
            headline.setText(nativeAd.getHeadline());
            adView.setHeadlineView(headline);

            TextView callToAction = adView.findViewById(R.id.ad_call_to_action);
            callToAction.setText(nativeAd.getCallToAction());
            adView.setCallToActionView(callToAction);

            TextView detail = adView.findViewById(R.id.ad_detail);
            detail.setText(nativeAd.getBody());
            adView.setBodyView(detail);

            adView.setIconView((ImageView) adView.findViewById(R.id.ad_icon));
            // With no icon, the icon view is hidden so no empty slot is left.
            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView())
                        .setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            // This method tells the Google Mobile Ads SDK that you have finish populating your
            // native ad view with this native ad.
            adView.setNativeAd(nativeAd);
            // Add the NativeAdView into its native ad container.
            adContainer.removeAllViews();
            adContainer.addView(adView);
        }

        // Both buttons run the same steps in the same order before handing over to the activity:
        // dismiss(), then nativeAd.destroy() if an ad is present.
        view.findViewById(R.id.gallery_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (nativeAd != null)
                    nativeAd.destroy();
                ((NoteEditorActivity.ImagePickerCallback) listener).activity.openGallery();
            }
        });
        view.findViewById(R.id.camera_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (nativeAd != null)
                    nativeAd.destroy();
                ((NoteEditorActivity.ImagePickerCallback) listener).activity.openCamera();
            }
        });

        // A transparent window background means only the inflated layout is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored dialog takes the editor it is shown on as context and listener.
        if (listener == null) {
            context = getActivity();
            listener = new NoteEditorActivity.ImagePickerCallback((NoteEditorActivity) getActivity());
        }
    }

    /**
     * On dismissal, asks the activity to load a new ad unless its current one reports it is still
     * loading.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        NoteEditorActivity activity = ((NoteEditorActivity.ImagePickerCallback) listener).activity;
        boolean adLoading = false;
        // With no ad in the activity, nothing is loaded here.
        if (activity.nativeAdLoader != null) {
            try {
                adLoading = activity.nativeAdLoader.c_4.f();
            } catch (RemoteException remoteException) {
                // If the check fails it counts as not loading, so a reload is started.
                c.d.b.c.c.a_2.y3("Failed to check if ad is loading.", remoteException);
                adLoading = false;
            }
            if (!adLoading) {
                activity.loadNativeAd();
                Log.d("Check Native", "Loading");
            } else {
                Log.d("Check Native", "Not loading");
            }
        } else {
            Log.d("Check Native", "Not loading");
        }
    }
}
