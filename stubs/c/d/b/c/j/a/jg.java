package c.d.b.c.j.a;

import android.graphics.drawable.Drawable;

import c.d.b.c.a.y.b_2;

/**
 * Stand-in for the ads SDK's native ad implementation: fixed assets, and c_4 the icon, null when
 * the ad has none.
 */
public class jg extends b_2 {

    public final String headline;
    public final String body;
    public final String callToAction;
    public Icon c_4;
    public boolean destroyed;

    public jg(String headline, String body, String callToAction) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
    }

    @Override
    public void a() {
        destroyed = true;
    }

    @Override
    public String b() {
        return body;
    }

    @Override
    public String c() {
        return callToAction;
    }

    @Override
    public String d() {
        return headline;
    }

    /** An ad's icon: b is its drawable. */
    public static class Icon {
        public Drawable b;
    }
}
