/*
 * Serializable note record, so a whole note can travel as the "note" intent extra and be stored in
 * the "u_note" list.
 */
package app.notes.listener;

import java.io.Serializable;

/**
 * A stored note. date, epoch milliseconds as a decimal string, is its identity; editor is its HTML.
 */
public class Note implements Serializable {

	public String date;
	public String title;
	public String editor;
	public boolean starred;
}
