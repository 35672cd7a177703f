/*
 * Callback that receives a single on/off value.
 */
package playback;

public interface BooleanListener {
    void onToggle(boolean enabled);
}
