/*
 * Callback contract receiving a position and an integer offset.
 */
package app.adapter;

public abstract class PositionListener {
    public abstract void onPositionChanged(int pos, int posOffset);
}
