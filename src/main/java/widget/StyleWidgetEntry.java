package widget;

/**
 * A widget provider drawn in one of several styles: 0 the 5x2 style widget, 1 the auto-size
 * widget.
 */
public final class StyleWidgetEntry {
    public final Class<?> widgetClass;
    public final int style;

    public StyleWidgetEntry(Class<?> widgetClass, int style) {
        this.widgetClass = widgetClass;
        this.style = style;
    }
}
