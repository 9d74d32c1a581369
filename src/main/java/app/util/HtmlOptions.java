/*
 * An empty options type; HtmlToText accepts an instance but ignores it.
 */
package app.util;

public class HtmlOptions {
}
