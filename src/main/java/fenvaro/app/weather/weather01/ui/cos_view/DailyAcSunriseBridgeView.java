/*
 * Behaves like MainAcSunriseBridgeView except that drawableSizeDp returns 24.
 */
package fenvaro.app.weather.weather01.ui.cos_view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DailyAcSunriseBridgeView extends MainAcSunriseBridgeView {

    public DailyAcSunriseBridgeView(Context context) {
        super(context);
    }

    public DailyAcSunriseBridgeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DailyAcSunriseBridgeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DailyAcSunriseBridgeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * A fixed value; how the parent class uses it is decided there.
     */
    @Override
    public float drawableSizeDp() {
        return 24;
    }
}
