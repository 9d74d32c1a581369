package h.b.a.a;

/** Stand-in for the listener that the billing client puts around a flow's listener; it passes every answer on. */
public class g_2 implements o0 {

    public final f_2 billing;
    public final o0 listener;

    public g_2(f_2 billing, o0 listener) {
        this.billing = billing;
        this.listener = listener;
    }

    @Override
    public void a(Object result) {
        listener.a(result);
    }

    @Override
    public void b(int responseCode, Exception exception) {
        listener.b(responseCode, exception);
    }
}
