package h.b.a.a;

/** Stand-in for the billing library's base request listener. */
public abstract class t implements o0 {
}
