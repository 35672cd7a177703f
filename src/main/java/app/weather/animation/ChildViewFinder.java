package app.weather.animation;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Child lookup for hand-written view bindings, id first.
 */
public final class ChildViewFinder {

    private ChildViewFinder() {
    }

    /**
     * The descendant of root with this id, or null (ViewBindings.findChildViewById).
     */
    public static View findChildViewById(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }
}
