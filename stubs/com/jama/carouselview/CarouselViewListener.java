package com.jama.carouselview;

import android.view.View;

/** Stand-in for the carousel library's view listener: binds each item's view. */
public interface CarouselViewListener {

    void onBindView(View view, int position);
}
