package com.jama.carouselview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import c.e.a.i;
import c.e.a.l.a_2;
import c.e.a.l.b_2;

/**
 * Stand-in for the carousel library's view (no registry serves it): a horizontal RecyclerView d
 * whose layout manager e, adapter and autoplay its host sets up. t tells that an item layout was
 * given, k_2 that j snaps one item at a time, and n runs the autoplay.
 */
public class CarouselView extends FrameLayout {

    public final Context b;
    public final RecyclerView d;
    public CarouselLinearLayoutManager e;
    public final Snap j = new Snap();
    public boolean k_2 = true;
    public final Handler n = new Handler(Looper.getMainLooper());
    public boolean t;
    public int currentItem;
    private int resource;
    private int size;
    private i listener;
    private b_2 offset = b_2.START;

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        b = context;
        d = new RecyclerView(context);
        addView(d, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setResource(int resource) {
        this.resource = resource;
        t = true;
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
    public void setIndicatorAnimationType(a_2 type) {
    }

    public void setCarouselOffset(b_2 offset) {
        this.offset = offset;
    }

    public b_2 getCarouselOffset() {
        return offset;
    }

    public void setCarouselViewListener(i listener) {
        this.listener = listener;
    }

    public i getCarouselViewListener() {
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

    /** Snaps the carousel to one item at a time. */
    public static class Snap extends PagerSnapHelper {
        public void a(RecyclerView recyclerView) {
            attachToRecyclerView(recyclerView);
        }
    }
}
