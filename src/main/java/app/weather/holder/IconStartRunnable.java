/*
 * Passes the flag fixed at construction to WeatherIconImageView.allStartOrStop when run, so the
 * call can be posted to a Handler.
 */
package app.weather.holder;

import fenvaro.app.weather.weather_01.cos_view.WeatherIconImageView;

public final class IconStartRunnable implements Runnable {
    public final boolean playing;

    public IconStartRunnable(boolean playing) {
        this.playing = playing;
    }

    @Override
    public final void run() {
        WeatherIconImageView.allStartOrStop(this.playing);
    }
}
