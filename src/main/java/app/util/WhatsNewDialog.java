package app.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.ixsafen.wordprocessor.R;

/**
 * Shows the bundled changelog in a WebView with a close button.
 */
public class WhatsNewDialog extends b.n.b.c_2 {

    public final Context context;
    public b.b.c.g_2 dialog;

    public WhatsNewDialog(Context context) {
        this.context = context;
    }

    @Override
    public void a0(Bundle savedInstanceState) {
        super.a0(savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public Dialog v0(Bundle savedInstanceState) {
        View view = View.inflate(j(), R.layout.dialog_whats_new, null);
        b.b.c.g_2.a_2 builder = new b.b.c.g_2.a_2(context);
        builder.d(view);
        dialog = builder.a();

        WebView webView = view.findViewById(R.id.web_view);
        webView.loadUrl("file:///android_asset/changelog.html");

        view.findViewById(R.id.close_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                u0(false, false);
            }
        });

        // A transparent window background means only the inflated layout is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }
}
