package g3;

import android.view.View;

/**
 * Base of an object that owns one inflated view tree and is handed around in its place, such as
 * a pager page controller; rootView is that tree's root.
 */
public abstract class a_2 {
    public final View rootView;

    public a_2(View rootView) {
        this.rootView = rootView;
    }
}
