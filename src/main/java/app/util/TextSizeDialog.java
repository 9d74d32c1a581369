package app.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixsafen.wordprocessor.R;
import com.ixsafen.wordprocessor.notes.NoteEditorActivity;
import com.ixsafen.wordprocessor.notes.NoteEditorActivity$TextSizeCallback;

/**
 * Picks a text size as a 0-based index from 0 to 6, shown to the user as 1 to 7. listener must be
 * a NoteEditorActivity$TextSizeCallback.
 */
public class TextSizeDialog extends b.n.b.c_2 {

    public TextSizeListener listener;
    public int textSize;
    public SeekBar seekBar;
    public Context context;

    public TextSizeDialog(Context context, TextSizeListener listener, int textSize) {
        this.textSize = textSize;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void a0(Bundle savedInstanceState) {
        super.a0(savedInstanceState);
    }

    @Override
    public Dialog v0(Bundle savedInstanceState) {
        View view = View.inflate(j(), R.layout.dialog_text_size, null);
        b.b.c.g_2.a_2 builder = new b.b.c.g_2.a_2(context);
        builder.d(view);
        b.b.c.g_2 dialog = builder.a();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView sizeText = (TextView) view.findViewById(R.id.size_tv);
        seekBar = (SeekBar) view.findViewById(R.id.strokeBar);
        seekBar.incrementProgressBy(1);
        // Seek range is 0 to 6, so textSize should be in that range when passed in.
        seekBar.setMax(6);
        seekBar.setProgress(textSize);
        // The label is one more than the index, so index 2 shows 3.
        sizeText.setText(x(R.string.text_size) + String.valueOf(textSize + 1));

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The change is held only in this dialog until done is tapped.
                textSize = progress;
                sizeText.setText(x(R.string.text_size) + String.valueOf(textSize + 1));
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
                // The activity stores the 0-based index, while the editor gets index + 1, so index
                // 2 sets font size 3.
                NoteEditorActivity activity = ((NoteEditorActivity$TextSizeCallback) listener).this$0;
                activity.textSize = textSize;
                activity.editor.setFontSize(textSize + 1);
                u0(false, false);
            }
        });

        return dialog;
    }

    public interface TextSizeListener {
    }
}
