/*
 * Tests NoteEditorActivity end to end: saving a new note on back and updating it on reopen,
 * confirmed delete, and the save, discard or cancel dialog when autosave is off. It also covers
 * the text-size dialog, text recognition from a picked image, share, PDF and TXT export, and
 * printing behind the paywall. Notes are read back through GsonPrefs under the u_note key, so each
 * check sees what the activity actually stored. Helpers restart the editor under an open dialog to
 * check that each dialog fragment survives recreation and still works.
 */
package com.ixsafen.wordprocessor.notes;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.notes.listener.Note;
import app.util.AppUtils;
import app.util.GsonPrefs;
import app.util.TextSizeDialog;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.ixsafen.wordprocessor.MainActivityTest;
import com.ixsafen.wordprocessor.PurchaseActivity;
import com.ixsafen.wordprocessor.R;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NoteEditorActivityTest {

    /**
     * Without a note extra the editor opens a new, empty note; with one, it edits that note.
     */
    static NoteEditorActivity open(Note note) {
        Intent intent = new Intent();
        if (note != null) {
            intent.putExtra("note", note);
        }
        NoteEditorActivity activity = Robolectric.buildActivity(NoteEditorActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** Opens a new note, taps the button that shows a dialog, and restarts the editor under it. */
    static NoteEditorActivity restartShowing(int button) {
        // Tap, idle so the dialog fragment is added, then recreate as on rotation; callers find
        // the restored dialog by its tag.
        ActivityController<NoteEditorActivity> controller = Robolectric.buildActivity(NoteEditorActivity.class).setup();
        controller.get().findViewById(button).performClick();
        shadowOf(getMainLooper()).idle();
        return MainActivityTest.restart(controller);
    }

    static List<Object> stored(Activity activity) {
        return new GsonPrefs(activity).getList("u_note", Note.class);
    }

    /**
     * Opens a new note and fills its title view and HTML editor; callers then leave it or act on
     * it.
     */
    static NoteEditorActivity write(String title, String html) {
        NoteEditorActivity activity = open(null);
        activity.title.setText(title);
        activity.editor.setHtml(html);
        return activity;
    }

    @Test
    public void newNoteIsSavedOnLeavingAndAnEditUpdatesIt() {
        NoteEditorActivity activity = write("Shopping", "<p>Milk</p>");
        // With autosave at its default, back both finishes the editor and stores the note.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        List<Object> notes = stored(activity);
        assertEquals(1, notes.size());
        Note saved = (Note) notes.get(0);
        assertEquals("Shopping", saved.title);
        assertEquals("<p>Milk</p>", saved.editor);

        NoteEditorActivity again = open(saved);
        assertEquals("Shopping", again.title.getText().toString());
        again.editor.setHtml("<p>Milk and eggs</p>");
        again.onBackPressed();
        notes = stored(again);
        assertEquals(1, notes.size());
        // The same date and still one entry show that the edit replaced the stored note instead of
        // adding a second.
        assertEquals(saved.date, ((Note) notes.get(0)).date);
        assertEquals("<p>Milk and eggs</p>", ((Note) notes.get(0)).editor);
    }

    @Test
    public void deleteRemovesTheNoteOnlyAfterConfirming() {
        NoteEditorActivity first = write("Old", "<p>x</p>");
        first.onBackPressed();
        NoteEditorActivity activity = open((Note) stored(first).get(0));
        activity.findViewById(R.id.delete_button).performClick();
        // The first tap only asks; the note stays stored until the dialog's positive button is
        // pressed.
        assertEquals(1, stored(activity).size());
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(0, stored(activity).size());
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.deleted), ShadowToast.getTextOfLatestToast());
    }

    /** Leaves with autosave off and presses the given button of the dialog that asks. */
    static NoteEditorActivity leaveWithoutAutosave(int button) {
        NoteEditorActivity activity = write("Draft", "<p>text</p>");
        // k_sas false in the note store's preferences turns autosave off, so back asks instead of
        // saving.
        activity.noteStore.prefs.edit().putBoolean("k_sas", false).commit();
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    @Test
    public void withoutAutosaveLeavingAsksToSaveDiscardOrCancel() {
        // Storage persists across the three calls in this test. Save stores the first Draft (1),
        // Discard adds nothing (still 1), and Cancel neither adds nor finishes (still 1).
        NoteEditorActivity saved = leaveWithoutAutosave(AlertDialog.BUTTON_POSITIVE);
        assertTrue(saved.isFinishing());
        assertEquals(1, stored(saved).size());

        NoteEditorActivity discarded = leaveWithoutAutosave(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(discarded.isFinishing());
        assertEquals(1, stored(discarded).size());

        NoteEditorActivity cancelled = leaveWithoutAutosave(AlertDialog.BUTTON_NEUTRAL);
        assertFalse(cancelled.isFinishing());
        assertEquals(1, stored(cancelled).size());
    }

    @Test
    public void textSizeDoneSetsTheEditorFontSize() {
        NoteEditorActivity activity = restartShowing(R.id.text_size_button);
        // Under Robolectric the WebView loads no page, so onPageFinished is called by hand to let
        // the editor act as loaded.
        shadowOf(activity.editor).getWebViewClient().onPageFinished(activity.editor, "file:///android_asset/editor.html");
        TextSizeDialog dialog = (TextSizeDialog) activity.getSupportFragmentManager().findFragmentByTag("text_size");
        ((SeekBar) dialog.getDialog().findViewById(R.id.strokeBar)).setProgress(5);
        dialog.getDialog().findViewById(R.id.done_tv).performClick();
        // SeekBar progress 5 is kept as textSize 5 but sent to the editor as font size 6, one more
        // than the progress.
        assertEquals(5, activity.textSize);
        assertEquals("javascript:RE.setFontSize('6');", shadowOf(activity.editor).getLastEvaluatedJavascript());
    }

    /** Picks an image of the given bytes from the gallery and waits for the recognizer. */
    static NoteEditorActivity pickImage(byte[] image) throws Exception {
        NoteEditorActivity activity = write("Scan", "<p>Before</p>");
        activity.findViewById(R.id.ocr_button).performClick();
        shadowOf(getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.gallery_view).performClick();
        // The gallery button starts a GET_CONTENT pick. The test answers it with a content URI
        // whose bytes it registers on the resolver.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri picked = Uri.parse("content://media/external/images/1");
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(image));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        // Recognition finishes off the main thread. The loop polls up to 100 times, sleeping 100
        // ms and idling each time (about 10 s), until a toast appears or the HTML changes.
        for (int i = 0; i < 100 && ShadowToast.shownToastCount() == 0 && activity.editor.getHtml().equals("<p>Before</p>"); i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void printedWordsOfAPickedImageAreAppendedAndAnUnreadableFileShowsTheError() throws Exception {
        byte[] png = NoteEditorActivityTest.class.getResourceAsStream("/printed_words.png").readAllBytes();
        NoteEditorActivity activity = pickImage(png);
        // The recognized text is appended after two line breaks, with the existing HTML kept in
        // front.
        assertEquals("<p>Before</p><br><br>Printed words", activity.editor.getHtml());

        NoteEditorActivity failed = pickImage("not an image".getBytes(StandardCharsets.UTF_8));
        // Bytes that decode to no image leave the note as it was and show the error toast.
        assertEquals("<p>Before</p>", failed.editor.getHtml());
        assertEquals(failed.getString(R.string.error), ShadowToast.getTextOfLatestToast());

        NoteEditorActivity restarted = restartShowing(R.id.ocr_button);
        ((DialogFragment) restarted.getSupportFragmentManager().findFragmentByTag("image_picker")).getDialog().findViewById(R.id.gallery_view).performClick();
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(restarted).getNextStartedActivityForResult().intent.getAction());
    }

    /** Stands in for MediaStore: each inserted entry is a file named by its display name. */
    public static class Documents extends ContentProvider {
        /**
         * The list is static, so it outlives a test, and shareExportAndTxtCarryTheNoteText clears
         * it first. It keeps insertion order, so index 0 is the first exported file.
         */
        static final List<File> files = new ArrayList<>();

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Each insert names a cache file "documents-" plus the display name but does not write
            // it; the caller writes through openFile.
            File file = new File(getContext().getCacheDir(), "documents-" + values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
            files.add(file);
            // The new URI ends with the file's index, so the first insert gives .../0, which
            // openFile parses back.
            return Uri.withAppendedPath(uri, String.valueOf(files.size() - 1));
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            File file = files.get(Integer.parseInt(uri.getLastPathSegment()));
            // "w" may truncate, as the platform leaves it to each provider.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode("w".equals(mode) ? "wt" : mode));
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // An update with nothing to set is rejected, so a call with empty values fails the
            // test; any other update reports one row.
            if (values.size() == 0) {
                throw new IllegalArgumentException("Empty values");
            }
            return 1;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void shareExportAndTxtCarryTheNoteText() throws Exception {
        // Clear files left from earlier tests so that indexes 0 and 1 are this test's PDF and TXT.
        Documents.files.clear();
        // Registers the provider under MediaStore's authority, so the export's inserts and opens
        // land in Documents.
        Robolectric.setupContentProvider(Documents.class, MediaStore.AUTHORITY);
        NoteEditorActivity activity = write("Trip 3/4", "<p>Pack the tent</p>");
        shadowOf(getMainLooper()).idle();

        activity.findViewById(R.id.more_button).performClick();
        shadowOf(getMainLooper()).idle();
        activity.exportSheet.getDialog().findViewById(R.id.share_view).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Sharing sends the body as plain text, with its HTML tags removed.
        assertEquals("Pack the tent", share.getStringExtra(Intent.EXTRA_TEXT).trim());

        activity.findViewById(R.id.more_button).performClick();
        shadowOf(getMainLooper()).idle();
        activity.exportSheet.getDialog().findViewById(R.id.export_view).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(activity.exportSheet.isAdded());
        // The slash in the title becomes an underscore in the file name: "Trip 3/4" gives "Trip
        // 3_4.pdf".
        assertEquals(activity.getString(R.string.saved_to_info) + "Trip 3_4.pdf", ShadowToast.getTextOfLatestToast());
        // The first file inserted is the PDF, and its page 1 must hold both the title and the
        // body.
        String pdfText = PdfTextExtractor.getTextFromPage(new PdfReader(Files.readAllBytes(Documents.files.get(0).toPath())), 1);
        assertTrue(pdfText, pdfText.contains("Trip") && pdfText.contains("Pack the tent"));

        activity.findViewById(R.id.more_button).performClick();
        shadowOf(getMainLooper()).idle();
        activity.exportSheet.getDialog().findViewById(R.id.txt_view).performClick();
        // The TXT is the second insert and holds only the body text, without the title.
        assertEquals("documents-Trip 3_4.txt", Documents.files.get(1).getName());
        assertEquals("Pack the tent", new String(Files.readAllBytes(Documents.files.get(1).toPath()), StandardCharsets.UTF_8).trim());
    }

    @Test
    public void printOpensThePaywallUnlessSubscribed() {
        NoteEditorActivity activity = restartShowing(R.id.more_button);
        activity.exportSheet.getDialog().findViewById(R.id.print_view).performClick();
        // When not subscribed, print opens PurchaseActivity instead of printing.
        assertEquals(PurchaseActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        AppUtils.enabled = true;
        try {
            activity.exportSheet.getDialog().findViewById(R.id.print_view).performClick();
            shadowOf(getMainLooper()).idle();
            assertFalse(activity.exportSheet.isAdded());
        } finally {
            AppUtils.enabled = false;
        }
    }
}
