package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import c.d.b.c.a.c_2;
import c.d.b.c.a.y.b_2;
import c.d.b.c.j.a.jg;

/**
 * Stand-in for the ads SDK's native ad loader (no ads SDK is served here): load() hands a plain
 * placeholder ad to the listener on the main thread, and c_4.f() tells whether that is pending.
 * adListener is kept for the failures that a real SDK reports; this stand-in has none.
 */
public class AdLoader {

    public final b_2.c_2 listener;
    public final c_2 adListener;
    public final LoadingState c_4 = new LoadingState();

    public AdLoader(b_2.c_2 listener, c_2 adListener) {
        this.listener = listener;
        this.adListener = adListener;
    }

    public void load() {
        c_4.loading = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                c_4.loading = false;
                listener.a(new jg("Ad", "A placeholder ad of the ads stand-in", "Open"));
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
