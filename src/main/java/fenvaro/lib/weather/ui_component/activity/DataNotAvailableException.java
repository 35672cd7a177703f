package fenvaro.lib.weather.ui_component.activity;

/**
 * Thrown while a screen is being built when its city or the data it shows is missing; the screen
 * then builds no content view.
 */
public class DataNotAvailableException extends Exception {

    public DataNotAvailableException() {
        super();
    }
}
