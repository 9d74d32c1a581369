package h.b.a.a;

/** Stand-in for the billing library's request listener: a on success, b on failure. */
public interface o0 {

    void a(Object result);

    void b(int responseCode, Exception exception);
}
