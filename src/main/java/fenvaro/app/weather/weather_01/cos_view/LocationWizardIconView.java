/*
 * Lottie icon with four states. idle shows the location animation stopped, and locating loops it.
 * succeed and failed each play their own animation once.
 */
package fenvaro.app.weather.weather_01.cos_view;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

/**
 * 定位引导信息View
 */
public class LocationWizardIconView extends LottieAnimationView {

    public LocationWizardIconView(Context context) {
        super(context);
        init();
    }

    public LocationWizardIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LocationWizardIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setImageAssetsFolder("");
        setAnimation("lottie/location.json");
    }

    /**
     * 空闲状态
     */
    public void idle() {
        setAnimation("lottie/location.json");
        // Stops playback but leaves the repeat count as it was, so after locating it stays
        // infinite.
        cancelAnimation();
    }

    /**
     * 定位中
     */
    public void locating() {
        // Set before the animation is loaded and played, so the loop applies to this playback.
        setRepeatCount(LottieDrawable.INFINITE);
        setAnimation("lottie/location.json");
        playAnimation();
    }

    /**
     * 定位成功
     */
    public void succeed() {
        // A repeat count of 0 plays the animation once and undoes the infinite count that locating
        // set.
        setRepeatCount(0);
        setAnimation("lottie/success.json");
        playAnimation();
    }

    /**
     * 定位失败
     */
    public void failed() {
        // Same single-play setup as succeed, with the failure animation.
        setRepeatCount(0);
        setAnimation("lottie/failed.json");
        playAnimation();
    }
}
