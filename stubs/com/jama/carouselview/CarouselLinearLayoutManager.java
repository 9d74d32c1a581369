package com.jama.carouselview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** Stand-in for the carousel library's layout manager: H offsets items to the start, I scales them on scroll. */
public class CarouselLinearLayoutManager extends LinearLayoutManager {

    public boolean H;
    public boolean I;

    public CarouselLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
