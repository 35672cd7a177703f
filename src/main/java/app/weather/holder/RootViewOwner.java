package app.weather.holder;

import android.view.View;

/**
 * Base of an object that owns one inflated view tree and is handed around in its place, such as
 * a pager page controller; rootView is that tree's root.
 */
public abstract class RootViewOwner {
    public final View rootView;

    public RootViewOwner(View rootView) {
        this.rootView = rootView;
    }
}
