package com.google.android.gms.ads;

/** Stand-in for the ads SDK's ad listener: told why an ad failed to load. */
public abstract class AdListener {

    /**
     * Only this callback is declared here, while the SDK's AdListener also has onAdLoaded,
     * onAdClicked and other empty callbacks.
     */
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
