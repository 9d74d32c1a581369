package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Stand-in for the ads SDK's native ad loader (no ads SDK is served here): load() hands a plain
 * placeholder ad to the listener on the main thread, and c_4.f() tells whether that is pending.
 * adListener is kept for the failures that a real SDK reports; this stand-in has none.
 */
public class AdLoader {

    public final NativeAd.OnNativeAdLoadedListener listener;
    public final AdListener adListener;
    public final LoadingState c_4 = new LoadingState();

    public AdLoader(NativeAd.OnNativeAdLoadedListener listener, AdListener adListener) {
        this.listener = listener;
        this.adListener = adListener;
    }

    /**
     * Unlike the SDK's loadAd(AdRequest), which can fail, this takes no request and always posts
     * one fixed ad to the main looper.
     */
    public void load() {
        c_4.loading = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                c_4.loading = false;
                listener.onNativeAdLoaded(new NativeAd("Ad", "A placeholder ad of the ads stand-in", "Open"));
            }
        });
    }

    public static class LoadingState {
        public boolean loading;

        public boolean f() throws RemoteException {
            return loading;
        }
    }
}
