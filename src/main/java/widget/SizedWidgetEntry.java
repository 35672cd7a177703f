package widget;

/**
 * A widget provider of one fixed layout, one of the RemoteView kinds.
 */
public final class SizedWidgetEntry {
    public final Class<?> widgetClass;
    public final int kind;

    public SizedWidgetEntry(Class<?> widgetClass, int kind) {
        this.widgetClass = widgetClass;
        this.kind = kind;
    }
}
