/*
 * Runnable that hands a file to FileUtils, using saveAsPdf on API 29 (Q) and later and
 * copyFileToDocuments on older systems, then dismisses the activity's sheet through
 * NoteEditorActivity.dismissSheet once that call returns.
 */
package app.notes.listener;

import android.os.Build;

import app.util.FileUtils;

import com.ixsafen.wordprocessor.notes.NoteEditorActivity;

import java.io.File;

public class ExportRunnable implements Runnable
{
	public final NoteEditorActivity activity;
	public final File file;
	
	public ExportRunnable(final NoteEditorActivity activity, final File file) {
		this.activity = activity;
		this.file = file;
	}
	
	public void run() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			FileUtils.saveAsPdf(activity, file);
		}
		else {
			FileUtils.copyFileToDocuments(activity, file);
		}
		NoteEditorActivity.dismissSheet(activity);
	}
}
