/*
 * Receives buffering, completion, progress and time updates from a player.
 */
package playback;

public interface PositionListener {
    void onBuffer(long totalDuration, int bufferedDuration);

    void onComplete();

    void onProgress(long currentDuration, int totalDuration);

    void onTimeUpdate(long currentDuration, long totalDuration);
}
