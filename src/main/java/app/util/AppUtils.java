/*
 * Static helpers for three jobs: turning HTML into plain text by walking a Jsoup document with the
 * HtmlToText visitor, formatting floats to one decimal, and preparing an app-private directory
 * that holds an empty WAV file. The static fields enabled and level are global state, and
 * isLevelHigh reads level.
 */
package app.util;

import android.content.Context;
import android.content.ContextWrapper;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.NodeTraversor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;

public class AppUtils {
    public static boolean enabled;
    public static int level;

    /**
     * A new visitor is made on each call, so its column count starts at zero each time; head and
     * tail append text as the traversal runs, and toString returns the result.
     */
    public static String htmlToText(String html) {
        Document doc = Jsoup.parse(html);
        HtmlToText formatter = new HtmlToText(null);
        NodeTraversor.traverse(formatter, doc);
        return formatter.toString();
    }

    public static boolean isLevelHigh() {
        // The cut-off is inclusive: level 2 gives false and level 3 gives true.
        return level >= 3;
    }

    // Format a float value as a String with at most one decimal
    public static String formatDecimal(float value) {
        // The pattern drops trailing zeros and uses the default locale's decimal separator, so
        // 2.0f gives "2" and 3.14f gives "3.1".
        DecimalFormat decimalFormat = new DecimalFormat("#.#");
        return decimalFormat.format(value);
    }

    public static String prepareTtsDirectory(Context context) {
        ContextWrapper cw = new ContextWrapper(context);
        // app private directory named app_ttsDir
        File directory = cw.getDir("ttsDir", Context.MODE_PRIVATE);

        String path_file = "tts_file.wav";
        // Create the wav file
        File myWAVPath = new File(directory, path_file);

        FileOutputStream fos = null;
        try {
            // Opening and closing the stream creates tts_file.wav, or truncates an existing one to
            // zero bytes. Failures are only printed, and the directory path is returned either
            // way.
            fos = new FileOutputStream(myWAVPath);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return directory.getAbsolutePath();
    }
}
