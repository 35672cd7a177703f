/*
 * Handles taps on navigation elements of the hourly forecast card, reading that card from a
 * MainHolderBinder and choosing the behaviour by action code. Every branch is skipped when
 * ClickGuard reports a repeated click. Codes 0 and 1 and the default open a screen for the card's
 * city through showWithAd, while code 2 opens the wind-direction dialog.
 */
package app.weather.holder;

import android.os.Bundle;
import android.view.View;

import app.ui.BaseLoadingFragment;
import app.util.ClickGuard;
import fenvaro.app.weather.weather_01.MainActivity;
import app.precipitation.PrecipitationFragment;
import app.ui.dialog.WindDirectionDialog;

/**
 * Click listener used by several navigation elements in the hourly forecast card.
 */
public final class NavClickListener implements View.OnClickListener {
    /**
     * On each click, target.card is cast to HourlyForecastCard, so the binder must hold that card
     * type when the click arrives.
     */
    public final MainHolderBinder target;
    public final int action;

    public NavClickListener(MainHolderBinder target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 1: {
                if (!ClickGuard.isDoubleClick()) {
                    HourlyForecastCard forecastCard = (HourlyForecastCard) target.card;
                    int cityId = forecastCard.weatherData.city.id;
                    MainActivity activity = forecastCard.activity;
                    // The air-quality scene is built for the city id and shown through showWithAd,
                    // like the current-conditions screen in case 0.
                    activity.showWithAd(activity.createAirQualityScene(cityId));
                }
                break;
            }
            case 0: {
                if (!ClickGuard.isDoubleClick()) {
                    HourlyForecastCard forecastCard = (HourlyForecastCard) target.card;
                    int cityId = forecastCard.weatherData.city.id;
                    MainActivity activity = forecastCard.activity;
                    activity.showWithAd(activity.createCurrentFragment(cityId));
                }
                break;
            }
            case 2: {
                if (!ClickGuard.isDoubleClick()) {
                    // The dialog takes its activity from the card's host rather than the card's
                    // activity field, along with the whole weather data object.
                    new WindDirectionDialog(((HourlyForecastCard) target.card).host.getActivity(), ((HourlyForecastCard) target.card).weatherData).showDialog();
                }
                break;
            }
            // Any code other than 0, 1 or 2 opens the precipitation screen. It is bound to the
            // card's activity with the city id under "cityId" before being shown.
            default: {
                if (!ClickGuard.isDoubleClick()) {
                    BaseLoadingFragment item = new PrecipitationFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("cityId", ((HourlyForecastCard) target.card).weatherData.city.id);
                    HourlyForecastCard forecastCard = (HourlyForecastCard) target.card;
                    item.bind(forecastCard.activity, bundle);
                    forecastCard.activity.showWithAd(item);
                }
                break;
            }
        }
    }
}
