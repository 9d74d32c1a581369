package h.b.a.a;

import android.content.Intent;

/** Stand-in for what starts a purchase: an activity for result with the flow's request code. */
public interface x {

    void a(Intent intent, int requestCode);
}
