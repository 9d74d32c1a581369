package h.b.a.a;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the billing library's client; billing is not rebuilt here. It answers unpaid:
 * nothing is owned and no price is known. Only the SKUs that a test's own call puts in sold count
 * as owned or bought.
 */
public class f_2 {

    /** The library's logger; PurchaseActivity only checks that it is there. */
    public static final Object p = new Object();

    /** SKUs that a test's own call sold; empty otherwise. */
    public static final Set<String> sold = new HashSet<>();

    public final Configuration d = new Configuration();
    public final Verification c = new Verification();

    public static class Configuration {
        /** Whether bought purchases are cached; the stand-in keeps no cache. */
        public boolean e() {
            return false;
        }
    }

    public static class Verification {
        public final k0 c = new s();
    }

    /** Requests to the store, handed to the listener of a_2.c. */
    public class k implements i {
        /** Starts the purchase of sku through the flow; the stand-in sends no payload. */
        public void b(String type, String sku, String payload, i0 flow) {
            flow.start(type, sku);
        }
    }
}
