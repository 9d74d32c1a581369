package c.e.a;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the carousel library's adapter: size items of the resource layout, each as wide
 * as the carousel, each bound by the listener. spacing and center are kept as the carousel gave
 * them; the stand-in draws no gaps.
 */
public class h_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final i listener;
    public final int resource;
    public final int size;
    public final RecyclerView recyclerView;
    public final int spacing;
    public final boolean center;

    public h_2(i listener, int resource, int size, RecyclerView recyclerView, int spacing, boolean center) {
        this.listener = listener;
        this.resource = resource;
        this.size = size;
        this.recyclerView = recyclerView;
        this.spacing = spacing;
        this.center = center;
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
