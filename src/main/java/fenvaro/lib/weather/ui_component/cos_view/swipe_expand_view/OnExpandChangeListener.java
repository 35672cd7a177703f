package fenvaro.lib.weather.ui_component.cos_view.swipe_expand_view;

/**
 * Told when a SwipeExpandConstraintLayout's expansion changes.
 */
public interface OnExpandChangeListener {
    /**
     * progress runs from 0 (collapsed) to 1 (expanded); state is one of the EXPAND_STATE_*
     * constants.
     */
    void onExpandChange(float progress, int state);
}
