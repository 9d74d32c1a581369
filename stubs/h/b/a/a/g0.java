package h.b.a.a;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for a purchase, read from the purchase JSON: a is its product id. */
public class g0 {

    public final String a;

    public g0(String data, String signature) throws JSONException {
        a = new JSONObject(data).getString("productId");
    }
}
