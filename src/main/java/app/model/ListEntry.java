package app.model;

/**
 * One entry of a detail list (a day or an hour) that the pagers can place in time.
 */
public interface ListEntry {

    /**
     * Start of the span the entry covers, in epoch milliseconds.
     */
    long getTimestamp();
}
