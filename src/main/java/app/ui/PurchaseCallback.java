/*
 * Fills each carousel page with the icon at the same position in the activity's carouselIcons and
 * the text at that position in items.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixsafen.wordprocessor.PurchaseActivity;
import com.ixsafen.wordprocessor.R;
import com.jama.carouselview.CarouselViewListener;

public class PurchaseCallback implements CarouselViewListener {

    /**
     * Indexed in step with activity.carouselIcons; a position past the end of either array throws
     * ArrayIndexOutOfBoundsException.
     */
    public final String[] items;
    public final PurchaseActivity activity;

    public PurchaseCallback(PurchaseActivity activity, String[] items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onBindView(View view, int position) {
        ((ImageView) view.findViewById(R.id.carousel_icon)).setImageResource(activity.carouselIcons[position]);
        ((TextView) view.findViewById(R.id.carousel_text)).setText(items[position]);
    }
}
