package animation;

/**
 * Told by SwipeRefreshConstrainLayout how far its list is pulled, so the page can move the
 * refresh icon and the "drag up" bar with the drag.
 */
public interface TriggerUpdateListener {
    /**
     * Pull-down progress, 0 when not pulled down; 1 is the full drag distance.
     */
    void setAnimationProgress(float progress);

    /**
     * Pull-up progress, 0 when not pulled up; 1 is the full drag distance.
     */
    void applyFadeOffset(float progress);
}
