package com.jama.carouselview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the carousel library's adapter: size items of the resource layout, each as wide
 * as the carousel, each bound by the listener. The stand-in draws no spacing and no offset.
 */
public class CarouselViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final CarouselViewListener listener;
    public final int resource;
    public final int size;

    public CarouselViewAdapter(CarouselViewListener listener, int resource, int size, RecyclerView recyclerView, int spacing, boolean center) {
        this.listener = listener;
        this.resource = resource;
        this.size = size;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(resource, parent, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        listener.onBindView(holder.itemView, position);
    }

    @Override
    public int getItemCount() {
        return size;
    }
}
