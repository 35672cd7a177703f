package app.layoutids;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.city.CityDataManager;
import app.util.ClickGuard;

import data.AlertData;

import fenvaro.lib.weather.base.WeatherAppBase;

/**
 * The details button of the alert card that pops up over other apps: closes the card and opens
 * the alert in MainActivity.
 */
public final class AlertClickListener implements View.OnClickListener {
    public final AlertData alertData;
    public final CityDataManager city;
    public final AlertDialog[] dialogHolder;

    public AlertClickListener(AlertData alertData, CityDataManager city, AlertDialog[] dialogHolder) {
        this.alertData = alertData;
        this.city = city;
        this.dialogHolder = dialogHolder;
    }

    @Override
    public void onClick(View view) {
        // Repeated taps in quick succession are ignored.
        if (ClickGuard.isFastClick()) {
            return;
        }
        dialogHolder[0].dismiss();
        Intent intent = WeatherAppBase.instance.createIntent(city.request.cityId, alertData);
        // Required because the card is shown from the application context, not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        WeatherAppBase.instance.startActivity(intent);
    }
}
