/*
 * Base for weather card holders that keeps the activity and fragment and sends alpha updates into
 * setProgressValue, so subclasses handle both kinds of update in one method.
 */
package app.weather.holder;

import android.view.View;

import app.weather.ui.AbstractItemHolder;

import fenvaro.app.weather.weather_01.MainActivity;

public abstract class WeatherHolderBase extends AbstractItemHolder {
    public final MainActivity activity;
    public final MainFragment host;

    public WeatherHolderBase(View itemView, MainActivity activity, MainFragment host) {
        super(itemView);
        this.activity = activity;
        this.host = host;
    }

    @Override
    public void setAlphaValue(int alpha) {
        setProgressValue(alpha);
    }
}
