package app.ui;

import com.ixsafen.wordprocessor.PurchaseActivity;

/**
 * Keeps the activity and the items array reference exactly as passed in.
 */
public class PurchaseCallback implements c.e.a.i {

    public final String[] items;
    public final PurchaseActivity activity;

    public PurchaseCallback(PurchaseActivity activity, String[] items) {
        this.activity = activity;
        this.items = items;
    }
}
