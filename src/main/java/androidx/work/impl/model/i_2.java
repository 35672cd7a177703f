package androidx.work.impl.model;

/**
 * Holds the root (a) and three views (b to d) of a screen with a toolbar binding in d: the hourly
 * list (list, day header, toolbar) and the widget theme screen (tabs, pager, toolbar).
 */
public final class i_2 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;

    public i_2(Object a, Object b, Object c, Object d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
