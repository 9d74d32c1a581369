/*
 * Saves files and text where the user can reach them. Two methods write into the public Documents
 * directory with plain file I/O and show a toast with the full path. Two others write through
 * MediaStore into Documents, or a subfolder of it, and return the new entry's Uri. Those two
 * follow the same order: insert the entry, write through a descriptor opened in "w" mode, set
 * IS_PENDING to 0 with update, then open and close an append stream as a final check. saveAsPdf
 * wraps the stream variant with a fixed subfolder name.
 */
package app.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixsafen.wordprocessor.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /**
     * Reads the whole file into one array sized from length(), then writes it to a file of the
     * same name in Documents, replacing any file already there. Any exception is printed, and then
     * no toast is shown.
     */
    public static void copyFileToDocuments(Context context, File currentFile) {
        // Get path
        String dirPath =
                Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DOCUMENTS;

        // Create dir
        File projDir = new File(dirPath);
        // The result of mkdirs is not checked. If the directory cannot be made, the write below
        // fails and is caught.
        projDir.mkdirs();

        // Create output file
        File newFile = new File(projDir, currentFile.getName());

        try {
            // Read all the bytes
            int size = (int) currentFile.length();
            byte[] bytes = new byte[size];
            BufferedInputStream buf =
                    new BufferedInputStream(new FileInputStream(currentFile));
            buf.read(bytes, 0, bytes.length);
            buf.close();

            // Write bytes
            OutputStream outputStream = new BufferedOutputStream(new FileOutputStream(newFile));
            outputStream.write(bytes);
            outputStream.flush();
            outputStream.close();

            // Show toast
            Toast.makeText(context, context.getString(R.string.saved_to) + newFile.getAbsolutePath(), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes content to name.trim() plus ".txt" in Documents, so " notes " becomes notes.txt.
     * FileWriter replaces an existing file of that name. Errors are printed and skip the toast.
     */
    public static void saveTextToDocuments(Context context, String name, String content) {
        // Get path
        String dirPath =
                Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DOCUMENTS;

        // Create dir
        File projDir = new File(dirPath);
        projDir.mkdirs();

        // Create output file
        File newFile = new File(projDir, name.trim() + ".txt");


        try {
            // FileWriter without an append flag starts the file empty, so only content ends up in
            // it.
            FileWriter fileWriter = new FileWriter(newFile);
            fileWriter.append(content);
            fileWriter.flush();
            fileWriter.close();

            // Show toast
            Toast.makeText(context, context.getString(R.string.saved_to) + newFile.getAbsolutePath(), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * handy_file names a subfolder under Documents: "Scans" gives Documents/Scans, while null or
     * empty gives Documents itself. The Video.Media keys are the shared MediaColumns names, so
     * they apply to the Files collection the entry goes into. RELATIVE_PATH and IS_PENDING exist
     * from Android 10 (API 29).
     */
    public static Uri writeStreamToMediaStore(Context context, InputStream in,
                                          String mimeType, String filename, String handy_file) throws IOException {

        // Get relative path
        String relativePath = !TextUtils.isEmpty(handy_file)
                ? Environment.DIRECTORY_DOCUMENTS + File.separator + handy_file
                : Environment.DIRECTORY_DOCUMENTS;

        // Content values
        ContentValues valuesvideos = new ContentValues();
        valuesvideos.put(MediaStore.Video.Media.DISPLAY_NAME, filename);
        valuesvideos.put(MediaStore.Video.Media.MIME_TYPE, mimeType);
        valuesvideos.put(MediaStore.Video.Media.RELATIVE_PATH, relativePath);

        OutputStream out = null;
        ContentResolver resolver = context.getContentResolver();
        Uri myFile = null;
        try {
            myFile = resolver.insert(MediaStore.Files.getContentUri("external"), valuesvideos);

            Uri uri = myFile;
            try {
                // Every failure in this block, including a missing descriptor, reaches the caller
                // as an IOException that wraps the cause.
                ParcelFileDescriptor pfd = context.getContentResolver().
                        openFileDescriptor(uri, "w");
                FileOutputStream fileOutputStream =
                        new FileOutputStream(pfd.getFileDescriptor());
                byte[] buffer = new byte[4096];
                int read = 0;
                // Copies in 4096-byte chunks until read reports end of stream. Both in and the
                // descriptor are closed here on success, so the caller must not reuse in
                // afterwards.
                while ((read = in.read(buffer)) > 0) {
                    fileOutputStream.write(buffer, 0, read);
                }
                fileOutputStream.close();
                in.close();
                pfd.close();
            } catch (Exception e) {
                // A failed copy is printed and handed to the caller as an IOException.
                e.printStackTrace();
                throw new IOException(e);
            }

            // Clearing first makes the update change only IS_PENDING. Setting it to 0 marks the
            // entry as finished, so other apps can see it.
            valuesvideos.clear();
            valuesvideos.put(MediaStore.Video.Media.IS_PENDING, 0);
            context.getContentResolver().update(uri, valuesvideos, null, null);

            // Throws IOException if the resolver gives no output stream for the entry. This stream
            // is closed in finally without being written to; "wa" keeps what was written, where
            // "w" may truncate it.
            out = resolver.openOutputStream(myFile, "wa");
            if (out == null) {
                throw new IOException("Failed to get output stream.");
            }
        } finally {
            if (out != null)
                out.close();
        }
        // Returns the Uri of the inserted entry, which callers can use to open or share the saved
        // file.
        return myFile;
    }


    /**
     * The PDF is saved under its own file name. A missing file shows up as a
     * FileNotFoundException, which is an IOException and so is also caught. On any error the
     * exception is only printed and no toast appears.
     */
    public static void saveAsPdf(Context context, File pdfFile){
        try {
            FileUtils.writeStreamToMediaStore(context, new FileInputStream(pdfFile),
                    "application/pdf", pdfFile.getName(), "Inkpad Notes");
            Toast.makeText(context, context.getString(R.string.saved_to_info) + pdfFile.getName(),
                    Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same steps as writeStreamToMediaStore, but writes the whole string in one call
     * instead of copying from a stream.
     */
    public static Uri writeTextToMediaStore(Context context, String text, String mimeType,
                                     String filename, String handy_file)
            throws IOException {

        // Get relative path
        String relativePath = !TextUtils.isEmpty(handy_file)
                ? Environment.DIRECTORY_DOCUMENTS + File.separator + handy_file
                : Environment.DIRECTORY_DOCUMENTS;

        // Content values
        ContentValues valuesVideos = new ContentValues();
        valuesVideos.put(MediaStore.Video.Media.DISPLAY_NAME, filename);
        valuesVideos.put(MediaStore.Video.Media.MIME_TYPE, mimeType);
        valuesVideos.put(MediaStore.Video.Media.RELATIVE_PATH, relativePath);

        Uri myFile;
        OutputStream out = null;
        ContentResolver resolver = context.getContentResolver();
        try {
            myFile = resolver.insert(MediaStore.Files.getContentUri("external"), valuesVideos);

            Uri uri = myFile;
            try {
                ParcelFileDescriptor pfd = context.getContentResolver().
                        openFileDescriptor(uri, "w");

                FileOutputStream fileOutputStream =
                        new FileOutputStream(pfd.getFileDescriptor());

                // getBytes() uses the platform default charset, which on Android is UTF-8.
                fileOutputStream.write(text.getBytes());

                fileOutputStream.close();
                pfd.close();
            } catch (Exception e) {
                e.printStackTrace();
                throw new IOException(e);
            }

            valuesVideos.clear();
            valuesVideos.put(MediaStore.Video.Media.IS_PENDING, 0);
            context.getContentResolver().update(uri, valuesVideos, null, null);

            // This is the same check as in the stream variant: the append stream is only opened to
            // confirm that the entry is writable, then closed in finally.
            out = resolver.openOutputStream(myFile, "wa");
            if (out == null) {
                throw new IOException("Failed to get output stream.");
            }
        } finally {
            if (out != null)
                out.close();
        }
        return myFile;
    }
}
