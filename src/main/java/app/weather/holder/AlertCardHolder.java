/*
 * Serves several alert-style cards from one WeatherCardHolder subclass, choosing title text, view
 * type and click wiring from the kind given at construction. Kinds 0 to 3 each have their own
 * title and listener code. Any other kind shows the radar title and gets the fallback listener.
 */
package app.weather.holder;

import android.view.View;

import androidx.appcompat.app.g0;
import androidx.appcompat.widget.AppCompatTextView;

import fenvaro.app.weather.weather_01.MainActivity;
import app.city.StringIds;
import app.layoutids.ViewIds;

/**
 * Holder for alert-related cards such as AQI, earthquake, radar, JMA report and volcano earthquake.
 */
public final class AlertCardHolder extends WeatherCardHolder {
    public static final int KIND_ZERO_A = 0;
    public static final int KIND_ZERO_B = 0;
    public static final int KIND_ZERO_C = 0;
    public static final int KIND_ZERO_D = 0;
    public static final int KIND_ZERO_E;
    /**
     * Selects the variant: 0 is air quality, 1 is earthquake, 2 is the JMA report, 3 is volcano
     * earthquake, and any other value is radar, as the titles show.
     */
    public final int kind;

    static {
        KIND_ZERO_E = 0;
    }

    public AlertCardHolder(ThreeViewBinding viewBinding , g0 helper,
                           boolean showInList, MainActivity activity,
                           MainFragment fragment, int alertKind) {
        // Assigned before super(), which already calls setTitle and bindClickListener.
        kind = alertKind;
        super(viewBinding ,helper, showInList, activity, fragment);
    }

    @Override
    public int getViewType() {
        // Only kinds 0 and 1 get distinct view types, 64 and 256. Kinds 2, 3 and every other kind
        // yield 0, since the superclass also returns 0.
        switch (kind) {
            case 0:  return 64;
            case 1:  return 256;
            case 2:  return 0;
            case 3:  return 0;
            default: return super.getViewType();
        }
    }

    @Override
    public final void setTitle(AppCompatTextView title) {
        switch (kind) {
            case 0:  title.setText(StringIds.w_AirQuality_title);      break;
            case 1:  title.setText(StringIds.w_Earthquake_title);      break;
            case 2:  title.setText(StringIds.w_jma_Report);            break;
            case 3:  title.setText(StringIds.w_jma_VolcanoEarthquake); break;
            default: title.setText(StringIds.w_Radar_title);           break;
        }
    }

    @Override
    public final void bindClickListener(View btnView) {
        switch (kind) {
            case 0: {
                // Each kind passes this holder to c_2 with its own code: 24 and 25 here, 27 and 28
                // for the JMA kinds, and 29 for the rest. Code 26 is used by the map card.
                btnView.setOnClickListener(new androidx.appcompat.app.c_2(this, 24));
                break;
            }
            case 1: {
                btnView.setOnClickListener(new androidx.appcompat.app.c_2(this, 25));
                break;
            }
            case 2: {
                androidx.appcompat.app.c_2 listener = new androidx.appcompat.app.c_2(this, 27);
                btnView.setOnClickListener(listener);
                // For the two JMA kinds, the same listener object is also set on the helper
                // container, so tapping the card body has the same effect as the more button.
                findViewCached(ViewIds.holder_helper).setOnClickListener(listener);
                break;
            }
            case 3: {
                androidx.appcompat.app.c_2 listener = new androidx.appcompat.app.c_2(this, 28);
                btnView.setOnClickListener(listener);
                findViewCached(ViewIds.holder_helper).setOnClickListener(listener);
                break;
            }
            default: {
                btnView.setOnClickListener(new androidx.appcompat.app.c_2(this, 29));
                break;
            }
        }
    }
}
