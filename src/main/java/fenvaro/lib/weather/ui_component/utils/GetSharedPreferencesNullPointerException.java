package fenvaro.lib.weather.ui_component.utils;

/**
 * Thrown at start when the system returns no shared preferences for the UI component settings.
 */
public final class GetSharedPreferencesNullPointerException extends NullPointerException {
    public GetSharedPreferencesNullPointerException(String message) {
        super(message);
    }
}
