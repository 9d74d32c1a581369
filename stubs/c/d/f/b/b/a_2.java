package c.d.f.b.b;

/** Stand-in for ML Kit's recognised text: b is the whole text. */
public class a_2 {

    public final String b;

    public a_2(String text) {
        this.b = text;
    }
}
