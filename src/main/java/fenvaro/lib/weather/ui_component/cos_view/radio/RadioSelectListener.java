package fenvaro.lib.weather.ui_component.cos_view.radio;

/**
 * Told which option of a radio list was tapped (RadioItemClickListener mode 0).
 */
public interface RadioSelectListener {
    /**
     * value is the tapped option, e.g. a city id.
     */
    void select(int value);
}
