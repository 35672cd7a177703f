/*
 * Callbacks for playback state changes, plus progress as current and total duration.
 */
package playback;

public interface LifecycleListener {
    void onPause();

    void onPlay();

    void onProgressChanged(long currentDuration, long totalDuration);

    void onResume();

    void onStop();
}
