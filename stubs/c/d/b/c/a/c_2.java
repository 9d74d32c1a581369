package c.d.b.c.a;

/** Stand-in for the ads SDK's ad listener: c is told why an ad failed to load. */
public abstract class c_2 {

    public void c(k loadAdError) {
    }
}
