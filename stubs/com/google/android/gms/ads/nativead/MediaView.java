package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for the ads SDK's media view: an empty frame, since the stand-in ads have no media. */
public class MediaView extends FrameLayout {

    /**
     * Shows nothing, unlike the SDK's MediaView, which renders the ad's image or video.
     */
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
