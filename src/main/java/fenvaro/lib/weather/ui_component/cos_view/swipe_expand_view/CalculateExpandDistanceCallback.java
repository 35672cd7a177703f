package fenvaro.lib.weather.ui_component.cos_view.swipe_expand_view;

/**
 * Gives a SwipeExpandConstraintLayout the distance, in px, between collapsed and expanded.
 */
public interface CalculateExpandDistanceCallback {
    float calculateExpandDistance(SwipeExpandConstraintLayout layout);
}
