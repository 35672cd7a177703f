package androidx.work.impl.model;

/**
 * Holds the root (a) and three views (b to d) of one layout: a weather card with its more button,
 * container and title, the theme screen's tabs, pager and toolbar, the air quality map with its
 * buttons and map view.
 */
public final class n_2 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;

    public n_2(Object a, Object b, Object c, Object d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
