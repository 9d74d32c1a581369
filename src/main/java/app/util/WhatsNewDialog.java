/*
 * A dialog fragment that shows the bundled changelog.html asset in a WebView inside an alert
 * dialog with a transparent window background; its close button dismisses it. The context from the
 * constructor builds the dialog. After a restart, that context comes from the host activity in
 * onCreate, which runs before onCreateDialog needs it.
 */
package app.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ixsafen.wordprocessor.R;

public class WhatsNewDialog extends DialogFragment {

    public Context context;
    public AlertDialog dialog;

    public WhatsNewDialog(Context context) {
        this.context = context;
    }

    /** Used by the system to restore the dialog after a restart, such as a rotation. */
    public WhatsNewDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored dialog takes the activity it is shown on as context.
        if (context == null) {
            context = getActivity();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Only passes the call on to DialogFragment; nothing else happens on dismiss.
        super.onDismiss(dialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.dialog_whats_new, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        dialog = builder.create();

        WebView webView = view.findViewById(R.id.web_view);
        webView.loadUrl("file:///android_asset/changelog.html");

        view.findViewById(R.id.close_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Removes the default dialog window background so only the inflated layout is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }
}
