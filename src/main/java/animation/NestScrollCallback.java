package animation;

import android.view.View;

/**
 * Receives the scroll distance that a nested-scrolling child could not use, so the parent can
 * turn it into a drag of its own (the pull-to-refresh of the main page's list).
 */
public interface NestScrollCallback {
    /**
     * dy is the unused vertical distance in px (negative when the list is pulled down at its top);
     * type is the nested scroll type, 0 for a touch scroll.
     */
    void onScrollDrag(View target, int dy, int type);
}
