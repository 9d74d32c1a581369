package c.e.a;

import com.jama.carouselview.CarouselView;

/** Stand-in for the carousel library's autoplay: moves to the next item, then comes again. */
public class g_2 implements Runnable {

    public final CarouselView carouselView;

    public g_2(CarouselView carouselView) {
        this.carouselView = carouselView;
    }

    @Override
    public void run() {
        if (carouselView.getSize() > 0) {
            carouselView.currentItem = (carouselView.currentItem + 1) % carouselView.getSize();
            carouselView.d.smoothScrollToPosition(carouselView.currentItem);
        }
        carouselView.n.postDelayed(this, carouselView.getAutoPlayDelay());
    }
}
