package h.b.a.a;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the purchase verifier: only purchases of SKUs that were sold pass. */
public class s implements k0 {

    public void a(List<g0> purchases, o0 listener) {
        List<g0> verified = new ArrayList<>();
        for (g0 purchase : purchases) {
            if (f_2.sold.contains(purchase.a)) {
                verified.add(purchase);
            }
        }
        listener.a(verified);
    }
}
