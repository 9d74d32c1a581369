package com.jama.carouselview;

import com.jama.carouselview.CarouselView;

/** Stand-in for the carousel library's autoplay: moves to the next item, then comes again. */
public class CarouselAutoPlay implements Runnable {

    public final CarouselView carouselView;

    public CarouselAutoPlay(CarouselView carouselView) {
        this.carouselView = carouselView;
    }

    @Override
    public void run() {
        if (carouselView.getSize() > 0) {
            carouselView.currentItem = (carouselView.currentItem + 1) % carouselView.getSize();
            carouselView.carouselRecyclerView.smoothScrollToPosition(carouselView.currentItem);
        }
        carouselView.autoPlayHandler.postDelayed(this, carouselView.getAutoPlayDelay());
    }
}
