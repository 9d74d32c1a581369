package h.b.a.a;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Stand-in for the billing library's inventory: what is owned, and the SKU details, by product type. */
public interface y {

    /** A request: the product types b, and the SKUs asked of each type. */
    class d_2 {
        public final List<String> b = new ArrayList<>();
        public final Map<String, List<String>> skus = new HashMap<>();

        public d_2 a(String type, String sku) {
            if (!skus.containsKey(type)) {
                skus.put(type, new ArrayList<String>());
            }
            skus.get(type).add(sku);
            return this;
        }
    }

    /** Told when the products have loaded. */
    interface a_2 {
        void a(c_2 products);
    }

    /** The loaded products, by type. */
    class c_2 {
        public final Map<String, b_2> products = new HashMap<>();

        public b_2 f(String type) {
            return products.get(type);
        }
    }

    /** The SKUs of one product type that are owned. */
    class b_2 {
        public final Set<String> owned = new HashSet<>();

        public boolean b(String sku) {
            return owned.contains(sku);
        }

        /** The SKU's details; the stand-in knows no price. */
        public u0 a(String sku) {
            return null;
        }
    }
}
