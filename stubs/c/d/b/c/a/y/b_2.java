package c.d.b.c.a.y;

/**
 * Stand-in for the ads SDK's native ad (no ads SDK is served here): the assets that the ad
 * dialogs show.
 */
public abstract class b_2 {

    /** Destroys the ad. */
    public abstract void a();

    /** The body text. */
    public abstract String b();

    /** The call to action. */
    public abstract String c();

    /** The headline. */
    public abstract String d();

    /** Told when a native ad has loaded. */
    public interface c_2 {
        void a(b_2 nativeAd);
    }
}
