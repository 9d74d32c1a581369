/*
 * Checks GsonPrefs lists. putList writes a list under a key, and getList reads it back typed by
 * the given element class, keeping nulls, quoted text and boxed numbers. Stored text that is cut
 * off, or that has extra characters after it, makes getList throw JsonSyntaxException instead of
 * returning a partial list.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.notes.listener.Note;

import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GsonPrefsTest {

    /**
     * JUnit builds a new test object for each method, and Robolectric gives each test a fresh
     * application, so every test begins with empty preferences.
     */
    private final GsonPrefs store = new GsonPrefs(RuntimeEnvironment.getApplication());

    @Test
    public void listsRoundTripWithNullsAndBoxedPrimitives() {
        // A key that was never written reads as an empty list, not null.
        assertTrue(store.getList("u_note", Note.class).isEmpty());
        Note note = new Note();
        note.date = "1700000000000";
        note.title = "Quote \"x\", comma";
        note.starred = true;
        store.putList("u_note", new ArrayList<Object>(Arrays.asList(note, null)));
        ArrayList<Object> read = store.getList("u_note", Note.class);
        assertEquals(2, read.size());
        assertEquals("Quote \"x\", comma", ((Note) read.get(0)).title);
        assertTrue(((Note) read.get(0)).starred);
        // The null element comes back as null in its own place, so the size stays 2.
        assertNull(read.get(1));

        store.putList("sizes", new ArrayList<Object>(Arrays.asList(5, 7)));
        assertEquals(Arrays.asList(5, 7), store.getList("sizes", int.class));
    }

    @Test(expected = JsonSyntaxException.class)
    public void aCutOffEntryFailsToRead() {
        store.putString2("u_note", "{\"date\":\"1\"");
        store.getList("u_note", Note.class);
    }

    @Test(expected = JsonSyntaxException.class)
    public void textAfterAnEntryFailsToRead() {
        store.putString2("u_note", "{\"date\":\"1\"} extra");
        store.getList("u_note", Note.class);
    }
}
