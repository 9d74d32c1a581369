package h.b.a.a;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;

/**
 * Stand-in for the billing library's checkout of an activity: the purchase flows g by request
 * code, started through i as activities for result.
 */
public class a_2 {

    public static final int DEFAULT_REQUEST_CODE = 51966;

    public final SparseArray<i0> g = new SparseArray<>();
    public final f_2 b;
    public final x i;

    public a_2(final Activity activity, f_2 billing) {
        b = billing;
        i = new x() {
            @Override
            public void a(Intent intent, int requestCode) {
                activity.startActivityForResult(intent, requestCode);
            }
        };
    }

    /** Starts the checkout; the stand-in has no connection to open. */
    public void b() {
    }

    /** Hands the store requests to the listener. */
    public void c(o.b_2 listener) {
        listener.a(b.new k());
    }

    /** The purchase flow stored under the default request code. */
    public i0 d() {
        i0 flow = g.get(DEFAULT_REQUEST_CODE);
        if (flow == null) {
            throw new IllegalStateException("No purchase flow for request code " + DEFAULT_REQUEST_CODE);
        }
        return flow;
    }

    /** Stops the checkout, ending its flows. */
    public void e() {
        g.clear();
    }

    /** The inventory that loads what is owned and the prices. */
    public y a() {
        return new d_2();
    }
}
