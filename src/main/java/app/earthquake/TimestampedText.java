/*
 * Holds a text string paired with a long timestamp value.
 */
package app.earthquake;

public final class TimestampedText {
    public String text;
    public long timestamp;
}
