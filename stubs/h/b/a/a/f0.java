package h.b.a.a;

import java.util.Arrays;
import java.util.List;

/** Stand-in for the billing library's product types. */
public class f0 {

    public static final List<String> a = Arrays.asList("inapp", "subs");
}
