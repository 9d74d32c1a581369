package h.b.a.a;

/** Stand-in for the billing library's purchase verifier type. */
public interface k0 {
}
