/*
 * Mutable pair of a quote's text and its author.
 */
package quote;

public final class Quote {
    public String author;
    public String text;
}
