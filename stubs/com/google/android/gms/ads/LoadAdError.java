package com.google.android.gms.ads;

/** Stand-in for the ads SDK's load error. */
public class LoadAdError {

    /**
     * The SDK's LoadAdError gives its message through getMessage() along with a code, while this
     * stub has only a public field.
     */
    public final String message;

    public LoadAdError(String message) {
        this.message = message;
    }
}
