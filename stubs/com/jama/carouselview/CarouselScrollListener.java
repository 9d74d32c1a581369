/*
 * Records the first fully visible item as current once scrolling goes idle, and leaves it
 * unchanged when no item is fully visible.
 */
package com.jama.carouselview;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jama.carouselview.CarouselView;

/** Stand-in for the carousel library's scroll listener: a swipe that settles sets the current item. */
public class CarouselScrollListener extends RecyclerView.OnScrollListener {

    public final CarouselView carouselView;

    public CarouselScrollListener(CarouselView carouselView) {
        this.carouselView = carouselView;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        if (newState == RecyclerView.SCROLL_STATE_IDLE && position != RecyclerView.NO_POSITION) {
            carouselView.currentItem = position;
        }
    }
}
