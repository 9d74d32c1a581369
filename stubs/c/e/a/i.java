package c.e.a;

import android.view.View;

/** Stand-in for the carousel library's view listener: binds each item's view. */
public interface i {

    void onBindView(View view, int position);
}
