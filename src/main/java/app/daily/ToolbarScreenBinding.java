package app.daily;

/**
 * Holds the root and three views of a screen whose last view is its toolbar binding: the hourly
 * list (list, day header, toolbar) and the widget theme screen (tabs, pager, toolbar).
 */
public final class ToolbarScreenBinding {
    public final Object root;
    public final Object firstView;
    public final Object secondView;
    public final Object toolbar;

    public ToolbarScreenBinding(Object root, Object firstView, Object secondView, Object toolbar) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.toolbar = toolbar;
    }
}
