package c.d.b.c.a;

/** Stand-in for the ads SDK's load error. */
public class k {

    public final String message;

    public k(String message) {
        this.message = message;
    }
}
