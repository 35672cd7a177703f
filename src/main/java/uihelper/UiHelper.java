package uihelper;

/**
 * The UI helper module. Its one instance lives in UiHelperHolder; reading it loads the module.
 */
public final class UiHelper {
}
