/*
 * Handles a click on the daily air quality card by selecting a type: the mode fixed at
 * construction picks the type code passed to AirQualityDailyCard.selectType, and the click is
 * ignored while AppState reports throttling.
 */
package airquality;

import android.view.View;

import fenvaro.weather.ui.AppState;

public final class PageClickListener implements View.OnClickListener {
    public final int mode;
    public final AirQualityDailyCard page;

    public PageClickListener(AirQualityDailyCard dailyCard, int mode) {
        this.mode = mode;
        this.page = dailyCard;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 selects type 1, mode 1 selects type 2, and any other mode selects type 6.
        switch (this.mode) {
            case 0:
                if (!AppState.isThrottled()) {
                    AirQualityDailyCard.selectType(this.page, 1);
                }
                break;
            case 1:
                if (!AppState.isThrottled()) {
                    AirQualityDailyCard.selectType(this.page, 2);
                }
                break;
            default:
                if (!AppState.isThrottled()) {
                    AirQualityDailyCard.selectType(this.page, 6);
                }
                break;
        }
    }
}
