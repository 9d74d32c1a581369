package h.b.a.a;

/** Stand-in for the billing library's checkout, here only for its listener type. */
public class o {

    /** Told when the store requests can be made. */
    public interface b_2 {
        void a(i requests);
    }
}
