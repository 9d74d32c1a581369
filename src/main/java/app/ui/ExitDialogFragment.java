/*
 * Shows an exit confirmation that can carry a native ad, and finishes the main activity when the
 * user quits. The caller sets nativeAd before the dialog is created, and onCreateDialog binds it
 * into a small ad view inside the dialog's container. The listener field is also the way back to
 * the main activity: the quit button and onDismiss both cast it to MainActivityExitListener and
 * use its activity. After any dismissal the activity is asked to load another ad unless its
 * loader's check, kept as isLoading, is true.
 */
package app.ui;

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

import com.ixsafen.wordprocessor.MainActivity;
import com.ixsafen.wordprocessor.MainActivityExitListener;
import com.ixsafen.wordprocessor.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public class ExitDialogFragment extends DialogFragment {
    public ExitDialogListener listener;
    public Context context;
    public AlertDialog dialog;
    /**
     * Set from outside before the dialog is built; when null the container keeps its inflated
     * content. It is destroyed only on quit, and cancel leaves it alive.
     */
    public NativeAd nativeAd;
    public FrameLayout adContainer;

    /**
     * Has no methods; the only use of listener here is the cast to MainActivityExitListener.
     */
    public interface ExitDialogListener {}

    public ExitDialogFragment(Context context, ExitDialogListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Used by the system to restore the dialog after a restart, such as a rotation. */
    public ExitDialogFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored dialog takes the main screen it is shown on as context and listener.
        if (listener == null) {
            context = getActivity();
            listener = new MainActivityExitListener((MainActivity) getActivity());
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View mContentView = View.inflate(getContext(), R.layout.dialog_exit, null);
        // The builder uses the stored context while inflation uses getContext(); on a restored
        // dialog both come from the host activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(mContentView);
        dialog = builder.create();
        adContainer = mContentView.findViewById(R.id.native_ad_container);
        if (nativeAd != null) {
            LayoutInflater inflater = (LayoutInflater) adContainer.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent. Any earlier children are removed before it is added
            // below, so the container holds at most this one ad view.
            NativeAdView adView = (NativeAdView) inflater.inflate(R.layout.my_customised_ad_mini, null);

            TextView headlineView = adView.findViewById(R.id.ad_headline);
            headlineView.setText(nativeAd.getHeadline());
            adView.setHeadlineView(headlineView);

            TextView callToActionView = adView.findViewById(R.id.ad_call_to_action);
            callToActionView.setText(nativeAd.getCallToAction());
            adView.setCallToActionView(callToActionView);

            TextView bodyView = adView.findViewById(R.id.ad_detail);
            bodyView.setText(nativeAd.getBody());
            adView.setBodyView(bodyView);

            ImageView iconView = adView.findViewById(R.id.ad_icon);
            adView.setIconView(iconView);
            // An ad without an icon hides the icon view instead of leaving an empty gap.
            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            // Called after every asset view is registered, so the ad is bound to views that are
            // already filled.
            adView.setNativeAd(nativeAd);
            adContainer.removeAllViews();
            adContainer.addView(adView);
        }
        mContentView.findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mContentView.findViewById(R.id.quit_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (nativeAd != null) {
                    nativeAd.destroy();
                }
                ((MainActivityExitListener) listener).activity.finish();
            }
        });
        // A transparent window lets the layout's own background show instead of the default dialog
        // frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The status stays "Not loading" both when the activity has no loader and when the check
        // returns true.
        String nativeStatus = "Not loading";
        if (((MainActivityExitListener) listener).activity.nativeAdLoader != null) {
            boolean isLoading;
            try {
                isLoading = ((MainActivityExitListener) listener).activity.nativeAdLoader.c_4.f();
            } catch (RemoteException e) {
                c.d.b.c.c.a_2.y3("Failed to check if ad is loading.", e);
                isLoading = false;
            }
            if (!isLoading) {
                ((MainActivityExitListener) listener).activity.loadNativeAd();
                nativeStatus = "Loading";
            }
        }
        Log.d("Check Native", nativeStatus);
    }
}
