/*
 * The hourly curve with a fixed extra 8dp margin added to both the top and the bottom padding.
 */
package fenvaro.app.weather.weather01.ui.cos_view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CurveItemViewForWindSpeed extends CurveItemViewForHourly {


    public float extraPadding;

    public CurveItemViewForWindSpeed(Context context) {
        super(context);
        // The parent constructor has already run its own private init, so this call only sets
        // extraPadding.
        init();
    }

    public CurveItemViewForWindSpeed(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CurveItemViewForWindSpeed(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CurveItemViewForWindSpeed(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * This private init does not override the parent's private init; both methods run, the
     * parent's first.
     */
    private void init() {
        extraPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
    }

    @Override
    public float getCurvePaddingAbove() {
        return padding + extraPadding;
    }

    @Override
    public float getCurvePaddingBelow() {
        // The lower padding is still a third of the parent's label padding, plus the same 8dp as
        // the top.
        return padding / 3 + extraPadding;
    }
}
