package listener;

import android.content.Intent;
import android.view.View;

import airquality.AirQualityMapCard;
import airquality.AirQualityMapReadyCallback;
import fenvaro.lib.weather.ui_helper.activity.AirQualityMapActivity;
import fenvaro.weather.ui.AppState;

/**
 * Buttons of the air quality maps, by kind: 0 leaves the full-screen map (AirQualityMapActivity),
 * 1 moves that map back to its city; 2 opens the full-screen map for the city of an
 * AirQualityMapCard, 3 moves the card's map back to its city. Taps that follow too quickly are
 * ignored, and a map not ready yet is not moved.
 */
public final class AirQualityMapClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public AirQualityMapClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (AppState.isThrottled()) {
            return;
        }
        switch (kind) {
            case 0:
                ((AirQualityMapActivity) owner).finish();
                break;
            case 1: {
                AirQualityMapActivity activity = (AirQualityMapActivity) owner;
                if (activity.googleMap != null) {
                    AirQualityMapReadyCallback.moveTo(activity.googleMap, activity.airQualityData.lat,
                            activity.airQualityData.lon);
                }
                break;
            }
            case 2: {
                AirQualityMapCard card = (AirQualityMapCard) owner;
                Intent intent = new Intent(v.getContext(), AirQualityMapActivity.class);
                intent.putExtra("cityId", card.pageIndex);
                v.getContext().startActivity(intent);
                break;
            }
            default: {
                AirQualityMapCard card = (AirQualityMapCard) owner;
                if (card.googleMap != null) {
                    AirQualityMapReadyCallback.moveToCity(card.googleMap, card.pageIndex);
                }
                break;
            }
        }
    }
}
