package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the ads SDK's native ad (no ads SDK is served here): the fixed assets that the ad
 * dialogs show, and the icon, null when the ad has none.
 */
public class NativeAd {

    public final String headline;
    public final String body;
    public final String callToAction;
    public Image icon;
    public boolean destroyed;

    public NativeAd(String headline, String body, String callToAction) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
    }

    /**
     * Only sets the destroyed flag, unlike the ads SDK, whose destroy releases the ad's resources.
     */
    public void destroy() {
        destroyed = true;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getHeadline() {
        return headline;
    }

    public Image getIcon() {
        return icon;
    }

    /** An ad's image. */
    public static class Image {
        public Drawable drawable;

        public Drawable getDrawable() {
            return drawable;
        }
    }

    /** Told when a native ad has loaded. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
