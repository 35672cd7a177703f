package fenvaro.lib.weather.ui_component.cos_view.text_view;

/**
 * A view whose text size follows the app's text-scale setting; the attached ones are kept in
 * FontScaleUtils.scaledViews and told when the setting changes.
 */
public interface TextScaleListener {
    /**
     * The text-scale setting changed; the text size is computed again.
     */
    void onTextScaleSettingChange();
}
