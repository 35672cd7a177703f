/*
 * Holds the views of the third top-card theme as untyped references, so each use must cast a field
 * to its view class. Objects are built only through the constructor, which takes every view at
 * once; no lookup or null check is done here, so a null argument is stored as it is.
 */
package app.weather.animation;

import android.view.View;

/**
 * Views of the third theme of the main screen's top card (fragment_main_holder_theme_3): the date
 * and time clocks, the loading and main blocks, the temperature, description and icon, the four
 * key/value rows and the sun bridge. The two dividers are looked up but not kept.
 */
public final class FragmentMainHolderTheme3Binding {
    /**
     * Declared Object though the constructor takes a View, so callers cast it back to View.
     */
    public final Object rootView;
    /**
     * The date and time clocks.
     */
    public final Object holderTopClockTextViewDate;
    public final Object holderTopClockTextViewTime;
    /**
     * The loading and main blocks of the card.
     */
    public final Object holderTopDivLoading;
    public final Object holderTopDivMain;
    /**
     * Icons exist only for the third and fourth key rows; rows one and two have text alone.
     */
    public final Object holderTopIvKey3;
    public final Object holderTopIvKey4;
    public final Object holderTopMainTheme3SunBridgeView;
    public final Object holderTopTvDes;
    /**
     * Key labels; holderTopTvKeyN pairs with holderTopTvValueN by the same number N, from 1 to 4.
     */
    public final Object holderTopTvKey1;
    public final Object holderTopTvKey2;
    public final Object holderTopTvKey3;
    public final Object holderTopTvKey4;
    /**
     * The current temperature, followed by the daily temperature.
     */
    public final Object holderTopTvTemp;
    public final Object holderTopTvTempDaily;
    public final Object holderTopTvValue1;
    public final Object holderTopTvValue2;
    public final Object holderTopTvValue3;
    public final Object holderTopTvValue4;
    public final Object holderTopWeatherIconImageView;

    /**
     * Parameters come in the order of their names, not the order of the fields. Since nearly all
     * are Object, swapping two arguments still compiles and only shows up at run time as a failed
     * cast or text in the wrong view.
     */
    public FragmentMainHolderTheme3Binding(View rootView, Object holderTopClockTextViewDate,
                                           Object holderTopClockTextViewTime, Object holderTopDivLoading,
                                           Object holderTopDivMain, Object holderTopDivider1, Object holderTopDivider2,
                                           Object holderTopIvKey3, Object holderTopIvKey4,
                                           Object holderTopMainTheme3SunBridgeView, Object holderTopTvDes,
                                           Object holderTopTvKey1, Object holderTopTvKey2, Object holderTopTvKey3,
                                           Object holderTopTvKey4, Object holderTopTvTemp, Object holderTopTvTempDaily,
                                           Object holderTopTvValue1, Object holderTopTvValue2, Object holderTopTvValue3,
                                           Object holderTopTvValue4, Object holderTopWeatherIconImageView) {
        this.rootView = rootView;
        this.holderTopClockTextViewDate = holderTopClockTextViewDate;
        this.holderTopClockTextViewTime = holderTopClockTextViewTime;
        this.holderTopDivLoading = holderTopDivLoading;
        this.holderTopDivMain = holderTopDivMain;
        this.holderTopIvKey3 = holderTopIvKey3;
        this.holderTopIvKey4 = holderTopIvKey4;
        this.holderTopMainTheme3SunBridgeView = holderTopMainTheme3SunBridgeView;
        this.holderTopTvDes = holderTopTvDes;
        this.holderTopTvKey1 = holderTopTvKey1;
        this.holderTopTvKey2 = holderTopTvKey2;
        this.holderTopTvKey3 = holderTopTvKey3;
        this.holderTopTvKey4 = holderTopTvKey4;
        this.holderTopTvTemp = holderTopTvTemp;
        this.holderTopTvTempDaily = holderTopTvTempDaily;
        this.holderTopTvValue1 = holderTopTvValue1;
        this.holderTopTvValue2 = holderTopTvValue2;
        this.holderTopTvValue3 = holderTopTvValue3;
        this.holderTopTvValue4 = holderTopTvValue4;
        this.holderTopWeatherIconImageView = holderTopWeatherIconImageView;
    }
}
