/*
 * An ad view that loads a banner through the shared ads helper when creation is triggered and
 * releases it when destruction is triggered. The inherited createAdsInternal and
 * destroyAdsInternal decide when these calls happen and stop them from repeating. Subclasses
 * choose the placement by overriding scenario.
 */
package fenvaro.lib.weather.base.base_view.ads;

import android.content.Context;
import android.util.AttributeSet;

import ads.helper.SingletonHolder;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fenvaro.lib.weather.base.WeatherAppBase;

import ads.helper.AdsHelper;

import app.graphics.DefaultDrawableFactory;

public class BannerAdsLayout extends _BaseAdsView {
    public static final String TAG = "BannerAdsLayout";

    public BannerAdsLayout(@NonNull Context context) {
        super(context);
        init();
    }


    public BannerAdsLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BannerAdsLayout(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public BannerAdsLayout(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
    }

    @Override
    public void createAds() {
        WeatherAppBase app = WeatherAppBase.instance;
        SingletonHolder companion = AdsHelper.creatorHolder;
        // The helper is obtained with the application instance, but the load gets this view's
        // context, this view itself and the scenario string read at this moment.
        AdsHelper.getInstance(app).loadBannerAt(
                getContext(),
                this,
                scenario(),
                new DefaultDrawableFactory(2));
    }

    @Override
    public void destroyAds() {
        WeatherAppBase app = WeatherAppBase.instance;
        SingletonHolder companion = AdsHelper.creatorHolder;
        AdsHelper.getInstance(app).releaseBanner(this, 200);
        // Children are cleared after the release call, so no leftover child views stay in the
        // layout once the ad is no longer tracked as created.
        removeAllViews();
    }

    /**
     * Subclasses override this to name their placement. It is read again on every createAds call.
     */
    public String scenario() {
        return "";
    }
}
