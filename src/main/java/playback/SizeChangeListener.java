/*
 * Notified with a new width and height.
 */
package playback;

public interface SizeChangeListener {
    void onSizeChanged(int width, int height);
}
