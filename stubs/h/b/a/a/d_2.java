package h.b.a.a;

import java.util.Collections;

/** Stand-in inventory: of the SKUs asked, those that were sold are owned. */
public class d_2 implements y {

    public void b(y.d_2 request, y.a_2 callback) {
        y.c_2 products = new y.c_2();
        for (String type : request.b) {
            y.b_2 product = new y.b_2();
            for (String sku : request.skus.getOrDefault(type, Collections.<String>emptyList())) {
                if (f_2.sold.contains(sku)) {
                    product.owned.add(sku);
                }
            }
            products.products.put(type, product);
        }
        callback.a(products);
    }
}
