package h.b.a.a;

/** Stand-in for a SKU's details: b is its price. */
public class u0 {

    public String b;
}
