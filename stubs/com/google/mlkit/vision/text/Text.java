package com.google.mlkit.vision.text;

/** Stand-in for ML Kit's recognised text. */
public class Text {

    public final String text;

    public Text(String text) {
        this.text = text;
    }

    /** The whole text. */
    public String getText() {
        return text;
    }
}
