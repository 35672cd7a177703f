/*
 * Shows a city's air-quality reading as a card: an AQI gauge, category and description text, and
 * value and color-swatch rows for CO, NO2, O3, PM10, PM2.5 and SO2. The constructor inflates the
 * layout, binds its child views and registers three animation steps on one controller.
 * setWeatherData and update both lead into refreshData, which fetches the city's AirQualityIndex
 * and either shows a loading state or fills in values and calls animateTo. animateTo starts the
 * animation only while the card is resumed; otherwise it marks it pending, and onStart replays it.
 * applyTextStyle sets theme colors and sizes, but the text-color step later sets every listed text
 * view to white, fading in from fully transparent.
 */
package airquality;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBindings;

import app.city.CityDataManager;
import app.city.CityListManager;
import animator.AnimatorController;
import app.weather.binding.AirQualityViews;
import cards.BaseCardHolder;
import model.AirQualityIndex;
import fenvaro.weather.ui.AppState;
import fenvaro.weather.ui.LayoutIds;
import app.city.StringIds;
import app.layoutids.ViewIds;
import fenvaro.lib.weather.base.WeatherAppBase;
import fenvaro.lib.weather.ui_helper.cos_view._DashBridgeView;
import fenvaro.lib.weather.ui_helper.cos_view._HelperRootView;

public final class AirQualityCard extends BaseCardHolder {

    public static @ColorInt int grayColor = 0xFFBCBCBC;

    /**
     * Bound child views of the inflated layout, built once in the constructor; every other method
     * reads views through this holder.
     */
    public final AirQualityViews views;

    /**
     * Id of the city whose data is shown; refreshData looks the city up by it, and update ignores
     * events for any other id.
     */
    public int locationId;
    /**
     * Last AirQualityIndex reference rendered, compared by identity in refreshData. It starts as a
     * fresh Object so the first refresh always differs, whether the city returns data or null, and
     * the card is drawn at least once.
     */
    public Object lastData = new Object();

    public final AnimatorController animator;
    /**
     * Target gauge value for the running or pending animation, written by animateTo and read by
     * updateAnimation on every frame.
     */
    public double progress;
    /**
     * True when animateTo was called while the card was not resumed; onStart then clears it and
     * starts the deferred animation.
     */
    public boolean animationPending = false;

    /**
     * Inflates the card without attaching it (attachToRoot is false), then adds it to parent by
     * hand. It looks up each required child in turn; the first lookup that returns null skips to
     * the throw below. Only when every view is found does it build the views holder, set the root
     * view, style the gauge and set up the animator, then return.
     */
    public AirQualityCard(@NonNull ViewGroup parent) {
        View liveView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds._base_view_air_quality_card, parent, false);
        parent.addView(liveView);

        // Each lookup records its id so the exception below can name the first missing view.
        int id;
        if ((Barrier) ViewBindings.findChildViewById(liveView, id = ViewIds.base_air_quality_Barrier) != null) {
            _DashBridgeView dashBridgeView = (_DashBridgeView) ViewBindings.findChildViewById(liveView, id = ViewIds.base_air_quality_DashBridgeView);
            if (dashBridgeView != null) {
                AppCompatImageView colorCo = (AppCompatImageView) ViewBindings.findChildViewById(liveView, id = ViewIds.base_air_quality_iv_color_co);
                if (colorCo != null) {
                    AppCompatImageView colorNo2 = (AppCompatImageView) ViewBindings.findChildViewById(liveView, id = ViewIds.base_air_quality_iv_color_no2);
                    if (colorNo2 != null) {
                        AppCompatImageView colorO3 = (AppCompatImageView) ViewBindings.findChildViewById(liveView, id = ViewIds.base_air_quality_iv_color_o3);
                        if (colorO3 != null) {
                            AppCompatImageView colorPm10 = (AppCompatImageView) ViewBindings.findChildViewById(liveView, id = ViewIds.base_air_quality_iv_color_pm10);
                            if (colorPm10 != null) {
                                AppCompatImageView colorPm25 = (AppCompatImageView) ViewBindings.findChildViewById(liveView, id = ViewIds.base_air_quality_iv_color_pm25);
                                if (colorPm25 != null) {
                                    AppCompatImageView colorSo2 = (AppCompatImageView) ViewBindings.findChildViewById(liveView, id = ViewIds.base_air_quality_iv_color_so2);
                                    if (colorSo2 != null) {
                                        AppCompatTextView aqi = (AppCompatTextView) ViewBindings.findChildViewById(liveView, id = ViewIds.base_air_quality_tv_aqi);
                                        if (aqi != null) {
                                            AppCompatTextView category = (AppCompatTextView) ViewBindings.findChildViewById(liveView, id = ViewIds.base_air_quality_tv_category);
                                            if (category != null) {
                                                AppCompatTextView des = (AppCompatTextView) ViewBindings.findChildViewById(liveView, id = ViewIds.base_air_quality_tv_des);
                                                if (des != null) {
                                                    AppCompatTextView keyCo = (AppCompatTextView) ViewBindings.findChildViewById(liveView, id = ViewIds.base_air_quality_tv_key_co);
                                                    if (keyCo != null) {
                                                        AppCompatTextView keyNo2 = (AppCompatTextView) ViewBindings.findChildViewById(liveView, id = ViewIds.base_air_quality_tv_key_no2);
                                                        if (keyNo2 != null) {
                                                            AppCompatTextView keyO3 = (AppCompatTextView) ViewBindings.findChildViewById(liveView, id = ViewIds.base_air_quality_tv_key_o3);
                                                            if (keyO3 != null) {
                                                                AppCompatTextView keyPm10 = (AppCompatTextView) ViewBindings.findChildViewById(liveView, id = ViewIds.base_air_quality_tv_key_pm10);
                                                                if (keyPm10 != null) {
                                                                    AppCompatTextView keyPm25 = (AppCompatTextView) ViewBindings.findChildViewById(liveView, id = ViewIds.base_air_quality_tv_key_pm25);
                                                                    if (keyPm25 != null) {
                                                                        AppCompatTextView keySo2 = (AppCompatTextView) ViewBindings.findChildViewById(liveView, id = ViewIds.base_air_quality_tv_key_so2);
                                                                        if (keySo2 != null) {
                                                                            AppCompatTextView valueCo = (AppCompatTextView) ViewBindings.findChildViewById(liveView, id = ViewIds.base_air_quality_tv_value_co);
                                                                            if (valueCo != null) {
                                                                                AppCompatTextView valueNo2 = (AppCompatTextView) ViewBindings.findChildViewById(liveView, id = ViewIds.base_air_quality_tv_value_no2);
                                                                                if (valueNo2 != null) {
                                                                                    AppCompatTextView valueO3 = (AppCompatTextView) ViewBindings.findChildViewById(liveView, id = ViewIds.base_air_quality_tv_value_o3);
                                                                                    if (valueO3 != null) {
                                                                                        AppCompatTextView valuePm10 = (AppCompatTextView) ViewBindings.findChildViewById(liveView, id = ViewIds.base_air_quality_tv_value_pm10);
                                                                                        if (valuePm10 != null) {
                                                                                            AppCompatTextView valuePm25 = (AppCompatTextView) ViewBindings.findChildViewById(liveView, id = ViewIds.base_air_quality_tv_value_pm25);
                                                                                            if (valuePm25 != null) {
                                                                                                AppCompatTextView valueSo2 = (AppCompatTextView) ViewBindings.findChildViewById(liveView, id = ViewIds.base_air_quality_tv_value_so2);
                                                                                                if (valueSo2 != null) {
                                                                                                    _HelperRootView rootView;
                                                                                                    views = new AirQualityViews(rootView = (_HelperRootView) liveView,
                                                                                                            dashBridgeView, colorCo, colorNo2, colorO3, colorPm10,
                                                                                                            colorPm25, colorSo2, aqi, category, des, keyCo, keyNo2,
                                                                                                            keyO3, keyPm10, keyPm25, keySo2, valueCo, valueNo2, valueO3,
                                                                                                            valuePm10, valuePm25, valueSo2);
                                                                                                    // Registers the inflated layout as this holder's
                                                                                                    // root with the base class, so the card's view is
                                                                                                    // known only after every lookup succeeded.
                                                                                                    setRootView(rootView);

                                                                                                    dashBridgeView.setBridgeStrokeWidth(6f);
                                                                                                    WeatherAppBase weatherApp = AppState.weatherApp;
                                                                                                    // One controller drives all three steps below, which
                                                                                                    // run on a shared timeline of 2500 ms. The gauge
                                                                                                    // moves over the whole span, the ring color changes
                                                                                                    // over the first 1666 ms, and the text fades in over
                                                                                                    // the last 834 ms, so the text only appears after
                                                                                                    // the ring color has finished.
                                                                                                    animator = new AnimatorController(1);
                                                                                                    animator.addStep(this::updateAnimation, 0, 2500, new AccelerateDecelerateInterpolator());
                                                                                                    animator.addStep(this::updateRingColor, 0, 1666, new AccelerateInterpolator());
                                                                                                    animator.addStep(this::updateTextColor, 1666, 2500, new DecelerateInterpolator());
                                                                                                    return;
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; id still holds the last id assigned, which is the
        // view that was missing. The resource name is looked up so the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(liveView.getResources().getResourceName(id)));
    }

    @Override
    public void onStart() {
        // Replays an animation deferred by animateTo while the card was not resumed, using the
        // stored target progress. If nothing is pending, nothing is started.
        if (animationPending) {
            animationPending = false;
            animateTo(progress);
        }
    }

    @Override
    public void onStop() {
        // Ends a running animation when the card stops. This runs nothing new; a later onStart
        // does not restart it because animationPending stays false.
        final AnimatorController animator = this.animator;
        if (animator.animator.isRunning())
            animator.animator.end();
    }

    @Override
    public void setWeatherData(int locationId) {
        // Stores the new city before refreshing, because refreshData reads locationId to find the
        // city.
        this.locationId = locationId;
        refreshData();
    }

    @Override
    public void update(int locationId, int flags, boolean animated) {
        // Refreshes only when the event is for this card's city and bit 0x40 (64) is set in flags.
        // Other bits, and events for other cities, leave the card unchanged. refreshData clears
        // the same bit on the city afterwards.
        if (locationId == this.locationId && (flags & 0x40) != 0)
            refreshData();
    }

    /**
     * Applies theme colors: description text takes desColor and every other label and value takes
     * textColor. Sizes scale from base values by textSizeFactor. These colors hold until
     * updateTextColor runs, which sets every listed text view to white with a fading alpha.
     */
    @Override
    public void applyTextStyle(float textSizeFactor, @ColorInt int textColor, @ColorInt int desColor) {
        final AirQualityViews views = this.views;
        views.aqi.setTextColor(textColor);
        views.category.setTextColor(textColor);
        views.des.setTextColor(desColor);
        views.keyPm25.setTextColor(textColor);
        views.keyPm10.setTextColor(textColor);
        views.keySo2.setTextColor(textColor);
        views.keyNo2.setTextColor(textColor);
        views.keyO3.setTextColor(textColor);
        views.keyCo.setTextColor(textColor);
        views.valueCo.setTextColor(textColor);
        views.valueNo2.setTextColor(textColor);
        views.valueO3.setTextColor(textColor);
        views.valuePm10.setTextColor(textColor);
        views.valuePm25.setTextColor(textColor);
        views.valueSo2.setTextColor(textColor);

        final AppCompatTextView view = views.category;
        // Sets the category row height to 40 dp scaled by the factor and converted to pixels. For
        // example, a factor of 1.5 gives 60 dp. This must come before the next statement, which
        // changes textSizeFactor itself.
        view.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40 * textSizeFactor, views.root.getResources().getDisplayMetrics());
        // Passes the changed params back so the view is laid out again with the new height.
        view.setLayoutParams(view.getLayoutParams());

        // From here textSizeFactor holds a text size in dp rather than a factor: a factor of 1.5
        // gives 18 dp text for the description and every key and value.
        textSizeFactor *= 12;
        views.des.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeFactor);
        views.valueCo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeFactor);
        views.valueNo2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeFactor);
        views.valueO3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeFactor);
        views.valuePm10.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeFactor);
        views.valuePm25.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeFactor);
        views.valueSo2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeFactor);
        views.keyPm25.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeFactor);
        views.keyPm10.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeFactor);
        views.keySo2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeFactor);
        views.keyNo2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeFactor);
        views.keyO3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeFactor);
        views.keyCo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeFactor);
    }

    /**
     * Pulls the current AirQualityIndex for locationId and redraws only when the reference differs
     * from lastData. A missing city is treated like missing data. Redrawing the same object again
     * does nothing, so a changed reading must come as a new object to appear on the card.
     */
    public void refreshData() {
        final CityDataManager cityWeather = CityListManager.findCityById(locationId);
        final AirQualityIndex airQuality;
        if (cityWeather == null) {
            airQuality = null;
        } else {
            airQuality = cityWeather.getWeatherData();
        }
        // Identity comparison, not equals: two separate objects with equal readings still cause a
        // redraw and a new animation.
        if (lastData != airQuality) {
            lastData = airQuality;

            AirQualityViews views = this.views;
            // No data: any running or deferred animation is dropped so it cannot overwrite the
            // placeholders. The gauge switches to its loading state, every value shows "--" and
            // every swatch turns gray.
            if (airQuality == null) {
                animator.animator.cancel();
                animationPending = false;

                views.gauge.setColor(0xFF1BD49C, 0xFFBCBCBC);
                views.gauge.setLoading();
                views.aqi.setText("--");
                views.category.setText(StringIds.Accu_Loading);
                views.des.setText(StringIds.Accu_AirQualityDescription);
                views.valueCo.setText("--");
                views.valueNo2.setText("--");
                views.valueO3.setText("--");
                views.valuePm10.setText("--");
                views.valuePm25.setText("--");
                views.valueSo2.setText("--");
                views.colorCo.setColorFilter(0xFFBCBCBC);
                views.colorNo2.setColorFilter(0xFFBCBCBC);
                views.colorO3.setColorFilter(0xFFBCBCBC);
                views.colorPm10.setColorFilter(0xFFBCBCBC);
                views.colorPm25.setColorFilter(0xFFBCBCBC);
                views.colorSo2.setColorFilter(0xFFBCBCBC);
            }
            else {
                // Starts or defers the gauge animation toward the AQI index. The number in the aqi
                // text is not set here; updateAnimation sets it on each frame.
                animateTo(airQuality.index);
                views.category.setText(airQuality.category);
                views.des.setText(airQuality.description);

                // Each pollutant is formatted for its value text and then mapped to a swatch color
                // by AirQualityIndex. Both use the same raw reading, so a row's number and color
                // always match.
                double co = airQuality.co;
                String value = AirQualityIndex.formatValue(co);
                views.valueCo.setText(value);
                double no2 = airQuality.no2;
                value = AirQualityIndex.formatValue(no2);
                views.valueNo2.setText(value);
                double o3 = airQuality.o3;
                value = AirQualityIndex.formatValue(o3);
                views.valueO3.setText(value);
                double pm10 = airQuality.pm10;
                value = AirQualityIndex.formatValue(pm10);
                views.valuePm10.setText(value);
                double pm25 = airQuality.pm25;
                value = AirQualityIndex.formatValue(pm25);
                views.valuePm25.setText(value);
                double so2 = airQuality.so2;
                value = AirQualityIndex.formatValue(so2);
                views.valueSo2.setText(value);

                int color = AirQualityIndex.colorFor(co);
                views.colorCo.setColorFilter(color);
                color = AirQualityIndex.colorFor(no2);
                views.colorNo2.setColorFilter(color);
                color = AirQualityIndex.colorFor(o3);
                views.colorO3.setColorFilter(color);
                color = AirQualityIndex.colorFor(pm10);
                views.colorPm10.setColorFilter(color);
                color = AirQualityIndex.colorFor(pm25);
                views.colorPm25.setColorFilter(color);
                color = AirQualityIndex.colorFor(so2);
                views.colorSo2.setColorFilter(color);
            }
        }

        // Clears update bit 64 on the city after every refresh, even when nothing was redrawn.
        // This pairs with the flag test in update.
        if (cityWeather != null && cityWeather.getUpdateFlags(64) != 0)
            cityWeather.clearUpdateFlags(64);
    }

    /**
     * Records the target first so a deferred start in onStart uses the latest value. A second call
     * before onStart replaces the earlier target instead of queueing it. resumed is the base
     * class's state flag.
     */
    public void animateTo(double progress) {
        this.progress = progress;
        if (resumed) {
            animationPending = false;
            // Starts the shared controller; all three steps restart together from the beginning.
            animator.animator.start();
            return;
        }
        animationPending = true;
    }

    /**
     * Moves the gauge from its current progress toward the target by the eased fraction of the
     * remaining distance. Because from is read again on each frame, the motion compounds. For
     * example, with target 100: at fraction 0.5 the gauge goes from 0 to 50; at the next frame,
     * fraction 0.6 gives 50 + 0.6 × 50 = 80. The step still lands on the target when fraction
     * reaches 1.
     */
    private boolean updateAnimation(double fraction) {
        final double from = views.gauge.getProgress();
        final double to = progress;
        fraction *= to - from;
        views.gauge.setProgress(from + fraction);
        // The number shows the rounded-up target from the first frame, not the moving gauge value;
        // a progress of 42.1 shows as 43.
        views.aqi.setText(String.valueOf((int) Math.ceil(progress)));
        return false;
    }

    /**
     * Passes the eased fraction, narrowed to float, to the gauge's color blend over the first 1666
     * ms.
     */
    private boolean updateRingColor(double fraction) {
        views.gauge.setColor((float) fraction);
        return false;
    }

    /**
     * Fades all listed text views in as white by raising only the alpha byte. For example,
     * fraction 0.5 gives alpha (int)(255 × 0.5) = 127, shifted into the top byte, and OR-ed with
     * 0x00FFFFFF to give 0x7FFFFFFF. The description also turns white, replacing desColor from
     * applyTextStyle.
     */
    private boolean updateTextColor(double fraction) {
        final int toTextColor = 0xFFFFFFFF;
        final int textColor = (int) (Color.alpha(toTextColor) * fraction) << 24 | 0x00FFFFFF;

        views.aqi.setTextColor(textColor);
        views.category.setTextColor(textColor);
        views.des.setTextColor(textColor);
        views.keyPm25.setTextColor(textColor);
        views.keyPm10.setTextColor(textColor);
        views.keySo2.setTextColor(textColor);
        views.keyNo2.setTextColor(textColor);
        views.keyO3.setTextColor(textColor);
        views.keyCo.setTextColor(textColor);
        views.valueCo.setTextColor(textColor);
        views.valueNo2.setTextColor(textColor);
        views.valueO3.setTextColor(textColor);
        views.valuePm10.setTextColor(textColor);
        views.valuePm25.setTextColor(textColor);
        views.valueSo2.setTextColor(textColor);
        return true;
    }
}
