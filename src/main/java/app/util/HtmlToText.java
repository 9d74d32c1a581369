package app.util;

import h.a.e.l;
import h.a.e.n;

/**
 * Builds plain text from per-node calls and keeps column so that output wraps at 80 characters.
 */
public class HtmlToText implements h.a.g.g_2 {

    public int column;
    public StringBuilder text;

    public HtmlToText(HtmlOptions options) {
        this.text = new StringBuilder();
        this.column = 0;
    }

    /**
     * Nodes of type n add the string from E(). li starts a new line with a " * " bullet, dt
     * indents, and paragraphs, headings and rows start on a new line.
     */
    @Override
    public void a(l node, int depth) {
        String name = node.p();
        String fragment = null;

        if (node instanceof n)
            fragment = ((n) node).E();
        else if (name.equals("li"))
            fragment = "\n * ";
        else if (name.equals("dt"))
            fragment = "  ";
        else if (h.a.d.a_2.c(name, "p", "h1", "h2", "h3", "h4", "h5", "tr"))
            fragment = "\n";

        if (fragment != null)
            appendText(fragment);
    }

    /**
     * Ends block elements with a newline. An anchor appends " <" + a("href") + ">", so "page.html"
     * becomes " <page.html>".
     */
    @Override
    public void b(l node, int depth) {
        String name = node.p();
        String fragment = null;

        if (h.a.d.a_2.c(name, "br", "dd", "dt", "p", "h1", "h2", "h3", "h4", "h5"))
            fragment = "\n";
        else if (name.equals("a"))
            fragment = String.format(" <%s>", node.a("href"));

        if (fragment != null)
            appendText(fragment);
    }

    // appends text, wrapping lines at 80 columns
    public final void appendText(String fragment) {
        // A leading newline starts a new line, so the width count restarts at zero.
        if (fragment.startsWith("\n"))
            column = 0;

        // Keeps spaces from doubling or leading a line.
        if (fragment.equals(" ")
                // only ok to add a space if last character is not already a space, or there is no previous
                && (text.length() == 0 || h.a.d.a_2.c(text.substring(text.length() - 1), " ", "\n")))
            return;

        // With column 75, "hello world again" (17) overflows, so it is split. "hello " (6) would
        // reach 81 and so starts a new line, leaving column at 6. "world " and "again" then take
        // it to 17. A single word longer than 80 still goes on its own line unbroken.
        if (fragment.length() + column > 80) { // doesn't fit, has to split
            String[] parts = fragment.split("\\s+");
            for (int i = 0; i < parts.length; i++) {
                String part = parts[i];
                boolean isLast = i == (parts.length - 1);
                if (!isLast) { // then add a space if there is a next word
                    part = part + " ";
                }
                if (part.length() + column > 80) { // doesn't fit on the current line, start a new one
                    text.append("\n").append(part);
                    column = part.length();
                } else {
                    text.append(part);
                    column += part.length();
                }
            }
        } else {
            text.append(fragment);
            column += fragment.length();
        }
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
