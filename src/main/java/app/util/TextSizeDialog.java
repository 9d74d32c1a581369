/*
 * A dialog fragment that picks a text size with a seek bar and applies it to the note editor.
 * textSize holds the chosen index and follows the bar as it moves, with the label always showing
 * index plus one. Only the Done button copies the index to the activity and sends index plus one
 * to the editor as the font size. Dismissing the dialog any other way leaves the activity
 * unchanged.
 */
package app.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ixsafen.wordprocessor.R;
import com.ixsafen.wordprocessor.notes.NoteEditorActivity;

/**
 * Picks a text size as a 0-based index from 0 to 6, shown to the user as 1 to 7. listener must be
 * a NoteEditorActivity.TextSizeCallback.
 */
public class TextSizeDialog extends DialogFragment {

    public TextSizeListener listener;
    public int textSize;
    public SeekBar seekBar;
    public Context context;

    public TextSizeDialog(Context context, TextSizeListener listener, int textSize) {
        this.textSize = textSize;
        this.context = context;
        this.listener = listener;
    }

    /** Used by the system to restore the dialog after a restart, such as a rotation. */
    public TextSizeDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored dialog takes the editor it is shown on, and that editor's text size.
        if (listener == null) {
            // The cast means a restored dialog can only sit on a NoteEditorActivity. Any other
            // host throws ClassCastException.
            NoteEditorActivity activity = (NoteEditorActivity) getActivity();
            context = activity;
            listener = new NoteEditorActivity.TextSizeCallback(activity);
            textSize = activity.textSize;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.dialog_text_size, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView sizeText = (TextView) view.findViewById(R.id.size_tv);
        seekBar = (SeekBar) view.findViewById(R.id.strokeBar);
        seekBar.incrementProgressBy(1);
        // A maximum of 6 with steps of 1 gives seven positions, 0 to 6.
        seekBar.setMax(6);
        // Progress is set before the change listener is attached, so this first value does not run
        // the listener. The label is set directly on the next line instead.
        seekBar.setProgress(textSize);
        sizeText.setText(getString(R.string.text_size) + String.valueOf(textSize + 1));

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Example: dragging to position 3 stores 3 and shows 4.
                textSize = progress;
                sizeText.setText(getString(R.string.text_size) + String.valueOf(textSize + 1));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        view.findViewById(R.id.done_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NoteEditorActivity activity = ((NoteEditorActivity.TextSizeCallback) listener).activity;
                // Stores the index on the activity and applies index plus one, so position 0 gives
                // font size 1 and position 6 gives font size 7.
                activity.textSize = textSize;
                activity.editor.setFontSize(textSize + 1);
                dismiss();
            }
        });

        return dialog;
    }

    public interface TextSizeListener {
    }
}
