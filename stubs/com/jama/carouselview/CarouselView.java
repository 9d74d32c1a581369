package com.jama.carouselview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.jama.carouselview.enums.IndicatorAnimationType;
import com.jama.carouselview.enums.OffsetType;

/**
 * Stand-in for the carousel library's view (no registry serves it): a horizontal RecyclerView
 * whose layout manager, adapter and autoplay its host sets up. isResourceSet tells that an item
 * layout was given, enableSnapping that snapHelper snaps one item at a time.
 */
public class CarouselView extends FrameLayout {

    public final RecyclerView carouselRecyclerView;
    public CarouselLinearLayoutManager layoutManager;
    public final PagerSnapHelper snapHelper = new PagerSnapHelper();
    public boolean enableSnapping = true;
    public final Handler autoPlayHandler = new Handler(Looper.getMainLooper());
    public boolean isResourceSet;
    public int currentItem;
    private int resource;
    private int size;
    private CarouselViewListener listener;
    private OffsetType offset = OffsetType.START;

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        carouselRecyclerView = new RecyclerView(context);
        addView(carouselRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setResource(int resource) {
        this.resource = resource;
        isResourceSet = true;
    }

    public int getResource() {
        return resource;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getSize() {
        return size;
    }

    /** The stand-in draws no indicator. */
    public void setIndicatorAnimationType(IndicatorAnimationType type) {
    }

    public void setCarouselOffset(OffsetType offset) {
        this.offset = offset;
    }

    public OffsetType getCarouselOffset() {
        return offset;
    }

    public void setCarouselViewListener(CarouselViewListener listener) {
        this.listener = listener;
    }

    public CarouselViewListener getCarouselViewListener() {
        return listener;
    }

    public boolean getScaleOnScroll() {
        return false;
    }

    public int getSpacing() {
        return 0;
    }

    public long getAutoPlayDelay() {
        return 3500;
    }
}
