package h.b.a.a;

import android.content.Intent;

import java.util.List;

/**
 * Stand-in for a purchase flow: the purchase goes out as an activity started for result with the
 * flow's request code, and the answer reaches the listener through d, e or a verified b_2.
 */
public class i0 {

    public static final String ACTION_PURCHASE = "h.b.a.a.PURCHASE";

    public final x a;
    public final int b;
    public final o0 listener;
    public final k0 c;

    public i0(x host, int requestCode, o0 listener, k0 verifier) {
        this.a = host;
        this.b = requestCode;
        this.listener = listener;
        this.c = verifier;
    }

    public void start(String type, String sku) {
        a.a(new Intent(ACTION_PURCHASE).putExtra("ITEM_TYPE", type).putExtra("ITEM_ID", sku), b);
    }

    /** The purchase failed or was cancelled with this response code. */
    public void d(int responseCode) {
        listener.b(responseCode, new Exception("Purchase ended with response code " + responseCode));
    }

    /** The answer could not be read. */
    public void e(Exception exception) {
        listener.b(10001, exception);
    }

    /** Hands the verified purchase on to the flow's listener. */
    public class b_2 implements o0 {

        public b_2(Object unused) {
        }

        @Override
        public void a(Object verified) {
            List<?> purchases = (List<?>) verified;
            if (purchases.isEmpty()) {
                listener.b(10002, new Exception("The purchase could not be verified"));
            } else {
                listener.a(purchases.get(0));
            }
        }

        @Override
        public void b(int responseCode, Exception exception) {
            listener.b(responseCode, exception);
        }
    }
}
