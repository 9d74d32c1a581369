package app.util;

import org.jsoup.internal.StringUtil;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;
import org.jsoup.select.NodeVisitor;

/**
 * Builds plain text from per-node calls and keeps column so that output wraps at 80 characters.
 */
public class HtmlToText implements NodeVisitor {

    public int column;
    public StringBuilder text;

    public HtmlToText(HtmlOptions options) {
        this.text = new StringBuilder();
        this.column = 0;
    }

    /**
     * Text nodes add the string from text(). li starts a new line with a " * " bullet, dt
     * indents, and paragraphs, headings and rows start on a new line.
     */
    @Override
    public void head(Node node, int depth) {
        String name = node.nodeName();
        String fragment = null;

        if (node instanceof TextNode)
            fragment = ((TextNode) node).text();
        else if (name.equals("li"))
            fragment = "\n * ";
        else if (name.equals("dt"))
            fragment = "  ";
        else if (StringUtil.in(name, "p", "h1", "h2", "h3", "h4", "h5", "tr"))
            fragment = "\n";

        if (fragment != null)
            appendText(fragment);
    }

    /**
     * Ends block elements with a newline. An anchor appends " <" + attr("href") + ">", so "page.html"
     * becomes " <page.html>".
     */
    @Override
    public void tail(Node node, int depth) {
        String name = node.nodeName();
        String fragment = null;

        if (StringUtil.in(name, "br", "dd", "dt", "p", "h1", "h2", "h3", "h4", "h5"))
            fragment = "\n";
        else if (name.equals("a"))
            fragment = String.format(" <%s>", node.attr("href"));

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
                && (text.length() == 0 || StringUtil.in(text.substring(text.length() - 1), " ", "\n")))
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
