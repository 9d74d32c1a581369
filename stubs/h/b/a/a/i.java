package h.b.a.a;

/** Stand-in for the billing library's store requests. */
public interface i {
}
