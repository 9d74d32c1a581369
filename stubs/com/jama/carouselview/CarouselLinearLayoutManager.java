package com.jama.carouselview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** Stand-in for the carousel library's layout manager: isOffsetStart offsets items to the start, scaleOnScroll scales them on scroll. */
public class CarouselLinearLayoutManager extends LinearLayoutManager {

    public boolean isOffsetStart;
    public boolean scaleOnScroll;

    public CarouselLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
