package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for ML Kit's text recognizer, which no registry here serves: it hands the image file
 * to Debian's tesseract (package tesseract-ocr) on a background thread. The task fails when
 * tesseract cannot read the file.
 */
public class TextRecognizer {

    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * Static and takes a File, unlike ML Kit's TextRecognizer, whose process is an instance method
     * taking an InputImage.
     */
    public static Task<Text> process(final File image) {
        return Tasks.call(EXECUTOR, new Callable<Text>() {
            @Override
            public Text call() throws Exception {
                Process process = new ProcessBuilder("tesseract", image.getPath(), "stdout")
                        .redirectError(ProcessBuilder.Redirect.DISCARD)
                        .start();
                ByteArrayOutputStream text = new ByteArrayOutputStream();
                try (InputStream in = process.getInputStream()) {
                    in.transferTo(text);
                }
                int exitCode = process.waitFor();
                if (exitCode != 0) {
                    throw new IOException("tesseract could not read " + image + " (exit code " + exitCode + ")");
                }
                return new Text(text.toString("UTF-8").trim());
            }
        });
    }
}
