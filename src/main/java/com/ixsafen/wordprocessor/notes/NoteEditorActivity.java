/*
 * Edits a note in place: the title field and the rich HTML editor are filled from the "note" extra
 * when present, and saving writes currentNote into the "u_note" list of GsonPrefs, matched by its
 * date. Buttons open the text size dialog, an image picker whose result is run through text
 * recognition, a delete confirmation, and the options sheet, whose choices come back here through
 * MoreOptionsDialog.MenuListener. Back either saves at once or asks first, by the autosave
 * preference. Exports take their file name from the title and their content from the editor's HTML
 * turned into plain text.
 */
package com.ixsafen.wordprocessor.notes;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.notes.listener.DeleteConfirmListener;
import app.notes.listener.EditorAdLoadListener;
import app.notes.listener.ErrorToastListener;
import app.notes.listener.ExportRunnable;
import app.notes.listener.FinishActivityListener;
import app.notes.listener.MoreOptionsDialog;
import app.notes.listener.NoOpDialogListener;
import app.notes.listener.Note;
import app.notes.listener.NoteEditorAdFailedListener;
import app.notes.listener.RichEditorLoadListener;
import app.notes.listener.SaveDialogListener;
import app.util.AppUtils;
import app.util.FileUtils;
import app.util.GsonPrefs;
import app.util.ImagePickerDialog;
import app.util.TextSizeDialog;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.mlkit.vision.text.TextRecognizer;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;
import com.ixsafen.wordprocessor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

import jp.wasabeef.richeditor.RichEditor;

/**
 * Writes a new note, or edits the one in the "note" extra: saving, deleting, text size, text
 * read from a picked or taken image, and the options sheet (share, PDF, text file, save, print).
 */
public class NoteEditorActivity extends AppCompatActivity implements MoreOptionsDialog.MenuListener {

    /**
     * Request codes that onActivityResult uses to tell a gallery pick from a camera capture;
     * results with any other code are ignored there.
     */
    public static final int REQUEST_GALLERY = 1;
    public static final int REQUEST_CAMERA = 2;

    public RichEditor editor;
    public EditText title;
    /**
     * Null while the note has never been saved; saveNewNote sets it, and from then on every save
     * replaces the stored entry with the same date.
     */
    public Note currentNote;
    /**
     * Also read for the autosave flag when back is pressed.
     */
    public GsonPrefs noteStore;
    /** The 0-based index that TextSizeDialog shows; the editor's font size is one more. */
    public int textSize = 2;
    public AdLoader nativeAdLoader;
    /**
     * Handed to the image picker when it opens; still null if no ad has been stored yet.
     */
    public NativeAd nativeAd;
    /**
     * Kept as one instance so dismissSheet closes the same object that the more button showed.
     */
    public MoreOptionsDialog exportSheet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_editor);
        editor = findViewById(R.id.editor);
        title = findViewById(R.id.note_title);
        noteStore = new GsonPrefs(this);
        // getSerializableExtra returns null when the extra is absent, which marks a new note; the
        // title and editor then stay empty.
        currentNote = (Note) getIntent().getSerializableExtra("note");
        if (currentNote != null) {
            title.setText(currentNote.title);
            editor.setHtml(currentNote.editor);
        }
        // After a restart the sheet that the system restored is the one to close.
        exportSheet = (MoreOptionsDialog) getSupportFragmentManager().findFragmentByTag("more");
        if (exportSheet == null) {
            exportSheet = new MoreOptionsDialog(this, this);
        }

        findViewById(R.id.text_size_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens at the current textSize index.
                new TextSizeDialog(NoteEditorActivity.this, new TextSizeCallback(NoteEditorActivity.this), textSize)
                        .show(getSupportFragmentManager(), "text_size");
            }
        });
        findViewById(R.id.ocr_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePickerDialog imagePicker = new ImagePickerDialog(NoteEditorActivity.this,
                        new ImagePickerCallback(NoteEditorActivity.this));
                // The picker receives whatever ad is held at the moment of the click.
                imagePicker.nativeAd = nativeAd;
                imagePicker.show(getSupportFragmentManager(), "image_picker");
            }
        });
        findViewById(R.id.delete_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A note that was never saved has nothing to delete.
                if (currentNote == null) {
                    finish();
                    return;
                }
                // Deletion itself happens in DeleteConfirmListener; Cancel passes no listener, so
                // it only closes the dialog.
                new AlertDialog.Builder(NoteEditorActivity.this)
                        .setMessage(R.string.delete_confirm)
                        .setPositiveButton(R.string.delete, new DeleteConfirmListener(NoteEditorActivity.this))
                        .setNegativeButton(R.string.cancel, null)
                        .show();
            }
        });
        findViewById(R.id.more_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shown under the tag "more", the same tag onCreate looks up after a restart.
                exportSheet.show(getSupportFragmentManager(), "more");
            }
        });
        // Called last and overridable, so a subclass's loadNativeAd runs here, before the rest of
        // the subclass's own onCreate.
        loadNativeAd();
    }

    /** With autosave on ("k_sas", on by default) the note is saved and the editor closes. */
    @Override
    public void onBackPressed() {
        if (noteStore.prefs.getBoolean("k_sas", true)) {
            // The save listener is called directly with no dialog, so autosave runs the same code
            // as the Save button in the dialog below.
            new SaveDialogListener(this).onClick(null, 0);
        } else {
            // Three outcomes: Save through SaveDialogListener, Discard through
            // FinishActivityListener, or Cancel through NoOpDialogListener.
            new AlertDialog.Builder(this)
                    .setMessage(R.string.save_changes)
                    .setPositiveButton(R.string.save, new SaveDialogListener(this))
                    .setNegativeButton(R.string.discard, new FinishActivityListener(this))
                    .setNeutralButton(R.string.cancel, new NoOpDialogListener(this))
                    .show();
        }
    }

    public void saveNewNote() {
        // A fresh note whose identity is the current time in milliseconds as a decimal string,
        // such as "1700000000000"; updateCurrentNote then fills it and stores it.
        currentNote = new Note();
        currentNote.date = String.valueOf(System.currentTimeMillis());
        updateCurrentNote();
    }

    /** Stores the title and text in currentNote, replacing the stored note of the same date. */
    public void updateCurrentNote() {
        currentNote.title = title.getText().toString();
        currentNote.editor = editor.getHtml();
        // The whole list is read, changed and written back, so every save rewrites all stored
        // notes.
        ArrayList<Object> notes = noteStore.getList("u_note", Note.class);
        // Removing any entry with the same date before adding keeps one entry per note, and the
        // saved note moves to the end. Example: stored [A, B], saving A again gives [B, A].
        notes.removeIf(note -> ((Note) note).date.equals(currentNote.date));
        notes.add(currentNote);
        noteStore.putList("u_note", notes);
    }

    public void loadNativeAd() {
        nativeAdLoader = new AdLoader(new EditorAdLoadListener(this), new NoteEditorAdFailedListener(this));
        nativeAdLoader.load();
    }

    public void openGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_GALLERY);
    }

    public void openCamera() {
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    /** The picked or taken image goes to the text recognizer, whose text is appended to the note. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, results without data and unrelated request codes all return before any
        // file is touched.
        if (resultCode != RESULT_OK || data == null || (requestCode != REQUEST_GALLERY && requestCode != REQUEST_CAMERA)) {
            return;
        }
        // One fixed cache file is reused for every recognition, so each new image overwrites the
        // previous one.
        File image = new File(getCacheDir(), "ocr_image");
        try {
            if (requestCode == REQUEST_GALLERY) {
                try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                    // REPLACE_EXISTING is needed because Files.copy fails when the target file
                    // already exists from an earlier pick.
                    Files.copy(in, image.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            } else {
                // The camera result carries a Bitmap in the "data" extra, written out as PNG so
                // both sources end up as the same file.
                try (FileOutputStream out = new FileOutputStream(image)) {
                    ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
            // The recognized text arrives through RichEditorLoadListener; a recognition failure
            // goes to the same error listener used for file errors.
            TextRecognizer.process(image)
                    .addOnSuccessListener(new RichEditorLoadListener(this))
                    .addOnFailureListener(new ErrorToastListener(this));
        } catch (IOException e) {
            // A failed copy or write skips recognition and is reported through the error listener
            // directly.
            new ErrorToastListener(this).onFailure(e);
        }
    }

    public static void dismissSheet(NoteEditorActivity activity) {
        // Only an attached sheet is dismissed, so every option handler can call this whether or
        // not the sheet is showing.
        if (activity.exportSheet.isAdded()) {
            activity.exportSheet.dismiss();
        }
    }

    /** The title with "/" as "_", or "note" when it is blank: the name of the exported files. */
    public String fileName() {
        // Trimmed first, so a title of spaces counts as blank. Every "/" is replaced because it
        // would split the exported name into path parts. Example: "Trip/Plan " becomes
        // "Trip_Plan", and "   " becomes "note".
        String name = title.getText().toString().trim();
        return name.isEmpty() ? "note" : name.replace("/", "_");
    }

    public String plainText() {
        // An editor with no HTML yields an empty string instead of calling the converter.
        return editor.getHtml() == null ? "" : AppUtils.htmlToText(editor.getHtml());
    }

    @Override
    public void onShareClicked() {
        // Sent straight to startActivity with no chooser; the subject is the raw title, not
        // fileName().
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, title.getText().toString());
        share.putExtra(Intent.EXTRA_TEXT, plainText());
        startActivity(share);
        dismissSheet(this);
    }

    /** Writes the note to a PDF, then saves it to Documents and closes the sheet. */
    @Override
    public void onExportClicked() {
        // The PDF goes to the cache directory under the derived name, and an earlier export with
        // the same title is overwritten.
        File pdf = new File(getCacheDir(), fileName() + ".pdf");
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            Document document = new Document();
            // The writer must be attached before open; close finishes the PDF before the try block
            // closes the stream itself.
            PdfWriter.getInstance(document, out);
            document.open();
            document.add(new Paragraph(title.getText().toString()));
            document.add(new Paragraph(plainText()));
            document.close();
            // ExportRunnable receives the file only after the document has been closed.
            runOnUiThread(new ExportRunnable(this, pdf));
        } catch (IOException | DocumentException e) {
            new ErrorToastListener(this).onFailure(e);
        }
    }

    /** Saves the plain text to Documents: through MediaStore from API 29, as a file below that. */
    @Override
    public void onTxtClicked() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Example: a note titled "Trip" is written as "Trip.txt", and the success toast ends
            // with that name.
            String file = fileName() + ".txt";
            try {
                FileUtils.writeTextToMediaStore(this, plainText(), "text/plain", file, null);
                Toast.makeText(this, getString(R.string.saved_to_info) + file, Toast.LENGTH_LONG).show();
            } catch (IOException e) {
                new ErrorToastListener(this).onFailure(e);
            }
        } else {
            // Below API 29 the name is passed without the ".txt" extension.
            FileUtils.saveTextToDocuments(this, fileName(), plainText());
        }
        // Closes the sheet on both branches, also after a failed write.
        dismissSheet(this);
    }

    @Override
    public void onSaveClicked() {
        // The first Save creates the stored note; later saves find currentNote set and replace
        // that same entry.
        if (currentNote == null) {
            saveNewNote();
        } else {
            updateCurrentNote();
        }
        dismissSheet(this);
    }

    @Override
    public void onPrintClicked() {
        PrintManager printManager = (PrintManager) getSystemService(PRINT_SERVICE);
        // The print job name and the adapter's document name are both fileName(); the print
        // attributes are left at their defaults.
        printManager.print(fileName(), editor.createPrintDocumentAdapter(fileName()), new PrintAttributes.Builder().build());
        dismissSheet(this);
    }

    /** The image picker's listener: activity is the editor that opens the gallery or the camera. */
    public static class ImagePickerCallback implements ImagePickerDialog.ImagePickerListener {

        public final NoteEditorActivity activity;

        public ImagePickerCallback(NoteEditorActivity activity) {
            this.activity = activity;
        }
    }

    /** The text size dialog's listener: activity is the editor whose size the dialog sets. */
    public static class TextSizeCallback implements TextSizeDialog.TextSizeListener {

        public final NoteEditorActivity activity;

        public TextSizeCallback(NoteEditorActivity activity) {
            this.activity = activity;
        }
    }
}
