/*
 * Robolectric tests for the notes list on the main screen: stored order, opening a note read-only
 * and then in the editor, starring, and search. Notes are written straight into the "u_note" list
 * of GsonPrefs before the activity starts, so the screen reads them when it is created. Rows are
 * taken from the RecyclerView by adapter position, so each check depends on the order the screen
 * produces.
 */
package app.notes.listener;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import app.util.GsonPrefs;

import com.ixsafen.wordprocessor.MainActivity;
import com.ixsafen.wordprocessor.MainActivityTest;
import com.ixsafen.wordprocessor.R;
import com.ixsafen.wordprocessor.notes.NoteEditorActivity;
import com.ixsafen.wordprocessor.notes.NoteViewActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotesListTest {

    /**
     * Builds a note with every field set, so each test controls the date that orders the list.
     */
    static Note note(String date, String title, String html, boolean starred) {
        Note note = new Note();
        note.date = date;
        note.title = title;
        note.editor = html;
        note.starred = starred;
        return note;
    }

    /** Stores an older shopping note and a newer trip note. */
    static void storeTwoNotes() {
        // Writes through the application context, the same store the activity reads. Shopping has
        // the smaller millisecond value, so it is the older note.
        new GsonPrefs(RuntimeEnvironment.getApplication()).putList("u_note", new ArrayList<Object>(Arrays.asList(
                note("1700000000000", "Shopping", "<p>Milk and <b>bread</b></p>", false),
                note("1700000900000", "Trip", "<p>Pack the tent</p>", false))));
    }

    static View row(MainActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.notes_recycler_view);
        // The holder is null unless the row has been laid out, so this is only called after the
        // activity has started.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsStoredNotesNewestFirstAndTheEmptyViewOnlyWithoutNotes() {
        // With nothing stored, the empty view must be visible.
        MainActivity empty = MainActivityTest.start();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.empty_state_holder).getVisibility());

        storeTwoNotes();
        MainActivity activity = MainActivityTest.start();
        assertEquals(View.GONE, activity.findViewById(R.id.empty_state_holder).getVisibility());
        // Trip has the larger date, so it is row 0; the row's body shows the HTML without its
        // tags.
        assertEquals("Trip", rowText(row(activity, 0), R.id.title_tv));
        assertEquals("Pack the tent", rowText(row(activity, 0), R.id.editor));
        assertEquals("Shopping", rowText(row(activity, 1), R.id.title_tv));
        assertEquals("Milk and bread", rowText(row(activity, 1), R.id.editor));
        // Only the year of the formatted date is checked, so the exact date format is left open.
        assertTrue(rowText(row(activity, 1), R.id.date_tv).contains("2023"));
    }

    @Test
    public void tapOpensTheNoteReadOnlyAndItsEditActionOpensTheEditor() {
        storeTwoNotes();
        MainActivity activity = MainActivityTest.start();
        // A press held for a second before release is a long press; it must not open the note, so
        // nothing has been started yet.
        long down = SystemClock.uptimeMillis();
        row(activity, 1).dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        row(activity, 1).dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A plain click must open the read-only view.
        row(activity, 1).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoteViewActivity.class.getName(), opened.getComponent().getClassName());

        // The view is started with the intent the list sent, so it checks what the note extra
        // carried.
        NoteViewActivity view = Robolectric.buildActivity(NoteViewActivity.class, opened).setup().get();
        assertEquals("Shopping", view.title.getText().toString());
        assertFalse(view.title.isEnabled());
        assertEquals("<p>Milk and <b>bread</b></p>", view.editor.getHtml());
        assertEquals(View.GONE, view.findViewById(R.id.editing_tools).getVisibility());
        // After idling, the view's adLoaderHolder must be set and be the very ad the options sheet
        // holds.
        shadowOf(getMainLooper()).idle();
        assertTrue(view.adLoaderHolder != null && view.adLoaderHolder == view.bottomSheet.nativeAd);
        view.findViewById(R.id.edit_button).performClick();
        Intent edit = shadowOf(view).getNextStartedActivity();
        assertEquals(NoteEditorActivity.class.getName(), edit.getComponent().getClassName());
        // Row 1 held the older note, so the editor must receive its date.
        assertEquals("1700000000000", ((Note) edit.getSerializableExtra("note")).date);
    }

    @Test
    public void starredNotesShowOnTheStarredScreenUntilUnstarred() {
        storeTwoNotes();
        MainActivity activity = MainActivityTest.start();
        // Stars the older note; the loop then checks that it is the only starred note in storage.
        row(activity, 1).findViewById(R.id.star_iv).performClick();
        GsonPrefs store = new GsonPrefs(activity);
        for (Object stored : store.getList("u_note", Note.class)) {
            assertEquals(((Note) stored).title.equals("Shopping"), ((Note) stored).starred);
        }

        // Settings leads to the starred row, which must show the starred-notes fragment with just
        // that one note.
        activity.findViewById(R.id.nav_settings).performClick();
        shadowOf(getMainLooper()).idle();
        activity.findViewById(R.id.fav_view).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(MainActivityTest.shown(activity) instanceof StarredNotesFragment);
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.notes_recycler_view)).getAdapter().getItemCount());
        assertEquals("Shopping", rowText(row(activity, 0), R.id.title_tv));

        // Unstarring and then resuming the fragment reloads the list, which must leave it empty
        // with the empty view showing.
        row(activity, 0).findViewById(R.id.star_iv).performClick();
        MainActivityTest.shown(activity).onResume();
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.notes_recycler_view)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_state_holder).getVisibility());
        // Index 1 of the stored list is read, so this relies on where the star toggle leaves each
        // note in storage.
        assertFalse(((Note) store.getList("u_note", Note.class).get(1)).starred);
    }

    @Test
    public void searchNarrowsTheListAndClearingRestoresIt() {
        storeTwoNotes();
        GsonPrefs store = new GsonPrefs(RuntimeEnvironment.getApplication());
        ArrayList<Object> notes = store.getList("u_note", Note.class);
        // A third note, dated between the other two and with a long body, checks that matching
        // reaches text far into a note.
        notes.add(note("1700000500000", "Garden", "<p>Remember to water the plants on the balcony every second morning before the sun gets too strong for them</p>", false));
        store.putList("u_note", notes);
        MainActivity activity = MainActivityTest.start();
        SearchView search = activity.findViewById(R.id.search_view);
        RecyclerView list = activity.findViewById(R.id.notes_recycler_view);
        // Queries are set without submitting, so the list must narrow as the text changes; "BREAD"
        // must match regardless of case.
        search.setQuery("BREAD", false);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Shopping", ((NoteAdapter) list.getAdapter()).notes.get(0).title);
        search.setQuery("trip", false);
        assertEquals("Trip", ((NoteAdapter) list.getAdapter()).notes.get(0).title);
        // This phrase sits near the end of the long body.
        search.setQuery("before the sun", false);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Garden", ((NoteAdapter) list.getAdapter()).notes.get(0).title);
        // An empty query must bring back all three notes.
        search.setQuery("", false);
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
