/*
 * Handles clicks for the two MainHolderBinder panels of the hourly card. Kinds 0 and 1 open the
 * current-weather fragment for the card's city, and every other kind opens the air quality scene
 * for it. Each branch first asks ClickGuard.isFastClick() and does nothing when it returns true.
 * The owner's card must be an HourlyForecastCard whose weatherData is set, because the city id is
 * read from it.
 */
package app.weather.holder;

import android.view.View;

import app.util.ClickGuard;
import fenvaro.app.weather.weather_01.MainActivity;

public final class ForecastClickListener implements View.OnClickListener {
    public final int kind;
    public final MainHolderBinder owner;

    public ForecastClickListener(MainHolderBinder binder,
                                 int kind) {
        this.kind = kind;
        this.owner = binder;
    }

    @Override
    public final void onClick(
            View view) {
        // kind is fixed at construction. Both targets are passed to MainActivity.showWithAd as
        // soon as they are created.
        switch (this.kind) {
            case 0: {
                if (!ClickGuard.isFastClick()) {
                    HourlyForecastCard card = (HourlyForecastCard) this.owner.card;
                    int cityId = card.weatherData.request.cityId;
                    MainActivity mainActivity = card.activity;
                    mainActivity.showWithAd(mainActivity.createCurrentFragment(cityId));
                    break;
                }
                break;
            }
            case 1: {
                if (!ClickGuard.isFastClick()) {
                    HourlyForecastCard card = (HourlyForecastCard) this.owner.card;
                    int cityId = card.weatherData.request.cityId;
                    MainActivity mainActivity = card.activity;
                    mainActivity.showWithAd(mainActivity.createCurrentFragment(cityId));
                    break;
                }
                break;
            }
            // Any kind other than 0 or 1, negatives included, lands here.
            default: {
                if (!ClickGuard.isFastClick()) {
                    HourlyForecastCard card = (HourlyForecastCard) this.owner.card;
                    int cityId = card.weatherData.request.cityId;
                    MainActivity mainActivity = card.activity;
                    mainActivity.showWithAd(mainActivity.createAirQualityScene(cityId));
                    break;
                }
                break;
            }
        }
    }

}
