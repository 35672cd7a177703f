/*
 * Keeps the index gauge and pollutant rows in step with the shown city's air quality data.
 * setPageIndex and onDataChanged both lead to refreshData, which redraws only when the looked-up
 * data is a different instance from lastData. New data goes to animateTo, which runs the
 * three-step animator at once when resumed and otherwise waits for onResume through
 * animationPending. onPause ends a running animation, and onScrolled restyles the texts.
 */
package airquality;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import animator.AnimatorController;
import app.city.CityDataManager;
import app.city.CityListManager;
import app.city.StringIds;
import bindings.AirQualityMainBinding;
import model.AirQualityIndex;
import pagehelper.BaseCard;

/**
 * The main card of the air quality page: the index gauge, its category and description, and the
 * value and colour of each pollutant, for the city the page shows. It draws like AirQualityCard:
 * a new index runs the gauge there over 2.5 s while the ring colour and then the texts fade in,
 * and without data it shows the loading state.
 */
public final class DayHeader extends BaseCard {
    public final AirQualityMainBinding binding;
    public final AnimatorController animator;
    public int pageIndex;
    /**
     * The data last drawn; starts as a value no lookup returns, so the first refresh always draws.
     */
    public Object lastData = new Object();
    /**
     * Target index of the gauge animation.
     */
    public double progress;
    /**
     * A start that waits for the page to be shown.
     */
    public boolean animationPending = false;

    public DayHeader(AirQualityMainBinding binding) {
        this.binding = binding;
        binding.gauge.setBridgeStrokeWidth(6f);
        animator = new AnimatorController(1);
        // The steps are timed in ms on one 2.5 s run: the gauge moves over the whole run, the ring
        // colour over the first 1666 ms, and the text fade-in over the rest.
        animator.addStep(this::updateAnimation, 0, 2500, new AccelerateDecelerateInterpolator());
        animator.addStep(this::updateRingColor, 0, 1666, new AccelerateInterpolator());
        animator.addStep(this::updateTextColor, 1666, 2500, new DecelerateInterpolator());
    }

    @Override
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        refreshData();
    }

    @Override
    public void onDataChanged(int index, int flags) {
        // Only bit 64 matters, the air quality data type in q4's source table, and only for the
        // city this card shows.
        if (index == pageIndex && (flags & 64) != 0) {
            refreshData();
        }
    }

    @Override
    public void onResume() {
        // Clearing the flag first means a later resume does not replay the same start.
        if (animationPending) {
            animationPending = false;
            animateTo(progress);
        }
    }

    @Override
    public void onPause() {
        // The check avoids ending an animator that is not running; a deferred start still waits in
        // animationPending.
        if (animator.animator.isRunning()) {
            animator.animator.end();
        }
    }

    @Override
    public void onScrolled(float fontScale, int mainColor, int subColor) {
        for (TextView text : mainTexts()) {
            text.setTextColor(mainColor);
        }
        binding.des.setTextColor(subColor);
        // The 40 dip height scales with the text, so at fontScale 1.5 it becomes 60 dip converted
        // to pixels.
        binding.category.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                40 * fontScale, binding.category.getResources().getDisplayMetrics());
        // The layout params are set again so the changed height takes effect.
        binding.category.setLayoutParams(binding.category.getLayoutParams());
        // All the smaller texts share one size, so fontScale 1.25 gives 15 dip.
        float size = 12 * fontScale;
        binding.des.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
        for (TextView text : pollutantTexts()) {
            text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
        }
    }

    /**
     * Draws the air quality of the shown city when it is another instance than the one drawn.
     */
    public void refreshData() {
        CityDataManager city = CityListManager.findCityById(pageIndex);
        AirQualityIndex airQuality = city == null ? null : city.getWeatherData();
        // The check compares references, not contents. A city that keeps lacking data returns null
        // each time and is drawn only once, while the first call always draws because lastData
        // starts as a fresh Object.
        if (lastData == airQuality) {
            return;
        }
        lastData = airQuality;
        AirQualityMainBinding views = binding;
        if (airQuality == null) {
            // Cancelling here and clearing the pending flag keep a deferred or running animation
            // from drawing an older index over the loading state.
            animator.animator.cancel();
            animationPending = false;
            views.gauge.setColor(0xFF1BD49C, 0xFFBCBCBC);
            views.gauge.setLoading();
            views.aqi.setText("--");
            views.category.setText(StringIds.Accu_Loading);
            views.des.setText(StringIds.Accu_AirQualityDescription);
            for (TextView value : new TextView[]{views.valueCo, views.valueNo2, views.valueO3,
                    views.valuePm10, views.valuePm25, views.valueSo2}) {
                value.setText("--");
            }
            views.colorCo.setColorFilter(0xFFBCBCBC);
            views.colorNo2.setColorFilter(0xFFBCBCBC);
            views.colorO3.setColorFilter(0xFFBCBCBC);
            views.colorPm10.setColorFilter(0xFFBCBCBC);
            views.colorPm25.setColorFilter(0xFFBCBCBC);
            views.colorSo2.setColorFilter(0xFFBCBCBC);
            return;
        }
        animateTo(airQuality.index);
        views.category.setText(airQuality.category);
        views.des.setText(airQuality.description);
        views.valueCo.setText(AirQualityIndex.formatValue(airQuality.co));
        views.valueNo2.setText(AirQualityIndex.formatValue(airQuality.no2));
        views.valueO3.setText(AirQualityIndex.formatValue(airQuality.o3));
        views.valuePm10.setText(AirQualityIndex.formatValue(airQuality.pm10));
        views.valuePm25.setText(AirQualityIndex.formatValue(airQuality.pm25));
        views.valueSo2.setText(AirQualityIndex.formatValue(airQuality.so2));
        views.colorCo.setColorFilter(AirQualityIndex.colorFor(airQuality.co));
        views.colorNo2.setColorFilter(AirQualityIndex.colorFor(airQuality.no2));
        views.colorO3.setColorFilter(AirQualityIndex.colorFor(airQuality.o3));
        views.colorPm10.setColorFilter(AirQualityIndex.colorFor(airQuality.pm10));
        views.colorPm25.setColorFilter(AirQualityIndex.colorFor(airQuality.pm25));
        views.colorSo2.setColorFilter(AirQualityIndex.colorFor(airQuality.so2));
    }

    /**
     * Keeps the target and starts the animation now when the page is shown, else on onResume.
     */
    public void animateTo(double progress) {
        this.progress = progress;
        if (resumed) {
            animationPending = false;
            animator.animator.start();
            return;
        }
        animationPending = true;
    }

    private boolean updateAnimation(double fraction) {
        double from = binding.gauge.getProgress();
        // The gauge's current value is read on every frame, so each frame covers a fraction of the
        // gap that is left. Going from 0 to 100, fraction 0.5 gives 50, then fraction 0.6 gives 50
        // + 0.6 × 50 = 80.
        binding.gauge.setProgress(from + fraction * (progress - from));
        // The number shows the target rounded up from the first frame, so 42.3 reads as 43.
        binding.aqi.setText(String.valueOf((int) Math.ceil(progress)));
        return false;
    }

    private boolean updateRingColor(double fraction) {
        binding.gauge.setColor((float) fraction);
        return false;
    }

    private boolean updateTextColor(double fraction) {
        // The fraction scales the alpha byte and keeps the colour white, so fraction 0.5 gives
        // alpha 127, that is 0x7FFFFFFF.
        int textColor = (int) (Color.alpha(0xFFFFFFFF) * fraction) << 24 | 0x00FFFFFF;
        for (TextView text : mainTexts()) {
            text.setTextColor(textColor);
        }
        binding.des.setTextColor(textColor);
        return true;
    }

    /**
     * These are the texts that get the main colour. The description gets the secondary colour and
     * is handled on its own.
     */
    private TextView[] mainTexts() {
        AirQualityMainBinding b = binding;
        return new TextView[]{b.aqi, b.category, b.keyCo, b.keyNo2, b.keyO3, b.keyPm10, b.keyPm25, b.keySo2,
                b.valueCo, b.valueNo2, b.valueO3, b.valuePm10, b.valuePm25, b.valueSo2};
    }

    /**
     * These are the pollutant keys and values that get the small text size. The description is
     * sized on its own.
     */
    private TextView[] pollutantTexts() {
        AirQualityMainBinding b = binding;
        return new TextView[]{b.keyCo, b.keyNo2, b.keyO3, b.keyPm10, b.keyPm25, b.keySo2,
                b.valueCo, b.valueNo2, b.valueO3, b.valuePm10, b.valuePm25, b.valueSo2};
    }
}
