/*
 * Lottie view for weather icons that loops each animation and can fall back to a static drawable
 * chosen from the asset name. Static state is shared by all instances: shouldPlay decides between
 * animating and the static fallback, isGlobalPause holds every attached view paused, and
 * baseIconViewSet tracks attached views so stopAll, globalPause and globalResumed can reach them.
 * Per-view pauses set isLocalPause, which a global resume respects. test() adds a frame-rate watch
 * that can call stopAll to turn animation off for all icons.
 */
package fenvaro.app.weather.weather01.ui.cos_view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

import java.util.HashSet;
import java.util.Set;

import weather.forecast.alert.storm.radar.R;

public class BaseIconView extends LottieAnimationView {
    /**
     * Starts true only on API N or later; stopAll clears it and nothing in this class sets it
     * back, so from then on icons show static drawables.
     */
    public static boolean shouldPlay = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    public static boolean isGlobalPause = false;
    /**
     * Views join on attach and leave on detach, so the static methods only ever touch attached
     * icons.
     */
    public static Set<BaseIconView> baseIconViewSet = new HashSet<>();
    public static final String TAG = BaseIconView.class.getSimpleName();
    /**
     * Asset name last passed to setAnimation, also the key mapAnimation uses to pick the fallback
     * drawable.
     */
    public String nowAnimation = null;
    /**
     * Set by a caller's pauseAnimation, so a later global resume leaves this view paused.
     */
    public boolean isLocalPause = false;

    public BaseIconView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // Icons loop until paused or cancelled; images referenced by the JSON are loaded from the
        // images asset folder.
        setRepeatCount(ValueAnimator.INFINITE);
        setImageAssetsFolder("images");
    }

    @Override
    public boolean hasOverlappingRendering() {
        return false;
    }

    public BaseIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void setAnimation(String animationAssetName) {
        // Passing the same name again returns early so a rebind does not restart the loop; a null
        // name throws NullPointerException here.
        if (animationAssetName.equals(nowAnimation)) return;
        super.setAnimation(animationAssetName);
        nowAnimation = animationAssetName;
        if (shouldPlay) {
            playAnimation();
            // The composition is started and then held at once while a global pause is active, so
            // globalResumed can start it later.
            if (isGlobalPause) super.pauseAnimation();
        } else {
            int res = mapAnimation();
            if (res != -1) {
                // With no static equivalent the animation is cancelled rather than left running.
                setImageResource(res);
            } else cancelAnimation();
        }
    }

    /**
     * Returns the static drawable for the current asset name, or -1 when the name is null or not
     * listed.
     */
    private int mapAnimation() {
        if (nowAnimation == null) return -1;
        switch (nowAnimation) {
            case "ic_weather01_sunny.json":
                return R.drawable.ic_weather01_sunny;
            case "ic_weather02_mostly_sunny.json":
                return R.drawable.ic_weather02_mostly_sunny;
            case "ic_weather03_partly_sunny.json":
                return R.drawable.ic_weather03_partly_sunny;
            case "ic_weather04_intermittent_clouds.json":
                return R.drawable.ic_weather04_intermittent_clouds;
            case "ic_weather05_hazy_sunshine.json":
                return R.drawable.ic_weather05_hazy_sunshine;
            case "ic_weather06_mostly_cloudy.json":
                return R.drawable.ic_weather06_mostly_cloudy;
            case "ic_weather07_cloudy.json":
                return R.drawable.ic_weather07_cloudy;
            case "ic_weather08_overcast.json":
                return R.drawable.ic_weather08_overcast;
            case "ic_weather11_fog.json":
                return R.drawable.ic_weather11_fog;
            case "ic_weather12_showers.json":
                return R.drawable.ic_weather12_showers;
            case "ic_weather13_mostly_cloudy_showers.json":
                return R.drawable.ic_weather13_mostly_cloudy_showers;
            case "ic_weather14_partly_sunny_showers.json":
                return R.drawable.ic_weather14_partly_sunny_showers;
            case "ic_weather15_storms.json":
                return R.drawable.ic_weather15_storms;
            case "ic_weather16_mostly_cloudy_storms.json":
                return R.drawable.ic_weather16_mostly_cloudy_storms;
            case "ic_weather17_partly_sunny_storms.json":
                return R.drawable.ic_weather17_partly_sunny_storms;
            case "ic_weather18_rain.json":
                return R.drawable.ic_weather18_rain;
            case "ic_weather19_flurries.json":
                return R.drawable.ic_weather19_flurries;
            case "ic_weather20_mostly_cloudy_flurries.json":
                return R.drawable.ic_weather20_mostly_cloudy_flurries;
            case "ic_weather21_partly_sunny_flurries.json":
                return R.drawable.ic_weather21_partly_sunny_flurries;
            case "ic_weather22_snow.json":
                return R.drawable.ic_weather22_snow;
            case "ic_weather23_mostly_cloudy_snow.json":
                return R.drawable.ic_weather23_mostly_cloudy_snow;
            case "ic_weather24_ice.json":
                return R.drawable.ic_weather24_ice;
            case "ic_weather25_sleet.json":
                return R.drawable.ic_weather25_sleet;
            case "ic_weather26_freezing_rain.json":
                return R.drawable.ic_weather26_freezing_rain;
            case "ic_weather29_rain_and_snow.json":
                return R.drawable.ic_weather29_rain_and_snow;
            case "ic_weather30_hot.json":
                return R.drawable.ic_weather30_hot;
            case "ic_weather31_cold.json":
                return R.drawable.ic_weather31_cold;
            case "ic_weather32_windy.json":
                return R.drawable.ic_weather32_windy;
            case "ic_weather33_clear.json":
                return R.drawable.ic_weather33_clear;
            case "ic_weather34_mostly_clear.json":
                return R.drawable.ic_weather34_mostly_clear;
            case "ic_weather35_partly_cloudy.json":
                return R.drawable.ic_weather35_partly_cloudy;
            case "ic_weather36_intermittent_clouds.json":
                return R.drawable.ic_weather36_intermittent_clouds;
            case "ic_weather37_hazy_moonlight.json":
                return R.drawable.ic_weather37_hazy_moonlight;
            case "ic_weather38_mostly_cloudy.json":
                return R.drawable.ic_weather38_mostly_cloudy;
            case "ic_weather39_partly_cloudy_showers.json":
                return R.drawable.ic_weather39_partly_cloudy_showers;
            case "ic_weather40_mostly_cloudy_showers.json":
                return R.drawable.ic_weather40_mostly_cloudy_showers;
            case "ic_weather42_mostly_cloudy_storms.json":
                return R.drawable.ic_weather42_mostly_cloudy_storms;
            case "ic_weather41_partly_cloudy_storms.json":
                return R.drawable.ic_weather41_partly_cloudy_storms;
            case "ic_weather43_mostly_cloudy_flurries.json":
                return R.drawable.ic_weather43_mostly_cloudy_flurries;
            case "ic_weather44_mostly_cloudy_snow.json":
                return R.drawable.ic_weather44_mostly_cloudy_snow;
            default:
                return -1;
        }
    }

    @Override
    public void pauseAnimation() {
        isLocalPause = true;
        super.pauseAnimation();
    }

    @Override
    public void resumeAnimation() {
        isLocalPause = false;
        // Clears the local pause but holds off while a global pause is active; notifyGlobalPause
        // starts it when that ends.
        if (!isGlobalPause) super.resumeAnimation();
    }

    /**
     * Installs a frame-rate watch on this view's animator that calls stopAll, switching every
     * attached icon to static images, once more than 15 update gaps in a row exceed about 41.7 ms
     * (under 24 fps).
     */
    public void test() {
        addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public long lastFrameTime = 0;
            public int slowFrameCount = 0;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                long now = System.currentTimeMillis();
                long deltaTime = now - lastFrameTime;
                // Gap clamped to 1..10000 ms so fps stays within 0.1..1000 and never divides by
                // zero; the first update, measured from 0, clamps to 10000 and counts as slow.
                if (deltaTime > 10000) {
                    deltaTime = 10000;
                } else if (deltaTime < 1) {
                    deltaTime = 1;
                }
                lastFrameTime = now;
                float fps = 1000f / deltaTime;
                // A 50 ms gap gives 20 fps and adds one to the run; any update at 24 fps or faster
                // resets it.
                if (fps < 24) {
                    slowFrameCount++;
                    if (slowFrameCount > 15) {
                        stopAll();
                    }
                } else {
                    slowFrameCount = 0;
                }
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        // stopAll only reaches views attached at the time, so a view attaching later picks up the
        // static fallback here.
        if (!shouldPlay) {
            int res = mapAnimation();
            if (res != -1) {
                setImageResource(res);
            } else cancelAnimation();
        }
        baseIconViewSet.add(this);
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        baseIconViewSet.remove(this);
        super.onDetachedFromWindow();
    }

    public static void stopAll() {
        // Clearing shouldPlay first makes later setAnimation calls take the static path too; views
        // with no mapping are cancelled but keep their current image.
        shouldPlay = false;
        for (BaseIconView baseIconView : baseIconViewSet) {
            baseIconView.cancelAnimation();
            int res = baseIconView.mapAnimation();
            if (res != -1) {
                baseIconView.setImageResource(res);
            }
        }
    }

    public static void globalPause() {
        // The flag check makes repeated calls no-ops; locally paused views are skipped inside
        // notifyGlobalPause.
        if(!isGlobalPause){
            isGlobalPause = true;
            for (BaseIconView baseIconView : baseIconViewSet) {
                baseIconView.notifyGlobalPause();
            }
        }
    }

    public static void globalResumed() {
        if (isGlobalPause) {
            // The flag is cleared before the loop, so notifyGlobalPause resumes each view that is
            // not paused locally.
            isGlobalPause = false;
            for (BaseIconView baseIconView : baseIconViewSet) {
                baseIconView.notifyGlobalPause();
            }
        }
    }

    /**
     * Applies the current global flag to this view, calling the superclass directly so
     * isLocalPause stays untouched.
     */
    private void notifyGlobalPause() {
        if(!isLocalPause){
            if (isGlobalPause) super.pauseAnimation();
            else super.resumeAnimation();
        }
    }
}
