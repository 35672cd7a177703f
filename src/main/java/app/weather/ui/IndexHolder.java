/*
 * Wraps one int index that cannot change after construction.
 */
package app.weather.ui;

public final class IndexHolder {
    public final int index;

    public IndexHolder(int i) {
        this.index = i;
    }

}
