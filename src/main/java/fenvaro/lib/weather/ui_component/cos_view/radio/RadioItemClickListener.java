/*
 * Handles a click on a city row in one of two modes chosen by mode. Mode 0 hands cityId to a
 * RadioSelectListener target. Any other mode treats target as a one-element AlertDialog array,
 * dismisses the dialog and starts MainActivity for that city, unless the click follows too quickly
 * after the previous one.
 */
package fenvaro.lib.weather.ui_component.cos_view.radio;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import fenvaro.app.weather.weather_01.MainActivity;
import fenvaro.lib.weather.base.WeatherAppBase;

import app.util.ClickGuard;

public final class RadioItemClickListener implements View.OnClickListener {

    public final int mode;

    /**
     * Its type depends on mode, so the constructor's caller must pair them to avoid a
     * ClassCastException in onClick.
     */
    public final Object target;
    public final int cityId;

    public RadioItemClickListener(int cityId, int mode, Object target) {
        this.mode = mode;
        this.target = target;
        this.cityId=cityId;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ((RadioSelectListener) target).select(cityId);
                break;
            default:
                // A click that is too fast does nothing at all, so the dialog stays open.
                if (!ClickGuard.isFastClick()) {
                    ((AlertDialog[]) target)[0].dismiss();
                    //跳转
                    Intent intent;
                    // Uses the application instance as the context when it exists; otherwise the
                    // activity is addressed by an explicit package and class name.
                    if (WeatherAppBase.instance != null) {
                        intent = new Intent(WeatherAppBase.instance,MainActivity.class);
                    } else {
                        intent = new Intent();
                        intent.setComponent(new ComponentName("weather.forecast.alert.storm.radar", MainActivity.class.getName()));
                    }

                    intent.putExtra("startBy","DialogDailyPush");
                    intent.putExtra("cityId",cityId);
                    intent.putExtra("launchTo","main");
                    // Starting an activity from a non-Activity context such as the application
                    // requires NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (WeatherAppBase.instance != null) {
                        WeatherAppBase.instance.startActivity(intent);
                    } else {
                        view.getContext().startActivity(intent);
                    }
                }
                break;

        }
    }
}
