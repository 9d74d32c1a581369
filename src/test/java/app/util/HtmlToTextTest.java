/*
 * Pins AppUtils.htmlToText: block tags become line breaks, list items become " * " lines, links
 * become their text plus the target in angle brackets, and long text wraps at 80 columns.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HtmlToTextTest {

    @Test
    public void blocksListsAndLinksBecomePlainText() {
        assertEquals("\nTitle\n\nFirst line\nSecond\n\n * one\n * two\nsee here <page.html>\n",
                AppUtils.htmlToText("<h1>Title</h1><p>First line<br>Second</p><ul><li>one</li><li>two</li></ul>"
                        + "<p>see <a href=\"page.html\">here</a></p>"));
    }

    @Test
    public void longTextWrapsAtEightyColumns() {
        String word = "abcdefghi ";
        StringBuilder html = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            html.append(word);
        }
        // Ten 10-character words, trimmed, give 99 characters. The first line takes eight words
        // and the space after them (80), and the last two words form line two.
        String text = AppUtils.htmlToText(html.toString().trim());
        String[] lines = text.split("\n");
        assertEquals(2, lines.length);
        assertEquals(80, lines[0].length());
        assertEquals("abcdefghi abcdefghi", lines[1]);
    }
}
