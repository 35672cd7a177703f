package uihelper;

/**
 * Holds the UI helper module's single instance.
 */
public abstract class UiHelperHolder {
    public static final UiHelper instance = new UiHelper();
}
