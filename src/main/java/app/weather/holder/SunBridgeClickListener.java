/*
 * Handles clicks in the mode 2 top section of the hourly card. Kind 0 calls startAnim on the sun
 * bridge view, which requires the owner's views to be inflated already. Any other kind opens the
 * current-weather fragment for the card's city through showWithAd, unless ClickGuard.isFastClick()
 * returns true. setMode registers kind 0 on the sun bridge view and kind 1 on the main block.
 */
package app.weather.holder;

import android.view.View;

import app.util.ClickGuard;
import fenvaro.app.weather.weather_01.MainActivity;
import fenvaro.app.weather.weather_01.cos_view.MainTheme3SunBridgeView;

public final class SunBridgeClickListener
        implements View.OnClickListener {
    public final int kind;
    public final SunBridgeHolder owner;

    public SunBridgeClickListener(SunBridgeHolder holder,
                                  int kind) {
        this.kind = kind;
        this.owner = holder;
    }

    @Override
    public final void onClick(
            View view) {
        switch (this.kind) {
            case 0: {
                ((MainTheme3SunBridgeView) this.owner.views.holderTopMainTheme3SunBridgeView).startAnim();
                break;
            }
            default: {
                if (!ClickGuard.isFastClick()) {
                    HourlyForecastCard card = (HourlyForecastCard) this.owner.card;
                    int cityId = card.weatherData.request.cityId;
                    MainActivity mainActivity = card.activity;
                    mainActivity.showWithAd(mainActivity.createCurrentFragment(cityId));
                    break;
                }
                break;
            }
        }
    }

}
